/*
 * Two callbacks, each given a non-null string, for the publish and quick-edit actions.
 */
package com.obvevel.commerce.ui.catalog.fragments.details;

import org.jetbrains.annotations.NotNull;

public interface InactiveDetailsListener {
    void onPublishClicked(@NotNull String str);

    void onQuickEditClicked(@NotNull String str);
}
