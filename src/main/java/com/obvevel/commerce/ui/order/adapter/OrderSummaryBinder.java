/*
 * Fills the order summary card of the order details screen from amounts given at construction and
 * from the Order. After construction, bind takes the fragment binding and keeps its header,
 * details and arrow views in fields. It then applies the expanded state and fills the product
 * list, price lines, fee row, advance payment row and promotion row, showing each optional row
 * only when its data is present. updateExpandArrow reads detailsBinding, so bind must run before
 * it. setExpanded changes only the flag; the views follow when updateExpandArrow is called.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.InvoiceDetails;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.order.OrderPaymentDetail;
import com.obvevel.commerce.api.model.order.PaymentFeeDetail;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.api.model.purchaseorder.createorder.OrderData;
import com.obvevel.commerce.databinding.OrderDetailsFragmentBinding;
import com.obvevel.commerce.databinding.OrderSummaryDetailsBinding;
import com.obvevel.commerce.databinding.OrderSummaryHeaderBinding;
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.ui.order.adapter.expand.ProductListAdapter;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderSummaryBinder {

    @NotNull
    public final Context context;
    @Nullable
    public final Double subtotal;
    @Nullable
    public final Double discount;
    @Nullable
    public final Double total;
    @NotNull
    public final String currency;
    @NotNull
    public final Collection<Products> products;
    @NotNull
    public final Collection<Products> expandableProducts;
    public final boolean showInvoice;
    @NotNull
    public final Order order;
    /**
     * Starts false, so the details start hidden when bind applies the state.
     */
    public boolean expanded;
    /**
     * Text form of the net payment fee. bind sets it only when the order carries a fee; otherwise
     * it stays "0.0".
     */
    @NotNull
    public String netPaymentFeeText = "0.0";
    /**
     * These three view references are null until bind runs and are replaced on each call to bind.
     */
    @Nullable
    public OrderSummaryHeaderBinding headerBinding;
    @Nullable
    public OrderSummaryDetailsBinding detailsBinding;
    @Nullable
    public AppCompatImageView expandArrow;
    /**
     * Both dispatchers receive this binder. bind attaches dashboardListener to the header row and
     * filterListener to the promotion menu button.
     */
    @NotNull
    public final FilterClickDispatcher filterListener = new FilterClickDispatcher(this, 14);
    @NotNull
    public final ViewClickDispatcher dashboardListener = new ViewClickDispatcher(this, 13);

    public OrderSummaryBinder(@NotNull Context context,
                              @Nullable Double subtotal,
                              @Nullable Double discount,
                              @Nullable Double total,
                              @NotNull String currency,
                              @NotNull Collection<Products> products,
                              @NotNull Collection<Products> expandableProducts,
                              boolean showInvoice,
                              @NotNull Order order
    ) {
        this.context = context;
        this.subtotal = subtotal;
        this.discount = discount;
        this.total = total;
        this.currency = currency;
        this.products = products;
        this.expandableProducts = expandableProducts;
        this.showInvoice = showInvoice;
        this.order = order;
    }

    public final void bind(@NotNull OrderDetailsFragmentBinding binding) {
        this.headerBinding = binding.itemSection;
        this.expandArrow = headerBinding.iconView;
        headerBinding.relativeLayout.setOnClickListener(dashboardListener);
        this.detailsBinding = headerBinding.cardLayout;

        // Applies the current expanded state to the newly bound views, so the arrow and details
        // agree from the start.
        this.updateExpandArrow();

        ProductListAdapter productListAdapter = new ProductListAdapter(context, currency, products, expandableProducts, showInvoice, false);

        MaterialTextView labelText = detailsBinding.labelText;
        MaterialTextView badgeText = detailsBinding.badgeText;
        MaterialTextView extraText = detailsBinding.extraText;
        MaterialTextView statusText = detailsBinding.statusText;
        MaterialTextView summaryText = detailsBinding.summaryText;
        MaterialTextView valueText = detailsBinding.valueText;
        RecyclerView itemList = detailsBinding.itemList;

        Group firstGroup = detailsBinding.firstGroup;
        TextView leftText = detailsBinding.leftText;
        TextView bottomText = detailsBinding.bottomText;
        View menuButton = detailsBinding.menuButton;

        View badgeIcon = detailsBinding.badgeIcon;

        View trailingIcon=detailsBinding.trailingIcon;

        // These rows are hidden on every bind. The rows set up below are made visible only when
        // their data exists.
        ViewUtils2.hide(summaryText);
        ViewUtils2.hide(detailsBinding.noteText);

        ViewUtils2.hide(statusText);
        ViewUtils2.hide(summaryText);
        ViewUtils2.hide(valueText);

        itemList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        itemList.setAdapter(productListAdapter);

        // A null subtotal or discount goes through String.valueOf as the text "null" inside the
        // rupee format.
        labelText.setText(labelText.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(subtotal)));
        badgeText.setText(badgeText.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(discount)));
        // With showInvoice the given total is shown. Otherwise the invoice grand total is
        // preferred, falling back to total when there is no invoice or no grand total. For
        // example, total 500.0 and grand total 520.0 shows 520.0 unless showInvoice is true.
        extraText.setText(extraText.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(showInvoice ? total : (order.getInvoiceDetails() != null ? (order.getInvoiceDetails().getInvoiceGrandTotal() != null?order.getInvoiceDetails().getInvoiceGrandTotal() : total) : total))));


        badgeIcon.setOnClickListener(ActionClickListener.GST_TIP);

        // the fee row is labelled as BNPL onboarding fee or as convenience fee
        PoData paymentPoData = this.order.getPoData();
        if (paymentPoData != null) {
            PaymentFeeDetail paymentFeeDetail = paymentPoData.getPaymentFeeDetail();
            if (paymentFeeDetail != null) {
                Number netPaymentFee = paymentFeeDetail.getNetPaymentFee();
                if (netPaymentFee != null) {
                    // The fee row appears only when the order has PO data, a fee detail and a net
                    // fee. A fee of 49 becomes "49.0" in both the field and the row.
                    double feeValue = netPaymentFee.doubleValue();
                    this.netPaymentFeeText = String.valueOf(feeValue);

                    // A NaN fee leaves the row hidden, but netPaymentFeeText still holds "NaN".
                    if (!Double.isNaN(feeValue)) {
                        detailsBinding.secondGroup.setVisibility(View.VISIBLE);
                        // check if we get BNPL specific fees
                        if (!this.order.getPoData().getIsBnplOnboardingFeeApplicable()) {
                            detailsBinding.rightText.setText(detailsBinding.rightText.getContext().getText(R.string.convenience_fee_header));
                            detailsBinding.subtitleText.setText(detailsBinding.subtitleText.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(feeValue)));
                        } else {
                            // Only the onboarding fee variant shows the trailing icon and gives it
                            // a click handler; the convenience fee variant leaves the icon as it
                            // is.
                            trailingIcon.setOnClickListener(new OrderClickListener(this,1));
                            trailingIcon.setVisibility(View.VISIBLE);
                            detailsBinding.rightText.setText(detailsBinding.rightText.getContext().getText(R.string.onboarding_fee));
                            detailsBinding.subtitleText.setText(detailsBinding.subtitleText.getContext().getString(R.string.price_with_rupee_symbol, String.valueOf(feeValue)));
                        }
                    }
                }
            }
        }

        Number advanceAmount = null;
        Iterable<OrderPaymentDetail> orderPaymentDetails = this.order.getOrderPaymentDetails();
        if (orderPaymentDetails != null) {
            OrderPaymentDetail advanceDetails = null;
            // The loop stops at the first payment detail for which the check on its payment type
            // against "ADVANCE_PAY" holds, and later entries are not looked at.
            Iterator<OrderPaymentDetail> iterator = orderPaymentDetails.iterator();

            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                OrderPaymentDetail elem = iterator.next();
                if (ch.qos.logback.core.net.ssl.f.g(elem.getPaymentType(), "ADVANCE_PAY")) {
                    advanceDetails = elem;
                    break;
                }
            }
            if (advanceDetails != null) {
                // A matching entry with a null order amount leaves advanceAmount null, so the
                // fallback below still runs.
                advanceAmount = advanceDetails.getOrderAmount();
            }
        }
        // without an advance payment entry, fall back to the PO data of the order or of its invoice
        if (advanceAmount == null) {
            // The invoice's PO data is consulted only when the order has no PO data at all. If the
            // order's PO data exists but has no advance amount, the row stays hidden.
            PoData orderPoData = this.order.getPoData();
            if (orderPoData != null) {
                advanceAmount = orderPoData.getAdvanceAmount();
            } else {
                InvoiceDetails invoiceDetails = this.order.getInvoiceDetails();
                PoData invoicePoData;
                if (invoiceDetails != null && (invoicePoData = invoiceDetails.getPoData()) != null) {
                    advanceAmount = invoicePoData.getAdvanceAmount();
                }
            }
        }

        if (advanceAmount != null) {
            double advanceValue = advanceAmount.doubleValue();
            String errorOrOnHoldString = "";
            boolean paymentFailedOrOnHold = false;
            OrderData orderData = this.order.getOrderData();
            // A missing order data object gives a null status, which matches neither status check
            // below.
            String internalStatus = orderData != null ? orderData.getOrderInternalStatus() : null;

            // The status checks take precedence over the amount: a failed or processing advance
            // shows its status text even when the amount is positive. Otherwise the header appears
            // only for a positive amount, so an advance of 0 leaves it untouched.
            if (ch.qos.logback.core.net.ssl.f.g(internalStatus, "AdvancePayFailed")) {
                errorOrOnHoldString = detailsBinding.titleText.getContext().getString(R.string.payment_failed);
                paymentFailedOrOnHold = true;
            } else if (ch.qos.logback.core.net.ssl.f.g(internalStatus, "PaymentProcessing")) {
                errorOrOnHoldString = detailsBinding.titleText.getContext().getString(R.string.pending);
                paymentFailedOrOnHold = true;
            } else if (advanceValue > 0.0) {
                detailsBinding.headerGroup.setVisibility(View.VISIBLE);
                detailsBinding.titleText.setText(detailsBinding.titleText.getContext().getString(R.string.discount_float_formatted, advanceValue));
            }

            if (paymentFailedOrOnHold) {
                detailsBinding.headerGroup.setVisibility(View.VISIBLE);
                detailsBinding.titleText.setText(errorOrOnHoldString);

                // The orange background and text colour are applied only when the status text is
                // non-empty.
                if (errorOrOnHoldString.length() > 0) {
                    detailsBinding.titleText.setBackground(detailsBinding.titleText.getContext().getDrawable(R.drawable.bg_orange20_rounded_rect));
                    detailsBinding.titleText.setTextColor(detailsBinding.titleText.getContext().getColorStateList(R.color.orange_FF7711));
                }
            }
        }

        PoData poData = this.order.getPoData();
        // Without PO data the promotion group and menu button are left as they were.
        if (poData!=null){
            if (!poData.isPromoAvailable()) {
                ViewUtils2.hide(firstGroup);
            } else {
                ArrayList<Promotion> promotions = poData.getPromotionDetails();
                firstGroup.setVisibility(View.VISIBLE);
                // The code and the discount both come from the first entry of the same list, so they describe
                // one promotion. A null list passes null to both formats.
                Promotion codePromotion = promotions != null ? CollectionsKt.firstOrNull(promotions) : null;
                leftText.setText(context.getString(R.string.promo_formatted_string,
                        codePromotion != null ? codePromotion.getPromotionCode() : null
                ));

                Promotion discountPromotion = promotions != null ? CollectionsKt.firstOrNull(promotions) : null;
                bottomText.setText(context.getString(R.string.discount_float_formatted, discountPromotion != null ? discountPromotion.getNetDiscountTotal() : null));
                // The menu button is offered only when a promotion exists but is not applicable,
                // and only when showInvoice is true.
                if (!poData.isPromoApplicable()) {
                    if (showInvoice) {
                        menuButton.setVisibility(View.VISIBLE);
                        menuButton.setOnClickListener(filterListener);
                    }
                }
            }
        }
    }


    public final boolean isExpanded() {
        return expanded;
    }

    /**
     * Changes only the flag; call updateExpandArrow afterwards for the arrow and details to
     * follow.
     */
    public final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * Expanded shows the up arrow and the details layout, collapsed shows the expand-more icon and
     * hides the details. The arrow is null-checked, but detailsBinding is used directly, so this
     * must run after bind.
     */
    public final void updateExpandArrow() {
        if (this.expanded) {
            AppCompatImageView arrow = this.expandArrow;
            if (arrow != null) {
                arrow.setBackgroundResource(R.drawable.sv_arrow_up);
            }
            this.detailsBinding.rootLayout.setVisibility(View.VISIBLE);
        } else {
            AppCompatImageView arrow = this.expandArrow;
            if (arrow != null) {
                arrow.setBackgroundResource(R.drawable.ic_expand_more_grey);
            }
            ViewUtils2.hide(this.detailsBinding.rootLayout);
        }
    }
}
