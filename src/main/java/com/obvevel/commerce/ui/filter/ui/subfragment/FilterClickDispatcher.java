/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each instance holds
 * a target object and an integer type, both fixed at construction. onClick switches on the type,
 * casts the target to the class that case expects and calls that class's handler with the clicked
 * view. Most cases forward to a static handler on the target's class, while cases 3, 7, 12, 13, 14
 * and 15 do their work inline. The pairing of type and target is the only contract: if the target
 * is of the wrong class for its type, the cast throws ClassCastException when the view is clicked.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

import kotlin.collections.CollectionsKt;
import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.databinding.CreditNoteDialogBinding;
import com.obvevel.commerce.ui.help.faq.fragments.HelpCategoriesFragment;
import com.obvevel.commerce.ui.imagepreview.fragment.CropImageFragment;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventorySortingBottomSheet;
import com.obvevel.commerce.ui.ims.dialog.ImsChangesDiscardDialog;
import com.obvevel.commerce.ui.manageteams.AddOrEditUserBottomSheet;
import com.obvevel.commerce.ui.newPANCardCamera.bottomSheet.NewPanCardUploadInfoBottomSheet;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;
import com.obvevel.commerce.ui.onboarding.buyer.fragments.ScanningFragment;
import com.obvevel.commerce.ui.onboarding.seller.fragments.SellerScanningFragment;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.order.adapter.ChipAdapter;
import com.obvevel.commerce.ui.order.adapter.OrderSummaryBinder;
import com.obvevel.commerce.ui.order.adapter.expand.InvoiceDetailsAdapter;
import com.obvevel.commerce.ui.order.fragment.EwayBillDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.FullTruckLoadFragment;
import com.obvevel.commerce.ui.order.fragment.GenerateInvoiceFragment;
import com.obvevel.commerce.ui.order.fragment.OrderDetailsFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchaseSearchFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.order.fragment.OrdersFilterBottomSheetFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsFragment;
import com.obvevel.commerce.ui.productdetail.SetVariantDialogFragment;
import com.obvevel.commerce.ui.purchaseorder.fragment.ChoosePaymentBottomSheetFragment;
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew;
import com.obvevel.commerce.ui.purchaseorder.fragment.PurchaseOrderFragment;
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommereceSeller;
import com.obvevel.commerce.ui.search.fragments.SellerCityBottomSheetDialog;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import java.util.ArrayList;
import java.util.HashMap;


/**
 * Shared click listener that routes a click to the handler chosen by {@link #type}.
 */
public final class FilterClickDispatcher implements View.OnClickListener {
    /**
     * Stored untyped, so its class must match what the case for type casts it to.
     */
    public final Object target;
    /**
     * Selects the switch case. Values 0 through 28 have their own cases, and every other value,
     * negatives included, falls to the default.
     */
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                CategoryFragment.onCategoryViewClick((CategoryFragment) this.target, view);
                return;
            case 1:
                HelpCategoriesFragment.onHelpViewClick((HelpCategoriesFragment) this.target, view);
                return;
            case 2:
                CropImageFragment.onButtonClick((CropImageFragment) this.target, view);
                return;
            case 3:
                // Calls clearSearch and then loadInventories, in that order, and never reads the
                // clicked view.
                InventoryDashboardActivity inventoryDashboardActivity = (InventoryDashboardActivity) this.target;
                inventoryDashboardActivity.clearSearch();
                inventoryDashboardActivity.loadInventories();
                return;
            case 4:
                ImsFilterBottomSheet.onResetClicked((ImsFilterBottomSheet) this.target, view);
                return;
            case 5:
                ImsInventorySortingBottomSheet.onDefaultClick((ImsInventorySortingBottomSheet) this.target, view);
                return;
            case 6:
                ImsChangesDiscardDialog.handleDiscardClick((ImsChangesDiscardDialog) this.target, view);
                return;
            case 7:
                AddOrEditUserBottomSheet addOrEditUserBottomSheet = (AddOrEditUserBottomSheet) this.target;
                // Hides the keyboard using the sheet's context and the clicked view before the
                // sheet is dismissed.
                OrderUtils.INSTANCE.hideKeyboard(addOrEditUserBottomSheet.context, view);
                addOrEditUserBottomSheet.dismissSheet();
                return;
            case 8:
                NewPanCardUploadInfoBottomSheet.onUploadInfoClick((NewPanCardUploadInfoBottomSheet) this.target, view);
                return;
            case 9:
                MapsBottomsheet.Companion.onConfirmLocationClicked((MapsBottomsheet) this.target, view);
                return;
            case 10:
                ScanningFragment.onScanViewClick((ScanningFragment) this.target, view);
                return;
            case 11:
                SellerScanningFragment.onActionClick((SellerScanningFragment) this.target, view);
                return;
            case 12:
                OrdersActivity ordersActivity = (OrdersActivity) this.target;
                // Builds the event properties for the hamburger-menu source with c.f. It then
                // records an analytics event carrying the activity's screen name and a page view
                // under the activity's tag before the sheet opens.
                HashMap map = android.support.v4.media.c.f("source", "hamburger menu");
                AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
                String screenName = ordersActivity.getAnalyticsScreenName();
                analyticsTracker.trackAnalyticsEvent(new AnalyticsEvent("Order", "browse_filter", map, "Icon Click", null,
                        null, screenName, false, null, 944));
                AnalyticsTracker2.instance.trackPageView(ordersActivity.tag, null);
                // Creates a new sheet on every click and seeds it from the activity with the
                // filter listener, the view model's current order status and dateRangeDays, so the
                // sheet opens on the current selections. It is shown with an empty fragment tag.
                OrdersFilterBottomSheetFragment ordersFilterBottomSheetFragment = new OrdersFilterBottomSheetFragment();
                ordersFilterBottomSheetFragment.setItemClickListener(ordersActivity.filterListener);
                ordersFilterBottomSheetFragment.setOrderTypeValue(ordersActivity.getViewModel().getOrderStatus());
                ordersFilterBottomSheetFragment.setTimeFilterValue(ordersActivity.dateRangeDays);
                ordersFilterBottomSheetFragment.show(ordersActivity.getSupportFragmentManager(), "");
                return;
            case 13:
                ChipAdapter.ChipViewHolder chipViewHolder = (ChipAdapter.ChipViewHolder) this.target;
                // Reads the holder's adapter position at click time, not at bind time, and passes
                // it to the onClick function boxed as an Integer.
                chipViewHolder.onClick.invoke(Integer.valueOf(chipViewHolder.getAdapterPosition()));
                return;
            case 14:
                OrderSummaryBinder orderSummaryBinder = (OrderSummaryBinder) this.target;
                SnackbarHelper.Companion snackbarHelper = SnackbarHelper.Companion;
                PoData poData = orderSummaryBinder.order.getPoData();
                ArrayList<Promotion> promotionDetails;
                Promotion promotion;
                String errorMessage;
                // Walks from PoData to its promotion list, the first promotion and that
                // promotion's error message, stopping at the first null. Because each assignment
                // happens inside the condition, errorMessage keeps the promotion's text only when
                // every step succeeds. Example: poData is present but promotionDetails is empty,
                // so firstOrNull returns null and the network_error string is shown instead.
                if (poData == null || (promotionDetails = poData.getPromotionDetails()) == null
                        || (promotion = CollectionsKt.firstOrNull(promotionDetails)) == null
                        || (errorMessage = promotion.getErrorMessage()) == null) {
                    errorMessage = orderSummaryBinder.context.getString(R.string.network_error);
                }
                BaseTransientBottomBar bar = SnackbarHelper.Companion.make(view, errorMessage, 0, null,
                        false, null, 56);
                // make can return null, and then nothing is shown.
                if (bar != null) {
                    bar.show();
                }
                return;
            // Ignores the clicked view and always sends the fixed TDS_DYNAMIC_UI_CONFIG key to the
            // adapter's actionHandler.
            case 15:
                ((InvoiceDetailsAdapter) this.target).actionHandler.onTextSelected("TDS_DYNAMIC_UI_CONFIG");
                return;
            case 16:
                EwayBillDetailsFragment.handleClick((EwayBillDetailsFragment) this.target, view);
                return;
            case 17:
                FullTruckLoadFragment.onTruckLoadViewClick((FullTruckLoadFragment) this.target, view);
                return;
            case 18:
                GenerateInvoiceFragment.handleGalleryClear((GenerateInvoiceFragment) this.target, view);
                return;
            case 19:
                // Unlike its neighbours, this case expects the target to be a
                // CreditNoteDialogBinding rather than a fragment.
                OrderDetailsFragment.selectDeliveryOption((CreditNoteDialogBinding) this.target, view);
                return;
            case 20:
                OrderPurchaseSearchFragment.handleBackNavigation((OrderPurchaseSearchFragment) this.target, view);
                return;
            case 21:
                OrderPurchasesFragment.onPurchasesViewClick((OrderPurchasesFragment) this.target, view);
                return;
            case 22:
                OrdersFilterBottomSheetFragment.handleFilterClick((OrdersFilterBottomSheetFragment) this.target, view);
                return;
            case 23:
                ShipmentDetailsFragment.onShipmentViewClick((ShipmentDetailsFragment) this.target, view);
                return;
            case 24:
                SetVariantDialogFragment.onControlClick((SetVariantDialogFragment) this.target, view);
                return;
            case 25:
                ChoosePaymentBottomSheetFragment.handleClick((ChoosePaymentBottomSheetFragment) this.target, view);
                return;
            case 26:
                CreateOrderFragmentNew.handleOnClickListener((CreateOrderFragmentNew) this.target, view);
                return;
            case 27:
                // CreateOrderFragmentNew hands its no-GST button to this case too.
                if (this.target instanceof CreateOrderFragmentNew) {
                    CreateOrderFragmentNew.handleNoGstClick((CreateOrderFragmentNew) this.target, view);
                    return;
                }
                // Any target other than CreateOrderFragmentNew under type 27 must be a
                // PurchaseOrderFragment.
                PurchaseOrderFragment.onOrderGraphClick((PurchaseOrderFragment) this.target, view);
                return;
            case 28:
                SCFCommereceSeller.onSellerViewClick((SCFCommereceSeller) this.target, view);
                return;
            // Also reached by any type outside 0 to 28, so such a listener's target must be a
            // SellerCityBottomSheetDialog.
            default:
                SellerCityBottomSheetDialog.onOptionClicked((SellerCityBottomSheetDialog) this.target, view);
                return;
        }
    }

    /**
     * Both fields are final and set only here, so an instance's routing never changes after
     * construction.
     */
    public FilterClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
