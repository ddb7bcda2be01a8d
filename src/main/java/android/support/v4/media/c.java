package android.support.v4.media;

import android.widget.TextView;

import java.util.HashMap;

// Shared helpers for hash codes, string building, event maps and labels.
public final class c {

    /**
     * One step of a data class hash: (hash + hashCode of s) * multiplier, a null s counting as 0.
     */
    public static int b(String s, int hash, int multiplier) {
        return (hash + (s == null ? 0 : s.hashCode())) * multiplier;
    }

    public static String c(StringBuilder builder, Object o, String s) {
        builder.append(o);
        builder.append(s);
        return builder.toString();
    }

    public static StringBuilder d(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder e(String s, String s1) {
        StringBuilder builder = new StringBuilder();
        builder.append(s);
        builder.append(s1);
        return builder;
    }

    public static HashMap f(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static void h(String s, String s1, String s2, TextView view) {
        view.setText(s + s1 + s2);
    }
}
