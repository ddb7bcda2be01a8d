/*
 * Supplies category cards for a home section, each showing a title and icon from a HomeData entry,
 * or shimmer placeholders while loading. onCreateViewHolder locates every required child view by
 * hand and fails fast with the missing resource name, then wires a card click that reports the
 * home model and tapped category through onCategoryClick. The public showShimmer flag sets both
 * the item count and the bind branch, and the click handler reads it again at tap time so taps
 * during loading are ignored.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.CardItemBinding;
import com.obvevel.commerce.databinding.ShimmerLoaderBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import android.support.v4.media.a;

public final class CategoryCardAdapter extends RecyclerView.Adapter {
    /**
     * Nothing in this class notifies the RecyclerView when this flag changes; the caller must
     * refresh the adapter.
     */
    public boolean showShimmer;
    @NotNull
    public final HomeModel homeModel;
    @NotNull
    public final List<HomeData> categories;
    @NotNull
    public final Function2<HomeModel, HomeData, Unit> onCategoryClick;

    public CategoryCardAdapter(@NotNull HomeModel homeModel, @NotNull List<HomeData> categories,
            @NotNull Function2<? super HomeModel, ? super HomeData, Unit> onCategoryClick) {
        this.homeModel = homeModel;
        this.categories = categories;
        this.onCategoryClick = (Function2<HomeModel, HomeData, Unit>) onCategoryClick;
    }

    @Override
    public final int getItemCount() {
        // Shimmer mode shows six placeholder cards; otherwise one card per category, so an empty
        // list shows nothing.
        return showShimmer ? 6 : categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CategoryCardViewHolder instances are created by this adapter, so the cast holds for
        // its own holders.
        CategoryCardViewHolder categoryHolder = (CategoryCardViewHolder) holder;
        if (showShimmer) {
            categoryHolder.binding.content.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            HomeData categoryListData = categories.get(position);
            // The shimmer is hidden explicitly because a recycled holder may still be showing it
            // from a shimmer bind.
            ViewUtils2.hide(categoryHolder.binding.content.shimmerLayout);
            categoryHolder.binding.titleText.setText(categoryListData.getTitle());
            ImageLoaderUtils.loadImageWithCallback(categoryHolder.binding.iconImage, categoryListData.getImage(), 0, null, null, 28);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = a.a(parent, R.layout.category_card_view, parent, false);
        MaterialCardView cardView = (MaterialCardView) view;
        // Id of the first required view found missing
        int missingId = R.id.categoryName;
        // Lookup order is categoryName, categoryView, container, then shimmerPlaceholder and its
        // own two children; missingId tracks the id to report when a lookup fails.
        MaterialTextView categoryName = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.categoryName);
        if (categoryName != null) {
            AppCompatImageView categoryView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.categoryView);
            if (categoryView != null) {
                // nextId holds the id reported if the container or shimmer placeholder lookup
                // fails; for example a missing container leaves it at R.id.container, which is
                // copied to missingId below.
                int nextId = R.id.container;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.container) != null) {
                    nextId = R.id.shimmerPlaceholder;
                    View shimmerPlaceholder = ViewBindings.findChildViewById(view, R.id.shimmerPlaceholder);
                    if (shimmerPlaceholder != null) {
                        // If the placeholder's own categoryName is missing, missingId still holds
                        // R.id.categoryName and the throw below reports it.
                        if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.categoryName) != null) {
                            if ((ShapeableImageView) ViewBindings.findChildViewById(shimmerPlaceholder, R.id.categoryView) != null) {
                                // The placeholder view must be a ShimmerFrameLayout; any other
                                // view type makes this cast throw ClassCastException.
                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerPlaceholder;
                                ShimmerLoaderBinding content = new ShimmerLoaderBinding(shimmerLayout);
                                CardItemBinding binding = new CardItemBinding(cardView, categoryName, categoryView, content);
                                CategoryCardViewHolder categoryHolder = new CategoryCardViewHolder(binding);
                                cardView.setOnClickListener(v -> {
                                    // The adapter position is looked up at tap time; it is -1
                                    // (NO_POSITION) while the holder has no current position,
                                    // which the range check rejects.
                                    int position = categoryHolder.getAdapterPosition();
                                    // Taps in shimmer mode are ignored, since positions then refer
                                    // to placeholders, not categories.
                                    if (!showShimmer && position >= 0 && position < categories.size()) {
                                        onCategoryClick.invoke(homeModel, categories.get(position));
                                    }
                                });
                                return categoryHolder;
                            }
                            missingId = R.id.categoryView;
                        }
                        // Failures inside the placeholder resolve the name from the placeholder's
                        // resources; all other failures use the card's resources below.
                        String resourceName = shimmerPlaceholder.getResources().getResourceName(missingId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
                missingId = nextId;
            } else {
                missingId = R.id.categoryView;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Holds the hand-built CardItemBinding so binds reach the title, icon and shimmer views
     * without further lookups.
     */
    public static final class CategoryCardViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final CardItemBinding binding;

        public CategoryCardViewHolder(@NotNull CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
