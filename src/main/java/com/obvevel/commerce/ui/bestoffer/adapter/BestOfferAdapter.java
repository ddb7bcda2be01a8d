/*
 * Binds a list of best offers to campaign cards in a RecyclerView. onCreateViewHolder inflates the
 * card layout and wraps it in a BestOfferViewHolder that keeps a binding. onBindViewHolder then
 * fills that binding from the offer at the same position in offers, and offers also sets the item
 * count. Tapping a card passes its offer to the onOfferClick function supplied by the caller, and
 * each card shows a countdown to the offer's end time.
 */
package com.obvevel.commerce.ui.bestoffer.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.bestoffer.BestOffer;
import com.obvevel.commerce.databinding.CampaignCardBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BestOfferAdapter extends RecyclerView.Adapter<BestOfferAdapter.BestOfferViewHolder> {

    @NotNull
    public final List<BestOffer> offers;
    @NotNull
    public final ArrayList<BestOffer> displayedOffers;
    @NotNull
    public final Function1<? super BestOffer, Unit> onOfferClick;

    @Nullable
    public OnVisibilityChangedListener listener;

    public BestOfferAdapter(@NotNull List<BestOffer> bestOffers, @NotNull Function1<? super BestOffer, Unit> onOfferClick) {
        // offers keeps the list passed in rather than a copy, so later changes to it appear only
        // after the adapter is notified; displayedOffers gets its own copy of the entries.
        this.offers = bestOffers;
        this.displayedOffers = new ArrayList<>();
        this.onOfferClick = onOfferClick;
        this.displayedOffers.addAll(bestOffers);
    }

    @Override
    public final void onBindViewHolder(final BestOfferViewHolder offerCardViewHolder, final int position) {
        final BestOffer currentOffer = offers.get(position);

        String mobileCampaignImage =  currentOffer.getMobileCampaignImage();
        // A null or empty URL falls back to the default drawable. Setting it explicitly matters
        // because a recycled holder would otherwise keep the image of the offer it showed before.
        if (mobileCampaignImage != null && mobileCampaignImage.length() > 0) {
            ImageLoaderUtils.loadImageWithCallback(offerCardViewHolder.binding.campaignImage,mobileCampaignImage,0,null,null,28);
        }else{
            offerCardViewHolder.binding.campaignImage.setImageResource(R.drawable.default_image);
        }

        offerCardViewHolder.binding.offerName.setText(currentOffer.getName());
        int productCount = currentOffer.getProductCount();
        Resources res = offerCardViewHolder.binding.productCount.getContext().getResources();
        // getQuantityString picks the plural form for productCount and formats the same count into
        // it, so in English 1 takes the singular form and 5 the plural one. If no Resources are
        // available, the text is set to null.
        String displayContext = res != null? res.getQuantityString(R.plurals.product_on_sale,
                productCount,
                productCount) : null;
        offerCardViewHolder.binding.productCount.setText(displayContext);

        // The lambda captures this bind's offer, so a rebound holder reports its new offer.
        offerCardViewHolder.binding.rootCard.setOnClickListener(v -> onOfferClick.invoke(currentOffer));

        // When parsing gives null, the countdown gets 0L instead.
        Long offerEndTime = CommerceUtils.parseIsoTimestamp(currentOffer.getOfferLiveEndDate());
        offerCardViewHolder.binding.offerEndsIn.showCountdown(offerEndTime != null ? offerEndTime : 0L);

        offerCardViewHolder.binding.offerEndsIn.setBadgeColor(R.color.yellow_FEB822);
    }

    @Override
    public final BestOfferViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        CampaignCardBinding binding = CampaignCardBinding.bind(LayoutInflater
                .from(viewGroup.getContext())
                .inflate(R.layout.layout_best_offers_campaign_list_item, viewGroup, false));
        return new BestOfferViewHolder(binding.rootCard);
    }

    @Override
    public final int getItemCount() {
        return offers.size();
    }

    public final class BestOfferViewHolder  extends RecyclerView.ViewHolder {
        public static final int TYPE_ITEM = 0;
        @NotNull
        public final CampaignCardBinding binding;

        public BestOfferViewHolder(@NotNull View itemView) {
            super(itemView);
            binding = CampaignCardBinding.bind(itemView);
        }
    }

    public interface OnVisibilityChangedListener {
        void onStateChanged(boolean isViewsEqual);
    }
}
