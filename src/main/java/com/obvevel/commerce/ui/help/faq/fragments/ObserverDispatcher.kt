/*
 * Acts as one Observer implementation for many LiveData streams. Each instance carries a target
 * and an integer case, and onChanged casts both the target and the emitted value to the types that
 * case expects. Values arrive as Any?, so the observed stream, the target and the case number are
 * matched only at runtime, and a mismatch throws ClassCastException on the first emission. Most
 * cases hand the pair to a handler reached through the target's type name. Case 1 wraps the
 * activity in a resource handler, case 19 relays to the activity's own observer, and case 8
 * processes the seller customer response inline.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.Customer
import com.obvevel.commerce.api.model.onboarding.revamped.CustomerSubStatus
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragment
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragment
import com.obvevel.commerce.ui.onboarding.seller.SellerOnboardingActivity
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerPendingFragment
import com.obvevel.commerce.ui.onboarding.state.MobileNumberFormState
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceFragment
import com.obvevel.commerce.ui.order.fragment.InvoiceViewFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment
import com.obvevel.commerce.ui.payment.fragment.PaymentFragment
import com.obvevel.commerce.ui.plp.NewProductListingActivity
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment
import com.obvevel.commerce.ui.plp.fragment.SearchResultsFragment
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupOrderedDetailFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketFragment
import com.obvevel.ui.components.snackbar.SnackbarHelper

/** Routes a LiveData update to the screen handler selected by [caseId]. */
class ObserverDispatcher(val target: Any, val caseId: Int) : Observer<Any?> {
  /**
   * The value is cast separately in each case. Only cases 23 and 25 cast to a nullable type, so
   * only they accept a null emission; the other casts fail on null.
   */
  override fun onChanged(value: Any?) {
    // Any caseId outside 0–28 reaches the else branch, which expects a SellerOrdersBucketFragment
    // target and an ApiResponse value.
    when (caseId) {
      0 -> FaqHomeFragment.onCategoryListChanged(target as FaqHomeFragment, value as ApiResponse<*>)
      1 -> {
        val activity = target as InventoryDashboardActivity
        val resource = value as Resource<*>
        // A new SummaryResourceHandler is built around the activity on every emission, and the
        // resource's handle call decides what reaches it.
        resource.handle(InventoryDashboardActivity.SummaryResourceHandler(activity))
      }
      2 -> ManageTeamFragment.onTeamListChanged(target as ManageTeamFragment, value as ApiResponse<*>)
      3 -> NewPanCardScanningFragment.onPanValidated(target as NewPanCardScanningFragment, value as Resource<*>)
      4 -> AddAddressBottomSheetFragment.onStoreAddressChanged(target as AddAddressBottomSheetFragment, value as Resource<*>)
      5 -> GenericOTPFragment.onOtpRequested(target as GenericOTPFragment, value as Resource<*>)
      6 -> MobileInputFragment.onMobileNumberFormState(target as MobileInputFragment, value as MobileNumberFormState)
      7 -> OTPInputFragment.onOtpRequested(target as OTPInputFragment, value as Resource<*>)
      8 -> {
        val activity = target as SellerOnboardingActivity
        val response = value as ApiResponse<*>
        // Requires both isSuccess and non-null data. A successful response whose data is null
        // takes the error branch and shows a snackbar.
        if (response.isSuccess && response.data != null) {
          // The data is cast to OrgCustomer here and again in later lines; a payload of any other
          // type throws at this first cast.
          val customer: Customer? = (response.data as OrgCustomer).customer
          if (customer != null) {
            // The customer is saved as Gson JSON under the key "customer" before the terms check,
            // so it is stored even when the terms were not accepted.
            Pref.putString("customer", Gson().toJson(customer))
          }
          val tncCustomer: Customer? = (response.data as OrgCustomer).customer
          // Only sellers that accepted the terms move on to their sub-status screen.
          if (tncCustomer?.sellerTncAccepted ?: false) {
            // Pref is updated before updateSubStatus is called, so the activity already sees the
            // new onboarding status when it handles the sub-status.
            Pref.updateOnboardingStatus((response.data as OrgCustomer).customer)
            val statusCustomer: Customer? = (response.data as OrgCustomer).customer
            if (statusCustomer != null) {
              val customerSubStatus: CustomerSubStatus? = statusCustomer.customerSubStatus
              // With a null sub-status, nothing happens after the Pref update and the screen stays
              // where it is.
              if (customerSubStatus != null) {
                activity.updateSubStatus(customerSubStatus)
              }
            }
          }
        } else {
          // The snackbar text comes from the response via getErrorMessage, and the snackbar is
          // anchored to the activity's container view.
          val snackbar = SnackbarHelper.make(
            activity.binding.container,
            response.getErrorMessage(activity),
            -1,
            isError = true
          )
          // The snackbar is stored on the activity before it is shown. If make returns null, the
          // safe call shows nothing and the field is left null.
          activity.snackbar = snackbar
          snackbar?.show()
        }
      }
      9 -> SellerAdditionalDocsFragment.onBankListChanged(target as SellerAdditionalDocsFragment, value as ApiResponse<*>)
      10 -> SellerOnboardingFragment.onCustomerDetailChanged(target as SellerOnboardingFragment, value as ApiResponse<*>)
      11 -> SellerPendingFragment.handleCustomerResponse(target as SellerPendingFragment, value as ApiResponse<*>)
      12 -> AddEvidenceFragment.onCheckFileState(target as AddEvidenceFragment, value as Resource<*>)
      13 -> GenerateInvoiceFragment.onStateChangeResult(target as GenerateInvoiceFragment, value as Resource<*>)
      14 -> InvoiceViewFragment.onOmsConstantChanged(target as InvoiceViewFragment, value as Resource<*>)
      15 -> OrderPurchaseSearchFragment.onSkuListChanged(target as OrderPurchaseSearchFragment, value as ApiResponse<*>)
      16 -> OrderPurchasesFragment.onPageFilterValues(target as OrderPurchasesFragment, value as Resource<*>)
      17 -> ShipmentReturnFragment.onCheckFileState(target as ShipmentReturnFragment, value as Resource<*>)
      18 -> PaymentFragment.onPaymentChanged(target as PaymentFragment, value as Resource<*>)
      // Case 19 relays the value to an observer the activity already owns, so this dispatcher adds
      // only a cast and one extra hop.
      19 -> (target as NewProductListingActivity).dataObserver.onChanged(value as Resource<*>)
      20 -> NewCategoriesFragment.onCategoriesResponse(target as NewCategoriesFragment, value as ApiResponse<*>)
      21 -> SearchResultsFragment.onSearchResult(target as SearchResultsFragment, value as Resource<*>)
      22 -> SetVariantDialogFragment.onVariantsChanged(target as SetVariantDialogFragment, value as Resource<*>)
      // Casting to Int? lets a null count through, so the handler must accept null.
      23 -> CommonBucketFragment.onCountChanged(target as CommonBucketFragment, value as Int?)
      24 -> GenerateMultipleManifestBottomSheetFragment.onManifestData(
        target as GenerateMultipleManifestBottomSheetFragment,
        value as Resource<*>
      )
      25 -> ManifestBucketFragment.onCountChanged(target as ManifestBucketFragment, value as Int?)
      26 -> ManifestOrderDetailFragment.onManifestDetail(target as ManifestOrderDetailFragment, value as Resource<*>)
      // Generic type arguments are erased at runtime, so this cast checks only that the value is a
      // Resource. A wrong payload type surfaces later, inside the handler.
      27 -> PickupOrderedDetailFragment.onPickupResult(target as PickupOrderedDetailFragment, value as Resource<ApiResponse<PickupOrderListData>>)
      // The same erasure applies here: only the outer Resource type is checked at this point.
      28 -> SelectOrdersBottomSheetFragment.onManifestData(
        target as SelectOrdersBottomSheetFragment,
        value as Resource<ApiResponse<*>>
      )
      else -> SellerOrdersBucketFragment.onSellerConfig(target as SellerOrdersBucketFragment, value as ApiResponse<*>)
    }
  }
}
