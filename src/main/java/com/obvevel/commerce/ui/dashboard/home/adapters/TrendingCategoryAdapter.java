/*
 * Shows up to six trending categories as image tiles with titles, or six shimmer placeholders
 * while loading. Each holder's views are looked up by hand at creation, and a missing one fails
 * with a NullPointerException naming it. A click listener is attached to the tile root once at
 * that point. Binding title-cases the category title and loads its image with a category
 * placeholder drawable.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.ImageItemBinding;
import com.obvevel.commerce.databinding.ShimmerPlaceholderBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class TrendingCategoryAdapter extends RecyclerView.Adapter {

    public final Function2<HomeModel, HomeData, Unit> onItemClick;

    public boolean loading;

    public final HomeModel homeModel;

    /**
     * Not final; only its first six entries can ever be shown.
     */
    public List<HomeData> items;

    public TrendingCategoryAdapter(HomeModel homeModel, List<HomeData> items, Function2<? super HomeModel, ? super HomeData, Unit> onItemClick) {
        this.homeModel = homeModel;
        this.items = items;
        this.onItemClick = (Function2<HomeModel, HomeData, Unit>) onItemClick;
    }

    public static final class TrendingCategoryViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageItemBinding binding;

        public TrendingCategoryViewHolder(@NotNull ImageItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // E.g. 10 items show 6, 4 items show 4, and an empty list shows nothing; while loading,
        // always 6.
        if (this.loading) {
            return 6;
        }
        return this.items.size() >= 6 ? 6 : this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        HomeData categoryClass;
        TrendingCategoryViewHolder viewHolder = (TrendingCategoryViewHolder) holder;
        if (this.loading) {
            // The placeholder branch reads no item, so items may be shorter than six while
            // loading.
            viewHolder.binding.thumbnailBinding.shimmerLayout.setVisibility(View.VISIBLE);
        } else {
            categoryClass = this.items.get(position);
            // A real bind hides the shimmer again, since a recycled holder may have shown a
            // placeholder before.
            ViewUtils2.hide(viewHolder.binding.thumbnailBinding.shimmerLayout);
            viewHolder.binding.titleText.setText(CommerceUtils.INSTANCE.toTitleCase(categoryClass.getTitle()));
            ShapeableImageView shapeableImageView = viewHolder.binding.imageView;
            // The category placeholder drawable is handed to loadImageWithCallback along with the
            // category image.
            ImageLoaderUtils.loadImageWithCallback(shapeableImageView, categoryClass.getImage(), R.drawable.ic_category_placeholder, null, null, 24);
        }
    }

    @Override 
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View inflate = android.support.v4.media.a.a(parent, R.layout.item_trending_categories, parent, false);
        // Lookups run in order image, placeholder, the placeholder's imgShimmer, then title, so
        // the exception names the first missing one.
        ShapeableImageView imgProduct = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.imgProduct);
        if (imgProduct != null) {
            View shimmerPlaceholder = ViewBindings.findChildViewById(inflate, R.id.shimmerPlaceholder);
            if (shimmerPlaceholder != null) {
                // imgShimmer must exist but is not kept; its name is resolved through the
                // placeholder's resources.
                if (((CardView) ViewBindings.findChildViewById(shimmerPlaceholder, R.id.imgShimmer)) == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(shimmerPlaceholder.getResources().getResourceName(R.id.imgShimmer)));
                }
                // A placeholder that is not a ShimmerFrameLayout fails here with
                // ClassCastException.
                ShimmerPlaceholderBinding shimmerBinding = new ShimmerPlaceholderBinding((ShimmerFrameLayout) shimmerPlaceholder);
                AppCompatTextView textProductName = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.textProductName);
                if (textProductName != null) {
                    // The root must be a ConstraintLayout; it becomes both the binding root and
                    // the holder's itemView.
                    ConstraintLayout rootLayout = (ConstraintLayout) inflate;
                    ImageItemBinding binding = new ImageItemBinding(rootLayout, imgProduct, shimmerBinding, textProductName);
                    TrendingCategoryViewHolder vh = new TrendingCategoryViewHolder(binding);
                    // Attached once per created holder rather than on each bind, with this adapter
                    // and the holder.
                    rootLayout.setOnClickListener(new com.payu.ui.model.adapters.e(this, vh, 17));
                    return vh;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.textProductName)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.shimmerPlaceholder)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.imgProduct)));
    }
}
