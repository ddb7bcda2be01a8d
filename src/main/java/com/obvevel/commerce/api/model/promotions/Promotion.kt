/*
 * Describes a promotion parsed by Gson through the serialized names: whether it applies, its
 * discount figures, codes, validity, allocation count and status messages, plus an embedded Asset.
 * It travels between Android components by Parcel or by Java serialization. Java serialization
 * also needs Asset to be Serializable. For Parcel, writeToParcel and the nested Creator must list
 * the fields in one identical order, because nothing in the stream names them.
 */
package com.obvevel.commerce.api.model.promotions

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Promotion(
    @SerializedName("applicable")
    var applicable: Boolean = false,
    @SerializedName("asset")
    var asset: Asset = Asset(),
    @SerializedName("discountType")
    var discountType: String = "",
    @SerializedName("discountValue")
    var discountValue: Double = 0.0,
    @SerializedName("netDiscountTotal")
    var netDiscountTotal: Double = 0.0,
    @SerializedName("errorMessage")
    var errorMessage: String = "",
    @SerializedName("promotionCode")
    var promotionCode: String = "",
    @SerializedName("promotionId")
    var promotionId: String = "",
    @SerializedName("promotionName")
    var promotionName: String = "",
    @SerializedName("validityEndDate")
    var validityEndDate: String = "",
    @SerializedName("availableAllocations")
    var availableAllocations: Int = 0,
    @SerializedName("remainingDays")
    var remainingDays: Int = 0,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("successMessage")
    var successMessage: String = "",
    @SerializedName("preferredPaymentMode")
    var preferredPaymentMode: String? = null
):Parcelable, Serializable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the boolean as an int, 1 for true and 0 for false. The reader maps any nonzero
        // value back to true.
        parcel.writeInt(if (applicable) 1 else 0)
        // Asset writes its three fields straight into this same parcel with no marker. They
        // therefore sit between applicable and discountType in the stream, and the reader must
        // call Asset's creator at that same point.
        asset.writeToParcel(parcel, flags)
        parcel.writeString(discountType)
        parcel.writeDouble(discountValue)
        parcel.writeDouble(netDiscountTotal)
        parcel.writeString(errorMessage)
        parcel.writeString(promotionCode)
        parcel.writeString(promotionId)
        parcel.writeString(promotionName)
        parcel.writeString(validityEndDate)
        parcel.writeInt(availableAllocations)
        parcel.writeInt(remainingDays)
        parcel.writeString(status)
        parcel.writeString(successMessage)
        // This is the only nullable field. writeString accepts null and readString returns it,
        // which is why its read below has no non-null assertion.
        parcel.writeString(preferredPaymentMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Promotion> {
        override fun createFromParcel(parcel: Parcel): Promotion {
            // The arguments are positional and must match both the constructor order and the write
            // order above. For example, swapping the two readDouble calls would silently exchange
            // discountValue and netDiscountTotal.
            return Promotion(
                parcel.readInt() != 0,
                Asset.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Promotion?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Promotion> = Creator()
    }
}
