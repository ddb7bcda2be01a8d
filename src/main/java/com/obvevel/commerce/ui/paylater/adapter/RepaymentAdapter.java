/*
 * Shows each TransactionDetail as a repayment row. onCreateViewHolder inflates
 * repayment_view_item, and onBindViewHolder binds that layout again from the holder's item view
 * and fills seller, order id label, due date and amount from the item at that position. The holder
 * keeps no view references, so every bind goes through RepaymentItemBinding.bind.
 */
package com.obvevel.commerce.ui.paylater.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.paylater.dashboard.TransactionDetail;
import com.obvevel.commerce.databinding.RepaymentItemBinding;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RepaymentAdapter extends RecyclerView.Adapter<RepaymentAdapter.RepaymentViewHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly, so a change to it must be
     * followed by a RecyclerView notify call or the shown rows no longer match the data.
     */
    @NotNull
    public List<TransactionDetail> items;

    public RepaymentAdapter(@NotNull List<TransactionDetail> items) {
        this.items = items;
    }

    @Override
    public RepaymentAdapter.@NotNull RepaymentViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        RepaymentItemBinding binding = RepaymentItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.repayment_view_item, parent, false));
        return new RepaymentAdapter.RepaymentViewHolder(binding.getRoot());
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RepaymentAdapter.RepaymentViewHolder holder, int position) {
        TransactionDetail item = this.items.get(position);
        RepaymentItemBinding binding = RepaymentItemBinding.bind(holder.itemView);
        binding.sellerName.setText(holder.itemView.getContext().getString(R.string.paidFor, item.getSellerName()));
        TextView idText = binding.repaymentId;
        Context context = holder.itemView.getContext();
        // The label comes from formatOrderIdLabel with an empty second argument and fills the one
        // placeholder of R.string.id.
        Object[] idArgs = new Object[]{OrderUtils.INSTANCE.formatOrderIdLabel(item.getOrderId(), "")};
        idText.setText(context.getString(R.string.id, idArgs));
        CharSequence dueDateText;
        // An empty due date sets an empty text, so a recycled row never keeps the date of the item
        // it showed before.
        if (item.getDueDate().length() > 0) {
            // due dates come without a zone; "Z" marks them as UTC
            String paidDate = holder.itemView.getContext().getString(R.string.paidDate, OrderUtils.INSTANCE.formatTimestamp(item.getDueDate() + "Z"));
            dueDateText = paidDate;
        } else {
            dueDateText = "";
        }

        binding.reDueDate.setText(dueDateText);
        // The amount goes unformatted into the placeholder of price_with_value.
        binding.repaymentCost.setText(holder.itemView.getContext().getString(R.string.price_with_value, item.getAmount()));
    }

    public static final class RepaymentViewHolder extends RecyclerView.ViewHolder {
        public RepaymentViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
