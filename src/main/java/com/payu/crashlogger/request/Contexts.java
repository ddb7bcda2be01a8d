/*
 * Groups the app, device and OS descriptions into one immutable value. toString, hashCode and
 * equals each delegate to the three parts, so their results follow from AppInfo, DeviceInfo and
 * OsInfo.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Contexts {

    @NotNull
    public final AppInfo app;

    @NotNull
    public final DeviceInfo device;

    @NotNull
    public final OsInfo os;

    public Contexts(@NotNull AppInfo app, @NotNull DeviceInfo device, @NotNull OsInfo os) {
        this.app = app;
        this.device = device;
        this.os = os;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Contexts(app=");
        sb.append(app);
        sb.append(", device=");
        sb.append(device);
        sb.append(", os=");
        sb.append(os);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        int i = app.hashCode();
        // With part hashes a, d and o the result is (d + 31a) * 31 + o; for example, a=1, d=2, o=3
        // gives (2 + 31) * 31 + 3 = 1026. Large hashes overflow and wrap silently.
        return ((device.hashCode() + (i * 31)) * 31) + os.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        @NotNull Contexts contexts;
        if (this == other) {
            return true;
        } else if (!(other instanceof Contexts)) {
            return false;
        } else {
            contexts = (Contexts) other;
            if (!ch.qos.logback.core.net.ssl.f.g(app, contexts.app)) {
                return false;
            } else if (!ch.qos.logback.core.net.ssl.f.g(device, contexts.device)) {
                return false;
            } else {
                return ch.qos.logback.core.net.ssl.f.g(os, contexts.os);
            }
        }
    }


}
