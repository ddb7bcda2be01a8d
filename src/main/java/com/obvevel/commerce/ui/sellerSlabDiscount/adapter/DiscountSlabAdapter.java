/*
 * Shows a list of discount slabs in a RecyclerView, one row per slab, each row built from four
 * included label/value sections. onCreateViewHolder inflates the row layout and wraps it in a
 * SlabViewHolder that holds a view binding. onBindViewHolder then fills in the minimum and maximum
 * cart value and the discount, plus the maximum discount limit when there is one. The list passed
 * to the constructor is kept by reference and read on every bind and count.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.sellerslabdiscount.DiscountSlab;
import com.obvevel.commerce.databinding.MultiIncludeBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DiscountSlabAdapter extends RecyclerView.Adapter<DiscountSlabAdapter.SlabViewHolder> {
    /**
     * Positions from RecyclerView index straight into this list, so getItemCount and
     * onBindViewHolder must see the same contents.
     */
    @NotNull
    public final List<DiscountSlab> slabs;

    public DiscountSlabAdapter(@NotNull List<DiscountSlab> slabs) {

        this.slabs = slabs;
    }

    @NonNull
    @Override
    public SlabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The layout must
        // contain the four included sections that MultiIncludeBinding expects.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slab_discount_date_and_min_max_value_section, parent, false);
        return new SlabViewHolder(MultiIncludeBinding.bind(view).getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull SlabViewHolder holder, int position) {
        DiscountSlab slab = slabs.get(position);

        holder.binding.incFirst.nameText.setText(holder.binding.incFirst.nameText.getContext().getResources().getString(R.string.min_cart_value));
        // The value is turned into text with String.valueOf and dropped into the rupee amount
        // format, so no rounding or digit grouping happens here.
        holder.binding.incFirst.valueText.setText(holder.binding.incFirst.getRoot().getContext().getResources().getString(R.string.amount_with_rupee_symbol,String.valueOf(slab.getMin())));

        holder.binding.incSecond.nameText.setText(holder.binding.incSecond.nameText.getContext().getResources().getString(R.string.max_cart_value));
        holder.binding.incSecond.valueText.setText(holder.binding.incSecond.getRoot().getContext().getResources().getString(R.string.amount_with_rupee_symbol,String.valueOf(slab.getMax())));

        holder.binding.incThird.nameText.setText(holder.binding.incThird.nameText.getContext().getResources().getString(R.string.discount));
        // When f.g(discountType, "FLAT") is true the value uses the rupee amount format; any other
        // result uses the percentage format.
        holder.binding.incThird.valueText.setText(
                f.g(slab.getDiscountType(), "FLAT")
                        ? holder.binding.incThird.getRoot().getContext().getResources().getString(R.string.amount_with_rupee_symbol,String.valueOf(slab.getDiscountValue()))
                        : holder.binding.incThird.getRoot().getContext().getResources().getString(R.string.string_percentage,String.valueOf(slab.getDiscountValue()))
        );
        // Holders are recycled, so both branches must set visibility; otherwise a row hidden for
        // one slab would stay hidden for the next slab that has a limit.
        Double maxDiscountLimit = slab.getMaxDiscountLimit();
         // The null check must come before the comparison, because unboxing a null Double throws
         // NullPointerException. A limit of zero or below hides the row, just as null does.
         if(maxDiscountLimit != null && maxDiscountLimit > 0 ){
            holder.binding.incFour.getRoot().setVisibility(View.VISIBLE);
            holder.binding.incFour.nameText.setText(holder.binding.incFour.nameText.getContext().getResources().getString(R.string.max_discount_value));
            holder.binding.incFour.valueText.setText(holder.binding.incFour.getRoot().getContext().getResources().getString(R.string.amount_with_rupee_symbol,String.valueOf(slab.getMaxDiscountLimit())));
        }else {
             // This branch only hides the row. The other branch sets the text and shows the
             // row.
             ViewUtils2.hide(holder.binding.incFour.getRoot());
         }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so three slabs give three rows.
        return slabs.size();
    }

    public final class SlabViewHolder extends RecyclerView.ViewHolder {
        /**
         * Built from the item view in the constructor, it gives onBindViewHolder direct access to
         * the four included sections.
         */
        @NotNull public final MultiIncludeBinding binding;

        public SlabViewHolder(@NotNull View itemView) {
            super(itemView);

            this.binding = MultiIncludeBinding.bind(itemView);
        }
    }
}
