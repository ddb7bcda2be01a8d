/*
 * Records the device maker and model for a crash report. Both fields are read from Build when the
 * object is created, so two instances made on the same device compare equal and share a hash code.
 */
package com.payu.crashlogger.request;

import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * Device details for a crash report, read from Build like OsInfo's build.
 */
public final class DeviceInfo {
    @NotNull
    public final String manufacturer = Build.MANUFACTURER;

    @NotNull
    public final String model = Build.MODEL;

    @NotNull
    @Override
    public String toString() {
        return "Device(manufacturer=" + manufacturer + ", model=" + model + ')';
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps equal objects at equal hash
        // codes.
        return Objects.hash(manufacturer, model);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Calls equals directly on both strings, which relies on the @NotNull fields holding
        // values.
        return other instanceof DeviceInfo && manufacturer.equals(((DeviceInfo) other).manufacturer)
                && model.equals(((DeviceInfo) other).model);
    }
}
