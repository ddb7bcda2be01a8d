/*
 * Shows recent search strings as rows, each with its text and an up-arrow icon on the clear
 * button. A row click handler is attached once per holder when the row is created, with the
 * adapter and holder passed in. The listener field holds an optional callback that takes the
 * clicked string.
 */
package com.obvevel.commerce.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.RecentSearchItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RecentSearchAdapter extends RecyclerView.Adapter {
    @Nullable
    public RecentSearchClickListener listener;
    @NotNull
    public List<String> items;

    public static final class RecentSearchViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final RecentSearchItemBinding binding;

        public RecentSearchViewHolder(@NotNull RecentSearchItemBinding recentSearchItemBinding) {
            super(recentSearchItemBinding.getRoot());
            this.binding = recentSearchItemBinding;
        }
    }

    public interface RecentSearchClickListener {
        void onItemClicked(@NotNull String str);
    }

    public RecentSearchAdapter(@NotNull List<String> list) {
        this.items = list;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecentSearchViewHolder recentSearchViewHolder = (RecentSearchViewHolder) viewHolder;
        String str = this.items.get(i);
        recentSearchViewHolder.binding.recentSearchText.setText(str);
        // The icon is set on every bind, overriding whatever drawable the layout gives the clear
        // button.
        recentSearchViewHolder.binding.clearButton.setImageDrawable(ContextCompat.getDrawable(recentSearchViewHolder.itemView.getContext(), R.drawable.ic_arrowup));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, since RecyclerView attaches row views itself.
        RecentSearchItemBinding bind = RecentSearchItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recent_search, viewGroup, false));
        RecentSearchViewHolder recentSearchViewHolder = new RecentSearchViewHolder(bind);
        bind.getRoot().setOnClickListener(new com.payu.ui.model.adapters.a(this, recentSearchViewHolder, 5));
        return recentSearchViewHolder;
    }

    @Override
    public final int getItemCount() {
        // The row count tracks the public items list; replacing or editing it needs a notify call
        // before the list redraws.
        return this.items.size();
    }
}
