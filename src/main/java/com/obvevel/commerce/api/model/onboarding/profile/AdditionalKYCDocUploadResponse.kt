/*
 * Holds five optional strings about a document and makes them Parcelable by hand. writeToParcel
 * writes the fields in a fixed order, and createFromParcel reads them back by position, so the two
 * must change together.
 */
package com.obvevel.commerce.api.model.onboarding.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class AdditionalKYCDocUploadResponse(

    @field:SerializedName("name")
    var name: String? = null,

    @field:SerializedName("docDescription")
    var docDescription: String? = null,

    @field:SerializedName("docNumber")
    var docNumber: String? = null,

    @field:SerializedName("docType")
    var docType: String? = null,

    @field:SerializedName("requestId")
    var requestId: String? = null
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it unparcels
         * this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalKYCDocUploadResponse> = Creator()
    }

    class Creator : Parcelable.Creator<AdditionalKYCDocUploadResponse> {
        /**
         * The reads follow the writeToParcel order from name to requestId, and a null that was
         * written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = AdditionalKYCDocUploadResponse(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<AdditionalKYCDocUploadResponse>(size)
    }

    /**
     * Zero because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(docDescription)
        parcel.writeString(docNumber)
        parcel.writeString(docType)
        parcel.writeString(requestId)
    }
}
