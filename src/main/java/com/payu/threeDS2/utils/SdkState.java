/*
 * Process-wide static holders; SdkSession.clearSdkState nulls sdk and sdkHandler but leaves
 * activity set.
 */
package com.payu.threeDS2.utils;

import android.app.Activity;

import com.elvevio.threeds2.sdk.impl.b;
import com.elvevio.threeds2.sdk.impl.j;

import org.jetbrains.annotations.Nullable;

public final class SdkState {
    @Nullable
    public static b sdk;
    @Nullable
    public static j sdkHandler;
    @Nullable
    public static Activity activity;
}
