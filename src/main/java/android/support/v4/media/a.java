/*
 * Static helpers with no state of their own; each call builds or changes only what it is given and
 * returns at once.
 */
package android.support.v4.media;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Collection;

// Shared helpers for inflating rows, string building, parcels and text colours.
public final class a {

    /**
     * The row is inflated with the parent's context, so it uses the parent's theme; with
     * attachToRoot true, LayoutInflater returns root rather than the inflated layout.
     */
    public static View a(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static String c(String s, int i) {
        return s + i;
    }

    /**
     * Returns the builder's whole text, so anything already in it comes first; j makes the same
     * appends without returning.
     */
    public static String f(StringBuilder builder, Object o, String s, Object o1, String s1) {
        builder.append(o);
        builder.append(s);
        builder.append(o1);
        builder.append(s1);
        return builder.toString();
    }

    /**
     * Writes the presence flag, then the value as 1 or 0.
     */
    public static void h(Parcel parcel, int flag, Boolean value) {
        // The value must not be null: it is unboxed after the flag has been written.
        parcel.writeInt(flag);
        parcel.writeInt(value ? 1 : 0);
    }

    public static void i(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void j(StringBuilder builder, Object o, String s, Object o1, String s1) {
        builder.append(o);
        builder.append(s);
        builder.append(o1);
        builder.append(s1);
    }

    /**
     * A null collection counts as not containing the element, so k(x, null) is false.
     */
    public static boolean k(Object element, Collection<?> collection) {
        return collection != null && collection.contains(element);
    }
}
