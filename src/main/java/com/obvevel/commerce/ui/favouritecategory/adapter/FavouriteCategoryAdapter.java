/*
 * Shows favourite categories in a RecyclerView in one of two modes fixed at construction: a single
 * "add category" tile, or one thumbnail per category in the home model's selected list.
 * onCreateViewHolder and onBindViewHolder both switch on the viewType field, not on the view type
 * RecyclerView passes, so every row in one adapter uses the same holder class. setLoading flips
 * the shared loading flag and rebinds all rows, which switches each row between its shimmer
 * placeholder and its real content. Thumbnail clicks reach callback through CategoryClickListener,
 * and a tap on the add tile goes to listener.
 */
package com.obvevel.commerce.ui.favouritecategory.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.favouritecategory.Category;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.ImageTextItemBinding;
import com.obvevel.commerce.databinding.ShimmerLoadingBinding3;
import com.obvevel.commerce.databinding.ThumbnailItemBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavouriteCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * ADD_CATEGORY yields exactly one row; SHOW_CATEGORY yields one row per selected category.
     */
    public enum ViewType {
        ADD_CATEGORY, SHOW_CATEGORY
    }

    @NotNull
    public final HomeModel homeModel;
    @Nullable
    public List<Category> selectedCategories;
    @NotNull
    public final ViewType viewType;
    @NotNull
    public final Function2<HomeModel, Category, Unit> callback;
    @NotNull
    public final String thumbnailShape;
    /**
     * Read when the add tile is clicked, not when it is bound, so it can be set or replaced after
     * binding.
     */
    @Nullable
    public ItemActionListener listener;
    public boolean loading;

    public FavouriteCategoryAdapter(HomeModel homeModel, ViewType viewType, Function2 callback, String thumbnailShape) {
        this.homeModel = homeModel;
        this.selectedCategories = null;
        this.viewType = viewType;
        this.callback = callback;
        this.thumbnailShape = thumbnailShape;
    }

    /**
     * notifyDataSetChanged is needed because the appearance of every row depends on this flag.
     */
    public final void setLoading(boolean mLoading) {
        loading = mLoading;
        notifyDataSetChanged();
    }

    public FavouriteCategoryAdapter(@NonNull HomeModel homeModel, @Nullable List<Category> selectedCategories, @NonNull ViewType viewType, @NonNull Function2<? super HomeModel, ? super Category, Unit> callback, @NonNull String thumbnailShape) {
        this.homeModel = homeModel;
        this.selectedCategories = selectedCategories;
        this.viewType = viewType;
        // Narrows the wildcard type so the field can be invoked with a HomeModel and a Category;
        // callers may still pass functions that accept supertypes.
        this.callback = (Function2<HomeModel, Category, Unit>) callback;
        this.thumbnailShape = thumbnailShape;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // The viewType parameter is ignored; the mode field decides the layout for every row.
        switch (this.viewType) {
            case SHOW_CATEGORY:
                ThumbnailItemBinding binding = ThumbnailItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_favourite_selected_categories_item, parent, false));
                viewHolder = new SelectedCategoryViewHolder(binding);
                break;
            case ADD_CATEGORY: {
                View view = android.support.v4.media.a.a(parent, R.layout.layout_add_favourite_category_item, parent, false);
                // missingId is set before each lookup so the exception below names the first
                // required child that was not found.
                int missingId = R.id.imgAddCategory;
                ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.imgAddCategory);
                if (image != null) {
                    missingId = R.id.shimmerPlaceholder;
                    View shimmerPlaceholder = ViewBindings.findChildViewById(view, R.id.shimmerPlaceholder);
                    if (shimmerPlaceholder != null) {
                        // The inner shimmer image must exist even though it is not kept; if it is
                        // absent, this throws at once with its own ID.
                        if (ViewBindings.findChildViewById(shimmerPlaceholder, R.id.imgAddCategoryShimmer) == null) {
                            throw new NullPointerException("Missing required view with ID: "
                                    .concat(shimmerPlaceholder.getResources().getResourceName(R.id.imgAddCategoryShimmer)));
                        }
                        // The casts assume the placeholder is a ShimmerFrameLayout and the root is
                        // a ConstraintLayout; any other layout would fail with ClassCastException.
                        ShimmerLoadingBinding3 shimmerBinding = new ShimmerLoadingBinding3((ShimmerFrameLayout) shimmerPlaceholder);
                        MaterialTextView tooltip = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtTooltip);
                        if (tooltip != null) {
                            ImageTextItemBinding imageTextItemBinding = new ImageTextItemBinding((ConstraintLayout) view, image, shimmerBinding, tooltip);
                            viewHolder = new AddCategoryViewHolder(imageTextItemBinding);
                            // Only a complete binding reaches this break; every incomplete path
                            // falls through to the throw below.
                            break;
                        }
                        missingId = R.id.txtTooltip;
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case SHOW_CATEGORY:
                // While loading, the shimmer is shown but the thumbnail keeps whatever it last
                // displayed.
                if (loading) {
                    SelectedCategoryViewHolder holder = (SelectedCategoryViewHolder) viewHolder;
                    holder.binding.shimmerThumbnail.shimmerLayout.setVisibility(View.VISIBLE);
                } else {
                    SelectedCategoryViewHolder holder = (SelectedCategoryViewHolder) viewHolder;
                    // position indexes homeModel's list, which matches what getItemCount counts in
                    // this mode.
                    Category category = homeModel.getSelectedCategories().get(position);

                    ThumbnailItemBinding binding = holder.binding;
                    ViewUtils2.hide(binding.shimmerThumbnail.shimmerLayout);
                    // Clears any offer text that a recycled view may still hold.
                    binding.thumbnail.setOffer("");
                    binding.thumbnail.setLabel(category.getCategoryName());
                    binding.thumbnail.setImage(category.getImageId());
                    binding.thumbnail.setThumbnailShape(thumbnailShape);
                    // A new listener on each bind captures the current position, so a recycled
                    // view never reports an older row.
                    binding.thumbnail.setOnCategoryClickListener(new CategoryClickListener(FavouriteCategoryAdapter.this, position));
                }

                break;
            case ADD_CATEGORY:
                // Image and text are hidden so that only the shimmer shows; the else branch makes
                // both visible again.
                if (loading) {
                    AddCategoryViewHolder holder = (AddCategoryViewHolder) viewHolder;
                    holder.binding.includedLabel.shimmerLayout.setVisibility(View.VISIBLE);
                    ViewUtils2.hide(holder.binding.image);
                    ViewUtils2.hide(holder.binding.text);
                } else {
                    AddCategoryViewHolder holder = (AddCategoryViewHolder) viewHolder;
                    ViewUtils2.hide(holder.binding.includedLabel.shimmerLayout);
                    holder.binding.text.setVisibility(View.VISIBLE);
                    holder.binding.image.setVisibility(View.VISIBLE);
                    holder.binding.image.setOnClickListener(v -> { if (listener != null) listener.onAction(); });
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // In SHOW_CATEGORY the count follows homeModel's list, so a longer or shorter list shows
        // only after a notify call.
        return this.viewType == ViewType.ADD_CATEGORY ? 1 : homeModel.getSelectedCategories().size();
    }

    /**
     * Implemented by the host to react to a tap on the add tile.
     */
    public interface ItemActionListener {
        void onAction();
    }

    public final class AddCategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_INDEX = 0;

        @NotNull
        public final ImageTextItemBinding binding;

        public AddCategoryViewHolder(@NotNull ImageTextItemBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public final class SelectedCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ThumbnailItemBinding binding;

        public SelectedCategoryViewHolder(@NotNull ThumbnailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
