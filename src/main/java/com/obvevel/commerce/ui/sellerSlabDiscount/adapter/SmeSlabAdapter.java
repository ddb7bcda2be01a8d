/*
 * Lists SME slab items, each as a header row whose title comes from
 * CommerceUtils.getSlabDiscountText and whose body states the minimum bill value the slab starts
 * from. Every row's viewAllText runs the shared onAddClick callback through a ViewClickDispatcher.
 * Because the callback takes no arguments, it is not told which row was tapped.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem;
import com.obvevel.commerce.databinding.SectionHeaderBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmeSlabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A null list is treated as empty by getItemCount.
     */
    @Nullable
    public ArrayList<SmeSlabItem> items;
    @NotNull
    public final kotlin.jvm.functions.Function0<Unit> onAddClick;

    public SmeSlabAdapter(@Nullable ArrayList<SmeSlabItem> arrayList, @NotNull kotlin.jvm.functions.Function0<Unit> onAddClick) {
        this.items = arrayList;
        this.onAddClick = onAddClick;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SmeSlabItem smeSlabItem;
        RecyclerView.ViewHolder viewHolder = (SmeSlabViewHolder) holder;
        ArrayList<SmeSlabItem> arrayList = this.items;
        if (arrayList != null) {
            smeSlabItem = arrayList.get(position);
        } else {
            smeSlabItem = null;
        }
        kotlin.jvm.functions.Function0<Unit> callback = this.onAddClick;
        // The binding is rebuilt from the recycled itemView on each bind because the holder stores
        // only the view.
        SectionHeaderBinding bind = SectionHeaderBinding.bind(viewHolder.itemView);
        // A null entry in the list leaves the row unchanged.
        if (smeSlabItem != null) {
            MaterialTextView materialTextView = bind.titleText;
            CommerceUtils commerceUtils = CommerceUtils.instance;
            Context context = materialTextView.getContext();
            materialTextView.setText(commerceUtils.getSlabDiscountText(context, smeSlabItem));
            MaterialTextView contentText = bind.contentText;
            Double min = smeSlabItem.getMin();
            // A missing minimum is shown as 0.0; a min of 500.0, for example, is formatted by
            // CommerceUtils.formatDiscount and placed into on_bill_value_of_and_above.
            contentText.setText(contentText.getContext().getString(R.string.on_bill_value_of_and_above, commerceUtils.formatDiscount(min != null ? min.doubleValue() : 0.0d, bind.contentText.getContext())));
            // Setting the listener on each bind replaces the one left by the row's previous item.
            bind.viewAllText.setOnClickListener(new ViewClickDispatcher(callback, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates slab_discount_coupon_item_layout and reads it through SectionHeaderBinding,
        // without attaching it to the parent.
        SectionHeaderBinding binding = SectionHeaderBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_discount_coupon_item_layout, parent, false));
        return new SmeSlabViewHolder(binding.rootView);
    }

    @Override
    public final int getItemCount() {
        ArrayList<SmeSlabItem> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        return 0;
    }

    public static final class SmeSlabViewHolder extends RecyclerView.ViewHolder {
        public static final int $stable = 0;

        public SmeSlabViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
