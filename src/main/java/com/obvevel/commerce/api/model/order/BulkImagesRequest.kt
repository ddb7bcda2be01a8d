/*
 * Holds the list of file keys sent in a bulk image request; the JSON name fileKeys differs from
 * the Kotlin property name.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BulkImagesRequest(
    @SerializedName("fileKeys")
    var buyerUploadedMediaMeta: List<String>? = null

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written with a marker, and createStringArrayList then returns null rather
        // than an empty list.
        parcel.writeStringList(buyerUploadedMediaMeta)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BulkImagesRequest> {
        override fun createFromParcel(parcel: Parcel): BulkImagesRequest {
            return BulkImagesRequest(
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<BulkImagesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
