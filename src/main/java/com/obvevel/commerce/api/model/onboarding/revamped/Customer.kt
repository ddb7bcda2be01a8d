/*
 * Holds a customer's onboarding profile, parsed from the JSON keys given by @SerializedName, and
 * lets it move between Android components as a Parcelable. writeToParcel writes the fields in
 * declaration order. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Nested Address and CustomerSubStatus values each follow a presence flag.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.sme.profile.Address
import kotlinx.parcelize.parcelableCreator

@Keep
data class Customer(

    @SerializedName("aboutUs")
    val aboutUs: String? = null,

    @SerializedName("address")
    val address: Address? = null,

    @SerializedName("companyIdentityNumber")
    val companyIdentityNumber: String? = null,

    @SerializedName("companyType")
    val companyType: String? = null,

    @SerializedName("customerName")
    val customerName: String? = null,

    @SerializedName("dateOfIncorporation")
    val dateOfIncorporation: String? = null,

    @SerializedName("employeeStrength")
    val employeeStrength: Int = 0,

    @SerializedName("gstNo")
    val gstNo: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("registrationNumber")
    val registrationNumber: String? = null,

    @SerializedName("solvId")
    val solvId: String? = null,

    @SerializedName("status")
    val status: String? = null,

    @SerializedName("customerSubStatus")
    val customerSubStatus: CustomerSubStatus? = null,

    @SerializedName("logoFileKey")
    val logoFileKey : String? = null,

    @SerializedName("sellerTncStatus")
    val sellerTncAccepted : Boolean = false
) : Parcelable {

    // Nullable parcelables are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) CustomerSubStatus.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readInt() != 0) {
    }

    /**
     * Field order here is the wire format. Each write must line up with the matching read in the
     * Parcel constructor, so adding, removing or reordering a property means changing both
     * together; otherwise every later field is read from the wrong position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aboutUs)
        // Copying the property into a local lets the null check smart-cast it, so the
        // writeToParcel call below needs no force-unwrap.
        val address = this.address
        if (address == null) {
            // A 0 flag makes the reader yield null without creating an Address. A 1 means the
            // Address's own fields follow immediately.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
        parcel.writeString(companyIdentityNumber)
        parcel.writeString(companyType)
        parcel.writeString(customerName)
        parcel.writeString(dateOfIncorporation)
        // Written as a plain int, so the default 0 and an explicit 0 look the same after a round
        // trip.
        parcel.writeInt(employeeStrength)
        parcel.writeString(gstNo)
        parcel.writeString(id)
        parcel.writeString(registrationNumber)
        parcel.writeString(solvId)
        parcel.writeString(status)
        // This uses the same flag-then-payload layout as address. The reader treats any nonzero
        // flag as present and then reads CustomerSubStatus's five strings.
        val customerSubStatus = this.customerSubStatus
        if (customerSubStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customerSubStatus.writeToParcel(parcel, flags)
        }
        parcel.writeString(logoFileKey)
        // The Boolean is encoded as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (sellerTncAccepted) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written among the flattened contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it; createFromParcel just
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Customer> {
        override fun createFromParcel(parcel: Parcel): Customer {
            return Customer(parcel)
        }

        /**
         * Returns an array of nulls with the requested size.
         */
        override fun newArray(size: Int): Array<Customer?> {
            return arrayOfNulls(size)
        }
    }
}
