/*
 * Lists pickup orders with one row per PickupOrder, and forwards a row tap to the
 * OnOrderClickListener with that row's order. Row views are inflated from item_order and checked
 * child by child before being wrapped in a QuadTextLayoutBinding. Each bind fills the four text
 * views from the order's id, details, weight and value.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.QuadTextLayoutBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrder;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for Order List. Takes a list of Order and a listener
 * for click actions.
 */
public final class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
    @NotNull
    public final List<PickupOrder> orders;
    @NotNull
    public final OnOrderClickListener listener;

    public interface OnOrderClickListener {
        void onOrderClick(@NotNull PickupOrder order);
    }

    public OrderListAdapter(@NotNull List<PickupOrder> orders, @NotNull OnOrderClickListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = android.support.v4.media.a.a(parent, R.layout.item_order, parent, false);
        // missingId always holds the ID currently being looked up, so a failed lookup makes the
        // exception name the first missing view. For example, a layout without textOrderCount
        // fails with that view's resource name. divider and right_arrow are only checked for
        // presence and are not kept.
        int missingId = R.id.divider;
        if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
            missingId = R.id.right_arrow;
            if (ViewBindings.findChildViewById(view, R.id.right_arrow) != null) {
                missingId = R.id.textOrderAmount;
                MaterialTextView textOrderAmount = ViewBindings.findChildViewById(view, R.id.textOrderAmount);
                if (textOrderAmount != null) {
                    missingId = R.id.textOrderCount;
                    MaterialTextView textOrderCount = ViewBindings.findChildViewById(view, R.id.textOrderCount);
                    if (textOrderCount != null) {
                        missingId = R.id.textOrderId;
                        MaterialTextView textOrderId = ViewBindings.findChildViewById(view, R.id.textOrderId);
                        if (textOrderId != null) {
                            missingId = R.id.textWeight;
                            MaterialTextView textWeight = ViewBindings.findChildViewById(view, R.id.textWeight);
                            if (textWeight != null) {
                                // The root is cast to ConstraintLayout, and the four text views
                                // are passed in the order amount, count, id, weight;
                                // onBindViewHolder reaches them through the binding's own field
                                // names.
                                QuadTextLayoutBinding binding = new QuadTextLayoutBinding((ConstraintLayout) view, textOrderAmount, textOrderCount, textOrderId, textWeight);
                                return new OrderViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class OrderViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final QuadTextLayoutBinding binding;

        public OrderViewHolder(@NotNull QuadTextLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        PickupOrder order = orders.get(position);

        String orderId;
        // Falls back to the n_a string when the order has no id, or when the call given "#" and
        // the formatted order id returns null.
        if(order.getOrderId() == null || (orderId = androidx.activity.result.c.e("#", OrderUtils.Companion.formatOrderIdLabel(order.getOrderId(), ""))) == null)
            orderId = holder.binding.getRoot().getContext().getString(R.string.n_a);

        holder.binding.dateText.setText(orderId);
        // A null details value shows the no_details string instead.
        holder.binding.valueText.setText(order.getOrderDetails() == null ? holder.binding.getRoot().getContext().getString(R.string.no_details) : order.getOrderDetails());
        // The weight is formatted by CommerceUtils and inserted as the argument of the kg string
        // resource.
        holder.binding.statusText.setText(holder.binding.statusText.getContext().getString(R.string.kg, CommerceUtils.formatNumber(order.getTotalWeight())));
        holder.binding.labelText.setText(CommerceUtils.formatNumber(order.getOrderValue()));

        // The lambda captures this bind's order, so a recycled row reports whichever order was
        // bound to it last.
        holder.binding.getRoot().setOnClickListener(v -> listener.onOrderClick(order));
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }
}
