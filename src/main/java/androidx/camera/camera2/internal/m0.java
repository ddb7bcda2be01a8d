package androidx.camera.camera2.internal;

import android.os.Parcel;

// Shared helpers for string building and parcels.
public final class m0 {

    public static String c(String s, int i, String s1) {
        return s + i + s1;
    }

    /**
     * Writes the presence flag, then the value.
     */
    public static void g(Parcel parcel, int flag, Double value) {
        parcel.writeInt(flag);
        parcel.writeDouble(value);
    }

    public static void h(StringBuilder builder, boolean z, String s, Object o, String s1) {
        builder.append(z);
        builder.append(s);
        builder.append(o);
        builder.append(s1);
    }
}
