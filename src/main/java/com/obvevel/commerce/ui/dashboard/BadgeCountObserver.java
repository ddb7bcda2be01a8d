/*
 * Observes LiveData for WidgetLevelAllProductListActivity, with the id given at construction
 * choosing one of two roles. Id 0 passes a Resource to the activity's CategoryChildrenCallback.
 * Any other id treats the value as an ApiResponse that carries the cart count and refreshes the
 * badge in the cart menu item's action view.
 */
package com.obvevel.commerce.ui.dashboard;

import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.utils.BadgeUtils;

public final class BadgeCountObserver implements Observer {
    public final int id;
    public final WidgetLevelAllProductListActivity activity;
    public BadgeCountObserver(WidgetLevelAllProductListActivity item, int arg) {
        this.id = arg;
        this.activity = item;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                Resource it = (Resource) obj;
                it.handle(new WidgetLevelAllProductListActivity.CategoryChildrenCallback(this.activity));
                break;
            default:
                // The badge changes only if the menu item, its action view and the badge view all
                // exist, and a null count shows as 0. cartLoaded is passed through and then
                // cleared in every case, so only the first update after it is set sees true.
                ApiResponse cartCountResponse = (ApiResponse) obj;
                WidgetLevelAllProductListActivity widgetLevelAllProductListActivity = this.activity;
                MenuItem menuItem = widgetLevelAllProductListActivity.cartMenuItem;
                if (menuItem != null) {
                    View actionView = menuItem.getActionView();
                    if (actionView != null) {
                        MaterialTextView badge = (MaterialTextView) actionView.findViewById(R.id.badge);
                        if (badge != null) {
                            Integer num = (Integer) cartCountResponse.getData();
                            BadgeUtils.updateBadge(widgetLevelAllProductListActivity, badge, num != null ? num.intValue() : 0, widgetLevelAllProductListActivity.cartLoaded);
                        }
                    }
                }
                widgetLevelAllProductListActivity.cartLoaded = false;
                break;
        }
    }
}
