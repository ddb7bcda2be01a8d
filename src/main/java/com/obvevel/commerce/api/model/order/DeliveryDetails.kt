/*
 * Holds an order's delivery details and copies them to and from an Android Parcel by hand.
 * writeToParcel writes every field in constructor order, and Creator.createFromParcel reads them
 * back in that same order, so the two must always change together. The nullable addresses and the
 * charge are each preceded by an int flag: 0 means null and 1 means a value follows. Booleans
 * travel as ints. The CREATOR field hands Creator to the framework.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.sme.profile.Address
import kotlinx.parcelize.parcelableCreator

data class DeliveryDetails(
    val deliveryAddress: Address? = null,
    val deliveryId: String? = null,
    val pickupAddress: Address? = null,
    val state: String? = null,
    val totalCharge: Double? = null,
    val plannedPickupDate: String? = null,
    val expectedDeliveryDate: String? = null,
    val actualPickupDate: String? = null,
    val actualDeliveryDate: String? = null,
    val plannedDeliveryDate: String? = null,
    val pickupExceptionReason: String? = null,
    val isIntraCityOrder: Boolean = false,
    val isServiceable: Boolean = false,
    val deliveryExceptionReason: String? = null,
    @SerializedName("deliveryRescheduledReason") val deliveryRescheduledReason: String? = null,
    @SerializedName("trackingUrl") val trackingUrl: String? = null,
): Parcelable {

    class Creator: Parcelable.Creator<DeliveryDetails> {
        override fun createFromParcel(parcel: Parcel): DeliveryDetails {
            // The arguments are positional and match the write order. For example, a leading 0
            // gives a null deliveryAddress, and the next read is the deliveryId string.
            return DeliveryDetails(
                if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<Address>().createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<DeliveryDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without the flag the reader could not tell a missing address from one written inline.
        // Null writes only 0, while a present address writes 1 and then its own fields.
        if (deliveryAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(deliveryId)
        if (pickupAddress == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pickupAddress.writeToParcel(parcel, flags)
        }
        parcel.writeString(state)
        // Same flag scheme as the addresses: null writes just 0, and 12.5 writes 1 and then the
        // double 12.5.
        if (totalCharge == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(totalCharge)
        }
        parcel.writeString(plannedPickupDate)
        parcel.writeString(expectedDeliveryDate)
        parcel.writeString(actualPickupDate)
        parcel.writeString(actualDeliveryDate)
        parcel.writeString(plannedDeliveryDate)
        parcel.writeString(pickupExceptionReason)
        // Written as 1 or 0 and read back as readInt() != 0, so a true value survives as true.
        parcel.writeInt(if (isIntraCityOrder) 1 else 0)
        parcel.writeInt(if (isServiceable) 1 else 0)
        parcel.writeString(deliveryExceptionReason)
        parcel.writeString(deliveryRescheduledReason)
        parcel.writeString(trackingUrl)
    }

    /**
     * No file descriptors are written, so no special contents are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryDetails> = Creator()
    }
}
