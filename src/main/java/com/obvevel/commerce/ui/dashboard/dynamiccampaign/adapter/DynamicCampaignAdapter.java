/*
 * RecyclerView adapter for campaign cards. It shows the list passed to its constructor, keeping
 * that list rather than copying it, and copies the items once into filteredItems, which the
 * selection listener uses as the full set when refilling items. Each card shows the campaign image
 * or a default, its name, a pluralised product count and a countdown badge to the offer's end. The
 * empty-state callback is held here for the filter code to call.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.model.adapters.c;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData;
import com.obvevel.commerce.databinding.CampaignCardBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.view.SolvBadgeView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DynamicCampaignAdapter extends RecyclerView.Adapter {

    @NotNull
    public final ArrayList filteredItems;

    @Nullable
    public EmptyStateCallback emptyStateCallback;

    @NotNull
    public final List<DynamicCampaignData> items;

    @NotNull
    public final Function1<DynamicCampaignData, Unit> onItemClick;

    public interface EmptyStateCallback {
        void onEmptyStateChanged(boolean isEmpty);
    }

    public final class DynamicCampaignViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;

        @NotNull
        public final CampaignCardBinding binding;

        public DynamicCampaignViewHolder(@NotNull View view) {
            super(view);
            this.binding = CampaignCardBinding.bind(view);
        }
    }

    public DynamicCampaignAdapter(@NotNull List<DynamicCampaignData> items, @NotNull Function1<? super DynamicCampaignData, Unit> onItemClick) {
        this.items = items;
        // Unchecked cast: a function that accepts a supertype also accepts DynamicCampaignData, so
        // storing it under the narrower type is sound.
        this.onItemClick = (Function1<DynamicCampaignData, Unit>) onItemClick;
        ArrayList arrayList = new ArrayList();
        this.filteredItems = arrayList;
        // A snapshot taken at construction. Later clear and add calls on the passed list do not
        // reach it, because addAll copies the references.
        arrayList.addAll(items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DynamicCampaignViewHolder dynamicCampaignViewHolder = (DynamicCampaignViewHolder) holder;
        DynamicCampaignData dynamicCampaignData = this.items.get(position);
        String mobileCampaignImage = dynamicCampaignData.getMobileCampaignImage();
        // A null or empty URL sets the default drawable. Setting an image in both branches keeps a
        // recycled card from showing the previous campaign's image.
        if ((mobileCampaignImage != null && mobileCampaignImage.length() > 0 ? 1 : 0) != 0) {
            ImageLoaderUtils.loadImage(dynamicCampaignViewHolder.binding.campaignImage, mobileCampaignImage, 0, null, null, 28);
        } else {
            dynamicCampaignViewHolder.binding.campaignImage.setImageResource(R.drawable.default_image);
        }
        dynamicCampaignViewHolder.binding.offerName.setText(dynamicCampaignData.getCampaignName());
        int productCount = dynamicCampaignData.getProductCount();
        MaterialTextView materialTextView = dynamicCampaignViewHolder.binding.productCount;
        Resources resources = materialTextView.getContext().getResources();
        // getQuantityString picks the plural form for productCount and formats the same number
        // into it; for example, 1 gives the singular text and 5 the plural. If resources were
        // null, the text would be cleared.
        materialTextView.setText(resources != null
                ? resources.getQuantityString(R.plurals.product_on_sale, productCount, Integer.valueOf(productCount))
                : null);
        // The card's click listener is replaced on each bind so it carries the current campaign.
        dynamicCampaignViewHolder.binding.rootCard.setOnClickListener(new c(this, dynamicCampaignData, 9));
        SolvBadgeView solvBadgeView = dynamicCampaignViewHolder.binding.offerEndsIn;
        CommerceUtils commerceUtils = CommerceUtils.instance;
        // An end date that fails to parse gives null, and 0 is passed to the countdown instead.
        Long lParseIsoTimestamp = CommerceUtils.parseIsoTimestamp(dynamicCampaignData.getOfferLiveEndDate());
        solvBadgeView.showCountdown(lParseIsoTimestamp != null ? lParseIsoTimestamp.longValue() : 0L);
        dynamicCampaignViewHolder.binding.offerEndsIn.setBadgeColor(R.color.yellow_FEB822);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the card itself.
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_best_offers_campaign_list_item, parent, false);
        CampaignCardBinding campaignCardBinding = CampaignCardBinding.bind(viewInflate);
        // The holder receives rootCard and binds it again, keeping its own CampaignCardBinding for
        // onBindViewHolder.
        return new DynamicCampaignViewHolder(campaignCardBinding.rootCard);
    }

    @Override
    public final int getItemCount() {
        // Counts items, not filteredItems, so the row count follows the current filter.
        return this.items.size();
    }
}
