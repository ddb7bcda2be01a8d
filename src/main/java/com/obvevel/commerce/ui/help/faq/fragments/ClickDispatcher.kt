/*
 * Turns one View.OnClickListener class into the click handler for many screens. Each instance
 * holds a target object and an integer case, and onClick picks a branch by that case, casts target
 * to the type that branch expects, and hands it the click. The case number and the target type are
 * paired only by whoever builds the dispatcher, so a mismatch throws ClassCastException at click
 * time, not at construction. Most branches pass the target and view to a handler reached through
 * the target's type name. Case 15 does its work inline, case 16 toggles a flag on a data item and
 * case 18 forwards to a spinner.
 */
package com.obvevel.commerce.ui.help.faq.fragments

import android.view.View
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.newsearch.SellerCity
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.databinding.ItemBankOptionChipBinding
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterCategoryBottomSheet
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardCropFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.DeleteAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet
import com.obvevel.commerce.ui.onboarding.buyer.fragments.OnboardingCropFragment
import com.obvevel.commerce.ui.onboarding.buyer.fragments.PanCameraFragment
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingVerificationPendingFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerPendingFragment
import com.obvevel.commerce.ui.order.bottomsheet.UpdateBankDetailsOptionBottomSheet
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.ScanBarcodeFragment
import com.obvevel.commerce.ui.plp.fragment.NewSearchContainerFragment
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel
import com.obvevel.commerce.ui.search.fragments.OrderFilterBottomSheetDialog
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BookShipmentBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestAddMoreOrdersBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestOrderDetailFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderSubReasonFilterFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupCommonFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.PickupOrderedDetailFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.ConfirmFTLBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.fullTruckLoad.FTLCreateInvoiceBottomSheetFragment
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDetailsBottomSheetFragment
import kotlinx.coroutines.launch

/** Routes a click to the screen handler selected by [caseId]. */
class ClickDispatcher(val target: Any, val caseId: Int) : View.OnClickListener {
  /**
   * Both fields are fixed at construction, so every click on one instance takes the same branch.
   * Cases 15, 16 and 18 ignore the view argument.
   */
  override fun onClick(view: View) {
    // No numbered case exists past 28, so any other caseId, negative ones included, falls to the
    // else branch and needs a SettlementDetailsBottomSheetFragment as target.
    when (caseId) {
      // In the forwarding cases the target goes first and the clicked view second, so the handling
      // code sits with the screen type it names.
      0 -> HelpSubCategoryFragment.onBackClicked(target as HelpSubCategoryFragment, view)
      1 -> ImsFilterBottomSheet.onCloseClicked(target as ImsFilterBottomSheet, view)
      2 -> ImsFilterCategoryBottomSheet.onApplyClick(target as ImsFilterCategoryBottomSheet, view)
      3 -> NewPanCardCropFragment.onCropClicked(target as NewPanCardCropFragment, view)
      4 -> DeleteAddressBottomSheetFragment.onDeleteClicked(target as DeleteAddressBottomSheetFragment, view)
      5 -> MapsBottomsheet.onConfirmLocationClicked(target as MapsBottomsheet, view)
      6 -> OnboardingCropFragment.onCropClicked(target as OnboardingCropFragment, view)
      7 -> PanCameraFragment.onViewClicked(target as PanCameraFragment, view)
      8 -> AddressLimitExceedDialog.handleWriteToSupportClick(target as AddressLimitExceedDialog, view)
      9 -> OnBoardingVerificationPendingFragment.onActionClicked(target as OnBoardingVerificationPendingFragment, view)
      10 -> SellerPendingFragment.handleClick(target as SellerPendingFragment, view)
      // Case 11 casts target to a chip item binding rather than to the bottom sheet, so the
      // dispatcher for this case must be built with that binding as its target.
      11 -> UpdateBankDetailsOptionBottomSheet.onChipClicked(target as ItemBankOptionChipBinding, view)
      12 -> OrderPurchasesFragment.onFilterClicked(target as OrderPurchasesFragment, view)
      13 -> ScanBarcodeFragment.onScanActionClicked(target as ScanBarcodeFragment, view)
      14 -> NewSearchContainerFragment.onSearchActionClicked(target as NewSearchContainerFragment, view)
      15 -> {
        // Case 15 preselects the stored address, flags loading, starts an address reload and opens
        // the address sheet, all on the activity's own fields.
        val activity = target as ProductDetailActivity
        val address: Address? = Pref.getSessionAddress()
        // Preselect the stored default address in the address picker.
        if (address != null) {
          val addressList = activity.addressList
          // firstOrNull finds the entry whose id matches the stored address, and indexOf returns
          // that entry's position. If no id matches, indexOf(null) gives -1: for ids [a, b] and
          // stored id c, the index becomes -1. With no stored address, the previous index is left
          // unchanged.
          activity.selectedAddressIndex = addressList.indexOf(addressList.firstOrNull { it.id == address.id })
        }
        val viewModel: ProductDetailViewModel = activity.viewModel
        val customerId = Pref.getCustomerId()
        // Loading is set to true before the coroutine is launched, so the flag is already on when
        // the reload starts.
        viewModel.loadingState.setLoading(true)
        // launch returns at once without waiting for loadAddresses. The sheet below is therefore
        // shown with addressList as it stands at click time, not with the reloaded list.
        viewModel.viewModelScope.launch { viewModel.loadAddresses() }
        // The sheet returned by the helper is kept on the activity in addressSheet. The activity
        // is passed both as the first argument and as the last.
        activity.addressSheet = activity.addressSheetHelper.show(
          activity,
          activity.addressList,
          activity.deliveryPincode,
          activity.selectedAddressIndex,
          activity.showAddNewAddress,
          activity
        )
      }
      16 -> {
        val city = target as SellerCity
        // Flips the selection flag on the city item in place; nothing in this branch refreshes any
        // view.
        city.selectedCity = !city.selectedCity
      }
      17 -> OrderFilterBottomSheetDialog.onOptionClicked(target as OrderFilterBottomSheetDialog, view)
      // performClick runs the header's first spinner's own click behaviour as if the user had
      // tapped it, so this click is simply relayed.
      18 -> (target as ServiceInvoiceActivity).serviceBinding.header.firstSpinner.performClick()
      19 -> BookShipmentBottomSheetFragment.onQuantityClicked(target as BookShipmentBottomSheetFragment, view)
      20 -> CommonBucketFragment.onExtendClicked(target as CommonBucketFragment, view)
      21 -> ManifestAddMoreOrdersBottomSheetFragment.onProceedClicked(target as ManifestAddMoreOrdersBottomSheetFragment, view)
      22 -> ManifestBucketFragment.onActionClicked(target as ManifestBucketFragment, view)
      23 -> ManifestOrderDetailFragment.onActionClicked(target as ManifestOrderDetailFragment, view)
      24 -> OrderSubReasonFilterFragment.onApplyClicked(target as OrderSubReasonFilterFragment, view)
      25 -> PickupCommonFragment.onSortClicked(target as PickupCommonFragment, view)
      26 -> PickupOrderedDetailFragment.onActionClicked(target as PickupOrderedDetailFragment, view)
      27 -> ConfirmFTLBottomSheetFragment.dispatchSubmitClick(target as ConfirmFTLBottomSheetFragment, view)
      28 -> FTLCreateInvoiceBottomSheetFragment.onCreateInvoiceClicked(target as FTLCreateInvoiceBottomSheetFragment, view)
      else -> SettlementDetailsBottomSheetFragment.onActionClicked(target as SettlementDetailsBottomSheetFragment, view)
    }
  }
}
