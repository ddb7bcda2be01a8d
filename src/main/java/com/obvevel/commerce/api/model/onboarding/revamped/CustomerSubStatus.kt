/*
 * Carries five nullable onboarding sub-status strings, mapped from JSON by @SerializedName, and
 * makes them Parcelable so that Customer can nest them. writeToParcel and the Parcel constructor
 * move the five strings in one fixed order.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomerSubStatus(

    @SerializedName("bankDetails")
    val bankDetails: String?,

    @SerializedName("customerId")
    val customerId: String?,

    @SerializedName("entityKyc")
    val entityKyc: String?,

    @SerializedName("entityNs")
    val entityNs: String?,

    @SerializedName("videoKyc")
    val videoKyc: String?

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * The strings are written in constructor-parameter order, and the Parcel constructor reads
     * them back by position, so the two lists must change together. Customer writes this payload
     * right after its 1 presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankDetails)
        parcel.writeString(customerId)
        parcel.writeString(entityKyc)
        parcel.writeString(entityNs)
        parcel.writeString(videoKyc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerSubStatus> {

        /**
         * Customer calls this through CREATOR when its flag says a sub-status is present.
         */
        override fun createFromParcel(parcel: Parcel): CustomerSubStatus {
            return CustomerSubStatus(parcel)
        }

        override fun newArray(size: Int): Array<CustomerSubStatus?> {
            return arrayOfNulls(size)
        }
    }
}
