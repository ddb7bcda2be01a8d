/*
 * Wraps the list of KYC detail records that Gson reads from the "kyc" key. It parcels the list
 * with a leading presence flag, so a null list and an empty list stay distinct after a round trip.
 * Creator reads the flag and then the size, and hands each element to KycDetail.CREATOR, following
 * the order writeToParcel used.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KYCResponse(@SerializedName("kyc") val kyc: List<KycDetail>? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size, then each element
        if (kyc == null) {
            // A 0 flag is followed by nothing, and createFromParcel turns it back into a null
            // list.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two details the parcel holds 1, then 2, then each detail's own fields, one after
            // the other.
            parcel.writeInt(kyc.size)
            for (detail in kyc) {
                detail.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KYCResponse> {
        override fun createFromParcel(parcel: Parcel): KYCResponse {
            val list: ArrayList<KycDetail>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Preallocating the list to the read size avoids growing it while elements are
                // added.
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Each call consumes exactly what KycDetail.writeToParcel wrote, which keeps
                    // the next element's reads aligned.
                    list.add(KycDetail.CREATOR.createFromParcel(parcel))
                }
            }
            return KYCResponse(list)
        }

        override fun newArray(size: Int): Array<KYCResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KYCResponse> = Creator()
    }
}
