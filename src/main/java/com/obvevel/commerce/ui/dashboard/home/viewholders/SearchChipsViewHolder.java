/*
 * Renders a search section as a group of chips built from recent-search or popular-search items,
 * along with a header action and a shimmer placeholder. bindChips rebuilds the chips on every call
 * and gives each one small handler objects that hold this holder and the item. The handlers read
 * moreListener, deleteListener and chipClickListener at tap time, so the adapter can assign them
 * before or after binding. setEmptyState switches between shimmer and content, and
 * setContainerVisible collapses the whole row.
 */
package com.obvevel.commerce.ui.dashboard.home.viewholders;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.api.model.home.PopularSearchData;
import com.obvevel.commerce.api.model.home.RecentSearchData;
import com.obvevel.commerce.databinding.ImagePairCardBinding;
import com.obvevel.commerce.databinding.SearchSectionBinding;
import com.obvevel.commerce.ui.dashboard.home.viewholders.base.BaseViewHolder;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.SearchSectionChipView;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchChipsViewHolder extends BaseViewHolder {

    public interface OnMoreClickListener {
        void onMore();
    }

    public interface OnChipDeleteListener {
        void onChipDelete(@NotNull Object item);
    }

    public interface OnChipClickListener {
        void onChipClick(@NotNull Object item);
    }

    /**
     * Each of these three listeners may be null, and a tap whose listener is null does nothing.
     */
    @Nullable
    public OnMoreClickListener moreListener;
    @Nullable
    public OnChipDeleteListener deleteListener;
    @Nullable
    public OnChipClickListener chipClickListener;

    @NotNull
    public final SearchSectionBinding binding;

    public SearchChipsViewHolder(@NotNull View itemView) {
        super(itemView);
        this.binding = SearchSectionBinding.bind(itemView);
    }

    /**
     * Chips are built fresh each time, so a rebind replaces the old ones instead of adding to
     * them.
     */
    public final void bindChips(@NotNull List<? extends Object> items,
                                int maxItems,
                                boolean showIcons,
                                @Nullable Integer placeholderRes) {
        SearchSectionChipView chipView;
        ImagePairCardBinding imagePair;
        // Without this clear, every rebind would add another full set of chips to the group.
        binding.chipGroup.removeAllViews();
        // Only the first maxItems entries are used: 8 items with maxItems 5 make five chips, and
        // Kotlin's take throws for a negative count.
        Iterable limitedItems = CollectionsKt.take(items, maxItems);
        for (Object item : limitedItems) {
            Context context = binding.rootLayout.getContext();
            chipView = new SearchSectionChipView(context);
            imagePair = chipView.binding;
            // The second image is always shown, while showIcons controls only the first image.
            imagePair.imageSecond.setVisibility(View.VISIBLE);
            imagePair = chipView.binding;
            imagePair.imageFirst.setVisibility(showIcons ? View.VISIBLE : View.GONE);
            // Recent searches get a label, an image, a delete handler and a click handler; popular
            // searches get no delete handler.
            RecentSearchData recent = item instanceof RecentSearchData ? (RecentSearchData) item : null;
            if (recent != null) {
                chipView.setChipLabel(recent.getTerm());
                chipView.setChipImage(recent.getImageId(), placeholderRes);
                chipView.setDeleteChipItemClickListener(new ChipDeleteHandler(this, item));
                chipView.setChipItemClickListener(new ChipClickHandler(this, item));
            } else {
                PopularSearchData popular = item instanceof PopularSearchData ? (PopularSearchData) item : null;
                if (popular != null) {
                    chipView.setChipLabel(popular.getChildCategoryName());
                    chipView.setChipImage(popular.getChildCategoryImage(), placeholderRes);
                    chipView.setChipItemClickListener(new ChipTapHandler(this, item));
                }
            }
            // An item that is neither type still adds a chip, with no label, image or listener set
            // here.
            binding.chipGroup.addView(chipView);
        }
    }

    /**
     * Replaces the click listener each time the action is shown; hiding it leaves the earlier
     * listener attached.
     */
    public final void setActionText(@NotNull String text, boolean show) {
        MaterialTextView target = binding.clearAllText;
        if (show) {
            target.setVisibility(View.VISIBLE);
            target.setText(text);
            target.setOnClickListener(v -> {
                if (moreListener != null) {
                    moreListener.onMore();
                }
            });
        } else {
            ViewUtils2.hide(target);
        }
    }

    /**
     * Exactly one of the shimmer and the content is visible after this call.
     */
    public final void setEmptyState(boolean showShimmer) {
        if (showShimmer) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.contentLayout);
        } else {
            binding.contentLayout.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.shimmerLayout);
        }
    }

    /**
     * Hiding alone could still leave the row's space in the list, so the height is also forced to
     * 0 and restored to WRAP_CONTENT when shown.
     */
    public final void setContainerVisible(boolean visible) {
        View root = binding.rootLayout;
        if (visible) {
            root.setVisibility(View.VISIBLE);
            root.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        } else {
            ViewUtils2.hide(root);
            root.getLayoutParams().height = 0;
        }
    }
}
