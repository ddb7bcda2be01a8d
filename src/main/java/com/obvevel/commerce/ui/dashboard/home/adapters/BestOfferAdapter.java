/*
 * Feeds a RecyclerView with best-offer campaign images taken from a HomeModel, or with shimmer
 * placeholders while loading is true. The loading flag decides item count, view type and binding
 * together, so onCreateViewHolder and onBindViewHolder must see the same value: placeholder
 * holders while loading, image holders otherwise. Bound images are sized in one of two ways. In
 * the two-column grid case they are sized from the screen. Otherwise they use the component's
 * configured width and height, with defaults. Each bind sets a click listener on the item root,
 * built from the adapter and the bound campaign.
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
import com.obvevel.commerce.api.model.bestoffer.BestOfferCampaign;
import com.obvevel.commerce.api.model.home.ComponentView;
import com.obvevel.commerce.api.model.home.HomeModel;
import com.obvevel.commerce.databinding.BestOfferShimmerBinding;
import com.obvevel.commerce.databinding.SingleImageBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.view.SolvRecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BestOfferAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this value when not loading. onCreateViewHolder builds a
     * BestOfferViewHolder only for this value and a placeholder holder for any other.
     */
    private static final int VIEW_TYPE_ITEM = 2;
    private static final int VIEW_TYPE_PLACEHOLDER = 1;
    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder. Change it through setLoading so
     * every row is rebound with a holder of the matching type.
     */
    public boolean loading = false;
    @Nullable
    public BestOfferAdapter.OnCampaignClickListener campaignClickListener;
    @NotNull
    public final HomeModel homeModel;

    public BestOfferAdapter(@NotNull HomeModel homeModel) {
        this.homeModel = homeModel;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        // A full refresh is needed because the flag changes the count, the view type and the
        // content of every row at once.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        int count = 0;
        if (this.loading) {
            // Five shimmer rows while loading, whatever the data holds.
            count = 5;
        } else {
            // Shows at most maxThumbnail campaigns, parsed from a string on each call. With 8
            // campaigns and maxThumbnail "4" the count is 4, and with 3 campaigns it is 3. With no
            // campaigns the count is 0 and the string is never parsed. A non-numeric maxThumbnail
            // throws NumberFormatException.
            count = this.homeModel.getBestOfferCampaigns().isEmpty() ? 0 : (Integer.parseInt(this.homeModel.getMaxThumbnail()) <= this.homeModel.getBestOfferCampaigns().size() ? Integer.parseInt(this.homeModel.getMaxThumbnail()) : this.homeModel.getBestOfferCampaigns().size());
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (this.loading) {
            ((PlaceholderViewHolder)holder).binding.placeholder.setVisibility(View.VISIBLE);
        } else {
            BestOfferAdapter.BestOfferViewHolder bindingHolder = (BestOfferAdapter.BestOfferViewHolder)holder;
            // The position is always below the campaign list size, because getItemCount caps the
            // count there.
            BestOfferCampaign bestOfferModel = this.homeModel.getBestOfferCampaigns().get(position);
            String imageUrl =  bestOfferModel.getMobileThumbnailKey();
            // Non-zero when the image is shown in a two-column grid and is sized from the screen
            int TWO_THREE = 0;
            // Decides the grid case. When more than four thumbnails are allowed and more than four
            // campaigns exist, the check on the scroll bar against the vertical orientation value
            // must pass, or TWO_THREE stays 0. Otherwise, or once that check passes, a component
            // that passes the grid-type check and whose matrix parses to 2 sets TWO_THREE to 1.
            gridCheck:
            {
                if (Integer.parseInt(this.homeModel.getMaxThumbnail()) > 4 && this.homeModel.getBestOfferCampaigns().size() > 4) {
                    ComponentView compObj = this.homeModel.getComponentViewObj();
                    if (!ch.qos.logback.core.net.ssl.f.g(compObj != null ? compObj.getScrollBar() : null,
                            SolvRecyclerView.Orientation.VERTICAL.getValue())) {
                        break gridCheck;
                    }
                }
                ComponentView compObj = this.homeModel.getComponentViewObj();
                if (ch.qos.logback.core.net.ssl.f.g(compObj != null ? compObj.getType() : null,
                        SolvRecyclerView.LayoutType.GRID.getValue())) {
                    ComponentView matrixCompObj = this.homeModel.getComponentViewObj();
                    String matrix;
                    int columns;
                    // A missing component or matrix counts as 0 columns, which leads to the
                    // fixed-size branch. A non-numeric matrix throws NumberFormatException.
                    if (matrixCompObj != null && (matrix = matrixCompObj.getMatrix()) != null) {
                        columns = Integer.parseInt(matrix);
                    } else {
                        columns = 0;
                    }
                    if (columns == 2) {
                        TWO_THREE = 1;
                    }
                }
            }

            if (TWO_THREE != 0) {
                Context context = bindingHolder.binding.mainImage.getContext();
                WindowManager window = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                window.getDefaultDisplay().getMetrics(displayMetrics);

                // Grid images are requested at the screen size divided by 2.3. On a 1080 by 2340
                // pixel screen that is 469 by 1017 pixels, after truncation to int.
                ImageLoaderUtils.loadImageWithSize(
                        bindingHolder.binding.mainImage, imageUrl,
                        (int) ((double) displayMetrics.widthPixels / 2.3),
                        (int) ((double) displayMetrics.heightPixels / 2.3),
                        R.drawable.default_image);
            } else {
                ComponentView compObj = this.homeModel.getComponentViewObj();
                // The size falls back to 140 wide and 200 high when there is no component or its
                // value truncates to 0 or less. For example, a width of 0.9 becomes 0 and so uses
                // 140.
                int width = compObj != null ?
                        (int) compObj.getWidth() > 0 ?
                                (int) compObj.getWidth() : 140 : 140;
                ComponentView compObj1 = this.homeModel.getComponentViewObj();
                int height = compObj1 != null ?
                        (int) compObj1.getHeight() > 0 ?
                                (int) compObj1.getHeight() : 200 : 200;
                ImageLoaderUtils.loadResizedImage(
                        bindingHolder.binding.mainImage, imageUrl, width, height);
            }

            // Set on every bind, so a recycled holder's listener is replaced by one built from the
            // campaign now shown.
            bindingHolder.binding.root.setOnClickListener(new com.payu.ui.model.adapters.a(this, bestOfferModel, 17));
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent,
                                                      int viewType) {
        // layout_best_offer_widget_item is inflated without attaching it to the parent, which
        // RecyclerView requires for item views. Any view type other than VIEW_TYPE_ITEM gets the
        // shimmer layout.
        return viewType == VIEW_TYPE_ITEM ?
                new BestOfferViewHolder(SingleImageBinding
                .bind(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_best_offer_widget_item,
                                parent, false)).root) : new PlaceholderViewHolder(
                        BestOfferShimmerBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent).root);
    }

    @Override
    public final int getItemViewType(int position) {
        return this.loading ? VIEW_TYPE_PLACEHOLDER : VIEW_TYPE_ITEM;
    }

    public interface OnCampaignClickListener {
        void onCampaignClick(@NotNull BestOfferCampaign bestOfferResponse);
    }

    public final class BestOfferViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        @NotNull
        public final SingleImageBinding binding;

        public BestOfferViewHolder(@NotNull View view) {
            super(view);
            binding = SingleImageBinding.bind(view);
        }
    }

    public final class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final BestOfferShimmerBinding binding;

        public PlaceholderViewHolder(@NotNull View view) {
            super(view);
            this.binding = BestOfferShimmerBinding.bind(view);
        }
    }
}
