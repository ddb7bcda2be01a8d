/*
 * Routes click events for three different lists through one listener class. The int actionType set
 * at construction picks which of three handlers runs, and each handler casts the four Object slots
 * to the types it needs. Type 0 serves order cards of CartOrderAdapter and forwards to its
 * OrderActionListener. Type 1 updates the sort options of SortOrderAdapter and reports the chosen
 * sort through a four-argument callback. Any other value toggles a filter checkbox and passes a
 * list to a one-argument callback. Callers must pass objects in the slot order each case casts, or
 * a ClassCastException is thrown on click.
 */
package com.obvevel.commerce.ui.cart.adapter;

import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.PoData;
import com.obvevel.commerce.databinding.CheckBoxItemBinding;
import com.obvevel.commerce.databinding.ItemPlaceOrderBinding;
import com.obvevel.commerce.ui.order.adapter.SortOrderAdapter;
import com.obvevel.commerce.ui.order.data.OrderSortingDataModel;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.CheckboxListAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Slot meaning depends on actionType. For types 0 and 1 it is the adapter; otherwise it is the
     * FilterCheckBoxValue. The other three slots shift the same way, as the casts in each case
     * show.
     */
    public final Object owner;
    public final Object source;
    public final Object aux;
    public final Object view;
    public final int actionType;

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0: {
                CartOrderAdapter orderAdapter = (CartOrderAdapter) owner;
                CartOrderAdapter.OrderViewHolder holder = (CartOrderAdapter.OrderViewHolder) source;
                ItemPlaceOrderBinding binding = (ItemPlaceOrderBinding) aux;
                View itemView = (View) this.view;

                // Position is read at click time, not at bind time, so it follows moves. getOrNull
                // returns null for NO_POSITION (-1) or an index past the list, and the click is
                // then dropped.
                PoData poData = CollectionsKt.getOrNull(orderAdapter.orders,
                        holder.getAbsoluteAdapterPosition());
                if (poData == null) {
                    return;
                }

                // The f.g tests run in this order: advanceDetail, edit, then the whole item view.
                // The first one that holds for the clicked view picks the callback, and a click
                // passing none of them does nothing.
                if (ch.qos.logback.core.net.ssl.f.g(v, binding.advanceDetail)) {
                    orderAdapter.listener.onReorderClick(poData);
                } else if (ch.qos.logback.core.net.ssl.f.g(v, binding.edit)) {
                    orderAdapter.listener.onItemClick(poData,
                            holder.getAbsoluteAdapterPosition());
                } else if (ch.qos.logback.core.net.ssl.f.g(v, itemView)) {
                    // onTrackClick receives only the order id, while the other two callbacks
                    // receive the whole PoData.
                    orderAdapter.listener.onTrackClick(poData.getOrderId());
                }
                return;
            }
            case 1: {
                SortOrderAdapter sortAdapter = (SortOrderAdapter) owner;
                OrderSortingDataModel sortItem = (OrderSortingDataModel) source;
                SortOrderAdapter.SortViewHolder sortViewHolder =
                        (SortOrderAdapter.SortViewHolder) aux;
                Function4 callback = (Function4) view;

                // Every option is cleared first, so the toggle below always turns the clicked
                // option's isSelected from false to true, provided it is one of items. isStateUp
                // is not cleared, so repeated clicks on one option alternate its direction.
                for (OrderSortingDataModel item : sortAdapter.items) {
                    item.isSelected = false;
                }
                sortItem.isStateUp ^= true;
                sortItem.isSelected ^= true;

                String sortingKey;
                String title = sortItem.title;
                if (title != null) {
                    // The result is desc when the holder's txtValue text passes f.g with the
                    // sortOrderLatest string, and asc otherwise. The text is read from the bound
                    // view, not from sortItem.
                    String sortOrder =
                            ch.qos.logback.core.net.ssl.f.g(
                                    sortViewHolder.binding.txtValue.getText(),
                                    sortViewHolder.binding
                                            .rootLayout.getContext()
                                            .getString(R.string.sortOrderLatest))
                                    ? "desc"
                                    : "asc";
                    // The result is Order Date when the title passes f.g with the order_date
                    // string, and Order Modified for every other title.
                    String sortBy =
                            ch.qos.logback.core.net.ssl.f.g(
                                    title,
                                    sortViewHolder.binding
                                            .rootLayout.getContext()
                                            .getString(R.string.order_date))
                                    ? "Order Date"
                                    : "Order Modified";
                    // The callback receives the title, sort order, new direction and sort field.
                    // It is skipped when title is null, but sortingKey below is still stored.
                    callback.invoke(
                            title,
                            sortOrder,
                            Boolean.valueOf(sortItem.isStateUp),
                            sortBy);
                }

                // This repeats the sortBy test outside the null check, so a null title still gets
                // a sortingKey of Order Modified unless f.g accepts null.
                sortingKey =
                        ch.qos.logback.core.net.ssl.f.g(
                                sortItem.title,
                                sortViewHolder.binding
                                        .rootLayout.getContext()
                                        .getString(R.string.order_date))
                                ? "Order Date"
                                : "Order Modified";
                sortItem.sortingKey = sortingKey;
                // A full refresh is used because the clearing loop may have changed isSelected on
                // any row, not just the clicked one.
                sortAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                FilterCheckBoxValue filterValue = (FilterCheckBoxValue) owner;
                CheckBoxItemBinding binding = (CheckBoxItemBinding) source;
                Function1 callback = (Function1) aux;
                List list = (List) view;

                // isChecked is flipped on the model first and then mirrored onto the checkbox, so
                // the model holds the state. The callback then receives the list given at
                // construction.
                boolean checked = filterValue.isChecked ^= true;
                binding.checkBox.setChecked(checked);
                callback.invoke(list);
                return;
            }
        }
    }

    /**
     * Arguments are stored unchanged with no type checks here, so a wrong slot type only fails
     * when onClick casts it.
     */
    public ActionClickListener(Object owner,
                               Object source,
                               Object aux,
                               Object view,
                               int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.source = source;
        this.aux = aux;
        this.view = view;
    }
}
