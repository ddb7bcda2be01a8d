/*
 * Static helpers that each do one small step: converting a dimension with the application's
 * display metrics, reading one Parcelable into a list and advancing an index, concatenating
 * strings and chars, and setting the default locale. None of them keeps state between calls.
 */
package androidx.camera.camera2.internal.compat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.TypedValue;

import com.obvevel.commerce.base.SolvApplication;

import java.util.ArrayList;
import java.util.Locale;

public final class p {
    /**
     * Uses the display metrics of the application instance. For example, unit COMPLEX_UNIT_DIP
     * with value 16 on a density-2 screen gives 32.
     */
    public static float a(SolvApplication.Companion companion, int unit, float value) {
        return TypedValue.applyDimension(unit, value, companion.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * Reads one item from the parcel's current position and appends it, then returns index plus
     * step, so 3 and 1 give 4.
     */
    public static int b(Parcelable.Creator creator, Parcel parcel, ArrayList arrayList, int index, int step) {
        arrayList.add(creator.createFromParcel(parcel));
        return index + step;
    }

    public static String c(int capacity, String prefix, int value) {
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String d(String str, char c) {
        return str + c;
    }

    public static String e(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static StringBuilder f(char c) {
        return new StringBuilder().append(c);
    }

    // Outlined from kotlin-reflect's type-model code, whose value type is not on this class path;
    // append(Object) treats any value the same way.
    public static StringBuilder g(String prefix, Object value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static Locale h(String language) {
        Locale locale = new Locale(language);
        // Changes the default locale for the whole process, so every later call that relies on the
        // default locale uses it.
        Locale.setDefault(locale);
        return locale;
    }
}
