/*
 * Shows each TransactionDetail as a transaction row with seller, order id label, due date, amount,
 * a status badge and an error message. The holder keeps no view references, so onBindViewHolder
 * binds trasaction_view_item again from the holder's item view on every call. The status text and
 * badge color both come from OrderUtils.mapOrderStatus. Cancelled items first switch to another
 * status key and show their rejection reason. Every field of the row is written on each bind, even
 * when it is written as empty, so recycled rows carry nothing over from the item they showed
 * before.
 */
package com.obvevel.commerce.ui.paylater.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.paylater.dashboard.TransactionDetail;
import com.obvevel.commerce.databinding.TransactionDetailBinding;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    @NotNull
    public List<TransactionDetail> items;

    public TransactionAdapter(@NotNull List<TransactionDetail> items) {
        this.items = items;
    }

    @Override
    public TransactionAdapter.@NotNull TransactionViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        TransactionDetailBinding binding = TransactionDetailBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.trasaction_view_item, parent, false));
        return new TransactionViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull TransactionAdapter.TransactionViewHolder holder, int position) {
        TransactionDetail item = this.items.get(position);
        TransactionDetailBinding binding = TransactionDetailBinding.bind(holder.itemView);
        binding.sellerName.setText(holder.itemView.getContext().getString(R.string.paidFor, item.getSellerName()));
        TextView idText = binding.transactionId;
        Context context = holder.itemView.getContext();
        Object[] idArgs = new Object[]{OrderUtils.INSTANCE.formatOrderIdLabel(item.getOrderId(), "")};
        idText.setText(context.getString(R.string.id, idArgs));
        // The due date line is filled only when f.g holds for the status and "DISBURSED". Any
        // other status clears it, so a recycled row cannot keep an older date.
        if (f.g(item.getStatus(), "DISBURSED")) {
            binding.dueDate.setText(holder.itemView.getContext().getString(R.string.dueDate, OrderUtils.INSTANCE.formatTimestamp(item.getDueDate() + "Z")));
        } else {
            binding.dueDate.setText("");
        }

        binding.transactionCost.setText(holder.itemView.getContext().getString(R.string.price_with_value, item.getAmount()));

        // cancelled transactions show the rejection reason and use the cancelled order status
        String status;
        binding.textErrorMessage.setText("");
        if (f.g(item.getStatus(), "Cancelled")) {
            String rejectionReason = item.getRejectionReason();
            // When the reason is null, errorMessageText stays empty; it is cleared on every bind
            // and only filled for cancelled items.
            if (rejectionReason != null) {
                binding.textErrorMessage.setText(rejectionReason);
            }
            status = "OrderCancelCompleted";
        } else {
            status = item.getStatus();
        }

        // mapOrderStatus is called twice with the same status key, once for the label and once for
        // the color resource.
        binding.transactionStatus.setText(OrderUtils.INSTANCE.mapOrderStatus(status).getStatus());
        Drawable statusBackground = binding.transactionStatus.getBackground();
        Integer statusColor = OrderUtils.INSTANCE.mapOrderStatus(status).getColor();
        // A null color leaves the badge background as it is. Otherwise the resource id is resolved
        // through ContextCompat against the item view's context.
        if (statusColor != null) {
            int colorRes = statusColor;
            int color = ContextCompat.getColor(holder.itemView.getContext(), colorRes);
            // Only a GradientDrawable background is tinted; any other drawable type keeps its own
            // color.
            if (statusBackground instanceof GradientDrawable) {
                GradientDrawable background = (GradientDrawable) statusBackground;
                background.setColor(color);
            }
        }

    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public TransactionViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
