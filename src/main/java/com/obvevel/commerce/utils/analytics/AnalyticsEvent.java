package com.obvevel.commerce.utils.analytics;

import androidx.camera.core.s;

import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.utils.CommerceUtils;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

/**
 * Immutable event value: trackAnalyticsEvent passes category and props to Analytics.v, and
 * eventName with secureProps to sendMoeEvent.
 */
public final class AnalyticsEvent {

    @NotNull
    public final String category;

    @Nullable
    public final String eventName;

    @Nullable
    public final Map<String, Serializable> secureProps;

    @Nullable
    public final String action;

    @Nullable
    public final String name;

    @Nullable
    public final Float value;

    @Nullable
    public final String path;

    @Nullable
    public final String deviceId;
    public final boolean isNonInteractive;

    @Nullable
    public final Map<String, String> props;

    // Bits of i mark the arguments that take their default value.
    public AnalyticsEvent(String category, String eventName, Map secureProps, String action, String name, Float value, String path, boolean z, Map props, int i) {
        // deviceId has no argument of its own. With bit 128 set it is read through CommerceUtils
        // from the application context; otherwise it stays null.
        String s;
        if ((i & 128) != 0) {
            s = CommerceUtils.instance.getAndroidId(SolvApplication.Companion.getInstance().getApplicationContext());
        } else {
            s = null;
        }
        // Bit 1 is never checked, so category is always taken as passed. For example, i = 6 (2 |
        // 4) nulls eventName and secureProps and keeps the rest.
        eventName = (i & 2) != 0 ? null : eventName;
        secureProps = (i & 4) != 0 ? null : secureProps;
        action = (i & 8) != 0 ? null : action;
        name = (i & 16) != 0 ? null : name;
        value = (i & 32) != 0 ? null : value;
        path = (i & 64) != 0 ? null : path;
        // Bit 256 forces isNonInteractive to false rather than null, because the field is a
        // primitive.
        z = (i & 256) != 0 ? false : z;
        props = (i & 512) != 0 ? null : props;
        this.category = category;
        this.eventName = eventName;
        this.secureProps = secureProps;
        this.action = action;
        this.name = name;
        this.value = value;
        this.path = path;
        this.deviceId = s;
        this.isNonInteractive = z;
        this.props = props;
    }

    @Override
    @NotNull
    public String toString() {
        String str = this.category;
        String str2 = this.eventName;
        Map<String, Serializable> map = this.secureProps;
        String str3 = this.action;
        String str4 = this.name;
        Float f = this.value;
        String str5 = this.path;
        String str6 = this.deviceId;
        boolean z = this.isNonInteractive;
        Map<String, String> map2 = this.props;
        // Output lists all ten fields in declaration order, including the secureProps map and
        // deviceId.
        StringBuilder d = s.d("AnalyticsEvent(category=", str, ", eventName=", str2, ", secureProps=");
        d.append(map);
        d.append(", action=");
        d.append(str3);
        d.append(", name=");
        d.append(str4);
        d.append(", value=");
        d.append(f);
        d.append(", path=");
        androidx.activity.result.c.i(d, str5, ", deviceId=", str6, ", isNonInteractive=");
        d.append(z);
        d.append(", props=");
        d.append(map2);
        d.append(")");
        return d.toString();
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsEvent)) {
            return false;
        }

        AnalyticsEvent analyticsEvent = (AnalyticsEvent) obj;
        // Fields are compared in declaration order. A field added here must also enter hashCode so
        // that equal events hash alike.
        if (!f.g(this.category, analyticsEvent.category)) {
            return false;
        }

        if (!f.g(this.eventName, analyticsEvent.eventName)) {
            return false;
        }

        if (!f.g(this.secureProps, analyticsEvent.secureProps)) {
            return false;
        }

        if (!f.g(this.action, analyticsEvent.action)) {
            return false;
        }

        if (!f.g(this.name, analyticsEvent.name)) {
            return false;
        }

        if (!f.g(this.value, analyticsEvent.value)) {
            return false;
        }

        if (!f.g(this.path, analyticsEvent.path)) {
            return false;
        }

        if (!f.g(this.deviceId, analyticsEvent.deviceId)) {
            return false;
        }

        if (this.isNonInteractive != analyticsEvent.isNonInteractive) {
            return false;
        }

        return f.g(this.props, analyticsEvent.props);
    }

    @Override
    public int hashCode() {
        // Each field is added and then multiplied by 31; null counts as 0 and the flag as 1 or 0.
        // With every nullable field null and the flag false, the result is category.hashCode() *
        // 31^9, wrapping on int overflow.
        int hashCode = this.category.hashCode() * 31;
        String str = this.eventName;
        int i = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Map<String, Serializable> map = this.secureProps;
        int hashCode3 = (hashCode2 + (map == null ? 0 : map.hashCode())) * 31;
        String str2 = this.action;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.name;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Float f = this.value;
        int hashCode6 = (hashCode5 + (f == null ? 0 : f.hashCode())) * 31;
        String str4 = this.path;
        int hashCode7 = (hashCode6 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.deviceId;
        if (str5 != null) {
            i = str5.hashCode();
        }
        int i2 = (hashCode7 + i) * 31;

        boolean z = this.isNonInteractive;

        int i3 = (i2 + (z ? 1 : 0)) * 31;
        Map<String, String> map2 = this.props;
        return i3 + (map2 != null ? map2.hashCode() : 0);
    }
}
