/*
 * Provides a single shared handler, INSTANCE, for popup menus whose item clicks need no action;
 * because it holds no state, one instance can serve every menu.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.DiffUtil;

public final class DefaultMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public static final DefaultMenuItemClickListener INSTANCE = new DefaultMenuItemClickListener();

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DiffUtil.ItemCallback diffCallback = SellerProductAdapter.DIFF_CALLBACK;
        // the click is consumed without further action
        return true;
    }
}
