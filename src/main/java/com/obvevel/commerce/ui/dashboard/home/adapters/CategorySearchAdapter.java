/*
 * Lists search-page categories, each with its parent name and parent image, or a single shimmer
 * row while loading. getItemViewType turns the public showShimmer flag into view type 1 for
 * shimmer and 2 for a category; onCreateViewHolder builds the matching holder and onBindViewHolder
 * casts to it, so the flag must not change between those calls without a refresh. Taps are passed
 * to the optional OnCategoryClickListener.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.CategorySearchData;
import com.obvevel.commerce.databinding.CategoryItemBinding;
import com.obvevel.commerce.databinding.ShimmerGroupBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final List<CategorySearchData> categories;
    public boolean showShimmer;
    @Nullable
    public OnCategoryClickListener listener;

    public CategorySearchAdapter(@NotNull final List<CategorySearchData> categories) {
        this.categories = categories;
    }

    @Override
    public final int getItemCount() {
        // Shimmer mode shows exactly one placeholder row, whatever the size of categories.
        return this.showShimmer ? 1 : this.categories.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        if (this.showShimmer) {
            // These casts rely on getItemViewType having chosen the holder from the same
            // showShimmer value.
            final ShimmerCategoryViewHolder shimmerHolder = (ShimmerCategoryViewHolder) holder;
            shimmerHolder.binding.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            final CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            final CategorySearchData category = this.categories.get(position);
            final CategoryItemBinding binding = categoryHolder.binding;
            final CategorySearchAdapter adapter = this;
            binding.title.setText(category.getParentName());

            ImageLoaderUtils.INSTANCE.loadImageWithDrawable(
                    binding.categoryImage,
                    category.getParentImage(),
                    ContextCompat.getDrawable(categoryHolder.binding.root.getContext(), R.drawable.access_time_24px)
            );

            // A new click listener replaces the previous one on every bind, so a recycled row
            // always reports the category currently bound to it.
            binding.root.setOnClickListener(v -> {
                if (adapter.listener != null) {
                    adapter.listener.onCategoryClick(category);
                }
            });
        }
    }


    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        // Any view type other than 2 falls through to the shimmer layout.
        if (viewType == 2) {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.layout_search_page_category_item,
                    parent,
                    false
            );
            return new CategoryViewHolder(CategoryItemBinding.bind(itemView).root);
        } else {
            final View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.shimmer_layout_for_search_page_category_item,
                    parent,
                    false
            );
            return new ShimmerCategoryViewHolder(ShimmerGroupBinding.bind(itemView).shimmerLayout);
        }
    }


    @Override
    public final int getItemViewType(int position) {
        // The view type depends only on the flag, never on position, so all rows share one type at
        // a time.
        if (this.showShimmer) {
            return 1;
        }

        return 2;
    }

    public final class ShimmerCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ShimmerGroupBinding binding;

        public ShimmerCategoryViewHolder(@NotNull final View itemView) {
            super(itemView);

            this.binding = ShimmerGroupBinding.bind(itemView);
        }
    }

    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int STABLE = 0;
        @NotNull
        public final CategoryItemBinding binding;

        public CategoryViewHolder(@NotNull final View itemView) {
            super(itemView);

            this.binding = CategoryItemBinding.bind(itemView);
        }
    }

    /**
     * Receives the CategorySearchData of a tapped row; called only when the adapter's listener is
     * non-null.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(@NotNull final CategorySearchData category);
    }
}
