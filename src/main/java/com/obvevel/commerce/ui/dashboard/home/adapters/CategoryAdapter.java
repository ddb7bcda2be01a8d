/*
 * Shows up to MAX_ITEMS product categories as image-and-title cards, or that many shimmer
 * placeholders while loading is true. Each holder's layout holds both the card and a shimmer, and
 * each bind shows one and hides the other, so one view type serves both states. onCreateViewHolder
 * binds the views by hand and throws a NullPointerException naming the first missing view. It also
 * sets a click listener on the card, built from the adapter and the holder. Nothing in this class
 * changes loading or the list, so after changing them the adapter must be notified for rows to be
 * rebound.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.databinding.LayoutCategoryItemBinding;
import com.obvevel.commerce.databinding.ShimmerLoadingBinding2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CategoryAdapter extends RecyclerView.Adapter {

    /**
     * Static, so it is shared by every instance. It caps both the placeholder count and the real
     * item count.
     */
    public static int MAX_ITEMS = 4;
    /**
     * Chooses between placeholder and card binding. Unlike the best-offer adapter, it never
     * changes the view type.
     */
    public boolean loading;
    @NotNull
    public final List<ProductCategory> categories;
    @NotNull
    public final Function1<ProductCategory, Unit> onCategoryClick;

    public CategoryAdapter(@NotNull List<ProductCategory> categories, @NotNull Function1<? super ProductCategory, Unit> onCategoryClick) {
        this.categories = categories;
        // The cast only drops the wildcard of the parameter's generic type. It is unchecked, so
        // nothing is checked at runtime.
        this.onCategoryClick = (Function1<ProductCategory, Unit>) onCategoryClick;
    }

    @Override
    public final int getItemCount() {
        int count;
        if (this.loading) {
            count = MAX_ITEMS;
        } else {
            // With 10 categories the count is 4; with 2 it is 2; with none it is 0.
            count = this.categories.size() >= MAX_ITEMS ? MAX_ITEMS : this.categories.size();
        }

        return count;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder bindingHolder = (CategoryViewHolder)holder;
        if (this.loading) {
            // Both visibilities are set in each branch because a recycled holder may last have
            // been bound in the other state.
            bindingHolder.binding.imageBinding.root.setVisibility(View.VISIBLE);
            ViewUtils2.hide(bindingHolder.binding.card);
        } else {
            ProductCategory category = this.categories.get(position);
            ViewUtils2.hide(bindingHolder.binding.imageBinding.root);
            bindingHolder.binding.card.setVisibility(View.VISIBLE);
            // The title is set directly, while the image is handed to the loader with the
            // category's image value.
            bindingHolder.binding.text.setText(category.getTitle());
            ImageLoaderUtils.loadImageWithCallback(
                    bindingHolder.binding.image,
                    category.getImage(),
                    0,
                    null,
                    null,
                    28);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = android.support.v4.media.a.a(parent, R.layout.layout_category_item, parent, false);
        // Binds the item views and reports the first missing one, as a generated view binding does
        int missingId = R.id.cardView;
        MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, R.id.cardView);
        // missingShimmerId starts at txtLabel, the id that is reported when the shimmer holds
        // imgCategory but not txtLabel. missingId is updated before each failed root-level lookup,
        // so the final throw names the first absent view among cardView, imgCategory,
        // shimmerPlaceholder and txtLabel.
        int missingShimmerId = R.id.txtLabel;
        missingView:
        {
            if (card != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imgCategory);
                if (image != null) {
                    View shimmerView = ViewBindings.findChildViewById(rootView, R.id.shimmerPlaceholder);
                    if (shimmerView != null) {
                        // The shimmer's children are only checked to exist; no references to them
                        // are kept.
                        if (ViewBindings.findChildViewById(shimmerView, R.id.imgCategory) != null) {
                            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerView;
                            if (ViewBindings.findChildViewById(shimmerView, R.id.txtLabel) != null) {
                                ShimmerLoadingBinding2 imageBinding = new ShimmerLoadingBinding2(shimmerLayout);
                                MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(rootView,
                                        R.id.txtLabel);
                                if (text != null) {
                                    LayoutCategoryItemBinding binding = new LayoutCategoryItemBinding(rootLayout, card, image, imageBinding, text);
                                    CategoryViewHolder holder = new CategoryViewHolder(binding);
                                    // Set once per holder at creation rather than on each bind. It
                                    // receives the holder, not a bound category.
                                    card.setOnClickListener(
                                            new androidx.navigation.ui.b(
                                                    this,
                                                    holder,
                                                    11
                                            )
                                    );
                                    return holder;
                                }
                                // Reached only when the root-level label is missing, since every
                                // shimmer check above has passed.
                                missingId = R.id.txtLabel;
                                break missingView;
                            }
                        } else {
                            missingShimmerId = R.id.imgCategory;
                        }
                        // Failures inside the shimmer are reported through missingShimmerId and
                        // the shimmer's resources, and they never reach the final throw.
                        String resourceName = shimmerView.getResources().getResourceName(missingShimmerId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    missingId = R.id.shimmerPlaceholder;
                } else {
                    missingId = R.id.imgCategory;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final LayoutCategoryItemBinding binding;

        public CategoryViewHolder(@NotNull LayoutCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
