/*
 * Holds one variation theme of a category, read from JSON by Gson and parceled as an active flag
 * followed by three strings. writeToParcel and the Parcel constructor must keep the same order,
 * because ProductCategory reads each theme inline from a shared parcel.
 */
package com.obvevel.commerce.api.model.catalog.category

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariationTheme(
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("description") var description: String = "",
    @SerializedName("id") var id: String? = "",
    @SerializedName("type") var type: String = ""
) : Parcelable {
    /**
     * A null description or type read back becomes an empty string, while id keeps null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString().orEmpty()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(description)
        parcel.writeString(id)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VariationTheme> {
        override fun createFromParcel(parcel: Parcel): VariationTheme {
            return VariationTheme(parcel)
        }

        override fun newArray(size: Int): Array<VariationTheme?> {
            return arrayOfNulls(size)
        }
    }
}
