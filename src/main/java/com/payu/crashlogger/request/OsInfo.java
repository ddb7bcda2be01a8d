/*
 * Describes the Android OS for a report. name is fixed to "Android" and build is taken from
 * Build.FINGERPRINT when the object is made, while the kernel version and version come from the
 * caller. equals checks build, kernel version, name and version in that order, and hashCode starts
 * from build's hash and folds in the other fields.
 */
package com.payu.crashlogger.request;

import android.os.Build;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OsInfo {

    @NotNull
    public final String build;

    /**
     * The kernel version
     */
    @NotNull
    public final String kernelVersion;

    @NotNull
    public final String name;

    @NotNull
    public final String version;

    public OsInfo(@NotNull String kernelVersion, @NotNull String version) {
        // Build.FINGERPRINT describes the running system, so every instance on one device gets the
        // same build and name. Two instances made there can differ only in kernelVersion or
        // version.
        this.build = Build.FINGERPRINT;
        this.kernelVersion =kernelVersion;
        this.name = "Android";
        this.version = version;
    }



    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Os(build=");
        sb.append(build);
        sb.append(", kernel_version=");
        sb.append(kernelVersion);
        sb.append(", name=");
        sb.append(name);
        sb.append(", version=");
        sb.append(version);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int i = build.hashCode();
        // build's hash times 31 goes with kernelVersion into android.support.v4.media.c.b. That
        // result then goes with name into the same call, and version's hash is added at the end.
        int i2 = android.support.v4.media.c.b(kernelVersion, i * 31, 31);
        return version.hashCode() + android.support.v4.media.c.b(name, i2, 31);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        @NotNull OsInfo osInfo;
        if (this == other) {
            return true;
        } else if (!(other instanceof OsInfo)) {
            return false;
        } else {
            osInfo = (OsInfo) other;
            // The first field that does not match returns false, and the later fields are not
            // checked.
            if (!ch.qos.logback.core.net.ssl.f.g(build, osInfo.build)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(kernelVersion, osInfo.kernelVersion)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(name, osInfo.name)) {
                return false;
            } else {
                return ch.qos.logback.core.net.ssl.f.g(version, osInfo.version);
            }
        }
    }


}
