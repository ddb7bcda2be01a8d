/*
 * Routes each click to one of many screens, chosen by an integer selector fixed when the listener
 * is built. The target is cast on every click, so a target of the wrong type throws only when the
 * view is clicked. Most branches forward the clicked view to that screen's own listener or static
 * handler; others finish a screen, open another or trigger a view. In branch 22 target is a URL
 * string rather than a screen. Any selector not listed reaches the OrderFilterFragment branch.
 */
package com.obvevel.commerce.ui.ims.bottomsheet

import android.content.Intent
import android.view.View
import ch.qos.logback.core.net.ssl.f
import com.obvevel.commerce.ui.manageteams.AddUserFragment
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.DocumentCameraClickInfoBottomSheet
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment
import com.obvevel.commerce.ui.onboarding.buyer.fragments.BuyerOnboardingFragment
import com.obvevel.commerce.ui.onboarding.buyer.fragments.OnboardingVerifyingFragment
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment
import com.obvevel.commerce.ui.onboarding.fragments.GenericOTPFragment
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingLandingFragment
import com.obvevel.commerce.ui.order.HelpActivity
import com.obvevel.commerce.ui.order.OrderPurchaseSearchActivity
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.adapter.expand.InvoiceDetailsAdapter
import com.obvevel.commerce.ui.order.adapter.expand.ShipmentDetailsAdapter
import com.obvevel.commerce.ui.order.fragment.EnterImeiFragment
import com.obvevel.commerce.ui.order.fragment.FTLBottomSheetDialog
import com.obvevel.commerce.ui.order.fragment.InvoiceAcceptedFragment
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsFragment
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity
import com.obvevel.commerce.ui.paylater.viewmodel.RupifiActivationCoroutine
import com.obvevel.commerce.ui.payment.fragment.PaymentFailureFragment
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.returnpolicy.ReturnPolicyActivity
import com.obvevel.commerce.ui.search.fragments.RecentlyUpdateBottomSheetDialog
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BookShipmentBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.InvoiceNumberBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderFilterFragment
import com.obvevel.commerce.ui.web.SecureWebActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.ViewUtils2
import kotlinx.coroutines.launch

// Shared click listener; the selector picks which screen's handler runs for the target.
class IndexedClickListener(
    private val target: Any,
    private val selector: Int,
) : View.OnClickListener {
    /**
     * Each click runs exactly one branch; the clicked view v is forwarded only where the handler
     * needs to tell which view was pressed.
     */
    override fun onClick(v: View) {
        when (selector) {
            0 -> ImsFilterBottomSheet.onCategoryHeaderClicked(target as ImsFilterBottomSheet, v)
            1 -> ImsInventorySortingBottomSheet.onApplyClick(target as ImsInventorySortingBottomSheet, v)
            // Dismisses the sheet whichever view was clicked; v is not used.
            2 -> (target as ImsWareHouseAddressBottomSheet).dismiss()
            3 -> AddUserFragment.handleClick(target as AddUserFragment, v)
            4 -> DocumentCameraClickInfoBottomSheet.processCancelClick(target as DocumentCameraClickInfoBottomSheet, v)
            // The fragment's own listener gets the clicked view, so one listener can serve several
            // views on that screen.
            5 -> (target as NewPanCardScanningFragment).onClickListener.onClick(v)
            6 -> (target as BuyerOnboardingFragment).onClickListener.onClick(v)
            7 -> OnboardingVerifyingFragment.handleOnClick(target as OnboardingVerifyingFragment, v)
            8 -> (target as PreferenceFragment).onClickListener.onClick(v)
            9 -> GenericOTPFragment.onInitViewsClick(target as GenericOTPFragment, v)
            10 -> (target as OnBoardingLandingFragment).onClickListener.onClick(v)
            11 -> {
                val it = target as OrdersActivity
                OrdersActivity.DEFAULT_INDEX
                // Opens the search screen with an explicit intent started from the activity
                // itself.
                it.startActivity(Intent(it, OrderPurchaseSearchActivity::class.java))
            }
            // Selector 12 takes the click and does nothing.
            12 -> {}
            // A fixed key is passed whichever view was clicked.
            13 -> (target as InvoiceDetailsAdapter).actionHandler.onTextSelected("TCS_DYNAMIC_UI_CONFIG")
            // listener is nullable; when it is null the click has no effect.
            14 -> (target as ShipmentDetailsAdapter).listener?.onEWayBillClick()
            15 -> EnterImeiFragment.onContinueClick(target as EnterImeiFragment, v)
            16 -> FTLBottomSheetDialog.handleButtonClick(target as FTLBottomSheetDialog, v)
            17 -> InvoiceAcceptedFragment.handleClick(target as InvoiceAcceptedFragment, v)
            18 -> ShipmentDetailsFragment.onHideViewsClicked(target as ShipmentDetailsFragment, v)
            19 -> {
                val it = target as PayLaterActivateActivity
                var binding = it.getBinding()
                // The checks run in a fixed order: top image, then bottom image, then action
                // button. The first match returns, so one click runs at most one action. binding
                // is read again before each check and must be non-null, or the !! throws.
                if (f.g(v, binding!!.topImage)) {
                    // Finishing the activity ends the click; the later checks are not run.
                    return it.finish()
                }
                binding = it.getBinding()
                if (f.g(v, binding!!.bottomImage)) {
                    // Opens HelpActivity through CommerceUtils and returns, so the action button
                    // check is skipped.
                    CommerceUtils.instance.navigateTo(it, HelpActivity::class.java)
                    return
                }
                binding = it.getBinding()
                if (f.g(v, binding!!.actionButton)) {
                    val viewModel = it.getViewModel()
                    // Loading is switched on before the coroutine starts, so the indicator shows
                    // for the whole activation; the view model and null are passed to
                    // RupifiActivationCoroutine.
                    viewModel.loadingState.setLoading(true)
                    viewModel.launch(block = RupifiActivationCoroutine(viewModel, null))
                }
            }
            20 -> PaymentFailureFragment.dispatchClick(target as PaymentFailureFragment, v)
            // binding23 must be non-null here, or the !! throws when the click arrives.
            21 -> ViewUtils2.hide((target as ProductDetailActivity).binding23!!.errorMessage)
            22 -> {
                // Here target is the URL itself; it is sent with the "TERMS_AND_CONDITION" journey
                // key to SecureWebActivity, started from the clicked view's context.
                val url = target as String
                ProductDetailActivity.Companion
                val intent = Intent(v.context, SecureWebActivity::class.java)
                intent.putExtra("WEB_URL", url)
                intent.putExtra("WEB_JOURNEY", "TERMS_AND_CONDITION")
                v.context.startActivity(intent)
            }
            23 -> {
                val it = target as ReturnPolicyActivity
                ReturnPolicyActivity.initialIndex
                // Finishes the activity whichever view was clicked.
                it.finish()
            }
            24 -> RecentlyUpdateBottomSheetDialog.onOptionClicked(target as RecentlyUpdateBottomSheetDialog, v)
            25 -> (target as BookShipmentBottomSheetFragment).onWeightUnitSpinnerClick(v)
            // performClick hands the click on to filtersView, so that view's own listener does the
            // work.
            26 -> (target as CommonBucketFragment).binding.filtersView.performClick()
            // Clicking the courier spinner here has it run its own click handling, just as a
            // direct tap would.
            27 -> (target as EditManifestBottomSheetFragment).binding.spinnerCourier.performClick()
            // The fragment's own listener gets the clicked view to decide the action.
            28 -> (target as InvoiceNumberBottomSheetFragment).onClickListener.onClick(v)
            else -> (target as OrderFilterFragment).sellerBucketsViewModel.onSortChanged?.invoke()
        }
    }
}
