/*
 * Single-method contract that hands a WidgetLevelAllProductListActivity to its implementer.
 */
package com.obvevel.commerce.ui.dashboard;

public interface ProductListCallback {
    void onProductListChanged(WidgetLevelAllProductListActivity widgetLevelAllProductListActivity);
}
