/*
 * Shows purchase orders as cards, each with its seller, totals, taxes, discounts, delivery date,
 * delivery charges, advance payment notice and a nested list of its products. setOrders replaces
 * the backing list and resets baseTotal. onBindViewHolder then fills each card, splitting into a
 * summary layout or a detailed layout on isSummaryMode; the same flag decides in OrderViewHolder
 * which views receive clicks. Those clicks go through ActionClickListener type 0 to the
 * OrderActionListener given at construction. labelsById supplies seller labels in summary mode and
 * stays empty until replaced.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.api.model.purchaseorder.createorder.DeliveryChargeDetail;
import com.obvevel.commerce.databinding.ItemPlaceOrderBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.DateUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CartOrderAdapter extends RecyclerView.Adapter<CartOrderAdapter.OrderViewHolder> {

    /**
     * This is the backing list. setOrders clears and refills it in place, and ActionClickListener
     * reads it by adapter position when a card is clicked.
     */
    @NotNull
    public final ArrayList<PoData> orders = new ArrayList<>();

    @NotNull
    public final OrderActionListener listener;
    public final boolean isSummaryMode;
    /**
     * Keyed by PoData.getId(), not getOrderId. It is read only in summary mode, where it replaces
     * the seller name; a missing key sets the text to null, which shows as empty.
     */
    @NotNull
    public Map<String, String> labelsById = MapsKt.emptyMap();
    public CartOrderAdapter(@NotNull OrderActionListener listener, boolean isSummaryMode) {
        this.listener = listener;
        this.isSummaryMode = isSummaryMode;
    }
    /**
     * Set from the first order bound in summary mode that has an applicable fee with a non-null
     * value, and reset to 0 by setOrders. An order total of 0 leaves it at 0, so the next such
     * order sets it.
     */
    public double baseTotal;
    @SuppressLint("NotifyDataSetChanged")
    public static void setOrders(CartOrderAdapter adapter, List<PoData> newOrders) {
        adapter.orders.clear();
        if (newOrders != null) {
            adapter.orders.addAll(newOrders);
        }
        adapter.baseTotal = 0;
        adapter.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates item_place_order without attaching it to parent, as RecyclerView requires, and
        // keeps the binding's rootLayout as the holder view.
        View binding = ItemPlaceOrderBinding.bind(inflater.inflate(R.layout.item_place_order, parent, false)).rootLayout;
        return new OrderViewHolder(binding);
    }

    @SuppressLint({"SetTextI18n", "RestrictedApi"})
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        PoData data = orders.get(position);
        ItemPlaceOrderBinding binding = ItemPlaceOrderBinding.bind(holder.itemView);

        // edit is made visible first because holders are reused. Summary mode and home-page
        // checkout hide it again further down this method.
        binding.edit.setVisibility(View.VISIBLE);
        // The discount line shows only the first promotion's net discount total. A null or empty
        // promotion list hides the whole group.
        if(data.getPromotionDetails()!= null && data.getPromotionDetails().size() != 0){
            binding.orderPromoDiscountGroup.setVisibility(View.VISIBLE);
            Promotion promotion = CollectionsKt.getOrNull(data.getPromotionDetails(), 0);
            binding.orderDiscount.setText(String.valueOf(promotion != null ? Double.valueOf(promotion.getNetDiscountTotal()) : null));
        }else {
            ViewUtils2.hide(binding.orderPromoDiscountGroup);
        }
        // A fresh product adapter is built on every bind, given the listener, isSummaryMode and
        // the order id. It is attached here and attached again after its products are filled near
        // the end of this method.
        PlaceOrderProductAdapter lineItemAdapter = new PlaceOrderProductAdapter(listener,isSummaryMode,data.getOrderId());
        binding.productsList.setAdapter(lineItemAdapter);
        binding.sellerName.setText(data.getSellerName());
        // In summary mode an applicable convenience fee is added to the order total
        if (data.isConvienceFeeAplicable() && isSummaryMode) {
            // Example: a total of 1000 with a fee of 20 shows 1020 through price_with_value. A
            // null fee value shows the plain total through amount_formatted, the same as the
            // non-summary path.
            Number platformFee = data.getConvienceFeeCostValue();

            if (platformFee != null) {
                double fee = platformFee.doubleValue();
                if (baseTotal == 0) {
                    baseTotal = data.getTotalAmount();
                }

                double total = data.getTotalAmount() + fee;
                binding.orderTotalValue.setText(binding.rootLayout.getContext()
                        .getString(R.string.price_with_value, total));
            } else {
                binding.orderTotalValue.setText(binding.rootLayout.getContext()
                        .getString(R.string.amount_formatted, String.valueOf(data.getTotalAmount())));
            }
        } else {
            binding.orderTotalValue.setText(binding.rootLayout.getContext()
                    .getString(R.string.amount_formatted, String.valueOf(data.getTotalAmount())));
        }
        // All three delivery-charge views start hidden because holders are reused; only the
        // detailed branch can reveal them again.
        ViewUtils2.hide(binding.netDeliveryCharges);
        ViewUtils2.hide(binding.deliveryChargeTag);
        ViewUtils2.hide(binding.totalDeliveryCharge);
        // The tax line defaults to getTaxTotal. It is overwritten with getTaxTotalAfterDiscount
        // when a positive discount exists.
        binding.orderGstTaxes.setText(binding.rootLayout.getContext().getString(R.string.decimal_price_with_rupee_symbol,data.getTaxTotal()));
        Number discountTotal = data.getDiscountTotal();
        if (discountTotal!=null){
            double dis = discountTotal.doubleValue();
            // Only a discount strictly above 0 shows the group, prefixed with a minus sign. Zero,
            // a negative value or null hides it.
            if (dis > 0){
                binding.sellerDiscountGroup.setVisibility(View.VISIBLE);
                binding.sellerDiscountValue.setText("-" + binding.sellerDiscountValue.getContext().getString(R.string.decimal_price_with_rupee_symbol,dis));
                binding.orderGstTaxes.setText(binding.rootLayout.getContext().getString(R.string.decimal_price_with_rupee_symbol,data.getTaxTotalAfterDiscount()));}
            else ViewUtils2.hide(binding.sellerDiscountGroup);
        }else{
            ViewUtils2.hide(binding.sellerDiscountGroup);
        }

        if (isSummaryMode) {
            // Summary mode: hide edit, show order ID
            ViewUtils2.hide(binding.edit);
            binding.orderId.setVisibility(View.VISIBLE);
            binding.orderId.setText(OrderUtils.INSTANCE.formatOrderIdLabel(data.getOrderId(), "OrderListing"));
            binding.sellerName.setText(labelsById.get(data.getId()));
            ViewUtils2.hide(binding.tentativeDeliveryLayout);
            ViewUtils2.hide(binding.dividerOrderPrice);
            ViewUtils2.hide(binding.labelOrderGoodsValue);
            ViewUtils2.hide(binding.orderGoodsValue);
            ViewUtils2.hide(binding.labelOrderDeliveryCharges);
            ViewUtils2.hide(binding.labelOrderGstTaxes);
            ViewUtils2.hide(binding.orderGstTaxes);
            ViewUtils2.hide(binding.orderDividerTotal);
            ViewUtils2.hide(binding.dividerBottom);
            // A null or empty tentative date hides both the van image and the date text; otherwise
            // both are shown.
            if (data.getTentativeDeliveryDate() == null || data.getTentativeDeliveryDate().length() == 0) {
                ViewUtils2.hide(binding.deliveryVanSuccessImage);
                ViewUtils2.hide(binding.successDeliveryDate);
            } else {
                binding.deliveryVanSuccessImage.setVisibility(View.VISIBLE);
                binding.successDeliveryDate.setVisibility(View.VISIBLE);
                String tentativeDate = data.getTentativeDeliveryDate();
                if (tentativeDate != null) {
                    Context context = binding.rootLayout.getContext();
                    String deliveryText;
                    if (context != null) {
                        // Whole days between today and the delivery date, -1 if it can't be parsed
                        int daysAway;
                        // Today is formatted and then parsed with the same pattern so its time of
                        // day drops to midnight, matching deliveryDay. The millisecond gap divided
                        // by 86400000 gives days; for example, a date two days ahead gives 2.
                        try {
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                            Date deliveryDay = format.parse(tentativeDate);
                            Date today = format.parse(format.format(Calendar.getInstance().getTime()));
                            daysAway = today != null && deliveryDay != null
                                    ? (int) ((deliveryDay.getTime() - today.getTime()) / 86400000) : -1;
                        } catch (Exception e) {
                            daysAway = -1;
                        }
                        // A value of 0 picks the today string and 1 the tomorrow string. Past
                        // dates, later dates and -1 all fall through to the formatIsoDate text
                        // with an asterisk appended.
                        String dayLabel = daysAway == 0 ? context.getResources().getString(R.string.is_to_day)
                                : daysAway == 1 ? context.getResources().getString(R.string.is_tommorow)
                                : OrderUtils.INSTANCE.formatIsoDate(tentativeDate) + "*";
                        deliveryText = context.getString(R.string.tentative_delivery, dayLabel);
                    } else {
                        deliveryText = null;
                    }
                    binding.successDeliveryDate.setText(deliveryText);
                }
            }
        } else {
            // The goods value (subtotal) is filled only in detailed mode; summary mode hides both
            // its label and its value.
            binding.orderGoodsValue.setText(binding.rootLayout.getContext()
                    .getString(R.string.decimal_price_with_rupee_symbol, data.getSubTotal()));
            // Detailed mode: goods value, delivery and advance payment info
            if (data.getTentativeDeliveryDate() == null || data.getTentativeDeliveryDate().length() == 0) {
                ViewUtils2.hide(binding.tentativeDeliveryLayout);
            } else {
                binding.tentativeDeliveryLayout.setVisibility(View.VISIBLE);
                String tentativeDate = data.getTentativeDeliveryDate();
                if (tentativeDate != null) {
                    Context context = binding.rootLayout.getContext();
                    String deliveryText;
                    if (context != null) {
                        // Whole days between today and the delivery date, -1 if it can't be parsed
                        int daysAway;
                        try {
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
                            Date deliveryDay = format.parse(tentativeDate);
                            Date today = format.parse(format.format(Calendar.getInstance().getTime()));
                            daysAway = today != null && deliveryDay != null
                                    ? (int) ((deliveryDay.getTime() - today.getTime()) / 86400000) : -1;
                        } catch (Exception e) {
                            daysAway = -1;
                        }
                        // Same day rule as the summary branch, but other days use the on string
                        // with a long weekday, day, month and year date from DateUtils, and no
                        // asterisk.
                        String dayLabel = daysAway == 0 ? context.getResources().getString(R.string.is_to_day)
                                : daysAway == 1 ? context.getResources().getString(R.string.is_tommorow)
                                : context.getResources().getString(R.string.on,
                                        DateUtils.formatDateTime(tentativeDate, "EEEE, dd MMMM, yyyy", "yyyy-MM-dd"));
                        deliveryText = context.getString(R.string.tentative_delivery, dayLabel);
                    } else {
                        deliveryText = null;
                    }
                    // Detailed mode writes the delivery text to deliveryDate, while summary mode
                    // writes it to successDeliveryDate.
                    binding.deliveryDate.setText(deliveryText);
                }
            }
            DeliveryChargeDetail deliveryChargeDetail = data.getDeliveryChargeDetail();
            if (deliveryChargeDetail != null) {
                // Both charge strings fall back to 0.0 when null or not numeric, so a missing
                // value behaves like a zero charge in the tests below.
                Double netValue = StringsKt.toDoubleOrNull(deliveryChargeDetail.getNetDeliveryCharge());
                double netDeliveryCharge = netValue != null ? netValue : 0.0;
                String totalValueText = deliveryChargeDetail.getTotalDeliveryCharge();
                Double totalValue = totalValueText != null ? StringsKt.toDoubleOrNull(totalValueText) : null;
                double totalDeliveryCharge = totalValue != null ? totalValue : 0.0;
                // The net charge is shown when the detail is applicable and above 0. The total is
                // struck through beside it only if it differs; for example, net 40 with total 60
                // shows 40 and a struck 60.
                if (deliveryChargeDetail.getApplicable() && netDeliveryCharge > 0) {
                    binding.netDeliveryCharges.setVisibility(View.VISIBLE);
                    binding.netDeliveryCharges.setText(binding.rootLayout.getContext() != null ? binding.rootLayout.getContext().getString(R.string.price_with_string_value, deliveryChargeDetail.getNetDeliveryCharge()) : null);
                    if (totalDeliveryCharge != netDeliveryCharge){
                        binding.totalDeliveryCharge.setVisibility(View.VISIBLE);
                        binding.totalDeliveryCharge.setText(binding.rootLayout.getContext() != null ? binding.rootLayout.getContext().getString(R.string.price_with_string_value, String.valueOf(totalDeliveryCharge)) : null);
                        binding.totalDeliveryCharge.setPaintFlags(binding.totalDeliveryCharge.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                        }  else {
                    // When the charge is not applicable or the net is 0, the tag is shown. A
                    // struck-through total is added only when the total is above 0.
                    binding.deliveryChargeTag.setVisibility(View.VISIBLE);
                    if (totalDeliveryCharge > 0.0 ){
                        binding.totalDeliveryCharge.setVisibility(View.VISIBLE);
                        binding.totalDeliveryCharge.setText(binding.rootLayout.getContext() != null ? binding.rootLayout.getContext().getString(R.string.price_with_string_value, String.valueOf(totalDeliveryCharge)) : null);
                        binding.totalDeliveryCharge.setPaintFlags(binding.totalDeliveryCharge.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);}
                }
            } else {
                // A missing charge detail shows only the tag.
                binding.deliveryChargeTag.setVisibility(View.VISIBLE);
            }
            // The advance card needs a positive advance amount and isScfProgramSaveEnabled false.
            // ftlHeading starts hidden and advanceAmount starts shown; they swap for an FTL order,
            // matched case-sensitively, whose pre-checkout flag is false.
            if (data.getAdvanceAmount()>0 && !CommerceUtils.INSTANCE.isScfProgramSaveEnabled()){
                binding.cardAdvancePayment.setVisibility(View.VISIBLE);
                ViewUtils2.hide(binding.ftlHeading);
                binding.advanceAmount.setVisibility(View.VISIBLE);

                if (data.isAdvancePreCheckoutApplicable()!=null &&
                        !data.isAdvancePreCheckoutApplicable()&&
                        StringsKt.equals(data.getOrderType(), "FTL", false)){
                    binding.ftlHeading.setVisibility(View.VISIBLE);
                    ViewUtils2.hide(binding.advanceAmount);
                }
                // Two tests pick the message string. First, whether ViewUtils2.isWholeNumber
                // accepts ratio*100 chooses the integer or double form. Second, the pre-checkout
                // flag decides the wording: true gives the before message; false with order type
                // FTL gives the FTL message; false otherwise, or null, gives the plain message.
                // Example: ratio 0.25 with the flag true passes 25 to
                // advance_message_before_integer. The HTML is parsed and then flattened with
                // toString, so tags are stripped and styling is lost.
                binding.advanceAlert.setText(ViewUtils2.isWholeNumber(data.getAdvancePaymentRatio()*100)?
                        (data.isAdvancePreCheckoutApplicable()!=null ?
                                (data.isAdvancePreCheckoutApplicable() ? HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_before_integer,(int)(data.getAdvancePaymentRatio() * 100)), HtmlCompat.FROM_HTML_MODE_LEGACY) :
                                        StringsKt.equals(data.getOrderType(), "FTL", false)?
                                                HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_FTL,(int)(data.getAdvancePaymentRatio() * 100)), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                                :HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_integer,(int)(data.getAdvancePaymentRatio() * 100)), HtmlCompat.FROM_HTML_MODE_LEGACY)
                                ):HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_integer,(int)(data.getAdvancePaymentRatio() * 100)), HtmlCompat.FROM_HTML_MODE_LEGACY)).toString()
                        :(data.isAdvancePreCheckoutApplicable()!=null ?
                        (data.isAdvancePreCheckoutApplicable() ? HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_before_double,data.getAdvancePaymentRatio() * 100), HtmlCompat.FROM_HTML_MODE_LEGACY) :
                                StringsKt.equals(data.getOrderType(), "FTL", false)?
                                        HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_FTL,data.getAdvancePaymentRatio() * 100), HtmlCompat.FROM_HTML_MODE_LEGACY) :
                                        HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_double,data.getAdvancePaymentRatio() * 100), HtmlCompat.FROM_HTML_MODE_LEGACY)
                        )
                        :HtmlCompat.fromHtml(binding.rootLayout.getContext().getString(R.string.advance_message_double,data.getAdvancePaymentRatio() * 100), HtmlCompat.FROM_HTML_MODE_LEGACY)
                )
                        .toString());
                // The same whole-number test is applied to the amount. For example, 500.0 goes to
                // advance_amount_integer as 500, while 512.5 goes to advance_amount_double.
                binding.advanceAmount.setText(ViewUtils2.isWholeNumber(data.getAdvanceAmount())?
                        binding.rootLayout.getContext().getString(R.string.advance_amount_integer,(int)data.getAdvanceAmount()):
                        binding.rootLayout.getContext().getString(R.string.advance_amount_double,data.getAdvanceAmount()));
            } else {ViewUtils2.hide(binding.cardAdvancePayment);}

        }
        // With several orders the header shows position+1 of the count; for example, the second of
        // three passes 2 and 3 to order_of. A single order uses order_summary instead.
        if(orders.size()>1){
            binding.labelOrderDetails.setText(binding.rootLayout.getContext().getString(R.string.order_of,(holder.getAbsoluteAdapterPosition()+1),this.getItemCount()));
        } else {
            binding.labelOrderDetails.setText(binding.rootLayout.getContext().getString(R.string.order_summary));
        }

        // The map's values are copied in its iteration order into the nested adapter's list. The
        // adapter is then set again so the list shows the filled data; a null map leaves the list
        // empty.
        Map<String, Products> lineItems = data.getProducts();
        if (lineItems != null) {
            List<Products> lineItemValues = new ArrayList<>(lineItems.size());
            for (Map.Entry<String, Products> entry : lineItems.entrySet()) {
                lineItemValues.add(entry.getValue());
            }
            lineItemAdapter.products.clear();
            lineItemAdapter.products.addAll(lineItemValues);
            binding.productsList.setAdapter(lineItemAdapter);
        }
        // This runs last so that a home-page checkout hides edit even in detailed mode, overriding
        // the earlier VISIBLE.
        if(data.isCheckOutFromHomePage()){
            ViewUtils2.hide(binding.edit);
        }
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * Clicks are wired once per holder, not on each bind. In summary mode the whole card gets the
     * listener; otherwise only edit and advanceDetail do, and ActionClickListener type 0 chooses
     * the callback.
     */
    public final class OrderViewHolder extends RecyclerView.ViewHolder {

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            ItemPlaceOrderBinding binding = ItemPlaceOrderBinding.bind(itemView);
            ActionClickListener actionClickListener = new ActionClickListener(CartOrderAdapter.this,
                    OrderViewHolder.this,
                    binding,
                    itemView,
                    0);
            if (isSummaryMode) {
                binding.rootLayout.setOnClickListener(actionClickListener);
            } else {
                binding.edit.setOnClickListener(actionClickListener);
                binding.advanceDetail.setOnClickListener(actionClickListener);
            }
        }
    }

    /**
     * Callbacks for card clicks, delivered by ActionClickListener type 0. The same listener
     * instance is also handed to each nested product adapter.
     */
    public interface OrderActionListener {
        void onItemClick(@NotNull PoData data, int position);

        void onTrackClick(@NotNull String orderId);

        void onReorderClick(@NotNull PoData data);
    }
}
