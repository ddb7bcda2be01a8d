/*
 * Declares the callbacks that home screen rows use to ask their host to load row data from the
 * network, repeat an order, or fetch a widget component.
 */
package com.obvevel.commerce.ui.dashboard.home.listeners;

import com.obvevel.commerce.api.model.home.HomeData;
import com.obvevel.commerce.api.model.home.HomeModel;

import org.jetbrains.annotations.NotNull;

public interface HomeItemListener {
    void getDataFromNetworkForRowAt(int position, @NotNull HomeModel homeModel);

    void repeatOrderListener(@NotNull String orderId, @NotNull HomeData homeData);

    void getWidgetComponent(@NotNull String componentCode, @NotNull HomeModel homeModel);
}
