/*
 * Feeds a home-screen banner carousel: each item is a banner image sized to the home model's
 * aspect ratio, or a shimmer placeholder while loading. The public showShimmer flag drives both
 * getItemCount and the branch taken in onBindViewHolder, and nothing in this class notifies the
 * RecyclerView when it changes, so whoever flips it must trigger a refresh. Holders are created
 * from carousel_feed_item, and each bind re-reads the home model's metadata for the ratio and
 * placeholder.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeMetadata;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.ShimmerBannerBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import ch.qos.logback.core.net.ssl.f;

public final class CarouselAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final List<HomeData> banners;
    @NotNull
    public final Function2<HomeModel, HomeData, Unit> onBannerClick;
    /**
     * While true, five placeholder items are shown regardless of how many banners exist.
     */
    public boolean showShimmer;
    @NotNull
    public final HomeModel homeModel;

    public CarouselAdapter(@NotNull final HomeModel homeModel, @NotNull final List<HomeData> banners, @NotNull final Function2<? super HomeModel, ? super HomeData, Unit> onBannerClick) {
        this.homeModel = homeModel;
        this.banners = banners;
        this.onBannerClick = (Function2<HomeModel, HomeData, Unit>) onBannerClick;
    }

    @Override
    public final int getItemCount() {
        // Example: showShimmer true with two banners still gives 5 items; false with an empty list
        // gives 0.
        return this.showShimmer ? 5 : this.banners.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        // The holder's item view is bound again on every bind instead of the binding being kept in
        // the holder.
        ShimmerBannerBinding binding = ShimmerBannerBinding.bind(holder.itemView);

        HomeMetadata metadata = this.homeModel.getMetadata();
        // Uses the 1:1 placeholder when the check of the metadata ratio against "1:1" passes,
        // otherwise the 5:3 one; a missing metadata object passes null into that check.
        int placeholder = f.g(metadata != null ? metadata.getRatio() : null, "1:1") ? R.drawable.bg_banner_placeholder_1_1 : R.drawable.bg_banner_placeholder_5_3;

        if (this.showShimmer) {
            binding.shimmerFrameLayout.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = binding.shimmerFrameLayout.getLayoutParams();

            ConstraintLayout.LayoutParams constraintLayoutParams = null;
            // The ratio can only be applied through ConstraintLayout parameters; with any other
            // parameter type the view keeps its layout ratio.
            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            }

            if (constraintLayoutParams != null) {
                HomeMetadata metadataOfHomeModel = this.homeModel.getMetadata();
                String ratio = metadataOfHomeModel != null ? metadataOfHomeModel.getRatio() : null;

                // A model without metadata or without a ratio falls back to "5:3", matching the
                // default placeholder.
                if (ratio == null) {
                    ratio = "5:3";
                }
                constraintLayoutParams.dimensionRatio = ratio;
            }

            binding.imgShimmer.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), placeholder));
        } else {
            // Hiding the shimmer here matters because a recycled holder may still show it from an
            // earlier shimmer bind.
            ViewUtils2.hide(binding.shimmerFrameLayout);

            ViewGroup.LayoutParams layoutParams = binding.imageBanner.getLayoutParams();
            ConstraintLayout.LayoutParams constraintLayoutParams = null;

            if (layoutParams instanceof ConstraintLayout.LayoutParams) {
                constraintLayoutParams = (ConstraintLayout.LayoutParams) layoutParams;
            }

            if (constraintLayoutParams != null) {
                HomeMetadata metadataOfHomeModel = this.homeModel.getMetadata();
                String ratio = metadataOfHomeModel != null ? metadataOfHomeModel.getRatio() : null;

                if (ratio == null) {
                    ratio = "5:3";
                }
                constraintLayoutParams.dimensionRatio = ratio;
            }

            // position indexes banners directly, so this branch needs showShimmer false and
            // position below banners.size().
            ImageLoaderUtils.loadImageWithCallback(binding.imageBanner, this.banners.get(position).getImage(), placeholder, null, null, 24);
            // Banners with an empty redirect link leave the root view non-clickable.
            binding.root.setClickable(this.banners.get(position).getRedirectLink().length() > 0);

            // Rebuilds the image's shape from its current model so only the corners change, all
            // four taking the DP6 dimension.
            ShapeAppearanceModel.Builder shapeBuilder = binding.imageBanner.getShapeAppearanceModel().toBuilder();
            shapeBuilder.setAllCorners(0, binding.root.getContext().getResources().getDimension(R.dimen.DP6));

            binding.imageBanner.setShapeAppearanceModel(shapeBuilder.build());
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carousel_feed_item, parent, false);
        ShimmerBannerBinding binding = ShimmerBannerBinding.bind(view);
        // The holder wraps the binding's root card view, the type CarouselViewHolder's constructor
        // requires.
        CarouselViewHolder holder = new CarouselViewHolder(binding.root);
        // The click listener is attached once per created holder, on carouselLayout rather than on
        // the root.
        binding.carouselLayout.setOnClickListener(new com.payu.ui.model.adapters.a(this, holder, 18));

        return holder;
    }
}
