/*
 * Binds manifest orders into rows showing the parcel count, the formatted order id, the rounded
 * rupee value, the weight, a status chip and the AWB number. onCreateViewHolder inflates
 * manifest_order_item and keeps only the root view. onBindViewHolder rebinds
 * ManifestOrderItemBinding from that view each time and fills the fields, clearing or hiding those
 * whose data is missing so recycled rows carry nothing over. The seller colour text sets both the
 * status chip's text colour and its background colour.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ManifestOrderItemBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrder;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ManifestOrderAdapter extends RecyclerView.Adapter {

    /**
     * Not final, so the list can be replaced; the adapter reads whichever list is current.
     */
    @NotNull
    public List<ManifestOrder> items;

    public ManifestOrderAdapter(@NotNull List<ManifestOrder> items) {
        this.items = items;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.manifest_order_item, parent, false);
        ManifestOrderItemBinding binding = ManifestOrderItemBinding.bind(view);
        return new ManifestOrderViewHolder(binding.rootLayout);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ManifestOrder order = this.items.get(position);
        ManifestOrderItemBinding binding = ManifestOrderItemBinding.bind(holder.itemView);

        MaterialTextView textOrderCount = binding.textOrderCount;
        Context context = textOrderCount.getContext();
        Integer parcels = order.getNoOfParcels();
        // A null parcel count counts as 0. The count both picks the plural form and fills the
        // format argument, so 3 gives the plural text for 3 parcels.
        int parcelCount = parcels != null ? parcels.intValue() : 0;
        textOrderCount.setText(context.getResources().getQuantityString(R.plurals.parcels, parcelCount, parcelCount));
        String orderId = order.getOrderId();
        // Without an order id, the id text is cleared.
        if(orderId != null) {
            MaterialTextView textOrderId = binding.textOrderId;
            // The id is passed through formatOrderIdLabel, then placed in formatted_order_id, then
            // wrapped in order_with_param.
            textOrderId.setText(textOrderId.getContext().getString(R.string.order_with_param, binding.textOrderId.getContext().getString(R.string.formatted_order_id, OrderUtils.INSTANCE.formatOrderIdLabel(orderId, ""))));
        } else {
            binding.textOrderId.setText("");
        }

        Number price = order.getOrderValue();
        if(price != null) {
            // The value is rounded to the nearest whole number before comma formatting; for
            // example, 1234.6 becomes 1235 and then goes to formatIntWithCommas.
            double priceValue = price.doubleValue();
            MaterialTextView textOrderAmount = binding.textOrderAmount;
            textOrderAmount.setText(textOrderAmount.getContext().getString(R.string.price_with_rupee_symbol, CommerceUtils.INSTANCE.formatIntWithCommas((int) Math.round(priceValue))));
        } else {
            binding.textOrderAmount.setText("");
        }
        // The weight is formatted to two decimals with the default locale, so the decimal
        // separator follows the device settings.
        binding.textWeight.setText(binding.rootLayout.getContext().getResources().getString(R.string.kg, String.format("%.2f", Arrays.copyOf(new Object[] { order.getOrderWeight() }, 1))));

        TextView textOrderState = binding.textOrderState;
        String orderStatus = order.getOrderStatus();
        // The raw status is written first. The blank check below then hides the view or rewrites
        // it trimmed, so " Packed " becomes "Packed".
        textOrderState.setText(orderStatus == null ? "" : orderStatus);
        boolean statusBlank;
        String status = order.getOrderStatus();
        if(status != null && !kotlin.text.StringsKt.isBlank(status)) {
            statusBlank = false;
        } else {
            statusBlank = true;
        }

        if (statusBlank) {
            ViewUtils2.hide(binding.textOrderState);
        } else {
            binding.textOrderState.setVisibility(View.VISIBLE);
            String trimmedStatus = kotlin.text.StringsKt.trim(order.getOrderStatus()).toString();
            binding.textOrderState.setText(trimmedStatus.length() > 0 ? trimmedStatus : null);
        }

        String color;
        String sellerColor = order.getSellerColorText();
        // A null colour text becomes an empty string because switching on a null String throws
        // NullPointerException; the empty string falls to the default grey.
        if (sellerColor == null) {
            color = "";
        } else {
            color = sellerColor;
        }

        int textColor;
        // "Warning" and "warn" give red text, and "Failure" and "critical" give white text; the
        // same text also selects the background colour through getStatusColor.
        switch(color) {
            case "Warning":
            case "warn":
                textColor = R.color.red100;
                break;
            case "Failure":
            case "critical":
                textColor = R.color.white100;
                break;
            default:
                textColor = R.color.grey_800;
        }

        binding.textOrderState.setTextColor(binding.textOrderState.getContext().getColor(textColor));
        // The background is tinted in place. Any failure in the block below, including a
        // ClassCastException from another drawable type, is swallowed so the row still binds, just
        // without the tint.
        Drawable background = binding.textOrderState.getBackground();

        // The background is not always a GradientDrawable
        try {
            ((GradientDrawable)background).setColor(ContextCompat.getColor(binding.textOrderState.getContext(), OrderUtils.INSTANCE.getStatusColor(color)));
        } catch (Throwable e) {
        }
        String awb = order.getAwb();

        boolean noAwb;
        // An AWB that is null or empty hides the shipping value; otherwise the AWB is shown as is.
        if(awb != null && awb.length() != 0) {
            noAwb = false;
        } else {
            noAwb = true;
        }

        if (noAwb) {
            ViewUtils2.hide(binding.textShippingValue);
        } else {
            binding.textShippingValue.setVisibility(View.VISIBLE);
            binding.textShippingValue.setText(order.getAwb());
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class ManifestOrderViewHolder extends RecyclerView.ViewHolder {
        public ManifestOrderViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
