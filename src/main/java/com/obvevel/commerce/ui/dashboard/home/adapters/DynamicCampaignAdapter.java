/*
 * Shows a home section of dynamic campaign thumbnails, capped at the model's maximum thumbnail
 * count, or five shimmer placeholders while loading. For each campaign, onBindViewHolder decides
 * from the home model's component view whether the section is a two-column grid: grid images are
 * sized from the screen dimensions, others from the component's own width and height with fixed
 * fallbacks. View type 1 marks shimmer and 2 a campaign, both derived from the public showShimmer
 * flag. Taps on an image go to the optional OnCampaignClickListener with the bound campaign.
 */
package com.obvevel.commerce.ui.dashboard.home.adapters;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData;
import com.obvevel.commerce.api.model.home.ComponentView;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.BestOfferShimmerBinding;
import com.obvevel.commerce.databinding.SingleImageBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.view.SolvRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class DynamicCampaignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final HomeModel homeModel;
    public boolean showShimmer;
    /**
     * Read when a tap happens, so it can be set after items are bound; a null listener ignores
     * taps.
     */
    @Nullable
    public OnCampaignClickListener listener;

    public DynamicCampaignAdapter(@NotNull final HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    @Override
    public final int getItemCount() {
        if (this.showShimmer) {
            return 5;
        }
        if (this.homeModel.getDynamicCampaignList().isEmpty()) {
            return 0;
        }
        // Shows the smaller of maxThumbnail and the list size: max "3" with 10 campaigns gives 3,
        // max "6" with 4 gives 4. maxThumbnail must parse as an integer, or parseInt throws
        // NumberFormatException.
        return Integer.parseInt(this.homeModel.getMaxThumbnail()) <= this.homeModel.getDynamicCampaignList().size() ? Integer.parseInt(this.homeModel.getMaxThumbnail()) : this.homeModel.getDynamicCampaignList().size();
    }

    @Override
    public final void onBindViewHolder(@NotNull final RecyclerView.ViewHolder holder, int position) {
        if (this.showShimmer) {
            // The shimmer holder is only built for view type 1, which getItemViewType returns
            // exactly when showShimmer is true.
            CampaignViewHolder viewHolder = (CampaignViewHolder) holder;
            BestOfferShimmerBinding bestOfferShimmerBinding = viewHolder.binding;
            bestOfferShimmerBinding.placeholder.setVisibility(View.VISIBLE);
        } else {
            BestOfferViewHolder viewHolder = (BestOfferViewHolder) holder;
            DynamicCampaignData dynamicCampaignItem = this.homeModel.getDynamicCampaignList().get(position);
            String mobileThumbKey = dynamicCampaignItem.getMobileThumbnailKey();

            // A long list only counts as a two-column grid when it scrolls vertically
            boolean isGrid = false;
            // checkGrid becomes false when both the max and the list size exceed four unless the
            // check of the scroll bar against VERTICAL passes; the grid test below is then skipped
            // and fixed sizes are used.
            boolean checkGrid = true;
            if (Integer.parseInt(this.homeModel.getMaxThumbnail()) > 4 && this.homeModel.getDynamicCampaignList().size() > 4) {
                ComponentView componentViewObj = this.homeModel.getComponentViewObj();
                if (!f.g(componentViewObj != null ? componentViewObj.getScrollBar() : null, SolvRecyclerView.Orientation.VERTICAL.getValue())) {
                    checkGrid = false;
                }
            }
            if (checkGrid) {
                ComponentView componentViewObj2 = this.homeModel.getComponentViewObj();
                // A grid further needs the component type check against GRID to pass and a matrix
                // of exactly 2; a null matrix counts as 0, a matrix of "3" is not a grid, and a
                // non-numeric one makes parseInt throw.
                if (f.g(componentViewObj2 != null ? componentViewObj2.getType() : null, SolvRecyclerView.LayoutType.GRID.getValue())) {
                    ComponentView componentViewObj3 = this.homeModel.getComponentViewObj();
                    String matrix = componentViewObj3 != null ? componentViewObj3.getMatrix() : null;

                    int containerWidth = 0;
                    if (matrix != null) {
                        containerWidth = Integer.parseInt(matrix);
                    }

                    if (containerWidth == 2) {
                        isGrid = true;
                    }
                }
            }

            if (isGrid) {
                WindowManager windowManager = (WindowManager) viewHolder.binding.mainImage.getContext().getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Each grid image takes 1/2.3 of the screen in both directions, truncated to whole
                // pixels: a 1080x2340 screen gives 469x1017.
                double width = (displayMetrics.widthPixels / 2.3);
                double height = (displayMetrics.heightPixels / 2.3);

                ImageLoaderUtils.loadImageWithSize(viewHolder.binding.mainImage, mobileThumbKey, (int) width, (int) height, R.drawable.default_image);

            } else {
                // Width and height come from the component view when it exists and the value
                // truncated to int is positive, otherwise 140 and 200; a width of 0.5 truncates to
                // 0 and falls back to 140.
                int width = this.homeModel.getComponentViewObj() == null ? 140 : (((int) this.homeModel.getComponentViewObj().getWidth()) > 0 ? (int) this.homeModel.getComponentViewObj().getWidth() : 140);
                int height = this.homeModel.getComponentViewObj() == null ? 200 : (((int) this.homeModel.getComponentViewObj().getHeight()) > 0 ? (int) this.homeModel.getComponentViewObj().getHeight() : 200);
                ImageLoaderUtils.loadResizedImage(viewHolder.binding.mainImage, mobileThumbKey, width, height);
            }

            // Each bind replaces the listener so a recycled view reports the campaign now bound to
            // it.
            viewHolder.binding.mainImage.setOnClickListener(v -> {
                if (this.listener != null) {
                    this.listener.onCampaignClick(dynamicCampaignItem);
                }
            });
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull final ViewGroup parent, int viewType) {
        // View type 2 inflates the campaign image item; any other value builds the shimmer holder.
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_best_offer_widget_item, parent, false);
            return new BestOfferViewHolder(SingleImageBinding.bind(itemView).mainImage);
        } else {
            BestOfferShimmerBinding binding = BestOfferShimmerBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            return new CampaignViewHolder(binding.root);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The type depends only on showShimmer, so onBindViewHolder's casts match the holders
        // built for the same flag value.
        if (this.showShimmer) {
            return 1;
        }
        return 2;
    }

    public final class BestOfferViewHolder extends RecyclerView.ViewHolder {
        public static final int STABLE = 0;
        @NotNull
        public final SingleImageBinding binding;

        public BestOfferViewHolder(@NotNull final View itemView) {
            super(itemView);

            this.binding = SingleImageBinding.bind(itemView);
        }
    }

    public final class CampaignViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BestOfferShimmerBinding binding;

        public CampaignViewHolder(@NotNull View itemView) {
            super(itemView);

            this.binding = BestOfferShimmerBinding.bind(itemView);
        }
    }

    /**
     * Receives the DynamicCampaignData behind a tapped thumbnail.
     */
    public interface OnCampaignClickListener {
        void onCampaignClick(@NotNull final DynamicCampaignData campaign);
    }
}
