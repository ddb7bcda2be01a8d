package com.obvevel.commerce.utils;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The call forms of DateUtils2's date helpers that callers use under this name. Defaults: the
 * input is ISO with milliseconds and 'Z', read in the device zone unless a zone is named.
 */
public final class DateUtils {
    private DateUtils() {
    }

    @NotNull
    public static String formatDateTime(@Nullable String dateStr, @NotNull String outPattern, @NotNull String datePattern) {
        return DateUtils2.formatDateTime(dateStr, outPattern, datePattern, null, false, 8 | 16 | 32);
    }

    /** The input is read in the zone given, for example "IST". */
    @NotNull
    public static String formatDateTime(@Nullable String dateStr, @NotNull String outPattern, @NotNull String datePattern, @NotNull String timezone) {
        return DateUtils2.formatDateTime(dateStr, outPattern, datePattern, timezone);
    }

    @NotNull
    public static String formatDateTime(@Nullable String dateStr, @NotNull String outPattern, @Nullable String datePattern, @Nullable String timezone, boolean checkFormat, int flags) {
        return DateUtils2.formatDateTime(dateStr, outPattern, datePattern, timezone, checkFormat, flags);
    }

    /** Time left until an ISO date, such as "1d 2h" or "45m". */
    @NotNull
    public static String getTimeLeft(@NotNull Context context, @NotNull String isoDate) {
        return DateUtils2.formatIsoRemaining(isoDate);
    }
}
