package com.obvevel.commerce.ui;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obvevel.commerce.api.model.catalog.product.SMEVariant;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.ui.catalog.CatalogItemBinder;
import com.obvevel.commerce.ui.catalog.adapters.PublishedProductAdapter;
import com.obvevel.commerce.ui.catalogRevamped.set.fragments.ImagesRevampFragment;
import com.obvevel.commerce.ui.ims.adapter.ImsSummaryAdapter;
import com.obvevel.commerce.ui.ims.model.InventoryEntry;
import com.obvevel.commerce.ui.ims.model.InventoryQuery;
import com.obvevel.commerce.ui.purchaseorder.adapter.PurchaseOrderAdapter;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.view.ImageUploadView;

import java.util.HashMap;

/**
 * Click listener which performs the action picked by the action type
 */
public final class ClickActionListener implements View.OnClickListener {

    /**
     * Holder instance to bind data
     */
    public final Object holder;

    /**
     * Complex object to deposit actions on
     */
    public final Object item;

    /**
     * Additional information about the clicked item
     */
    public final Object extra;

    /**
     * Action type for the listener: 0 - Terms accepted, 1 - Toggle a variant selection,
     * 2 - Replace image, 3 - Inventory summary tapped, otherwise - Purchase order product
     */
    public final int actionType;

    /**
     * Constructor to receive the click extras
     * @param holder the first object used by the action
     * @param doc the second object used by the action
     * @param view the third object used by the action
     * @param actionType the action to perform on click
     */
    public ClickActionListener(final Object holder, final Object doc, final Object view,
                               final int actionType) {
        // The meaning and required type of holder, item and extra depend on actionType; a mismatch
        // throws ClassCastException only when clicked.
        this.actionType = actionType;
        this.holder = holder;
        this.item = doc;
        this.extra = view;
    }

    /**
     * Performs the action of this listener
     * @param v the view which was clicked
     */
    @Override
    public final void onClick(final View v) {
        // Any value other than 0 to 3 falls through to the purchase order action.
        switch (actionType) {
            case 0:
                final BottomSheetDialog dialog = (BottomSheetDialog) holder;
                final TermsConditionsDialog.AcceptListener listener =
                        (TermsConditionsDialog.AcceptListener) item;
                final TermsConditionsDialog tcDialog = (TermsConditionsDialog) extra;
                // The dialog may be null, but listener and tcDialog must not be.
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Runs after the dialog is dismissed, before the event is tracked.
                listener.onAccept();
                AnalyticsEvent analyticsEvent = new AnalyticsEvent("Onboarding",
                        "accept_T&C", null,
                        "accept_T&C", null, null, tcDialog.text, false,
                        new HashMap<String, String>() {{
                            put("Action", "accept_T&C");
                        }}, 436);
                AnalyticsTracker2.INSTANCE
                        .trackAnalyticsEvent(analyticsEvent);
                break;
            case 1:
                // On View Holder click event of Product List
                final PublishedProductAdapter publishedAdapter = (PublishedProductAdapter) holder;
                final SMEVariant publishedItem = (SMEVariant) item;
                final PublishedProductAdapter.PublishedProductViewHolder publishedVariant =
                        (PublishedProductAdapter.PublishedProductViewHolder) extra;
                // On click of Product Variant
                final Boolean isEnableVar =
                        publishedAdapter.selectionMap.get(publishedItem.getVariantId());

                // Variants missing from the selection map are not toggled, but the listener below
                // is still notified.
                if (isEnableVar != null) {
                    // Put Product Id and value into selection map
                    publishedAdapter.selectionMap
                            .put(publishedItem.getVariantId(), !isEnableVar);
                    /*  Check the current view item is selected or not and set the checkbox status
                    accordingly*/
                    CatalogItemBinder.instance.bindCheckState(publishedItem.getVariantId(),
                            publishedVariant.itemView, publishedAdapter.selectionMap,
                            false);
                }
                publishedAdapter.listener
                        .onSelectionUpdated();
                break;
            case 2:
                // to replace the image from app listed ones or to take a new one image from camera
                ((ImagesRevampFragment) item).replaceImageClick((AlertDialog) holder,
                        (ImagesRevampFragment) item, (ImageUploadView) extra, v);
                break;
            case 3:
                // Reset the entries of all other items
                final ImsSummaryAdapter summaryAdapter = (ImsSummaryAdapter) holder;
                final InventoryQuery summaryQuery = (InventoryQuery) item;
                final ImsSummaryAdapter.SummaryViewHolder summaryViewHolder =
                        (ImsSummaryAdapter.SummaryViewHolder) extra;
                for (final InventoryQuery query : summaryAdapter.summaries) {
                    // Queries whose items list is null are skipped.
                    if (!f.g(query, summaryQuery) &&
                            query.items != null) {
                        for (final InventoryEntry entry : query.items) {
                            entry.enabled = false;
                        }
                    }
                }
                if (summaryQuery.items != null) {
                    // Flag every entry whose name differs from the tapped one
                    for (final InventoryEntry item : summaryQuery.items) {
                        item.enabled =
                                !f.g(item.title, summaryViewHolder.binding.txtValue.getText().toString());
                    }
                }
                // A full refresh is used because rows of several queries may have changed.
                summaryAdapter.notifyDataSetChanged();
                break;
            default:
                // Pass the product's line items to the adapter listener
                final PurchaseOrderAdapter.ProductViewHolder productVH =
                        (PurchaseOrderAdapter.ProductViewHolder) holder;
                final PurchaseOrderAdapter purchaseAdapter =
                        (PurchaseOrderAdapter) item;
                final Products orderItem = (Products) extra;
                // Focus is cleared even when no listener is set.
                productVH.variantList.clearFocus();
                final PurchaseOrderAdapter.ProductActionListener productListener =
                        purchaseAdapter.listener;
                // Without a listener the click only clears focus.
                if (productListener != null) {
                    productListener.onProductAdded(orderItem.getProductId(),
                            orderItem.getLineItems());
                }
        }
    }
}
