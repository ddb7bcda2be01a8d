package android.support.v4.media;

import java.util.Collection;
import java.util.regex.Pattern;

// Shared helpers for string building, pattern matches and list membership.
public final class b {

    public static String d(StringBuilder builder, int i, String s) {
        builder.append(i);
        builder.append(s);
        return builder.toString();
    }

    public static String e(StringBuilder builder, Object o, String s) {
        builder.append(o);
        builder.append(s);
        return builder.toString();
    }

    /**
     * True when the whole input matches the pattern.
     */
    public static boolean l(String pattern, CharSequence input) {
        return Pattern.compile(pattern).matcher(input).matches();
    }

    public static boolean m(Object element, Collection<?> collection) {
        return collection != null && collection.contains(element);
    }
}
