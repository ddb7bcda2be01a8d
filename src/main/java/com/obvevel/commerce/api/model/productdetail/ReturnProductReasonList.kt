/*
 * Holds one return-reason entry that Gson parses and that is passed between Android components as
 * a Parcelable. writeToParcel and createFromParcel must use the same field order and encoding. The
 * creator rebuilds the object by position through the primary constructor, so the constructor's
 * parameter order is also tied to the parcel layout.
 */
package com.obvevel.commerce.api.model.productdetail

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReturnProductReasonList(

    @SerializedName("id") val id: String,
    @SerializedName("key") val key: String,
    @SerializedName("reason") val reason: String? = null,
    @SerializedName("source") val source: String,
    @SerializedName("category") val category: String,
    @SerializedName("parent") val parent: String,
    @SerializedName("photos") val photos: Boolean = false,
    @SerializedName("videos") val videos: Boolean = false,
    @SerializedName("repackingVideo") val repackingVideo: Boolean = false,
    @SerializedName("filesAllowed") val filesAllowed: Int? = 0,
    @SerializedName("translatedReason") val translatedReason: String? = null,



    ) : Parcelable {

    /**
     * Booleans are written as 1 or 0 ints. The nullable strings reason and translatedReason depend
     * on writeString accepting null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(key)
        parcel.writeString(reason)
        parcel.writeString(source)
        parcel.writeString(category)
        parcel.writeString(parent)
        parcel.writeInt(if (photos) 1 else 0)
        parcel.writeInt(if (videos) 1 else 0)
        parcel.writeInt(if (repackingVideo) 1 else 0)
        // Presence flag followed by the value, or a single 0 when absent
        if (filesAllowed == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filesAllowed)
        }
        parcel.writeString(translatedReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnProductReasonList> {

        /**
         * Fields are read in exactly the order they were written, so reordering either side shifts
         * every later value. The !! calls throw a NullPointerException if id, key, source,
         * category or parent comes back null. For filesAllowed, a leading 0 gives null and
         * anything else reads the next int: written 1 then 3, it reads back as 3.
         */
        override fun createFromParcel(parcel: Parcel): ReturnProductReasonList {
            return ReturnProductReasonList(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<ReturnProductReasonList?> {
            return arrayOfNulls(size)
        }
    }
}
