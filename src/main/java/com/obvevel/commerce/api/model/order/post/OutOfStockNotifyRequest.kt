/*
 * Carries an action string and an optional variant id for an out-of-stock notification. Gson reads
 * and writes it as JSON under the annotated names, and Android components pass it between each
 * other as a Parcelable.
 */
package com.obvevel.commerce.api.model.order.post

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OutOfStockNotifyRequest(
    @SerializedName("action")
    var action: String?,
    @SerializedName("variantId")
    var variantId: String? =null,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(action)
        dest.writeString(variantId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutOfStockNotifyRequest> = object : Parcelable.Creator<OutOfStockNotifyRequest> {
            // Reads the two strings back in the order writeToParcel wrote them, action first and
            // then variantId, and either one may come back null.
            override fun createFromParcel(parcel: Parcel): OutOfStockNotifyRequest {
                return OutOfStockNotifyRequest(
                    parcel.readString(),
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<OutOfStockNotifyRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

}
