/*
 * Holds the metadata for one uploaded image or file, mapped from JSON by Gson, with every field
 * nullable. It is parcelled as five strings in a fixed order.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkImageData(
    @SerializedName("key")
    var key: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("fileUrl")
    var fileUrl: String? = null,
    @SerializedName("contentType")
    var contentType: String? = null,
    @SerializedName("proofType")
    var proofType: String? = null
): Parcelable {

    /**
     * The strings are written in declaration order, and createFromParcel reads them back
     * positionally, so adding or reordering a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(url)
        parcel.writeString(fileUrl)
        parcel.writeString(contentType)
        parcel.writeString(proofType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulkImageData> {
        override fun createFromParcel(parcel: Parcel): BulkImageData {
            // The constructor arguments map by position to key, url, fileUrl, contentType and
            // proofType, and a null string written to the parcel reads back as null.
            return BulkImageData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<BulkImageData?> {
            return arrayOfNulls(size)
        }
    }
}
