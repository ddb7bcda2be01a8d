/*
 * Holds the bank transfer details of a disbursement, filled by Gson from the keys in
 * SerializedName and carried between Android components as a Parcelable. It is also embedded in
 * DavintaOTP's parcel. writeToParcel puts its seven strings in a fixed order and
 * Creator.createFromParcel reads them back in that order, so adding, removing or reordering a
 * field means editing both.
 */
package com.obvevel.commerce.api.model.paylater.davinta

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DisbursementDetails(@SerializedName("transactionStatus")
                               val transactionStatus: String,
                               @SerializedName("accountNo")
                               val accountNo: String,
                               @SerializedName("bankName")
                               val bankName: String,
                               @SerializedName("transactionDate")
                               val transactionDate: String,
                               @SerializedName("accountHolderName")
                               val accountHolderName: String,
                               @SerializedName("ifscCode")
                               val ifscCode: String,
                               @SerializedName("bankReferenceId")
                               val bankReferenceId: String):Parcelable {
    /**
     * Returns 0 because no field is a file descriptor or another special object.
     */
    override fun describeContents(): Int {
        return 0
    }
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DisbursementDetails> = Creator()
    }
    class Creator: Parcelable.Creator<DisbursementDetails> {
        /**
         * Reads the seven strings in the order writeToParcel wrote them. A null in the parcel
         * makes the !! throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): DisbursementDetails {
            return DisbursementDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DisbursementDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This write order is the read order in createFromParcel. DavintaOTP depends on it too,
     * because it calls this method directly for its nested field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionStatus)
        // As a String, accountNo keeps every digit, leading zeros too.
        parcel.writeString(accountNo)
        parcel.writeString(bankName)
        parcel.writeString(transactionDate)
        parcel.writeString(accountHolderName)
        parcel.writeString(ifscCode)
        parcel.writeString(bankReferenceId)
    }
}
