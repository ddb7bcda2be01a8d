/*
 * Wraps a random UUID that is generated as each instance is created. equals and hashCode come from
 * that UUID, and toString gives its text without hyphens.
 */
package com.payu.crashlogger.request;

import java.util.UUID;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A value object representing a unique ID of 32 lowercase characters.
 */
public final class UniqueId {
    @NotNull
    public final UUID uuid = UUID.randomUUID();

    static {
        new UUID(0L, 0L);
    }

    public UniqueId() {
    }

    /**
     * The argument is ignored; a random ID is always generated.
     */
    public UniqueId(@Nullable UUID uuid) {
    }


    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // The getClass comparison accepts only exact UniqueId instances.
        if (other == null || !ch.qos.logback.core.net.ssl.f.g(UniqueId.class,other.getClass())) {
            return false;
        } else {
            @NotNull UniqueId thatId = (UniqueId) other;
            // compareTo returns 0 only when both 64-bit halves match.
            return uuid.compareTo(thatId.uuid) == 0;
        }
    }

    @Override
    public int hashCode() {
        return uuid.hashCode();
    }


    @NotNull
    @Override
    public String toString() {
        String S = uuid.toString();
        // The standard 36-character UUID text has four hyphens, so removing them leaves 32 hex
        // characters.
        @NotNull String S2 = StringsKt.replace(S, "-", "", false);
        return S2;
    }
}
