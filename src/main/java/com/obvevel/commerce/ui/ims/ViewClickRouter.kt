/*
 * Sends a click on any view to behaviour belonging to one of many screens, chosen by the integer
 * kind fixed at construction. The target is cast to whatever type that kind expects, so pairing a
 * kind with the wrong target fails with ClassCastException only when the view is clicked. Most
 * kinds forward to a handler on the target's class or a method on the target itself. A few kinds
 * keep their own logic here, such as the inventory bulk-edit toggle, the invoice download and the
 * seller profile launch. Any kind outside 0 to 28 falls into the final branch.
 */
package com.obvevel.commerce.ui.ims

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterCategoryBottomSheet
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventoryUpdateBottomSheet
import com.obvevel.commerce.ui.ims.viewmodel.BulkInventoriesUpdateCoroutine
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardCameraFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.AddAddressBottomSheetFragment
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet
import com.obvevel.commerce.ui.onboarding.dialog.AddressLimitExceedDialog
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment
import com.obvevel.commerce.ui.onboarding.fragments.OTPInputFragment
import com.obvevel.commerce.ui.onboarding.fragments.OnBoardingAddStoreImageFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerVerifiedFragment
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.adapter.expand.InvoiceDetailsAdapter
import com.obvevel.commerce.ui.order.adapter.expand.SellerProfileHolder
import com.obvevel.commerce.ui.order.fragment.CancelReturnRequestBottomSheetFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.paylater.PayLaterActivity
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment
import com.obvevel.commerce.ui.plp.fragment.NewRecentSearchFragment
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantAdapter
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantItemAdapter
import com.obvevel.commerce.ui.referrals.ReferralCodeDialog
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommerceHome
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BookShipmentBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditWeightBottomSheetFragment
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import org.json.JSONArray

// Shared click listener; kind selects which screen's handler receives the click.
class ViewClickRouter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as InventoryDashboardActivity
                // The button label doubles as mode state: the bulk_edit label starts an edit
                // session, and the save label submits it. Any other label makes the click do
                // nothing.
                if (activity.binding.btnBulkEdit.text.contentEquals(activity.resources.getString(R.string.bulk_edit))) {
                    // Emptying pendingUpdates first means a new edit session starts with no
                    // updates carried over from an earlier one.
                    activity.pendingUpdates.clear()
                    activity.setBulkEditMode(true)
                } else if (activity.binding.btnBulkEdit.text.contentEquals(activity.resources.getString(R.string.save))) {
                    activity.setUpdatingState(true)
                    val viewModel = activity.viewModel
                    // Each pending update becomes one JSON object in a single array string. For
                    // example, two updates give a two-element array, and an empty map gives [].
                    val array = JSONArray()
                    for (update in activity.pendingUpdates.values) {
                        array.put(update.toJson())
                    }
                    val params = array.toString()
                    // The update is launched asynchronously through the view model, so this method
                    // returns before it finishes and the lines below set up the waiting state.
                    viewModel.launch { BulkInventoriesUpdateCoroutine(viewModel, params).invoke() }
                    // Blocking touches on the whole window and showing the blur overlay stop
                    // further input while the update is running.
                    activity.window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )
                    activity.binding.vwBackgroundBlur.visibility = View.VISIBLE
                    // Analytics receives a list copied from the pending updates at click time.
                    AnalyticsTracker.trackInventory(
                        "Update_Inventories",
                        activity.pendingUpdates.values.toList()
                    )

                }
            }
            // Kinds 1 to 11 forward to filter, camera and onboarding handlers, passing the clicked
            // view when the handler takes one.
            1 -> ImsFilterBottomSheet.onApplyClicked(target as ImsFilterBottomSheet, view)
            2 -> ImsFilterCategoryBottomSheet.onClearClick(target as ImsFilterCategoryBottomSheet, view)
            3 -> ImsInventoryUpdateBottomSheet.handleUpdateClick(target as ImsInventoryUpdateBottomSheet, view)
            4 -> NewPanCardCameraFragment.processButtonClick(target as NewPanCardCameraFragment, view)
            // The save runs only when validate() returns true, so invalid input triggers no save.
            5 -> (target as AddAddressBottomSheetFragment).run { if (validate()) handleSave() }
            6 -> (target as MapsBottomsheet).dismiss()
            7 -> AddressLimitExceedDialog.handleCancelClick(target as AddressLimitExceedDialog, view)
            8 -> (target as PreferenceFragment).onClickListener.onClick(view)
            // Acts as a back press on the hosting activity. requireActivity throws if the fragment
            // is not attached.
            9 -> (target as OTPInputFragment).requireActivity().onBackPressed()
            10 -> (target as OnBoardingAddStoreImageFragment).onClickListener.onClick(view)
            11 -> SellerVerifiedFragment.handleClick(target as SellerVerifiedFragment, view)
            12 -> {
                val activity = target as OrdersActivity
                activity.onBackPressed()
            }
            13 -> {
                val holder = target as InvoiceDetailsAdapter
                // The file name defaults to infoLink. For a buyer with non-empty extraText, it
                // becomes extraText when a delivery charge is applicable or a payment fee detail
                // exists. Both checks pick the same value.
                var fileName = holder.infoLink
                val deliveryChargeDetail = holder.poData.deliveryChargeDetail
                if (deliveryChargeDetail != null && deliveryChargeDetail.applicable && holder.isBuyer && holder.extraText?.isNotEmpty() == true) {
                    fileName = holder.extraText
                }
                if (holder.poData.paymentFeeDetail != null && holder.extraText != null && holder.isBuyer && holder.extraText?.isNotEmpty() == true) {
                    fileName = holder.extraText
                }
                // The chosen file name is inserted into a fixed media path, which passes through
                // ServerSetting.url before it is parsed into a URI.
                val uri = Uri.parse(ServerSetting.url("https://api.shop.example/pauth/media-store/kyc/$fileName"))
                var downloadId: Long? = null
                val invoiceNumber = holder.invoiceDetails?.invoiceNumber
                // Without an invoice number, no download starts and the listener is not notified.
                if (invoiceNumber != null) {
                    // The invoice number is passed on its own and inside the label, so number 42
                    // gives the label "Invoice 42".
                    downloadId = CommerceUtils.downloadFile(
                        holder.context,
                        uri,
                        invoiceNumber,
                        "Invoice $invoiceNumber",
                        true
                    )
                }
                // Only a non-null download id is reported, and only if clickListener itself is not
                // null.
                if (downloadId != null)
                    holder.clickListener?.onIdSelected(downloadId)
            }
            14 -> {
                val holder = target as SellerProfileHolder
                // Opens the profile screen for holder.orgId, with the state, POId and order id
                // extras sent as empty strings.
                val intent = Intent(holder.context, SmeProfileActivity::class.java)
                intent.putExtra("ORG_ID", holder.orgId)
                intent.putExtra("state", "")
                intent.putExtra("POId", "")
                intent.putExtra("Order Id", "")
                holder.context.startActivity(intent)
            }
            // Kinds 15 to 20 forward to handlers on order, pay-later, category, recent-search and
            // variant screens.
            15 -> CancelReturnRequestBottomSheetFragment.dispatchClick(target as CancelReturnRequestBottomSheetFragment, view)
            16 -> OrderPurchasesFragment.handleClick(target as OrderPurchasesFragment, view)
            17 -> {
                val activity = target as PayLaterActivity
                activity.onBackPressed()
            }
            18 -> NewCategoriesFragment.onCategoryScreenClick(target as NewCategoriesFragment, view)
            19 -> NewRecentSearchFragment.clearSearchTextOnClick(target as NewRecentSearchFragment, view)
            20 -> SetVariantDialogFragment.onSnackBarDismissClicked(target as SetVariantDialogFragment, view)
            21 -> {
                val holder = target as VariantAdapter.VariantViewHolder
                // Removes focus from both the price and quantity inputs of this row; the click
                // does nothing else.
                holder.priceEdit.clearFocus()
                holder.quantityEdit.clearFocus()

            }
            22 -> {

                val holder = target as VariantItemAdapter.VariantViewHolder
                holder.priceInput.clearFocus()
                holder.quantityInput.clearFocus()
            }
            23 -> (target as ReferralCodeDialog).dismissDialog()
            // If binding is null the click is ignored. Otherwise focus moves to the search input
            // and the app bar collapses with animation.
            24 -> (target as SCFCommerceHome).binding?.run { searchInput.requestFocus(); appBar.setExpanded(false, true) }
            25 -> BusinessCategoryFragment.onCartIconClick(target as BusinessCategoryFragment, view)
            26 -> (target as BookShipmentBottomSheetFragment).onParcelDecrementClick(view)
            27 -> CommonBucketFragment.onExtendClicked(target as CommonBucketFragment, view)
            // Kind 28 passes the fragment to its own handler as the first argument. Every
            // unmatched kind, including negative values, programmatically clicks the saveButton of
            // the edit-weight sheet. Nothing happens if that sheet has no view or no such button.
            28 -> (target as EditManifestBottomSheetFragment).let { it.onDeManifestClick(it, view) }
            else -> (target as EditWeightBottomSheetFragment).view?.findViewById<View>(R.id.saveButton)?.performClick()
        }
    }
}
