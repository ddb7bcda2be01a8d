/*
 * Wraps a single Android Activity in a final field that the constructor sets once.
 */
package com.obvevel.commerce.utils.analytics;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

public final class ActivityHolder {
    @NotNull
    public final Activity activity;

    public ActivityHolder(@NotNull Activity activity) {
        this.activity = activity;
    }
}
