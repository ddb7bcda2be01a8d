/*
 * Routes a row click to one of five adapter types chosen by an int kind set at construction,
 * casting the stored adapter and acting on the row position captured when the listener was made.
 * Kind 0 opens a category, kind 1 reports a letter, kinds 2 and 3 report a variant change with the
 * adapter's product or order id, and any other kind reports an item click. An owner of the wrong
 * type for its kind makes the click throw ClassCastException.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.filter.ui.adaptor.AlphabetSearchAdapter;
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantAdapter;
import com.obvevel.commerce.ui.purchaseorder.adapter.VariantItemAdapter;
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.ShimmerListAdapter;

public final class IndexedClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter owner;

    public final int position;

    // Selects which adapter type owns this listener and which action it runs
    public final int kind;

    public IndexedClickListener(RecyclerView.Adapter owner, int position, int kind) {

        this.kind = kind;

        this.owner = owner;

        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
            {
                CategoryAdapter adapter = (CategoryAdapter) owner;
                int position = this.position;
                adapter.openCategory(position);
                return;
            }
            case 1:
            {
                AlphabetSearchAdapter adapter3 = (AlphabetSearchAdapter) owner;
                int position3 = this.position;
                // letters.get throws if the position is past the list's end, for example after the
                // list shrank without a rebind.
                adapter3.listener.click(adapter3.letters.get(position3).charValue());
                return;
            }
            case 2:
            {
                VariantAdapter adapter0 = (VariantAdapter) owner;
                int position0 = this.position;
                VariantAdapter.VariantActionListener listener = adapter0.listener;
                // A null listener makes the click do nothing; the variant id comes from the line
                // item at the captured position.
                if (listener != null)
                    listener.onVariantQuantityChanged(adapter0.productId, adapter0.lineItems.get(position0).getVariantId());
                return;
            }
            case 3:
            {
                VariantItemAdapter adapter1 = (VariantItemAdapter) owner;
                int position1 = this.position;
                VariantItemAdapter.VariantActionListener listener0 = adapter1.listener;
                if (listener0 != null)
                    listener0.onFieldChanged(adapter1.orderId, adapter1.items.get(position1).getVariantId());
                return;
            }
            default:
            {
                // Any kind other than 0 to 3 lands here, so an unlisted kind still needs a
                // ShimmerListAdapter owner.
                ShimmerListAdapter adapter2 = (ShimmerListAdapter) owner;
                int position2 = this.position;
                ShimmerListAdapter.OnItemClickListener listener1 = adapter2.listener;
                if (listener1 != null) {
                    listener1.onItemClick(position2);
                }
                return;
            }
        }
    }
}
