/*
 * Lists advanced filter types by name and marks one of them as selected. onBindViewHolder sets
 * each row's title, passes R.color.colorAccent to a.i only when selectedPosition equals the row's
 * absolute adapter position and R.color.grey80 otherwise, and then attaches a click handler built
 * from the holder and this adapter. The shared selectedPosition is the only state that decides
 * which row is marked.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.FilterItemBinding;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class FilterOptionAdapter extends RecyclerView.Adapter {

    // -1 leaves every option unhighlighted
    public int selectedPosition;

    @NotNull
    public List<AdvancedFilterType> items;

    @NotNull
    public final FilterOptionListener listener;

    public FilterOptionAdapter(@NotNull List<AdvancedFilterType> items, @NotNull FilterOptionListener listener) {
        super();
        this.items = items;
        this.listener = listener;
    }

    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        FilterOptionViewHolder viewHolder = (FilterOptionViewHolder) holder;
        // position stays below items.size(), because getItemCount reports that size.
        viewHolder.titleView.setText(this.items.get(position).filterTypeName);
        if (selectedPosition == -1){
            android.support.v4.media.a.i(viewHolder.titleView, R.color.grey80);
        } else if (selectedPosition == viewHolder.getAbsoluteAdapterPosition()){
            android.support.v4.media.a.i(viewHolder.titleView, R.color.colorAccent);
        } else {
            android.support.v4.media.a.i(viewHolder.titleView, R.color.grey80);
        }
        // A new handler is attached on each bind and tied to this holder and adapter, so it
        // follows the holder rather than a fixed position.
        viewHolder.itemView.setOnClickListener(new com.payu.ui.model.adapters.d(viewHolder,this, 4));
    }

    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FilterItemBinding binding = FilterItemBinding.bind(inflater.inflate(R.layout.layout_advance_filter_option_item,parent, false));
        return new FilterOptionViewHolder(binding);
    }

    public int getItemCount() {
        return this.items.size();
    }

    public final class FilterOptionViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final MaterialTextView titleView;

        public FilterOptionViewHolder(@NotNull FilterItemBinding binding) {
            super(binding.rootView);
            this.titleView = binding.tvFilterName;
        }
    }

}
