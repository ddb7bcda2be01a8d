/*
 * Helpers for the '&'-joined form strings built by HashGenerator, plus converted, which maps a
 * list of items into Warning objects with a Severity.
 */
package com.payu.threeDS2.utils;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import com.payu.threedsbase.data.Warning;
import com.payu.threedsbase.enums.Severity;
import com.elvevio.threeds2.sdk.cfg.d;
import com.elvevio.threeds2.sdk.cfg.f;

import org.jetbrains.annotations.NotNull;

public final class ParamUtils {
    /**
     * One Warning per input, in input order, from item.a, item.b and item.c; an empty list gives
     * an empty list, a level outside the three cases throws NoWhenBranchMatchedException, and a
     * null level throws NullPointerException at the switch.
     */
    @NotNull
    public static final List converted(@NotNull List list) {
        ArrayList result = new ArrayList<>();
        for (f item : (List<f>) list) {
            String first = item.a;
            String second = item.b;
            d level = item.c;
            Severity severity;
            switch (level) {
                case LOW:
                    severity = Severity.LOW;
                    break;
                case MEDIUM:
                    severity = Severity.MEDIUM;
                    break;
                case HIGH:
                    severity = Severity.HIGH;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            result.add(new Warning(first, second, severity));
        }
        return result;
    }

    @NotNull
    public static final String stripTrailingAmpersand(@NotNull String s) {
        // Requires a non-empty string, since the last character is read unconditionally; e.g.
        // "a=1&b=2&" becomes "a=1&b=2" and "a=1" is returned unchanged.
        return s.charAt(s.length() - 1) == '&' ? s.substring(0, s.length() - 1) : s;
    }

    @NotNull
    public static final String formParam(@NotNull String key, @NotNull String value) {
        // e.g. formParam("var1", "1") gives "var1=1&"; neither part is encoded.
        return key + "=" + value + "&";
    }
}
