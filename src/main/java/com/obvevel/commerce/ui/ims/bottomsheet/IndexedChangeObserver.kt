/*
 * Routes each LiveData emission to one of many screens, chosen by an integer selector fixed when
 * the observer is built. On each call, target is cast to that screen's type and value to the type
 * its handler expects. A mismatched pair throws ClassCastException on the first emission, not at
 * construction. Most branches hand the value to the screen's own Observer field or static handler.
 * Branches 4, 11, 16 and the final else do the work inline, and every selector not listed lands in
 * the AddSetActivity branch.
 */
package com.obvevel.commerce.ui.ims.bottomsheet

import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.Observer
import com.obvevel.commerce.R
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SolvApplication
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.EditAddressBottomSheetDialog
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment
import com.obvevel.commerce.ui.onboarding.fragments.MobileInputFragment
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingLandingFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingFragment
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.fragment.AddEvidenceFragment
import com.obvevel.commerce.ui.order.fragment.FullTruckLoadFragment
import com.obvevel.commerce.ui.order.fragment.InvoiceViewFragment
import com.obvevel.commerce.ui.order.fragment.ShipmentReturnFragment
import com.obvevel.commerce.ui.payment.PaymentActivity
import com.obvevel.commerce.ui.plp.fragment.NewRecentSearchFragment
import com.obvevel.commerce.ui.plp.fragment.SearchResultsFragment
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderBucketsBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketFragment
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDetailsFragment
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment
import com.obvevel.commerce.ui.sets.AddSetActivity
import com.obvevel.commerce.utils.BadgeUtils
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

// Shared LiveData observer; the selector picks which screen's handler receives the value.
class IndexedChangeObserver(
    private val target: Any,
    private val selector: Int,
) : Observer<Any?> {
    /**
     * Nothing is kept between calls, so each emission is handled on its own using only the
     * selector, target and the new value.
     */
    override fun onChanged(value: Any?) {
        // The selector never changes for an instance, so one observer always feeds the same screen
        // and branch.
        when (selector) {
            0 -> ImsInventoryUpdateBottomSheet.handleInventoryUpdateStatus(target as ImsInventoryUpdateBottomSheet, value as Resource<*>)
            // Casting the field to Observer<Any?> is an unchecked generic cast, so a value of the
            // wrong type is not caught here but fails inside that observer where the value is
            // first used.
            1 -> ((target as NewPanCardScanningFragment).updateCompanyTypeObserver as Observer<Any?>).onChanged(value)
            2 -> ((target as AddAddressBottomSheetFragment).isViewLoadingObserver as Observer<Any?>).onChanged(value)
            3 -> ((target as EditAddressBottomSheetDialog).livDeletedAddress as Observer<Any?>).onChanged(value)
            4 -> {
                val it = target as BuyerOnboardingActivity
                val apiResponse = value as ApiResponse<*>
                BuyerOnboardingActivity.REQUIRED_PERMISSIONS
                // On failure a short toast is shown and the activity finishes; the return skips
                // the Pref writes, so stored address values stay as they were.
                if (!apiResponse.isSuccess) {
                    Looper.getMainLooper()
                    val context = SolvApplication.Companion.appContext
                    // 0 is the value of Toast.LENGTH_SHORT, so the message shows briefly.
                    Toast.makeText(context, R.string.default_address_failed, 0).show()
                    it.finish()
                    return
                }
                // A successful response with null data writes nothing to Pref and leaves the
                // activity open.
                val address = apiResponse.data as Address?
                if (address != null) {
                    // Null pin, city or state is stored as an empty string, so an address with pin
                    // null and id 7 saves "" and 7.
                    Pref.setPincodeAndDefaultAddressId(address.pin ?: "", address.id)
                    Pref.setCity(address.city ?: "")
                    Pref.setState(address.state ?: "")
                }
            }
            5 -> ((target as PreferenceFragment).updatePreferenceObserver as Observer<Any?>).onChanged(value)
            6 -> GenericOTPFragment.onBottomSheetStateChanged(target as GenericOTPFragment, value as Int?)
            7 -> ((target as MobileInputFragment).isLoadingObserver as Observer<Any?>).onChanged(value)
            8 -> ((target as OnBoardingLandingFragment).getOnBoardingOrderStatusObserver as Observer<Any?>).onChanged(value)
            9 -> ((target as SellerAdditionalDocsFragment).uploadChequeObserver as Observer<Any?>).onChanged(value)
            10 -> ((target as SellerOnboardingFragment).kycConfirmObserver as Observer<Any?>).onChanged(value)
            11 -> {
                val it = target as OrdersActivity
                val response = value as ApiResponse<*>
                val binding = it.binding
                val badgeText = binding.toolbarBinding.badgeText
                // A null count is shown as 0 on the toolbar badge; the false flag is passed to
                // BadgeUtils.updateBadge as it stands.
                val count = response.data as Int?
                BadgeUtils.updateBadge(it, badgeText, count ?: 0, false)
            }
            12 -> AddEvidenceFragment.handleUploadFileState(target as AddEvidenceFragment, value as Resource<*>)
            13 -> FullTruckLoadFragment.onSplitOrderResponse(target as FullTruckLoadFragment, value as ApiResponse<*>)
            14 -> InvoiceViewFragment.onCancelInvoiceData(target as InvoiceViewFragment, value as Resource<*>)
            15 -> ShipmentReturnFragment.onPreSignedStateChanged(target as ShipmentReturnFragment, value as Resource<*>)
            16 -> {
                val it = target as PaymentActivity
                val response = value as Resource<*>
                PaymentActivity.DEFAULT_FLAGS
                // The loader is switched off before the response is handled, so it clears whatever
                // the callback then does.
                it.viewModel.loader.setLoading(false)
                // The Resource is re-typed to carry an ApiResponse so that handle can pass it to
                // PaymentOrderCallback; this cast is unchecked and cannot fail here.
                @Suppress("UNCHECKED_CAST")
                (response as Resource<ApiResponse<*>>).handle(PaymentActivity.PaymentOrderCallback(it))
            }
            17 -> NewRecentSearchFragment.onBusinessCategoryResponse(target as NewRecentSearchFragment, value as ApiResponse<*>)
            18 -> SearchResultsFragment.onAppScreenItemsChanged(target as SearchResultsFragment, value as ApiResponse<*>)
            19 -> SetVariantDialogFragment.onMyDocumentsChanged(target as SetVariantDialogFragment, value as Resource<*>)
            20 -> BusinessCategoryFragment.onSmeDataUpdated(target as BusinessCategoryFragment, value as Resource<*>)
            21 -> ((target as CommonBucketFragment).createManifestLiveDataObserver as Observer<Any?>).onChanged(value)
            22 -> ((target as GenerateMultipleManifestBottomSheetFragment).orderListCountObserver as Observer<Any?>).onChanged(value)
            23 -> ((target as GlobalSearchFragment).orderListCountObserver as Observer<Any?>).onChanged(value)
            24 -> ((target as OrderBucketsBottomSheetFragment).bucketCountObserver as Observer<Any?>).onChanged(value)
            25 -> SelectOrdersBottomSheetFragment.onOrderCountChanged(target as SelectOrdersBottomSheetFragment, value as Int?)
            26 -> ((target as SellerOrdersBucketFragment).livWareHouseAddress as Observer<Any?>).onChanged(value)
            27 -> ((target as SellerSlabDetailsFragment).schemeDetailsObserver as Observer<Any?>).onChanged(value)
            28 -> ((target as SellerSlabDiscountFragment).livDiscountSummaryOrInsights as Observer<Any?>).onChanged(value)
            else -> {
                // Reached for every selector not listed above, including negatives and values
                // above 28, and each of them treats target as an AddSetActivity.
                val it = target as AddSetActivity
                val response = value as ApiResponse<*>?
                AddSetActivity.INTENT_BUILDER
                // A null response returns at once and changes no view model field.
                if (response == null) {
                    return
                }
                // Both a null list and an empty list take the error path below.
                val categories = response.data as List<CategoryTree>?
                if (categories == null || categories.isEmpty()) {
                    // No categories came back: show the error, if any, and close the screen
                    val message = response.getErrorMessage(it) ?: return
                    // If getErrorMessage gives null, the ?: return above leaves the screen open
                    // with nothing shown.
                    it.viewModel.loadingHandler?.showMessage(message)
                    Looper.getMainLooper()
                    Toast.makeText(SolvApplication.Companion.appContext, message, 0).show()
                    it.finish()
                    return
                }
                // After sorting with DepthComparator, positions 0 to 3 fill categoryId,
                // subCategory, type and subType; getOrNull gives null past the end, so a list of
                // two sets type and subType to null.
                val sorted = categories.sortedWith(AddSetActivity.DepthComparator())
                it.viewModel.categoryId = sorted.getOrNull(0)?.id
                it.viewModel.subCategory = sorted.getOrNull(1)?.id
                it.viewModel.type = sorted.getOrNull(2)?.id
                it.viewModel.subType = sorted.getOrNull(3)?.id
                // sizeGroup is reset so the loop below builds it afresh on every emission instead
                // of adding to an earlier value.
                it.viewModel.sizeGroup = null

                // The first truncated title becomes sizeGroup; each later one is passed with the
                // running value and "/ " to androidx.activity.result.c.f, whose result replaces
                // sizeGroup.
                sorted.forEach { category ->
                    if (it.viewModel.sizeGroup == null) {
                        it.viewModel.sizeGroup = CommerceUtils.instance.truncateText(category.title)
                    } else {
                        it.viewModel.sizeGroup =
                            androidx.activity.result.c.f(
                                it.viewModel.sizeGroup,
                                "/ ",
                                CommerceUtils.instance.truncateText(category.title)
                            )
                    }
                }
                // sourceType takes the deepest id that is not blank: subType, else type, else
                // subCategory, else categoryId. With two sorted entries, subType and type are
                // null, so subCategory is used.
                it.viewModel.sourceType = it.viewModel.subType

                if (OrderUtils.isBlankOrNull(it.viewModel.sourceType) && OrderUtils.isNotBlank(it.viewModel.type)) {
                    it.viewModel.sourceType = it.viewModel.type
                } else if (OrderUtils.isBlankOrNull(it.viewModel.sourceType) && OrderUtils.isNotBlank(it.viewModel.subCategory)) {
                    it.viewModel.sourceType = it.viewModel.subCategory
                } else if (OrderUtils.isBlankOrNull(it.viewModel.sourceType) && OrderUtils.isNotBlank(it.viewModel.categoryId)) {
                    it.viewModel.sourceType = it.viewModel.categoryId
                }

                // submitAction and pageTitle are set here, before the analytics event below reads
                // them, so the event carries these values in create mode.
                if (it.viewModel.isCreateMode) {
                    it.viewModel.submitAction = "edit_product"
                    it.viewModel.pageTitle = "Edit Product"
                }

                // The map comes from android.support.v4.media.c.f given the "Product_type" and
                // "SET" pair; eight depth keys are then added, each holding null when the list has
                // no entry at that depth.
                val eventData = android.support.v4.media.c.f("Product_type", "SET")
                eventData.put("category_name", sorted.getOrNull(0)?.title)
                eventData.put("sub_category_name", sorted.getOrNull(1)?.title)
                eventData.put("type_name", sorted.getOrNull(2)?.title)
                eventData.put("sub_type_name", sorted.getOrNull(3)?.title)
                eventData.put("category_id", sorted.getOrNull(0)?.id)
                eventData.put("sub_category_id", sorted.getOrNull(1)?.id)
                eventData.put("type_id", sorted.getOrNull(2)?.id)
                eventData.put("sub_type_id", sorted.getOrNull(3)?.id)

                // The event is built only after submitAction and pageTitle are final; the title
                // passes through androidx.activity.result.c.e with the "SET - " string.
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        it.viewModel.submitAction,
                        androidx.activity.result.c.e("SET - ", it.viewModel.pageTitle),
                        eventData as Map<String, *>,
                        "Button Click",
                        path = it.getAnalyticsScreenName()
                    )
                )
                // Variation themes are fetched only when sourceType is non-null, so when all four
                // ids are null no fetch starts.
                it.viewModel.sourceType?.let { sourceType ->
                    it.viewModel.fetchVariationThemes(sourceType, "SET")
                }
            }
        }
    }
}
