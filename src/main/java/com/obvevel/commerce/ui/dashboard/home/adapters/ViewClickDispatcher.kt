/*
 * One click listener class shared by many screens. The type code decides what base is cast to and
 * what runs, so each code must be paired with the owner it expects, or the cast throws
 * ClassCastException. Most codes forward the click to a method or listener on that owner. A few do
 * the work here: turning a range chip tag into a HomeData, picking a warehouse, downloading a
 * delivery invoice, or opening the cart or settings. Any code not listed, 29 and above or
 * negative, treats base as a GlobalSearchFragment and pops its back stack.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters

import android.content.Intent
import com.obvevel.commerce.ui.settings.SettingsActivity
import android.net.Uri
import android.view.View
import com.obvevel.commerce.R
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.home.HomeData
import com.obvevel.commerce.databinding.CreditNoteDialogBinding
import com.obvevel.commerce.ui.cart.CartActivity
import com.obvevel.commerce.ui.dashboard.home.HomeItemType
import com.obvevel.commerce.ui.dashboard.home.viewholders.RecyclerSectionViewHolder
import com.obvevel.commerce.ui.help.faq.fragments.FaqHomeFragment
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity
import com.obvevel.commerce.ui.ims.WarehouseAddressDiscardListener
import com.obvevel.commerce.ui.ims.WarehouseAddressSelectListener
import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet
import com.obvevel.commerce.ui.ims.dialog.ImsChangesDiscardDialog
import com.obvevel.commerce.ui.ims.model.WarehouseFilterKt.isApWarehouse
import com.obvevel.commerce.ui.manageteams.AddOrEditUserBottomSheet
import com.obvevel.commerce.ui.onboarding.bottomsheets.DocumentGuidelineBottomSheet
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet
import com.obvevel.commerce.ui.onboarding.seller.RecordScreenActivity
import com.obvevel.commerce.ui.onboarding.seller.fragments.PreviewVideoFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerAdditionalDocsFragment
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerOnboardingFragment
import com.obvevel.commerce.ui.order.OrdersActivity
import com.obvevel.commerce.ui.order.adapter.OrderSummaryBinder
import com.obvevel.commerce.ui.order.adapter.expand.InvoiceDetailsAdapter
import com.obvevel.commerce.ui.order.bottomsheet.OrderPurchaseSortingBottomSheet
import com.obvevel.commerce.ui.order.fragment.CancelReasonsBottomSheetFragment
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment
import com.obvevel.commerce.ui.order.fragment.ReturnSuccessFragment
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsFragment
import com.obvevel.commerce.ui.plp.fragment.NewCategoriesFragment
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew
import com.obvevel.commerce.ui.purchaseorder.fragment.PurchaseOrderFragment
import com.obvevel.commerce.ui.search.fragments.BusinessCategoryFragment
import com.obvevel.commerce.ui.search.fragments.RecentlyUpdateBottomSheetDialog
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import com.obvevel.commerce.utils.analytics.AnalyticsEvent
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2

/**
 * base is held for as long as the view keeps this listener, and type is fixed at creation.
 */
class ViewClickDispatcher(val base: Any, val type: Int): View.OnClickListener {

    override fun onClick(view: View) {

        when(type) {
            // Parses a chip tag of the form range or range=child into a HomeData and passes it to
            // the host with the MOQ row type as from. Example: 10-50=abc gives range 10-50 and
            // childCategory abc; 10-50 alone leaves childCategory unset.
            0->{
                val homeAdapter = base as HomeAdapter
                // The tag must be a String, and a null tag throws here.
                val tags: String = view.tag as String
                val data = HomeData()
                val len = tags.split("=")
                data.range = len[0]

                if (len.size == homeAdapter.doubleColumn)
                    data.childCategory = len[homeAdapter.singleColumn]
                homeAdapter.homeDataSource.repeatOrderListener(HomeItemType.ITEM_SHOP_BY_MOQ.type, data)

            }

            // clickListener2 is read at click time, so a listener set after this one still runs.
            // If none is set, nothing happens.
            1->{
                val section = base as RecyclerSectionViewHolder

                section.clickListener2?.onAction()
            }

            2->{
                (base as FaqHomeFragment).onClick(view)

            }

            3->{
                // Nothing happens until the warehouse address list is loaded. With unsaved
                // changes, a discard dialog comes first and its listener decides about the sheet;
                // otherwise the sheet opens at once.
                val activity = base as InventoryDashboardActivity
                activity.viewModel.wareHouseAddressList?.let { addresses ->
                    // Only active warehouses, or AP warehouses, can be picked
                    val activeAddresses = addresses.filter {
                        // && binds tighter than ||, so an AP warehouse qualifies whatever its
                        // statuses.
                        it.address?.status == "ACTIVE" && it.warehouseStatus == "ACTIVE" || isApWarehouse(it)
                    }
                    val bottomSheet = ImsWareHouseAddressBottomSheet()
                    bottomSheet.setWareHouseAddressList(activeAddresses)
                    if (activity.hasUnsavedChanges()) {
                        val dialog = ImsChangesDiscardDialog()
                        dialog.show(activity.supportFragmentManager, "")
                        dialog.setOnDialogButtonClickListener(
                            WarehouseAddressDiscardListener(dialog, activity, bottomSheet)
                        )
                    } else {
                        bottomSheet.show(activity.supportFragmentManager, "")
                    }
                    // Set after show. DialogFragment.show only commits a transaction, so the
                    // listener is in place before the sheet can be used.
                    bottomSheet.addressListener = WarehouseAddressSelectListener(activity)
                }
            }

            4->{
                ImsChangesDiscardDialog.handleContinueEditingClick(base as ImsChangesDiscardDialog, view)
            }

            5-> {
                val bottomSheet = base as AddOrEditUserBottomSheet
                // The keyboard is hidden before the sheet is dismissed.
                OrderUtils.hideKeyboard(bottomSheet.context, view)
                bottomSheet.dismissSheet()
            }

            6-> {
                (base as DocumentGuidelineBottomSheet).onOptionClicked(view)
            }

            7->{
                (base as MapsBottomsheet).onAddAddressClicked(view)
            }

            8->{
                val activity: RecordScreenActivity = base as RecordScreenActivity
                activity.onBackPressed()
            }

            9->{
                PreviewVideoFragment.onNavigationClick(base as PreviewVideoFragment, view)
            }

            10->{
                (base as SellerAdditionalDocsFragment).onClickListener.onClick(view)
            }

            11->{
                (base as SellerOnboardingFragment).onClickListener.onClick(view)
            }

            // Opens the sort sheet with the current choice preselected when there is one, plus the
            // three sort labels and the activity's sort listener.
            12-> {
                val activity = base as OrdersActivity
                val bottomSheetFragment = RecentlyUpdateBottomSheetDialog()
                if (activity.selectedSortOption != null)
                    bottomSheetFragment.setParam(activity?.selectedSortOption!!)
                bottomSheetFragment.setTextInViews(
                    activity.getString(R.string.default_text), activity.getString(R.string.expiring_sooner),
                    activity.getString(R.string.expiring_later)
                )
                bottomSheetFragment.setSortBySelectListener(activity.sortListener)

                bottomSheetFragment.show(
                    activity.supportFragmentManager,
                    bottomSheetFragment.tag
                )
            }

            13->{
                val bottomSheet = base as OrderSummaryBinder
                // Toggles isExpanded, then refreshes the arrow to match.
                bottomSheet.isExpanded = !bottomSheet.isExpanded
                bottomSheet.updateExpandArrow()
            }

            14->{
                // Needs both an attachment name and an invoice number; the number names the
                // download and its title. A non-null id from downloadFile goes to the adapter's
                // click listener.
                val adapter = base as InvoiceDetailsAdapter
                adapter.order?.solvServicesInvoice?.deliveryChargeInvoiceDetail?.apply {
                    val attachment = deliveryChargeTaxInvoiceAttachment
                    if (!attachment.isNullOrEmpty()) {
                        // The attachment name is appended to a fixed media path and passed through
                        // ServerSetting.url before parsing.
                        val pdf = Uri.parse(ServerSetting.url("https://apis.commerce.example/pauth/media-store/kyc/" + attachment))

                        val id = invoiceNumber?.let {
                            CommerceUtils.downloadFile(adapter.context, pdf, it,
                                adapter.context.getString(R.string.deliveryInvoice, it), true
                            )
                        }

                        if (id != null) {
                            adapter.clickListener?.onIdSelected(id)
                        }
                    }

                }
            }

            15->{
                OrderPurchaseSortingBottomSheet.dispatchClick(base as OrderPurchaseSortingBottomSheet, view)
            }

            16->{
                CancelReasonsBottomSheetFragment.onCancelReasonClick(base as CancelReasonsBottomSheetFragment, view)
            }

            // Here base is a CreditNoteDialogBinding, not a fragment.
            17-> OrderDetailsFragment.selectRefundOption(base as CreditNoteDialogBinding, view)

            18->{
                OrderPurchasesFragment.handleClick(base as OrderPurchasesFragment, view)
            }
            19-> {
                ReturnSuccessFragment.handleClick(base as ReturnSuccessFragment, view)
            }

            20->{
                ShipmentDetailsFragment.onCloseClicked(base as ShipmentDetailsFragment, view)
            }
            21->{
                NewCategoriesFragment.onBackNavigationClick(base as NewCategoriesFragment, view)
            }

            22-> {
                // Logs the same cart_icon event as CartResultHandler, then opens the cart with no
                // further check.
                val activity = base as ProductDetailActivity
                AnalyticsTracker2.trackAnalyticsEvent(
                    AnalyticsEvent(
                        "Homepage",
                        "cart_icon",
                        null,
                        "icon_click",
                        "cart_icon",
                    )
                )
                activity.startActivity(Intent(activity, CartActivity::class.java))
            }

            23-> {
                val fragment = base as CreateOrderFragmentNew
                // Settings opens at the GST preference through the GOTO extra.
                fragment.startActivity(Intent(fragment.requireContext(), SettingsActivity::class.java).putExtra("GOTO", "GOTO_GST_PREF"))
            }

            24-> {
                (base as PurchaseOrderFragment).onClickListener.onClick(view)
            }

            25-> {
                BusinessCategoryFragment.onFilterClick(base as BusinessCategoryFragment, view)
            }

            // Opens the header's second spinner as if it had been tapped.
            26-> {
                (base as ServiceInvoiceActivity).serviceBinding.header.secondSpinner.performClick()
            }

            27-> {
                (base as EditManifestBottomSheetFragment).callCreateManifest()
            }

            28-> {
                (base as GenerateMultipleManifestBottomSheetFragment).callCreateManifest()
            }
            else-> {
                (base as GlobalSearchFragment).navController.popBackStack()
            }
        }
    }
}
