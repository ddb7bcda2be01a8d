/*
 * Shows every category as a chip with a title-cased label, or four shimmer placeholders while
 * loading is true. Each holder carries both the chip and a shimmer frame, and each bind shows one
 * and hides the other. Binding a selected category applies the selected style and also invokes
 * onCategoryClick with it. Every bind of a selected row therefore calls the callback again,
 * including rebinds after scrolling or a refresh. onCreateViewHolder builds the binding by hand
 * and sets a click listener on the row root, built from the adapter and the holder.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.databinding.CategoryChipShimmerBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SolvCategoryChipView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CategoryChipAdapter extends RecyclerView.Adapter {
    public boolean loading;
    @NotNull
    public List<ProductCategory> categories;
    @NotNull
    public final Function1<ProductCategory, Unit> onCategoryClick;
    @NotNull
    public final String sectionTitle;

    public CategoryChipAdapter(@NotNull List<ProductCategory> categories, @NotNull Function1<? super ProductCategory, Unit> onCategoryClick, @NotNull String sectionTitle) {
        this.categories = categories;
        this.onCategoryClick = (Function1<ProductCategory, Unit>) onCategoryClick;
        this.sectionTitle = sectionTitle;
    }

    @Override
    public final int getItemCount() {
        // Real items are not capped, unlike the fixed four placeholders.
        return this.loading ? 4 : this.categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryChipViewHolder bindingHolder = (CategoryChipViewHolder)holder;

        if (this.loading) {
            // Both visibilities are set in each branch because a recycled holder may last have
            // been bound in the other state.
            bindingHolder.binding.shimmerLayout.setVisibility(View.VISIBLE);
            ViewUtils2.hide(bindingHolder.binding.categoryChips);
        } else {
            ProductCategory category = this.categories.get(position);
            ViewUtils2.hide(bindingHolder.binding.shimmerLayout);
            bindingHolder.binding.categoryChips.setVisibility(View.VISIBLE);
            String title8 = CommerceUtils.instance.toTitleCase(category.getTitle());
            if (title8 != null)
            bindingHolder.binding.categoryChips.setLabel(title8);

            // The style comes from the category's own selected flag, not from any state held in
            // the adapter.
            if (category.isSelected()) {
                bindingHolder.binding.categoryChips.applySelectedStyle();
                this.onCategoryClick.invoke(category);
            } else {
                bindingHolder.binding.categoryChips.applyUnselectedStyle();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = android.support.v4.media.a.a(parent, R.layout.category_item, parent, false);
        // Binds the item views and reports the first missing one, as a generated view binding does
        int missingId = R.id.categoryChip;
        SolvCategoryChipView categoryChips = (SolvCategoryChipView) ViewBindings.findChildViewById(rootView, R.id.categoryChip);
        if (categoryChips != null) {
            missingId = R.id.shimmerFrameLayoutCategory;
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView,
                    R.id.shimmerFrameLayoutCategory);
            if (shimmerLayout != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                CategoryChipShimmerBinding binding = new CategoryChipShimmerBinding(rootLayout, categoryChips, shimmerLayout);
                CategoryChipViewHolder holder = new CategoryChipViewHolder(binding);
                // Set once per holder at creation, on the row root rather than on the chip, so it
                // receives the holder and not a bound category.
                rootLayout.setOnClickListener(
                        new com.payu.ui.model.adapters.c(
                                this,
                                holder,
                                10
                        )
                );
                return holder;
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class CategoryChipViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CategoryChipShimmerBinding binding;

        public CategoryChipViewHolder(@NotNull CategoryChipShimmerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
