/*
 * Wraps a list of ExceptionEntry objects as one value, and hashCode and toString come straight
 * from that list. The list reference is stored as given without copying, so later changes by the
 * caller show through this object and change its hash.
 */
package com.payu.crashlogger.request;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExceptionValues {

    @NotNull
    public final List<ExceptionEntry> values;

    public ExceptionValues(@NotNull List<ExceptionEntry> values) {
        this.values = values;
    }

    @NotNull
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Exception(values=");
        sb.append(values);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        @NotNull ExceptionValues exceptionValues;
        if (this == other) {
            return true;
        } else if (!(other instanceof ExceptionValues)) {
            return false;
        } else {
            exceptionValues = (ExceptionValues) other;
            // Both lists are passed to ch.qos.logback.core.net.ssl.f.g.
            return ch.qos.logback.core.net.ssl.f.g(values, exceptionValues.values);
        }
    }


}
