/*
 * Forwards a popup-menu item click to the row's action listener along with the Result the menu was
 * opened for. The listener is read from the holder at click time, so it is whichever one the
 * adapter copied in the latest bind. With a null listener the click is only consumed.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.obvevel.commerce.api.model.campaigns.sellermodels.Result;

public final class ResultMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final SellerProductAdapter.SellerProductViewHolder holder;

    public final Result result;

    public ResultMenuItemClickListener(SellerProductAdapter.SellerProductViewHolder holder, Result result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        SellerProductAdapter.SellerProductViewHolder holder = this.holder;
        Result result = this.result;

        SellerProductAdapter.SellerProductActionListener listener = holder.listener;
        if (listener != null) {
            listener.onItemAction(result);
        }

        return true;
    }
}
