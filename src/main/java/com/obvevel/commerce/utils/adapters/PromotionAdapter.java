/*
 * Shows promotion offer cards and lets the list be narrowed by promotion code through the
 * Filterable interface. The constructor copies promotions into filteredPromotions, which
 * getItemCount and onBindViewHolder read, while promotions stays the unfiltered source for the
 * filter. performFiltering builds the matching list, and publishResults replaces the contents of
 * filteredPromotions with it before redrawing the whole list. Each card shows the code, the name,
 * an optional HTML description, an optional allocation count and validity text. When
 * showActivationState is set, each card is also enabled or greyed out according to
 * activationStatus.
 */
package com.obvevel.commerce.utils.adapters;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.promotions.Promotion;
import com.obvevel.commerce.databinding.ItemOfferBinding;
import com.obvevel.commerce.utils.DateUtils2;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.onboarding.adapter.AdapterItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PromotionAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder>implements Filterable {
    @NotNull
    public final ArrayList<Promotion> promotions;
    @NotNull
    public final Function1<Promotion, Unit> onPromotionClick;
    @Nullable
    public final String activationStatus;
    public final boolean showActivationState;
    @NotNull
    public final ArrayList<Promotion> filteredPromotions;
    @NotNull
    public final Filter promotionFilter;

    public PromotionAdapter(@NotNull ArrayList<Promotion> promotions, @NotNull Function1<? super Promotion, Unit> onPromotionClick, @Nullable String activationStatus,boolean showActivationState) {
        super();

        this.promotions = promotions;
        this.onPromotionClick = (Function1<Promotion, Unit>) onPromotionClick;
        this.activationStatus = activationStatus;
        this.showActivationState = showActivationState;
        ArrayList<Promotion> initialPromotions = new ArrayList<>();
        // The clone gives filteredPromotions its own list, so clearing it in publishResults cannot
        // empty promotions.
        for (Object item : (ArrayList<?>) promotions.clone()) {
            if (item instanceof Promotion) {
                initialPromotions.add((Promotion) item);
            }
        }
        this.filteredPromotions = initialPromotions;
        this.promotionFilter = (new Filter() {
            @Override
            @NotNull
            public final Filter.FilterResults performFiltering(@NotNull CharSequence charSequence) {
                ArrayList<Promotion> filteredList;
                Filter.FilterResults filterResults = new Filter.FilterResults();
                // An empty query returns the full source list itself rather than a copy.
                if (charSequence.length() == 0) {
                    filteredList = PromotionAdapter.this.promotions;
                } else {
                    filteredList = new ArrayList<>();

                    for (Promotion promotion : PromotionAdapter.this.promotions) {
                        // Both sides are upper-cased in the default locale before the substring
                        // check, so the match ignores case: the query "save" matches the code
                        // "SAVE20".
                        if (kotlin.text.StringsKt.contains((promotion.getPromotionCode().toUpperCase(Locale.getDefault())), (charSequence.toString().toUpperCase(Locale.getDefault())), false)) {
                            filteredList.add(promotion);
                        }
                    }
                }

                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public final void publishResults(@NotNull CharSequence charSequence, @NotNull Filter.FilterResults filterResults) {
                // Clearing first does not lose the new results, because filterResults.values is
                // either promotions or a fresh list, never filteredPromotions.
                PromotionAdapter.this.filteredPromotions.clear();
                ArrayList<Promotion> currentList = PromotionAdapter.this.filteredPromotions;

                ArrayList<Promotion> matchingPromotions = new ArrayList<>();
                for (Object item : (ArrayList<?>) filterResults.values) {
                    if (item instanceof Promotion) {
                        matchingPromotions.add((Promotion) item);
                    }
                }

                currentList.addAll(matchingPromotions);
                // The whole list is redrawn, since matches can be added or removed at any
                // position.
                PromotionAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        PromotionViewHolder viewHolder = (PromotionViewHolder) holder;
        Promotion promotion = filteredPromotions.get(position);

        ItemOfferBinding cardBinding = ItemOfferBinding.bind(viewHolder.itemView);
        cardBinding.couponCodeText.setText(promotion.getPromotionCode());
        cardBinding.offerText.setText(promotion.getPromotionName());

        // Both branches set visibility, because a recycled card may have been hidden or shown for
        // its previous promotion.
        if (promotion.getAsset().getMessage().length() == 0) {
            ViewUtils2.hide(cardBinding.descriptionText);
        } else {
            cardBinding.descriptionText.setVisibility(View.VISIBLE);
            // The message is rendered as HTML, and LinkMovementMethod makes any links in it
            // respond to taps.
            cardBinding.descriptionText.setText(HtmlCompat.fromHtml(promotion.getAsset().getMessage(), 63));
            cardBinding.descriptionText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // The count is shown only for more than one allocation; with 0 or 1 the text is hidden.
        if (promotion.getAvailableAllocations() > 1) {
            cardBinding.availableCountText.setVisibility(View.VISIBLE);
            cardBinding.availableCountText.setText(
                    viewHolder.itemView.getContext().getString(
                            R.string.available_coupons_formatted,
                            promotion.getAvailableAllocations()
                    )
            );
        } else {
            ViewUtils2.hide(cardBinding.availableCountText);
        }

        cardBinding.validityText.setText(
                viewHolder.itemView.getContext().getString(
                        R.string.coupon_validation_formatted,
                        DateUtils2.formatDateTime(promotion.getValidityEndDate(), "MMM dd, yyyy", null, null, false, 60),
                        promotion.getRemainingDays()
                )
        );

        // With showActivationState false these views are left as the layout defines them; since
        // the flag is final, every row takes the same branch.
        if (showActivationState) {
            // Only when activationStatus is non-empty and f.g(activationStatus, "ACTIVATION_DONE")
            // holds are the card and its button made clickable and given the orange text colour;
            // any other status greys them out.
            if (activationStatus != null && activationStatus.length() != 0 && f.g(activationStatus, "ACTIVATION_DONE")) {
                cardBinding.applyButton.setClickable(true);
                cardBinding.applyButton.setFocusable(true);
                viewHolder.itemView.setClickable(true);
                viewHolder.itemView.setFocusable(true);
                cardBinding.applyButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.orange100));
            } else {
                cardBinding.applyButton.setClickable(false);
                cardBinding.applyButton.setFocusable(false);
                viewHolder.itemView.setClickable(false);
                viewHolder.itemView.setFocusable(false);
                cardBinding.applyButton.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.grey140));
            }
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false);
        ItemOfferBinding binding = ItemOfferBinding.bind(view);
        RecyclerView.ViewHolder viewHolder = new PromotionViewHolder(binding.getRoot());
        // Listeners are set once per holder, not per bind; the button listener and the card
        // listener are each given this adapter and the holder.
        binding.applyButton.setOnClickListener(new AdapterItemClickListener(this, viewHolder, 1));
        viewHolder.itemView.setOnClickListener(new com.payu.ui.model.adapters.c(this, viewHolder, 27));
        return viewHolder;
    }

    @Override
    @NotNull
    public final Filter getFilter() {
        // Every call returns the same Filter instance, created once in the constructor.
        return this.promotionFilter;
    }

    @Override
    public final int getItemCount() {
        return this.filteredPromotions.size();
    }

    public final class PromotionViewHolder extends RecyclerView.ViewHolder {
        public PromotionViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
