package androidx.camera.core;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

// Shared helpers for string building and parcels.
public final class s {

    public static String c(String s, String s1, String s2, String s3) {
        return s + s1 + s2 + s3;
    }

    public static StringBuilder d(String s, Object o, String s1, Object o1, String s2) {
        StringBuilder builder = new StringBuilder(s);
        builder.append(o);
        builder.append(s1);
        builder.append(o1);
        builder.append(s2);
        return builder;
    }

    /**
     * Writes the list size and returns the iterator the caller writes the elements with.
     */
    public static Iterator e(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * Writes the presence flag, then the value.
     */
    public static void g(Parcel parcel, int flag, Integer value) {
        parcel.writeInt(flag);
        parcel.writeInt(value);
    }
}
