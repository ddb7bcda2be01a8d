/*
 * Binds paged Order records onto order cards in a RecyclerView. PagingDataAdapter supplies the
 * items and compares them through diffCallback, onCreateViewHolder inflates the card layout and
 * wraps it in an OrderViewHolder, and onBindViewHolder fills each view from the order's PO data,
 * order data, invoice, delivery and return details. Bind computes the status label once and reuses
 * it for the action button, the badge styling, the TAT timer and the tracking button. The
 * adapter's listener is copied into each holder during bind, and click handlers built from the
 * current order and holder are attached at the end of every bind.
 */
package com.obvevel.commerce.ui.order.adapter;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.LineItem;
import com.obvevel.commerce.api.model.order.Order;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.purchaseorder.createorder.OrderData;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.OrderCardBinding;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import ch.qos.logback.core.net.ssl.f;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * RecyclerView adapter for the paged list of sales orders.
 *
 * Displays order information including:
 * - Order header (order ID, date, status)
 * - Product details with image
 * - FTL indicators and parent order tracking
 * - TAT (Turn Around Time) alerts
 * - Action buttons for invoices and shipment details
 * - Tracking functionality
 * - Set product handling
 */
public final class OrderSalesAdapter extends PagingDataAdapter<Order, OrderSalesAdapter.OrderViewHolder> {
    /**
     * Passed unchanged to every OrderViewHolder that onCreateViewHolder creates.
     */
    public final @NotNull String type;
    /**
     * Copied into a holder only when it is non-null at bind time, so setting it back to null
     * leaves holders that were already bound with the previous listener.
     */
    public @Nullable OrderActionListener listener;

    public OrderSalesAdapter(@NotNull String type) {
        // Registers the shared static diffCallback, which PagingDataAdapter uses to work out which
        // rows changed when new paged data is submitted.
        super(diffCallback);
        this.type = type;
    }
    // Items are the same when the orders are equal; contents are the same when their PO ids match
    public static final DiffUtil.ItemCallback<Order> diffCallback = new DiffUtil.ItemCallback<Order>() {
        @Override
        public boolean areItemsTheSame(Order oldItem, Order newItem) {
            return f.g(oldItem, newItem);
        }
        @Override
        public boolean areContentsTheSame(Order oldItem, Order newItem) {
            // Each side falls back to a null id when its PoData is missing, so this comparison
            // never dereferences a null PoData.
            return f.g((oldItem.getPoData() != null) ? oldItem.getPoData().getId() : null, (newItem.getPoData() != null) ? newItem.getPoData().getId() : null);
        }
    };

    @Override
    public @NotNull OrderViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflates order_sales_item without attaching it to the parent, because RecyclerView
        // attaches item views itself; the layout must contain the views OrderCardBinding expects.
        OrderCardBinding binding = OrderCardBinding.bind(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.order_sales_item, parent, false)
        );
        // Only the root view is passed on; the holder binds it again to look up its child views.
        return new OrderViewHolder(binding.getRoot(), type);
    }

    @Override
    public void onBindViewHolder(@NotNull OrderSalesAdapter.OrderViewHolder holder, int position) {
        // PagingDataAdapter returns null here for placeholder rows, and then the whole bind below
        // is skipped.
        Order order = getItem(position);
        if (listener !=null){
            holder.listener = listener;
        }
        if (order != null) {
            OrderData orderData       = order.getOrderData();

            // A missing OrderData passes a null id to formatOrderIdLabel, together with the
            // "OrderListing" tag.
            holder.orderIdText.setText(
                    OrderUtils.INSTANCE.formatOrderIdLabel(orderData != null ? orderData.getOrderId() : null, "OrderListing")
            );

            String submittedDate = (order.getPoData() != null) ? order.getPoData().getSubmittedDate() : null;
            // The submitted date is preferred; a null or empty submitted date falls back to the PO
            // creation date.
            if (submittedDate == null || submittedDate.isEmpty()) {
                holder.dateText.setText(
                        OrderUtils.INSTANCE.formatTimestamp(order.getPoData() != null ? order.getPoData().getCreatedDate() : null)
                );
            } else {
                holder.dateText.setText(
                        OrderUtils.INSTANCE.formatTimestamp(order.getPoData() != null ? order.getPoData().getSubmittedDate() : null)
                );

            }

            // The invoice grand total is used only when it is present and above zero; zero,
            // negative or missing values fall back to the PO grand total. Example: invoice total
            // 0.0 and PO total 1250.5 shows the PO value, formatted as 1250.50.
            Double grandTotal = (order.getInvoiceDetails() != null && order.getInvoiceDetails().getPoData() != null)
                    ? order.getInvoiceDetails().getPoData().getGrandTotal() : null;
            Double grandTotal2 = null;
            if (!(grandTotal != null && grandTotal > 0)) {grandTotal = null;}
            if (grandTotal == null){
                grandTotal2 = (order.getPoData() != null)
                        ? order.getPoData().getGrandTotal() : null;
            }
            Double shownTotal = grandTotal != null ? grandTotal : grandTotal2;
            // With no total at all the price text is blank; otherwise the total is formatted to
            // two decimals in the default locale and inserted into the rupee price string.
            holder.priceText.setText(shownTotal == null ? "" :
                    holder.itemView.getContext().getString(
                            R.string.price_with_rupee_symbol,
                            String.format("%.2f", shownTotal)
                    )
            );

            // The label is computed once and then checked by the action button, badge, TAT and
            // tracking logic below, so the make_payment and pay_advance labels are rewritten to
            // their pending wording before any of those checks run.
            String label = OrderUtils.INSTANCE.buildOrderStatus(orderData).getStatus();
            if (f.g(
                    label,
                    UiResourcesKt.getLocalizedString(R.string.make_payment))
            ) {
                label = UiResourcesKt.getLocalizedString(R.string.pending_invoice_payment);
            } else if (f.g(
                    label,
                    UiResourcesKt.getLocalizedString(R.string.pay_advance))
            ) {
                label = UiResourcesKt.getLocalizedString(R.string.pending_advance_payment);
            }

            // A non-empty OMS status description replaces the computed label on screen only; the
            // label variable keeps the computed value for the checks that follow.
            holder.statusText.setText(
                    (orderData != null && !((orderData.getOmsStatusDescription() == null) || (orderData.getOmsStatusDescription().length() == 0))) ? orderData.getOmsStatusDescription() : label
            );
            holder.statusText.requestLayout();

            // The underline flag is OR-ed into the existing paint flags so the flags already set
            // are kept.
            holder.viewDetailsButton.setPaintFlags(holder.viewDetailsButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // Only the map's values are used, and the first value becomes the card's product, so
            // the product shown depends on the map's iteration order.
            Collection<Products> productsMap = (order.getPoData() != null && order.getPoData().getProducts() != null)
                    ? order.getPoData().getProducts().values() : null;
            if (!((productsMap == null) || productsMap.isEmpty())) {
                holder.productNameText.setText(CollectionsKt.first(productsMap).getItemName());
                ArrayList<LineItem> firstLineItems = CollectionsKt.first(productsMap).getLineItems();
                LineItem firstLineItem = firstLineItems != null ? CollectionsKt.firstOrNull(firstLineItems) : null;
                String orderImageId = firstLineItem != null ? firstLineItem.getImageId() : null;

                // The count text shows how many other products there are: a map of 3 products
                // passes "2" to item_add_formatted_string, while a single product hides the count.
                if (productsMap.size() > 1) {
                    holder.itemCountText.setVisibility(View.VISIBLE);
                    String formatted = holder.itemView.getContext().getString(
                            R.string.item_add_formatted_string,
                            String.valueOf(productsMap.size() - 1)
                    );
                    holder.itemCountText.setText(formatted);
                } else {
                    holder.itemCountText.setVisibility(View.GONE);
                }

                // The image id comes from the first line item of the first product and may be
                // null; it is passed along with the placeholder drawable resource.
                ImageLoaderUtils.loadImageWithCallback(
                        holder.image,
                        orderImageId,
                        R.drawable.ic_search_placeholder,
                        null,
                        null,
                        24
                );

                Products firstProduct = CollectionsKt.firstOrNull(productsMap);
                // Only a first product checked against "SET" leads to the variant text, which is
                // filled from its first line item's variant display name.
                if (f.g(
                        firstProduct != null ? firstProduct.getProductType() : null,
                        "SET")) {
                    LineItem firstSetItem = null;
                    Products firstProductNullable = CollectionsKt.firstOrNull(productsMap);
                    if (firstProductNullable != null) {
                        ArrayList<LineItem> items = firstProductNullable.getLineItems();
                        if (items != null) {
                            firstSetItem = CollectionsKt.firstOrNull(items);
                        }
                    }
                    if (firstSetItem != null) {
                        holder.variantText.setVisibility(View.VISIBLE);
                        holder.variantText.setText(firstSetItem.getVariantDisplayName());
                    }
                } else {
                    ViewUtils2.hide(holder.variantText);
                }
            } else {
                // With no products, every product view is reset so a recycled holder shows nothing
                // from an earlier order.
                holder.productNameText.setText("");
                holder.itemCountText.setVisibility(View.GONE);
                holder.image.setImageResource(R.drawable.ic_search_placeholder);
                ViewUtils2.hide(holder.variantText);
            }
            // The chip background is tinted only when buildOrderStatus supplies a color resource
            // and the background is a GradientDrawable; in every other case the existing color
            // stays.
            Drawable bg = holder.statusText.getBackground();
            Number colorResNumber = OrderUtils.INSTANCE.buildOrderStatus(orderData).getColor();
            if (colorResNumber != null) {
                int colorRes = colorResNumber.intValue();
                int color = ContextCompat.getColor(holder.itemView.getContext(), colorRes);
                GradientDrawable gd = bg instanceof GradientDrawable ? (GradientDrawable) bg : null;
                if (gd != null) {
                    gd.setColor(color);
                }
            }

            // This local type is the status's display type from buildOrderStatus and shadows the
            // adapter's type field; it is checked against "button" before any action button can be
            // shown.
            String type = OrderUtils.INSTANCE.buildOrderStatus(orderData).getType();
            if (f.g(type, "button")) {
                // The label is checked against each status in turn, and each one sets its own
                // button text. Delivered in either spelling, and any label that matches none of
                // them, hide the button. Example: a label matching submit_shipment_details shows
                // that same text on the button.
                if (f.g(label, UiResourcesKt.getLocalizedString(R.string.upload_invoice_status))
                ) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(UiResourcesKt.getLocalizedString(R.string.re_generate_invoice));
                } else if (f.g(label, "Delivered") || f.g(label, "DELIVERED")) {
                    holder.actionButton.setVisibility(View.GONE);
                } else if (f.g(label, UiResourcesKt.getLocalizedString(R.string.generate_invoice_again))) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(UiResourcesKt.getLocalizedString(R.string.generate_invoice_again));
                } else if (f.g(label, UiResourcesKt.getLocalizedString(R.string.submit_shipment_details))) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(label);
                } else if (f.g(label, "Full Truck Order")) {
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(UiResourcesKt.getLocalizedString(R.string.confirm_full_truck));
                } else {
                    holder.actionButton.setVisibility(View.GONE);
                }
            } else {
                holder.actionButton.setVisibility(View.GONE);
            }

            // Here the label is checked against po_submitted, read through the item view's
            // context. Both branches give the date heading_01 at 12sp, and they differ in the
            // product style, the date color and the badge visibility. The setTextSize calls come
            // after setTextAppearance, so they override any size the style defines.
            if (label != null) {
                PoData poData = order.getPoData();
                if (f.g(label, holder.itemView.getContext().getString(R.string.po_submitted))) {
                    holder.ftlBadge.setVisibility(View.VISIBLE);
                    holder.ftlIndicatorText.setVisibility(View.VISIBLE);

                    holder.dateText.setTextAppearance(R.style.heading_01);
                    holder.productNameText.setTextAppearance(R.style.TextView_Body_Bold_xs);

                    holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.productNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    holder.dateText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.colorPrimary));
                    holder.productNameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                } else {
                    ViewUtils2.hide(holder.ftlBadge);
                    ViewUtils2.hide(holder.ftlIndicatorText);

                    holder.dateText.setTextAppearance(R.style.heading_01);
                    holder.productNameText.setTextAppearance(R.style.heading_01);

                    holder.dateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    holder.productNameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    holder.dateText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_9B9B9B));
                    holder.productNameText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.black));
                }
                // The parent order text is hidden first so that only the FTL branch below can show
                // it again. When isFTL is null the FTL block is skipped, and the badge keeps the
                // visibility set just above.
                ViewUtils2.hide(holder.parentOrderText);
                if (poData != null && poData.isFTL() != null) {
                    // Unboxed only after the null check on the line above.
                    boolean isFtl = poData.isFTL();
                    // Plain orders that take no part in a full truck flow show no FTL badge
                    if (!isFtl
                            && !f.g(poData.getState(), "FTL_SELLER_PENDING")
                            && !f.g(poData.getParentOrder(), true)
                            && !f.g(poData.getChildOrder(), true)
                            && !f.g(poData.getState(), "FTL_SELLER_CONFIRMED")
                            && !f.g(poData.getState(), "FTL_BUYER_ACCEPTANCE_PENDING")) {
                        ViewUtils2.hide(holder.ftlBadge);
                        ViewUtils2.hide(holder.parentOrderText);
                    } else {
                        // Any FTL involvement, whether the flag, one of the three FTL states, or a
                        // parent or child role, shows the badge with the red circle drawable,
                        // which is loaded through the application context.
                        holder.ftlBadge.setVisibility(View.VISIBLE);
                        holder.ftlBadge.setBackground(
                                ContextCompat.getDrawable(SolvApplication.Companion.getAppContext(), R.drawable.circle_red)
                        );
                        String parentOrderValue = null;
                        // When parentOrder is non-null, the f.g check on it and true chooses
                        // between the order's own id and parentOrderId. A null choice leaves the
                        // text hidden.
                        if (poData.getParentOrder() != null) {
                            parentOrderValue = f.g(poData.getParentOrder(), true)
                                    ? poData.getOrderId()
                                    : poData.getParentOrderId();
                            if (parentOrderValue != null){
                                holder.parentOrderText.setVisibility(View.VISIBLE);
                                holder.parentOrderText.setText(
                                        holder.parentOrderText.getContext().getString(
                                                R.string.parentId,
                                                OrderUtils.INSTANCE.formatOrderIdLabel(parentOrderValue, "Full Truck Order")
                                        )
                                );
                            }
                        }
                    }
                }
            }
            // The timer needs a TAT-applicable order whose label is checked against the two
            // invoice statuses. Handling TAT is checked first, then grace TAT, then whether either
            // one exists at all.
            if ((orderData != null) && f.g(orderData.getTatApplicable(), true)) {
                if ((f.g(
                        label,
                        UiResourcesKt.getLocalizedString(R.string.upload_invoice_status))) ||
                        (f.g(
                                label,
                                UiResourcesKt.getLocalizedString(R.string.generate_invoice_again)))
                ) {
                    holder.tatButton.setVisibility(View.VISIBLE);
                    // A positive millisUntilIso means the deadline is still ahead. Example: a
                    // handling TAT two hours away shows the remaining time followed by time_left,
                    // in the white and grey style with the dark icon.
                    if ((order.getOrderData() != null && order.getOrderData().getHandlingTAT() != null) &&
                            (DateUtils2.millisUntilIso(order.getOrderData().getHandlingTAT()) > 0L)) {
                        holder.tatButton.setText(DateUtils2.formatIsoRemaining(order.getOrderData().getHandlingTAT())
                                + " " + holder.tatButton.getContext().getString(R.string.time_left));
                        holder.tatButton.setBackgroundTintList(ContextCompat.getColorStateList(holder.tatButton.getContext(), R.color.white100));
                        holder.tatButton.setTextColor(ContextCompat.getColor(holder.tatButton.getContext(), R.color.grey60));
                        holder.tatButton.setCompoundDrawablesWithIntrinsicBounds(UiResourcesKt.getDrawableCompat(R.drawable.ic_timelapse_icon_dark), null, null, null);

                    } else if ((order.getOrderData() != null && order.getOrderData().getGraceTAT() != null) &&
                            (DateUtils2.millisUntilIso(order.getOrderData().getGraceTAT()) > 0L)) {
                        // This branch is reached when handling time is absent or has run out but
                        // grace time remains; the remaining grace time is shown with red text and
                        // the button_tint background.
                        holder.tatButton.setText(DateUtils2.formatIsoRemaining(order.getOrderData().getGraceTAT())
                                + " " + holder.tatButton.getContext().getString(R.string.time_left));
                        holder.tatButton.setBackgroundTintList(ContextCompat.getColorStateList(holder.tatButton.getContext(), R.color.button_tint));
                        holder.tatButton.setTextColor(ContextCompat.getColor(holder.tatButton.getContext(), R.color.red));
                        holder.tatButton.setCompoundDrawablesWithIntrinsicBounds(UiResourcesKt.getDrawableCompat(R.drawable.ic_timelapse_icon), null, null, null);

                    } else if ((order.getOrderData() != null && order.getOrderData().getHandlingTAT() != null) ||
                            (order.getOrderData() != null && order.getOrderData().getGraceTAT() != null)) {
                        // At least one deadline is present but none is still ahead, so the timer
                        // shows expired. The action button is also hidden here, which overrides
                        // the visibility chosen earlier in this bind.
                        holder.tatButton.setText(holder.tatButton.getContext().getString(R.string.expired));
                        holder.tatButton.setBackgroundTintList(ContextCompat.getColorStateList(holder.tatButton.getContext(), R.color.button_tint));
                        holder.tatButton.setTextColor(ContextCompat.getColor(holder.tatButton.getContext(), R.color.red));
                        holder.tatButton.setCompoundDrawablesWithIntrinsicBounds(UiResourcesKt.getDrawableCompat(R.drawable.ic_timelapse_icon), null, null, null);
                        ViewUtils2.hide(holder.actionButton);
                    } else {
                        // Neither deadline exists, so no timer is shown.
                        ViewUtils2.hide(holder.tatButton);
                    }
                } else {
                    ViewUtils2.hide(holder.tatButton);
                }
            } else {
                ViewUtils2.hide(holder.tatButton);
            }
            // A non-empty delivery tracking URL shows the tracking button unless the label,
            // upper-cased in the English locale, equals DELIVERED ignoring case. Otherwise a
            // non-blank return tracking URL still shows the button.
            boolean hasTracking = (order.getDeliveryDetails() != null && order.getDeliveryDetails().getTrackingUrl() != null
                    && order.getDeliveryDetails().getTrackingUrl().length() > 0);
            if (hasTracking && !StringsKt.equals(label != null ? label.toUpperCase(Locale.ENGLISH) : null, "DELIVERED", true)) {
                holder.trackingButton.setVisibility(View.VISIBLE);
            } else {
                String returnTrackingUrl = (order.getOrderReturnDetails() != null) ? order.getOrderReturnDetails().getTrackingUrl() : null;
                boolean shouldHide = (returnTrackingUrl == null) || StringsKt.isBlank(returnTrackingUrl);
                if (shouldHide) {
                    ViewUtils2.hide(holder.trackingButton);
                } else {
                    holder.trackingButton.setVisibility(View.VISIBLE);
                }
            }

            // Handlers are rebuilt on every bind from the current order and holder, so a recycled
            // holder does not keep handlers built for an earlier order. The numeric arguments are
            // passed as they stand.
            holder.actionButton.setOnClickListener(new com.payu.ui.model.adapters.a(order, holder, 24));
            holder.viewDetailsButton.setOnClickListener(new androidx.navigation.ui.b(holder, order, 20));
            holder.itemView.setOnClickListener(new com.payu.ui.model.adapters.c(order, holder, 20));
            holder.trackingButton.setOnClickListener(new com.payu.ui.model.adapters.d(order, holder, 22));
        }
    }
    /**
     * Holds the card's views, which the constructor looks up once through OrderCardBinding, plus
     * the type string and the listener that the adapter copies in during bind.
     */
    public static final class OrderViewHolder extends RecyclerView.ViewHolder {
        public final @NotNull AppCompatImageView image;
        public final @NotNull MaterialTextView orderIdText;
        public final @NotNull MaterialTextView dateText;
        public final @NotNull MaterialTextView priceText;
        public final @NotNull MaterialTextView productNameText;
        public final @NotNull MaterialTextView statusText;
        public final @NotNull MaterialButton viewDetailsButton;
        public final @NotNull MaterialButton actionButton;
        public final @NotNull MaterialTextView itemCountText;
        public final @NotNull View ftlBadge;
        public final @NotNull MaterialTextView ftlIndicatorText;
        public final @NotNull MaterialTextView variantText;
        public final @NotNull MaterialButton trackingButton;
        public final @NotNull MaterialButton tatButton;
        public final @NotNull MaterialTextView parentOrderText;
        public final @NotNull String type;
        /**
         * Set by onBindViewHolder only when the adapter has a listener, so it stays null until one
         * is set.
         */
        public @Nullable OrderActionListener listener;
        public static final int DEFAULT_FLAG = 0;


        /**
         * Binds the view a second time to reach its children, so the view must be the root of the
         * order card layout that onCreateViewHolder inflates. Field names differ from binding ids:
         * actionButton is trackOrder, trackingButton is trackLink, tatButton is timer and ftlBadge
         * is viewBlueDot.
         */
        public OrderViewHolder(@NotNull View view, @NotNull String type) {
            super(view);
            this.type = type;
            OrderCardBinding binding = OrderCardBinding.bind(view);
            this.image = binding.orderIcon;
            this.orderIdText = binding.orderId;
            this.dateText = binding.orderDate;
            this.priceText = binding.orderCost;
            this.productNameText = binding.orderDesc;
            this.statusText = binding.orderState;
            this.viewDetailsButton = binding.viewOrder;
            this.actionButton = binding.trackOrder;
            this.itemCountText = binding.orderMore;
            this.ftlBadge = binding.viewBlueDot;
            this.ftlIndicatorText = binding.textNewTag;
            this.variantText = binding.textSetName;
            this.trackingButton = binding.trackLink;
            this.tatButton = binding.timer;
            this.parentOrderText = binding.textParentOrderId;
        }
    }
    /**
     * Single-method callback that takes a non-null Intent; an instance set on the adapter's
     * listener field is handed to each holder during bind.
     */
    public interface OrderActionListener {
        void onOrderAction(@NotNull Intent intent);
    }
}
