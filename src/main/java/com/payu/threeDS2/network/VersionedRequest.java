/*
 * Pairs an SdkSession with a mutable version string that starts as "1".
 */
package com.payu.threeDS2.network;

import org.jetbrains.annotations.NotNull;

public final class VersionedRequest {
    @NotNull
    public final SdkSession config;
    @NotNull
    public String version;

    public VersionedRequest(@NotNull SdkSession config) {
        this.config = config;
        version = "1";
    }
}
