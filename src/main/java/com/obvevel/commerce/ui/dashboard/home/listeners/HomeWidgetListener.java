package com.obvevel.commerce.ui.dashboard.home.listeners;

import org.jetbrains.annotations.NotNull;

/**
 * A home-row host that also carries the page name its rows report in analytics and requests.
 */
public interface HomeWidgetListener extends HomeItemListener {
    @NotNull
    String getPageName();

    void setPageName(@NotNull String pageName);
}
