/*
 * Holds one category's id, name, image id and optional redirect link, mapped from JSON keys by
 * Gson, and lets it pass between Android components as a Parcelable.
 */
package com.obvevel.commerce.api.model.favouritecategory

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class Category(
    @SerializedName("categoryId")
    var categoryId: String="",
    @SerializedName("categoryName")
    var categoryName: String="",
    @SerializedName("imageId")
    var imageId: String="",
    @SerializedName("redirectLink")
    var redirectLink: String? = null) : Parcelable {

    /**
     * Writes the four fields in a fixed order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.categoryId)
        dest.writeString(categoryName)
        dest.writeString(imageId)
        dest.writeString(redirectLink)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Category> {
        override fun createFromParcel(parcel: Parcel): Category {
            // The non-null assertions throw if any of the first three strings comes back null;
            // only redirectLink may be null.
            return Category(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Category?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = Creator()
    }
}
