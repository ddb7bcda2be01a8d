/*
 * Carries one KYC document record as Gson reads it, and adds Parcel support and a completeness
 * check. writeToParcel writes active as an int, then the address behind a 0/1 presence flag, then
 * thirteen strings in declaration order. Creator.createFromParcel performs the same reads in the
 * same order and passes them to the positional constructor. A field that is added or moved needs
 * matching edits in both methods.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.sme.profile.Address
import kotlinx.parcelize.parcelableCreator

@Keep
data class KycDetail(
    @SerializedName("active") val active: Boolean = false,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("docDate") val docDate: String? = null,
    @SerializedName("docExpiry") val docExpiry: String? = null,
    @SerializedName("docFileKey") val docFileKey: String? = null,
    @SerializedName("docNumber") val docNumber: String? = null,
    @SerializedName("docType") val docType: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("referenceId") val referenceId: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("rejectionCode") val rejectionCode: String? = null,
    @SerializedName("rejectionComments") val rejectionComments: String? = null,
    @SerializedName("ticketNumber") val ticketNumber: String? = null,
    @SerializedName("rmCode") val rmCode: String? = null


) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as an int, and the read side treats any nonzero value as true.
        parcel.writeInt(if (active) 1 else 0)
        // A null address writes only the 0 flag and no address bytes, so the reader must check the
        // flag before reading an address.
        if(address == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The address is read back with the creator that parcelize provides for Address, so
            // Address's own write order must match what that creator reads.
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(docDate)
        parcel.writeString(docExpiry)
        parcel.writeString(docFileKey)
        parcel.writeString(docNumber)
        parcel.writeString(docType)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(referenceId)
        parcel.writeString(status)
        parcel.writeString(rejectionCode)
        parcel.writeString(rejectionComments)
        parcel.writeString(ticketNumber)
        // rmCode is written last, so it is also the last value createFromParcel reads.
        parcel.writeString(rmCode)


    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KycDetail> {
        override fun createFromParcel(parcel: Parcel): KycDetail {
            // Kotlin evaluates these arguments left to right, so the reads run in write order. The
            // first int becomes active and the second is the address flag, and the thirteen
            // strings follow from docDate through rmCode.
            return KycDetail(
                parcel.readInt() != 0,
                if(parcel.readInt() == 0)null else parcelableCreator<Address>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<KycDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KycDetail> = Creator()
    }

    /**
     * True only when both name and docNumber hold at least one character. For example, name "A"
     * with a null docNumber counts as length 0 and gives false, and an empty string also fails.
     */
    fun isValidOcr():Boolean{
        return (name?.length?:0)>0 &&  (docNumber?.length?:0)>0
    }
}
