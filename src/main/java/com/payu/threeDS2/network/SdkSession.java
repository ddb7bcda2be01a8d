/*
 * Session object carrying a ThreeDSConfig and an optional Activity; clearSdkState nulls the static
 * SdkState.sdk and SdkState.sdkHandler but leaves SdkState.activity untouched.
 */
package com.payu.threeDS2.network;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.payu.threeDS2.config.ThreeDSConfig;
import com.payu.threeDS2.utils.SdkState;
import com.payu.threedsbase.data.BaseSdkSession;

public final class SdkSession extends BaseSdkSession {
    @Nullable
    public Activity activity;
    @NotNull
    public ThreeDSConfig config;

    public SdkSession(@NotNull ThreeDSConfig config) {
        super(config);
        // Kept here as a non-null field of the concrete type, in addition to passing it to the
        // base constructor.
        this.config = config;
    }

    @Override
    public final void clearSdkState() {
        SdkState.sdk = null;
        SdkState.sdkHandler = null;
    }
}
