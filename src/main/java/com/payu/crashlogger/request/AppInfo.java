/*
 * Immutable holder for an application's build, identifier and version strings, used as the app
 * part of Contexts. equals compares the three fields one by one in a fixed order. hashCode starts
 * from appBuild's hash, and toString renders the fields with snake_case labels.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppInfo {
    @NotNull
    public final String appBuild;

    @NotNull
    public final String appIdentifier;

    @NotNull
    public final String appVersion;

    public AppInfo(@NotNull String appBuild, @NotNull String appIdentifier, @NotNull String appVersion) {
        this.appBuild = appBuild;
        this.appIdentifier = appIdentifier;
        this.appVersion = appVersion;
    }



    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("App(app_build=");
        sb.append(appBuild);
        sb.append(", app_identifier=");
        sb.append(appIdentifier);
        sb.append(", app_version=");
        sb.append(appVersion);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int i = appBuild.hashCode();
        // appBuild's hash times 31 goes with appIdentifier into android.support.v4.media.c.b, and
        // appVersion's hash is added to that result.
        return appVersion.hashCode() + android.support.v4.media.c.b(appIdentifier, i * 31, 31);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        @NotNull AppInfo appInfo;
        // The identity test short-circuits, and null fails instanceof, so equals(null) returns
        // false.
        if (this == other) {
            return true;
        } else if (!(other instanceof AppInfo)) {
            return false;
        } else {
            appInfo = (AppInfo) other;
            // The fields are checked in the order build, identifier, version, and the first
            // mismatch returns false without looking at the rest.
            if (!ch.qos.logback.core.net.ssl.f.g(appBuild, appInfo.appBuild)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(appIdentifier, appInfo.appIdentifier)) {
                return false;
            } else {
                return ch.qos.logback.core.net.ssl.f.g(appVersion, appInfo.appVersion);
            }
        }
    }


}
