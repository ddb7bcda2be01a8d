/*
 * A two-string value, a color and a code, that can be read from JSON through its serialized-name
 * annotations and passed between Android components as a Parcelable. CREATOR rebuilds an instance
 * from a Parcel in the same field order writeToParcel uses, and equals, hashCode and toString all
 * work over both fields.
 */
package com.obvevel.commerce.ui.sets.dataModel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.camera.camera2.internal.compat.p;

import com.google.gson.annotations.SerializedName;
import com.squareup.moshi.JsonClass;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ch.qos.logback.core.net.ssl.f;

@JsonClass(generateAdapter = true)
public final class ColorWithCode implements Parcelable {

    /**
     * Android looks up this static field named CREATOR to rebuild instances from a Parcel.
     */
    @NotNull
    public static final ColorWithCodeCreator CREATOR = new ColorWithCodeCreator();

    @SerializedName("code")
    @NotNull
    private String code;

    @SerializedName("color")
    @NotNull
    private String color;

    public static final class ColorWithCodeCreator implements Creator {

        @NotNull
        public Object createFromParcel(@NotNull Parcel parcel) {
            // Missing values are read back as empty strings
            String color = parcel.readString();
            // Reads must follow writeToParcel's order, color then code; swapping them would
            // silently exchange the two values.
            String code = parcel.readString();
            return new ColorWithCode(color == null ? "" : color, code == null ? "" : code);
        }

        @NotNull
        public Object[] newArray(int i) {
            // Returns an array of the requested length whose slots all start null.
            return new ColorWithCode[i];
        }
    }

    public ColorWithCode() {
        this("", "");
    }

    public ColorWithCode(@NotNull String color, @NotNull String code) {
        this.color = color;
        this.code = code;
    }

    public int describeContents() {
        // Zero declares no special contents, such as file descriptors, in the parcel.
        return 0;
    }

    public void writeToParcel(@NotNull Parcel parcel, int i) {
        parcel.writeString(this.color);
        parcel.writeString(this.code);
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    @NotNull
    public final String getColor() {
        return this.color;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ColorWithCode)) {
            return false;
        }
        ColorWithCode other = (ColorWithCode) o;
        if (!f.g(this.color, other.color)) {
            return false;
        }
        if (!f.g(this.code, other.code)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: color "a" (hash 97) and code "" (hash 0) give 97 * 31 + 0 = 3007.
        int i = this.color.hashCode() * 31;
        return this.code.hashCode() + i;
    }

    @NotNull
    public String toString() {
        return p.e("ColorWithCode(color=", this.color, ", code=", this.code, ")");
    }
}
