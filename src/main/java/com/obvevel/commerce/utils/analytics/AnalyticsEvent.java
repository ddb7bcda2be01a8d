/*
 * Immutable analytics event that carries one payload for two destinations.
 * AnalyticsTracker2.trackAnalyticsEvent sends category with props to App Center. When eventName is
 * non-null, it also sends eventName with secureProps and the non-interactive flag to MoEngage. The
 * constructor takes a bit mask that nulls or falses chosen arguments and decides whether deviceId
 * is filled. toString, equals and hashCode cover all ten fields.
 */
package com.obvevel.commerce.utils.analytics;

import androidx.camera.core.s;

import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.utils.CommerceUtils;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class AnalyticsEvent {

    /**
     * Required: App Center receives it as the event name, and hashCode calls hashCode on it
     * without a null check.
     */
    @NotNull
    public final String category;

    @Nullable
    public final String eventName;

    /**
     * trackAnalyticsEvent forwards only entries whose values are Serializable, after convertValue,
     * and only when eventName is non-null.
     */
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

    /**
     * Has no constructor parameter; it holds the Android id only when bit 128 of defaultsMask is
     * set, otherwise null.
     */
    @Nullable
    public final String deviceId;
    /**
     * When true and eventName is non-null, trackAnalyticsEvent marks the MoEngage Properties
     * non-interactive.
     */
    public final boolean isNonInteractive;

    /**
     * Sent to App Center as event properties only; MoEngage never receives these.
     */
    @Nullable
    public final Map<String, String> props;

    // Bits of defaultsMask mark the arguments that take their default value.
    public AnalyticsEvent(String category, String eventName, Map secureProps, String action, String name, Float value, String path, boolean isNonInteractive, Map props, int defaultsMask) {
        String deviceId;
        // Unlike the other bits, bit 128 fills a value instead of clearing one. When set, the
        // Android id is read through CommerceUtils using the application context; when clear,
        // deviceId is null.
        if ((defaultsMask & 128) != 0) {
            deviceId = CommerceUtils.instance.getAndroidId(SolvApplication.Companion.getInstance().getApplicationContext());
        } else {
            deviceId = null;
        }
        // Bit 1 is never checked, so category is always taken as passed. For example,
        // defaultsMask = 6 (2 | 4) nulls eventName and secureProps and keeps the rest.
        eventName = (defaultsMask & 2) != 0 ? null : eventName;
        secureProps = (defaultsMask & 4) != 0 ? null : secureProps;
        action = (defaultsMask & 8) != 0 ? null : action;
        name = (defaultsMask & 16) != 0 ? null : name;
        value = (defaultsMask & 32) != 0 ? null : value;
        path = (defaultsMask & 64) != 0 ? null : path;
        // Bit 256 forces false rather than null, since the field is a primitive.
        isNonInteractive = (defaultsMask & 256) != 0 ? false : isNonInteractive;
        props = (defaultsMask & 512) != 0 ? null : props;
        this.category = category;
        this.eventName = eventName;
        this.secureProps = secureProps;
        this.action = action;
        this.name = name;
        this.value = value;
        this.path = path;
        this.deviceId = deviceId;
        this.isNonInteractive = isNonInteractive;
        this.props = props;
    }

    @Override
    @NotNull
    public String toString() {
        // The literals here and in the c.i call lay the fields out in declaration order between
        // "AnalyticsEvent(" and ")".
        StringBuilder builder = s.d("AnalyticsEvent(category=", this.category, ", eventName=", this.eventName, ", secureProps=");
        builder.append(this.secureProps);
        builder.append(", action=");
        builder.append(this.action);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", value=");
        builder.append(this.value);
        builder.append(", path=");
        androidx.activity.result.c.i(builder, this.path, ", deviceId=", this.deviceId, ", isNonInteractive=");
        builder.append(this.isNonInteractive);
        builder.append(", props=");
        builder.append(this.props);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnalyticsEvent)) {
            return false;
        }

        AnalyticsEvent analyticsEvent = (AnalyticsEvent) other;
        // Fields are compared with f.g in the same order hashCode folds them; only the primitive
        // isNonInteractive is compared with !=.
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
        // Folds fields in declaration order with multiplier 31, with int overflow wrapping. Null
        // fields add 0 and isNonInteractive adds 1 or 0. With only category set to "a" (hash 97),
        // the result is 97 times 31 to the ninth power.
        int hashCode = this.category.hashCode() * 31;
        int deviceIdHash = 0;
        int hashCode2 = (hashCode + (this.eventName == null ? 0 : this.eventName.hashCode())) * 31;
        int hashCode3 = (hashCode2 + (this.secureProps == null ? 0 : this.secureProps.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (this.action == null ? 0 : this.action.hashCode())) * 31;
        int hashCode5 = (hashCode4 + (this.name == null ? 0 : this.name.hashCode())) * 31;
        int hashCode6 = (hashCode5 + (this.value == null ? 0 : this.value.hashCode())) * 31;
        int hashCode7 = (hashCode6 + (this.path == null ? 0 : this.path.hashCode())) * 31;
        if (this.deviceId != null) {
            deviceIdHash = this.deviceId.hashCode();
        }
        int hashCode8 = (hashCode7 + deviceIdHash) * 31;

        int hashCode9 = (hashCode8 + (this.isNonInteractive ? 1 : 0)) * 31;
        return hashCode9 + (this.props != null ? this.props.hashCode() : 0);
    }
}
