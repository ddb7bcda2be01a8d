/*
 * Provides a shared click handler whose behaviour depends on an int kind fixed at construction.
 * The four static instances cover kinds 0 to 3, so rows can reuse one listener object instead of
 * creating one on every bind.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.View;

import com.obvevel.commerce.ui.catalog.adapters.CatalogSkuAdapter;
import com.obvevel.commerce.ui.order.adapter.expand.ReturnReasonsAdapter;
import com.obvevel.commerce.view.ColorInputView;

public final class ClickActionListener implements View.OnClickListener {
    public static final ClickActionListener ITEM_CLICK = new ClickActionListener(0);
    public static final ClickActionListener FILTER_CLICK = new ClickActionListener(1);
    public static final ClickActionListener ORDER_CLICK = new ClickActionListener(2);
    public static final ClickActionListener ASSIGN_CLICK = new ClickActionListener(3);
    /**
     * Chooses the switch branch in onClick; the value is never changed after construction.
     */
    public final int kind;

    public ClickActionListener(int i) {
        this.kind = i;
    }

    // Kinds 0-2 only read a view holder constant and otherwise ignore the click
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    return;
                }
            case 1:
                {
                    return;
                }
            case 2:
                {
                    return;
                }
            // Every kind outside 0 to 2, including ASSIGN_CLICK's 3 and any negative value, passes
            // the clicked view to ColorInputView.onNoOpClick.
            default:
                ColorInputView.onNoOpClick(view);
                return;
        }
    }
}
