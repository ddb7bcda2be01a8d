/*
 * Holds one exception of a crash report as its type name and an optional message. Equality covers
 * both fields, so two entries with the same type and message are interchangeable as set members or
 * map keys.
 */
package com.payu.crashlogger.request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Objects;

/**
 * One exception of a crash report: its class name and message.
 */
public final class ExceptionEntry {
    @NotNull
    public final String type;

    @Nullable
    public final String value;

    public ExceptionEntry(@NotNull String type, @Nullable String value) {
        this.type = type;
        this.value = value;
    }

    @NotNull
    @Override
    public String toString() {
        return "ExceptionEntry(type=" + type + ", value=" + value + ')';
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null message, so entries without one still hash.
        return Objects.hash(type, value);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // type is compared directly because it is @NotNull, while value goes through
        // Objects.equals so that two null messages count as equal.
        return other instanceof ExceptionEntry && type.equals(((ExceptionEntry) other).type)
                && Objects.equals(value, ((ExceptionEntry) other).value);
    }
}
