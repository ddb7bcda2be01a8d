/*
 * Rebuilds the campaign list shown by the listing activity whenever the category filter is
 * applied. It reads the adapter's full set from filteredItems and refills the adapter's items list
 * in place. A campaign is kept when a selected category is paired with its category, subcategory,
 * type or subtype id. After refilling, it reports emptiness through the adapter's
 * EmptyStateCallback and redraws every row.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData;
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.adapter.DynamicCampaignAdapter;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DynamicCampaignSelectionListener implements SolvMultiSelectThumbnailView.SelectionListener {
    /**
     * Source of the adapter; it is read on each filter, so an adapter set later is still picked
     * up.
     */
    public final DynamicCampaignListingActivity activity;

    @Override
    public final void onCategorySelected(@NotNull ProductCategory item) {
        // A deselect needs nothing here: onFilterApplied rebuilds the list right after it.
    }

    @Override
    public final void onFilterApplied(@NotNull List selectedCategories, int totalSelectedCategory) {
        // Before the activity has created its adapter there is nothing to filter, so the call does
        // nothing.
        DynamicCampaignAdapter dynamicCampaignAdapter = this.activity.campaignAdapter;
        if (dynamicCampaignAdapter != null) {
            // Cleared first, so every branch below starts from an empty list.
            dynamicCampaignAdapter.items.clear();
            // No selection or every category selected: show all campaigns
            if (selectedCategories.isEmpty() || totalSelectedCategory == selectedCategories.size()) {
                dynamicCampaignAdapter.items.addAll(dynamicCampaignAdapter.filteredItems);
            } else {
                // Campaigns are visited in filteredItems order, so the result keeps that order.
                Iterator it = dynamicCampaignAdapter.filteredItems.iterator();
                while (it.hasNext()) {
                    DynamicCampaignData dynamicCampaignData = (DynamicCampaignData) it.next();
                    Object matchedCategory;
                    Iterator selectedIterator = selectedCategories.iterator();
                    // Linear search for the first selected category for which f.g holds between
                    // its id and any of the campaign's four ids. matchedCategory stays null when
                    // none does.
                    while (true) {
                        if (!selectedIterator.hasNext()) {
                            matchedCategory = null;
                            break;
                        }
                        matchedCategory = selectedIterator.next();
                        ProductCategory productCategory = (ProductCategory) matchedCategory;
                        if (f.g(productCategory.getId(), dynamicCampaignData.getCategoryId()) || f.g(productCategory.getId(), dynamicCampaignData.getSubCategoryId()) || f.g(productCategory.getId(), dynamicCampaignData.getTypeId()) || f.g(productCategory.getId(), dynamicCampaignData.getSubTypeId())) {
                            break;
                        }
                    }
                    if (matchedCategory != null) {
                        Object existing;
                        // Second search: the campaign is added only if no campaign already in
                        // items passes f.g with it on id.
                        Iterator<DynamicCampaignData> shownCampaignIterator = dynamicCampaignAdapter.items.iterator();
                        while (true) {
                            if (!shownCampaignIterator.hasNext()) {
                                existing = null;
                                break;
                            } else {
                                existing = shownCampaignIterator.next();
                                if (f.g(((DynamicCampaignData) existing).getId(), dynamicCampaignData.getId())) {
                                    break;
                                }
                            }
                        }
                        if (existing == null) {
                            dynamicCampaignAdapter.items.add(dynamicCampaignData);
                        }
                    }
                }
            }
            // The callback is told only after the list is final, so the empty view matches what
            // the redraw will show.
            DynamicCampaignAdapter.EmptyStateCallback emptyStateCallback = dynamicCampaignAdapter.emptyStateCallback;
            if (emptyStateCallback != null) {
                emptyStateCallback.onEmptyStateChanged(dynamicCampaignAdapter.items.isEmpty());
            }
            // A full redraw is needed because clear and add gave RecyclerView no per-item
            // notifications.
            dynamicCampaignAdapter.notifyDataSetChanged();
        }
    }

    public DynamicCampaignSelectionListener(DynamicCampaignListingActivity dynamicCampaignListingActivity) {
        this.activity = dynamicCampaignListingActivity;
    }
}
