/*
 * Value object pairing an optional MoEngage event name with an optional property map.
 * AnalyticsTracker2.trackMoeAnalyticsEvent sends it only when the name is non-null and drops null
 * property values. equals checks both fields through f.g, and hashCode folds them with nulls
 * counting as 0.
 */
package com.obvevel.commerce.utils.analytics;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

public final class MoeAnalyticsEvent {

    @Nullable
    public final String eventName;

    @Nullable
    public final Map<String, Serializable> secureProps;

    /**
     * Both fields end up null, so the tracker ignores such an event.
     */
    public MoeAnalyticsEvent() {
        this(null, null);
    }

    public MoeAnalyticsEvent(@Nullable String str, @Nullable Map<String, ? extends Serializable> map) {
        this.eventName = str;
        // The caller's map reference is stored as is, so later changes to that map show up here
        // and in hashCode.
        this.secureProps = (Map<String, Serializable>) map;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MoeAnalyticsEvent)) {
            return false;
        }
        MoeAnalyticsEvent moeAnalyticsEvent = (MoeAnalyticsEvent) obj;
        if (!f.g(this.eventName, moeAnalyticsEvent.eventName)) {
            return false;
        }
        if (!f.g(this.secureProps, moeAnalyticsEvent.secureProps)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.eventName;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Map<String, Serializable> map = this.secureProps;
        if (map != null) {
            i = map.hashCode();
        }
        return hashCode + i;
    }

    @Override
    @NotNull
    public String toString() {
        return "MoeAnalyticsEvent(eventName=" + this.eventName + ", secureProps=" + this.secureProps + ")";
    }
}
