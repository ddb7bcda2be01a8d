/*
 * Holds the percentage and the minimum and maximum amounts used for advance payment, each
 * optional, as read from JSON by Gson. It can also be passed between Android components as a
 * Parcelable. The write order here must match the read order in CREATOR.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AdvancePaymentConfigVals(

    @SerializedName("advPymtValPerc")
    val advPymtValPerc : Double? = null,
    @SerializedName("minVal")
    val minVal : Double? = null,
    @SerializedName("maxVal")
    val maxVal : Double? = null


) : Parcelable {

    // Each value is written as a presence flag (0 or 1) followed by the double when present
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (advPymtValPerc == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(advPymtValPerc)
        }
        if (minVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(minVal)
        }
        if (maxVal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(maxVal)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AdvancePaymentConfigVals> {
        override fun createFromParcel(parcel: Parcel): AdvancePaymentConfigVals {
            // Each field is read as an int flag and then, only when the flag is nonzero, a double,
            // in the same order as written. The third test is reversed but reads the same bytes: a
            // flag of 0 gives null.
            return AdvancePaymentConfigVals(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() != 0) parcel.readDouble() else null
            )
        }

        /**
         * Creates an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AdvancePaymentConfigVals?> {
            return arrayOfNulls(size)
        }
    }

}
