/*
 * Holds metadata for one uploaded media item. Gson fills it from JSON by the annotated names, and
 * Android components pass it to each other as a Parcelable. writeToParcel and CREATOR must handle
 * the five strings in the same order.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CommonUploadedMediaMeta(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("fileName")
    var fileName: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null,
    @SerializedName("uploadDate")
    var uploadDate: String? = null,
    @SerializedName("proofType")
    var proofType: String? = null


):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This write order must match the argument order in createFromParcel. A null property is
        // written as null and read back as null.
        parcel.writeString(key)
        parcel.writeString(fileName)
        parcel.writeString(contentType)
        parcel.writeString(uploadDate)
        parcel.writeString(proofType)
    }

    /**
     * Returns zero because only strings are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonUploadedMediaMeta> {
        override fun createFromParcel(parcel: Parcel): CommonUploadedMediaMeta {
            // Each readString call takes the next value in sequence, so the positions map to key,
            // fileName, contentType, uploadDate and proofType.
            return CommonUploadedMediaMeta(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonUploadedMediaMeta?> {
            return arrayOfNulls(size)
        }
    }

}
