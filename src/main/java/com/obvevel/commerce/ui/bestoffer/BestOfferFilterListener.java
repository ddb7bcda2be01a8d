/*
 * Rebuilds the adapter's offers list from displayedOffers whenever a category filter is applied,
 * then refreshes the view. Offers are kept when any of their categories matches a selected
 * category.
 */
package com.obvevel.commerce.ui.bestoffer;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.api.model.bestoffer.BestOffer;
import com.obvevel.commerce.api.model.bestoffer.BestOfferCategory;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.ui.bestoffer.adapter.BestOfferAdapter;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class BestOfferFilterListener implements SolvMultiSelectThumbnailView.SelectionListener<ProductCategory> {
    public final BestOfferCampaignListActivity activity;

    public BestOfferFilterListener(BestOfferCampaignListActivity activity) {
        this.activity = activity;
    }

    /**
     * Single selections are ignored; filtering happens only in onFilterApplied.
     */
    @Override
    public final void onCategorySelected(@NotNull ProductCategory productCategory) {
    }

    @Override
    public final void onFilterApplied(@NotNull List<? extends ProductCategory> categories, int i) {
        // If the activity has no adapter yet, applying the filter does nothing.
        BestOfferAdapter bestOfferAdapter = activity.campaignAdapter;
        if (bestOfferAdapter != null) {
            // Clearing first means each filter run rebuilds the list from displayedOffers instead
            // of narrowing the previous result.
            bestOfferAdapter.offers.clear();
            // Nothing or everything selected: show all offers
            if (!categories.isEmpty() && i != categories.size()) {
                Iterator<BestOffer> it = bestOfferAdapter.displayedOffers.iterator();
                while (it.hasNext()) {
                    BestOffer next = it.next();
                    Iterable<BestOfferCategory> offerCategories = next.getCategories();
                    if (offerCategories != null) {
                        for (BestOfferCategory bestOfferCategory : offerCategories) {
                            ProductCategory matchedCategory = null;
                            Iterator<? extends ProductCategory> selectedIterator = categories.iterator();
                            while (selectedIterator.hasNext()) {
                                ProductCategory productCategory = selectedIterator.next();
                                // A selected category matches when f.g holds for its id against
                                // any of the offer category's category, sub-category, type or
                                // sub-type ids.
                                if (f.g(productCategory.getId(), bestOfferCategory.getCategoryId()) ||
                                        f.g(productCategory.getId(), bestOfferCategory.getSubCategoryId()) ||
                                        f.g(productCategory.getId(), bestOfferCategory.getTypeId()) ||
                                        f.g(productCategory.getId(), bestOfferCategory.getSubTypeId())) {
                                    matchedCategory = productCategory;
                                    break;
                                }
                            }

                            if (matchedCategory != null) {
                                BestOffer existingOffer = null;
                                // The offer is added only if no entry already in offers passes f.g
                                // on ids. This check runs again for each matching category of the
                                // same offer.
                                Iterator<BestOffer> shownOfferIterator = bestOfferAdapter.offers.iterator();
                                while (shownOfferIterator.hasNext()) {
                                    BestOffer offer = shownOfferIterator.next();
                                    if (f.g(offer.getId(), next.getId())) {
                                        existingOffer = offer;
                                        break;
                                    }
                                }

                                if (existingOffer == null) {
                                    bestOfferAdapter.offers.add(next);
                                }
                            }
                        }
                    }
                }
            } else {
                bestOfferAdapter.offers.addAll(bestOfferAdapter.displayedOffers);
            }
            BestOfferAdapter.OnVisibilityChangedListener onVisibilityChangedListener =
                    bestOfferAdapter.listener;
            if (onVisibilityChangedListener != null) {
                // The listener is told whether the result is empty before notifyDataSetChanged, so
                // the empty-state view is switched together with the refresh.
                onVisibilityChangedListener.onStateChanged(bestOfferAdapter.offers.isEmpty());
            }
            bestOfferAdapter.notifyDataSetChanged();
        }
    }
}
