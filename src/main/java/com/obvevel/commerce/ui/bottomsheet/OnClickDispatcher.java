/*
 * Routes a click to one of seven handlers, passing the three stored objects cast to the types that
 * handler expects. Kinds 0, 2 and 4 forward to static handlers together with the clicked view.
 * Kinds 1, 3 and 5, and every other value, act inline on an adapter, holder or model. A caller
 * must pass the objects in the order its kind expects, or the casts fail with a ClassCastException
 * when the click happens.
 */
package com.obvevel.commerce.ui.bottomsheet;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.api.model.order.Products;
import com.obvevel.commerce.databinding.PriceDetailsBinding;
import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.CheckableImage;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ImageAdapter;
import com.obvevel.commerce.ui.order.fragment.InvoiceViewFragment;
import com.obvevel.commerce.ui.purchaseorder.adapter.PurchaseOrderAdapter;
import com.obvevel.commerce.ui.purchaseorder.fragment.PurchaseOrderFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.OrderBucketAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.commerce.ui.sets.setVariants.adapter.ConfigTableAdapter;

import java.util.ArrayList;

/** Click listener shared by several screens; {@code kind} selects the handler for (first, second, third). */
public final class OnClickDispatcher implements View.OnClickListener {
    /**
     * Any kind outside 0 to 5, such as 6 or -1, takes the config-table branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public OnClickDispatcher(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AccountInfoBottomSheet.onBusinessTypeChipClick((AccountInfoBottomSheet) first, (Chip) second, (BusinessCategory) third, v);
                return;
            case 1: {
                CheckableImage image = (CheckableImage) first;
                ImageAdapter adapter = (ImageAdapter) second;
                VariantImageItemBinding binding = (VariantImageItemBinding) third;
                // Toggle the image's checked state and report the new value
                ImageAdapter.updateCheckState(adapter, image.checked ^= true, binding);
                // Reads image.checked after the flip, so the listener gets the same new value as
                // the view.
                adapter.listener.onCheckChanged(image.imageKey, image.checked);
                return;
            }
            case 2:
                InvoiceViewFragment.onRejectConfirmClick((InvoiceViewFragment) first, (String) second, (AlertDialog) third, v);
                return;
            case 3: {
                PurchaseOrderAdapter.ProductViewHolder holder = (PurchaseOrderAdapter.ProductViewHolder) first;
                PurchaseOrderAdapter adapter = (PurchaseOrderAdapter) second;
                Products product = (Products) third;
                // Focus is cleared from the variant list before removal is reported; with no
                // listener set, this is the only effect of the click.
                holder.variantList.clearFocus();
                PurchaseOrderAdapter.ProductActionListener listener = adapter.listener;
                if (listener != null) {
                    listener.onProductRemoved(product.getProductId(), product.getLineItems());
                }
                return;
            }
            case 4:
                PurchaseOrderFragment.handlePromoErrorClick((PriceDetailsBinding) first, (ArrayList) second, (PurchaseOrderFragment) third, v);
                return;
            case 5: {
                OrderBucketAdapter.OrderViewHolder holder = (OrderBucketAdapter.OrderViewHolder) first;
                BucketOrderListData order = (BucketOrderListData) second;
                String status = (String) third;
                // The listener comes from the holder, not the adapter; a null listener makes the
                // click do nothing.
                OrderBucketAdapter.OrderActionListener listener = holder.listener;
                if (listener != null) {
                    listener.onStatusAction(order, status);
                }
                return;
            }
            default: {
                ConfigTableAdapter adapter = (ConfigTableAdapter) first;
                SetVariantConfig config = (SetVariantConfig) second;
                ConfigTableAdapter.ConfigViewHolder holder = (ConfigTableAdapter.ConfigViewHolder) third;
                // Selection only toggles while the table is editable
                if (adapter.selectionMode) {
                    // The flipped isSelected is stored on the config first, so
                    // notifySelectionCount, run after it, counts the new state.
                    holder.setChecked(config.isSelected ^= true);
                    adapter.notifySelectionCount();
                }
                return;
            }
        }
    }
}
