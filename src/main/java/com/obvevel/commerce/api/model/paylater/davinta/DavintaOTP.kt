/*
 * Holds a pay-later withdrawal record that Gson fills from JSON using the serialized names, and
 * that travels between Android components as a Parcelable. writeToParcel writes the nested
 * DisbursementDetails fields first, then the amount and five strings. Creator.createFromParcel
 * reads them back in that same order, so the two methods must always change together.
 */
package com.obvevel.commerce.api.model.paylater.davinta

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DavintaOTP(@SerializedName("disbursementDetails")
                        val disbursementDetails: DisbursementDetails,
                      @SerializedName("transactionAmount")
                        val transactionAmount: Double,
                      @SerializedName("requestDate")
                        val requestDate: String,
                      @SerializedName("customerId")
                        val customerId: String,
                      @SerializedName("withdrawalStatus")
                        val withdrawalStatus: String,
                      @SerializedName("transactionDate")
                        val transactionDate: String,
                      @SerializedName("transactionId")
                        val transactionId: String
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object writes its seven strings inline, with no marker or length before them,
        // so the reader must call DisbursementDetails.CREATOR at exactly this position.
        disbursementDetails.writeToParcel(parcel, flags)
        parcel.writeDouble(transactionAmount)
        parcel.writeString(requestDate)
        parcel.writeString(customerId)
        parcel.writeString(withdrawalStatus)
        parcel.writeString(transactionDate)
        parcel.writeString(transactionId)
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DavintaOTP> = Creator()
    }
    class Creator: Parcelable.Creator<DavintaOTP> {
        /**
         * Rebuilds the object in write order. Each readString()!! throws NullPointerException if
         * the parcel holds a null in that slot, so every string field must be non-null when it is
         * written.
         */
        override fun createFromParcel(parcel: Parcel): DavintaOTP {
            return DavintaOTP(
                DisbursementDetails.CREATOR.createFromParcel(parcel),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DavintaOTP?> {
            return arrayOfNulls(size)
        }
    }

}
