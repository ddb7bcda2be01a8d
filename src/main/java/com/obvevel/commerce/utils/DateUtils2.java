/*
 * Date helpers built on SimpleDateFormat and Calendar, reached through one shared INSTANCE that
 * the static wrappers use. Countdown text starts in millisUntil, which gives the gap to a target
 * time in milliseconds, and formatRemaining splits that gap into days, hours and minutes. Day
 * labels start in daysBetween, which compares calendar dates only, and feed dayLabel and
 * daysFromNowLabel. formatDateTime reparses a date string into another pattern, with an int bit
 * mask choosing which arguments take defaults. Each formatter is created inside the call that uses
 * it.
 */
package com.obvevel.commerce.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Date parsing, formatting and countdown helpers.
 */
public final class DateUtils2 {

    @NotNull
    public static final DateUtils2 INSTANCE = new DateUtils2();

    public final Date now() {
        return Calendar.getInstance().getTime();
    }

    /**
     * Moves the current moment back by days days, keeping the time of day, then formats it in the
     * default locale and zone. A negative count moves forward, and a bad pattern yields "" instead
     * of throwing.
     */
    @NotNull
    public final String formatDaysAgo(int days, @NotNull String pattern) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, -days);
        Date targetDate = cal.getTime();
        String result = "";
        try {
            result = new SimpleDateFormat(pattern, Locale.getDefault()).format(targetDate);
        } catch (Exception ignored) {
        }
        return result;
    }

    /**
     * Floors the millisecond gap to whole minutes, hours and days. For example, 90,061,000 ms
     * gives 1501 minutes, 25 hours and 1 day, so the result is "1d 1h". A gap of 5,400,000 ms
     * gives "1h 30m". Anything under one minute, including the -1 failure value and past targets
     * less than an hour away, gives the localized sec string instead.
     */
    @NotNull
    public final String formatRemaining(@NotNull String dateString, @NotNull String pattern) {
        long diff = millisUntil(dateString, pattern);
        long totalMinutes = diff / (1000 * 60);
        int totalHours = (int) (totalMinutes / 60);
        int totalDays = totalHours / 24;

        String result;
        if (totalDays == 0) {
            if (totalHours == 0) {
                if (totalMinutes >= 1) {
                    result = totalMinutes + "m";
                } else {
                    // The string is read through a copy of the app configuration set to the
                    // preferred-language locale, so the label follows that setting rather than the
                    // device language. With no app context, the result is "".
                    Context baseContext = SolvApplication.appContext;
                    Context localizedContext;
                    if (baseContext != null) {
                        Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
                        Configuration config = new Configuration(baseContext.getResources().getConfiguration());
                        config.setLocale(locale);
                        localizedContext = baseContext.createConfigurationContext(config);
                    } else {
                        localizedContext = null;
                    }
                    if (localizedContext != null) {
                        Resources res = localizedContext.getResources();
                        result = res != null ? res.getString(R.string.sec) : null;
                    } else {
                        result = null;
                    }
                    if (result == null) result = "";
                }
            } else {
                long minutes = totalMinutes - totalHours * 60;
                result = totalHours + "h " + minutes + "m";
            }
        } else {
            int hours = totalHours - totalDays * 24;
            result = totalDays + "d " + hours + "h";
        }
        return result;
    }

    /**
     * Returns target minus now, in milliseconds, with both times read through one formatter. A
     * pattern ending in the quoted Z literal is read as UTC, and any other pattern in the zone ID
     * "IST". Now is formatted and reparsed through the same pattern, so it loses any fields the
     * pattern lacks before the subtraction. Any failure returns -1, the same value as a target one
     * millisecond in the past.
     */
    public final long millisUntil(@NotNull String targetGmt, @NotNull String pattern) {
        String DEFAULT_DATE_LOCALE = "IST";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.ROOT);
            sdf.setTimeZone(TimeZone.getTimeZone(pattern.endsWith("'Z'") ? "UTC" : DEFAULT_DATE_LOCALE));

            Date targetDate = sdf.parse(targetGmt);
            String currentGmtStr = sdf.format(now());
            Date currentDate = sdf.parse(currentGmtStr);

            return (currentDate != null && targetDate != null)
                    ? targetDate.getTime() - currentDate.getTime()
                    : -1;
        } catch (Exception ignored) {
        }
        return -1;
    }

    /**
     * Null or empty input returns null without parsing, and unparsable text also returns null.
     * Other formatter exceptions, such as those from an invalid pattern, propagate.
     */
    @Nullable
    public final Date parseGmtDate(@Nullable String dateString, @NotNull String pattern) {
        if (dateString == null || dateString.isEmpty()) return null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return sdf.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Both dates are cut to yyyy-MM-dd in the default zone before subtracting, so the time of day
     * is ignored, and parse leaves any text after the date unread. The absolute difference is
     * used, so yesterday and tomorrow both give 1. Any failure gives -1. The utils argument
     * supplies only now().
     */
    public static int daysBetween(DateUtils2 utils, String expectedIso) {
        Objects.requireNonNull(utils);
        try {
            SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
            Date expected = dayFormat.parse(expectedIso);
            Date today = dayFormat.parse(dayFormat.format(utils.now()));

            if (today != null && expected != null) {
                long diff = expected.getTime() - today.getTime();
                return (int) TimeUnit.DAYS.convert(Math.abs(diff), TimeUnit.MILLISECONDS);
            }
        } catch (Exception ignored) {
        }
        return -1;
    }

    @NotNull
    public static String dayLabel(@NotNull Context context, @NotNull String expectedDate) {
        int day = daysBetween(INSTANCE, expectedDate);
        String label;
        // 0 gives the today string and 1 the tomorrow string. Every other count, including -1 from
        // a failed parse, shows the date as formatted by OrderUtils.
        switch (day) {
            case 0:
                label = context.getResources().getString(R.string.is_to_day);
                break;
            case 1:
                label = context.getResources().getString(R.string.is_tommorow);
                break;
            default:
                label = context.getResources().getString(R.string.on, OrderUtils.INSTANCE.formatIsoDate(expectedDate));
                break;
        }
        return label;
    }

    @NotNull
    public final String daysFromNowLabel(@NotNull Context context, @NotNull String expectedDate) {
        int day = daysBetween(this, expectedDate);
        String label;
        switch (day) {
            case 0:
                label = context.getResources().getString(R.string.to_day_mid_night);
                break;
            case 1:
                label = context.getResources().getString(R.string.tommorow);
                break;
            default:
                // For example, a count of 5 joins the lowercased in string, 5 and the days string
                // with spaces.
                label = context.getString(R.string.in).toLowerCase(Locale.ROOT) + " " + day + " " + context.getString(R.string.days);
                break;
        }
        return label;
    }

    /**
     * Splits a duration after narrowing it to int, dropping the milliseconds under a second. For
     * example, 3,725,000 ms gives 1 h, 2 min and 5 s, so the result is "01:02:05". 125,000 ms has
     * no hours and gives "02:05".
     */
    @Nullable
    public static String formatDuration(long dur) {
        int remainingMs = (int)dur;
        int hr = remainingMs / 3600000;
        remainingMs %= 3600000;
        int mn = remainingMs / 60000;
        remainingMs %= 60000;
        int sec = remainingMs / 1000;
        return hr > 0 ? String.format("%02d:%02d:%02d",
                Arrays.copyOf(new Object[]{ hr, mn, sec }, 3))
                : String.format("%02d:%02d", Arrays.copyOf(new Object[]{ mn, sec }, 2));
    }

    /**
     * The quoted Z in this pattern makes millisUntil read the input as UTC.
     */
    public static String formatIsoRemaining(String date) {
        return INSTANCE.formatRemaining(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    public static long millisUntilIso(String date) {
        return INSTANCE.millisUntil(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * Parses in GMT and returns null for blank or unparsable text.
     */
    public static Date parseIsoDate(String date) {
        return INSTANCE.parseGmtDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    }

    /**
     * Forwards every argument unchanged, flags included, to the six-argument formatDateTime.
     */
    public static String formatDateTime$default(String dateStr, String outPattern, String datePattern, String timezone, boolean checkFormat, int flags) {
        return formatDateTime(dateStr, outPattern, datePattern, timezone, checkFormat, flags);
    }

    @NotNull
    public final String formatRemainingTime(@NotNull String dateString, @NotNull String pattern) {
        return formatRemaining(dateString, pattern);
    }

    // The Kotlin call forms: the arguments left out take their defaults, and the input is read in
    // the zone given (UTC by default).
    public static String formatDateTime(String dateStr, String outPattern, String datePattern, String timezone) {
        // Bits 16 and 32: checkFormat is forced false, and the timezone argument is applied to
        // parsing.
        return formatDateTime(dateStr, outPattern, datePattern, timezone, false, 16 | 32);
    }

    public static String formatDateTime(String dateStr, String outPattern, String datePattern, String timezone, boolean checkFormat) {
        // Bit 32 only, so the caller's checkFormat is kept.
        return formatDateTime(dateStr, outPattern, datePattern, timezone, checkFormat, 32);
    }

    /**
     * Bit mask, from low to high: 1 drops dateStr, 4 swaps in the ISO UTC pattern, 8 sets the
     * timezone to UTC, 16 forces checkFormat false, and 32 applies the timezone to parsing.
     * Without bit 32, the input is read in the default zone. Output is always formatted in the
     * default zone. Null, empty or unparsable input gives "".
     */
    public static String formatDateTime(String dateStr, String outPattern, String datePattern, String timezone, boolean checkFormat, int flags) {
        if ((flags & 1) != 0) dateStr = null;
        if ((flags & 4) != 0) datePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
        if ((flags & 8) != 0) timezone = "UTC";
        if ((flags & 0x10) != 0) checkFormat = false;
        boolean inputVerified = (flags & 32) != 0;
        if (dateStr == null || (dateStr.length() == 0 ? null : dateStr) == null) return "";
        try {
            Locale locale = Locale.ENGLISH;
            SimpleDateFormat inputDateFormat = new SimpleDateFormat(datePattern, locale);

            if (inputVerified) inputDateFormat.setTimeZone(TimeZone.getTimeZone(timezone));

            Date dateTime = inputDateFormat.parse(dateStr);
            if (dateTime != null) {
                SimpleDateFormat inputDateFormatIst = new SimpleDateFormat(outPattern, locale);
                String inputDateFormattedWithIndianTimeZone = inputDateFormatIst.format(dateTime);

                // When checkFormat is false, the first result is discarded and the date is
                // formatted again plainly. When it is true, am and pm in any letter case are
                // upper-cased, so "Pm" becomes "PM".
                if (!checkFormat) {
                    inputDateFormattedWithIndianTimeZone = null;
                }

                return inputDateFormattedWithIndianTimeZone != null
                        ? kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(inputDateFormattedWithIndianTimeZone, "am", "AM", true), "pm", "PM", true)
                        : new SimpleDateFormat(outPattern, locale).format(dateTime);
            }
            return "";
        } catch (Exception e) {
            return "";
        }
    }


}
