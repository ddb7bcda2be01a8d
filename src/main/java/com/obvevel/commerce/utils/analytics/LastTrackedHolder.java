/*
 * Holds one static, nullable name, null until some caller assigns it.
 */
package com.obvevel.commerce.utils.analytics;

import org.jetbrains.annotations.Nullable;

public final class LastTrackedHolder {
    @Nullable
    public static String lastTrackedName;
}
