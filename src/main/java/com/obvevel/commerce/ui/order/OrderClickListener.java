/*
 * Handles clicks for views across the order, payment, seller bucket, set and profile screens
 * through a single View.OnClickListener. The constructor stores a target and a numeric kind.
 * onClick switches on the kind and casts the target to the type that kind expects. It then either
 * acts on the target directly or passes the target and the clicked view to a static handler on
 * that screen's class. No state is kept between clicks.
 */
package com.obvevel.commerce.ui.order;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CategoryListBinding;
import com.obvevel.commerce.databinding.CreditNoteDialogBinding;
import com.obvevel.commerce.databinding.ActivitySmeProfileBinding;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.order.adapter.OrderSummaryBinder;
import com.obvevel.commerce.ui.order.adapter.expand.ShipmentDetailsAdapter;
import com.obvevel.commerce.ui.order.fragment.ChooseFileBottomSheet;
import com.obvevel.commerce.ui.order.fragment.ImageVideoGuidelinesBottomSheetFragment;
import com.obvevel.commerce.ui.order.fragment.InvoiceViewFragment;
import com.obvevel.commerce.ui.order.fragment.OrderPurchasesFragment;
import com.obvevel.commerce.ui.order.fragment.ShipmentDetailsFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentFragment;
import com.obvevel.commerce.ui.payment.fragment.PaymentSucessFragment;
import com.obvevel.commerce.ui.plp.fragment.NewRecentSearchFragment;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.commerce.ui.purchaseorder.adapter.PurchaseOrderAdapter;
import com.obvevel.commerce.ui.purchaseorder.fragment.CreateOrderFragmentNew;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.BookShipmentBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.EditManifestBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderFilterFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.OrderSubReasonFilterFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSettlements.fragments.SettlementDetailsBottomSheetFragment;
import com.obvevel.commerce.ui.sets.fragment.CreateSetLandingFragment;
import com.obvevel.commerce.ui.sets.fragment.ImagesFragment;
import com.obvevel.commerce.ui.sets.fragment.SetAdditionalDetailsFragment;
import com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets.CopyImageBottomSheet;
import com.obvevel.commerce.ui.sme.profile.SmeProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.adapter.CompanyDetailAdapter;
import com.obvevel.commerce.ui.smeprofile.adapter.expandable.CatalogExpandableAdapter;
import com.obvevel.commerce.utils.DialogUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;


/**
 * One listener class serves many views: clickKind picks the action and target holds the object
 * it acts on. Each kind expects one target type, and a mismatched pair throws ClassCastException
 * only when clicked, not at construction.
 */
public final class OrderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 have their own case, and every other value,
     * including negatives, falls to the catalog product branch.
     */
    public final int clickKind;
    /**
     * The object the chosen branch casts and acts on. It may be an activity, fragment, adapter,
     * view holder, binding or plain view.
     */
    public final Object target;

    public OrderClickListener(Object target, int clickKind) {
        this.clickKind = clickKind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CategoryListBinding categoryListBinding = null;
        // Each case returns right after its action, so no kind falls through into another.
        switch (this.clickKind) {
            case 0:
                OrdersActivity ordersActivity = (OrdersActivity) this.target;
                // The analytics event is recorded before navigation, so it is sent even if
                // starting the cart screen then throws.
                AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent("Homepage", "cart_icon", null, "icon_click", "cart_icon", null, null, false, null, 996));
                // The orders activity itself serves as the Context for the cart intent.
                ordersActivity.startActivity(new Intent(ordersActivity, CartActivity.class));
                return;
            case 1:
                OrderSummaryBinder orderSummaryBinder = (OrderSummaryBinder) this.target;
                // Shows the onboarding fee dialog with the binder's context and its net payment
                // fee text.
                DialogUtils.INSTANCE.showOneTimeOnboardingFeeDialog(orderSummaryBinder.context, orderSummaryBinder.netPaymentFeeText);
                return;
            case 2:
                ShipmentDetailsAdapter shipmentDetailsAdapter = (ShipmentDetailsAdapter) this.target;
                ShipmentDetailsAdapter.ShipmentDetailsListener shipmentDetailsListener = shipmentDetailsAdapter.listener;
                // With no listener attached, the click does nothing.
                if (shipmentDetailsListener != null) {
                    shipmentDetailsListener.onLearnEWayBillClick();
                    return;
                }
                return;
            case 3:
                // Kinds 3 to 10 pass the target and the clicked view to a static method on the
                // target's class, which performs the action.
                ChooseFileBottomSheet.dispatchClick((ChooseFileBottomSheet) this.target, view);
                return;
            case 4:
                ImageVideoGuidelinesBottomSheetFragment.dispatchClick((ImageVideoGuidelinesBottomSheetFragment) this.target, view);
                return;
            case 5:
                InvoiceViewFragment.onActionClick((InvoiceViewFragment) this.target, view);
                return;
            case 6:
                OrderPurchasesFragment.onViewClick((OrderPurchasesFragment) this.target, view);
                return;
            case 7:
                ShipmentDetailsFragment.onBackClicked((ShipmentDetailsFragment) this.target, view);
                return;
            case 8:
                PaymentFragment.handleClick((PaymentFragment) this.target, view);
                return;
            case 9:
                PaymentSucessFragment.dispatchClick((PaymentSucessFragment) this.target, view);
                return;
            case 10:
                NewRecentSearchFragment.dismissSearchTooltipOnClick((NewRecentSearchFragment) this.target, view);
                return;
            case 11:
                ((PurchaseOrderAdapter.ProductViewHolder) this.target).itemView.clearFocus();
                return;
            case 12:
                CreateOrderFragmentNew.handleNoGstClick((CreateOrderFragmentNew) this.target, view);
                return;
            case 13:
                ServiceInvoiceActivity serviceInvoiceActivity = (ServiceInvoiceActivity) this.target;
                // Until a month and year are picked the click only shows the selection error.
                if (!serviceInvoiceActivity.getButtonsEnabled()) {
                    // 0 is View.VISIBLE. The download is not started on this path.
                    serviceInvoiceActivity.serviceBinding.header.titleText.setVisibility(0);
                    return;
                }
                // Otherwise the ANNEXURE of the selected month and year is fetched, each with the
                // R.string.present text removed.
                serviceInvoiceActivity.serviceInvoiceViewModel.downloadFileData(
                        StringsKt.trim(StringsKt.replace(serviceInvoiceActivity.selectedMonth, serviceInvoiceActivity.getString(R.string.present), "", false)).toString(),
                        StringsKt.trim(StringsKt.replace(serviceInvoiceActivity.selectedYear, serviceInvoiceActivity.getString(R.string.present), "", false)).toString(),
                        "ANNEXURE");
                return;
            case 14:
                BookShipmentBottomSheetFragment.onBookShipmentClick((BookShipmentBottomSheetFragment) this.target, view);
                return;
            case 15:
                ((CommonBucketFragment) this.target).showSortingBottomSheet(null);
                return;
            case 16:
                ((EditManifestBottomSheetFragment) this.target).dismiss();
                return;
            case 17:
                ((View) this.target).callOnClick();
                return;
            case 18:
                ((OrderFilterFragment) this.target).validateFilterRequest();
                return;
            case 19:
                // Back from the sub-reason filter returns to the previous filter screen.
                androidx.navigation.fragment.FragmentKt.findNavController((OrderSubReasonFilterFragment) this.target).popBackStack();
                return;
            case 20:
                SelectOrdersBottomSheetFragment.onConfirmClicked((SelectOrdersBottomSheetFragment) this.target, view);
                return;
            case 21:
                // Unlike the other delegating kinds, this target is a CreditNoteDialogBinding
                // rather than the fragment itself.
                SettlementDetailsBottomSheetFragment.selectCsv((CreditNoteDialogBinding) this.target, view);
                return;
            case 22:
                // Kinds 22 to 25 delegate to static handlers on the set creation screens, passing
                // the clicked view along.
                CreateSetLandingFragment.onViewClicked((CreateSetLandingFragment) this.target, view);
                return;
            case 23:
                ImagesFragment.onFooterButtonClick((ImagesFragment) this.target, view);
                return;
            case 24:
                SetAdditionalDetailsFragment.onButtonClick((SetAdditionalDetailsFragment) this.target, view);
                return;
            case 25:
                CopyImageBottomSheet.onCancelClick((CopyImageBottomSheet) this.target, view);
                return;
            case 26:
                SmeProfileActivity smeProfileActivity = (SmeProfileActivity) this.target;
                ActivitySmeProfileBinding smeProfileBinding = smeProfileActivity.binding;
                // Focuses the search field, then collapses the app bar with animation (expanded
                // false, animate true).
                smeProfileBinding.editTextSearch.requestFocus();
                smeProfileBinding.appBarLayout.setExpanded(false, true);
                return;
            case 27:
                ProfileActivity profileActivity = (ProfileActivity) this.target;
                profileActivity.selectStep(view);
                return;
            case 28:
                CompanyDetailAdapter companyDetailAdapter = (CompanyDetailAdapter) this.target;
                // The adapter is only cast, which still checks the target's type. The intent uses
                // the clicked view's context and sends the literal "Company Details" under
                // profile_type.
                Intent intent = new Intent(view.getContext(), ProfileActivity.class);
                intent.putExtra("profile_type", "Company Details");
                view.getContext().startActivity(intent);
                return;
            default:
                // Builds a product detail intent from the adapter's context. CATEGORY_ID and
                // PRODUCT_ID come from the product at index 1, the second entry, so products must
                // hold at least two items.
                CatalogExpandableAdapter catalogExpandableAdapter = (CatalogExpandableAdapter) this.target;
                Intent intent2 = new Intent(catalogExpandableAdapter.context, ProductDetailActivity.class);
                intent2.putExtra("CATEGORY_ID", catalogExpandableAdapter.products.get(1).getCategory());
                intent2.putExtra("PRODUCT_ID", catalogExpandableAdapter.products.get(1).getId());
                catalogExpandableAdapter.context.startActivity(intent2);
                return;
        }
    }
}
