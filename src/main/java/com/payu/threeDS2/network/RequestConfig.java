/*
 * Wraps an SdkSession so callbacks can reach its activity for event logging.
 */
package com.payu.threeDS2.network;

import org.jetbrains.annotations.NotNull;

public final class RequestConfig {
    @NotNull
    public final SdkSession config;

    public RequestConfig(@NotNull SdkSession request) {
        this.config = request;
    }
}
