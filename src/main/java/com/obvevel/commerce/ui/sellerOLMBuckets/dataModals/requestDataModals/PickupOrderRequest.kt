/*
 * Order query that Gson serializes and that Parcelable writes and reads by hand: writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PickupOrderRequest(
    @SerializedName("filters")
    var filters: Filters? = null,
    @SerializedName("omsStatusCodes")
    val omsStatusCodes: List<String>? = emptyList(),
    @SerializedName("pickupWarehouseId")
    var pickupWarehouseId: String? = null,
    @SerializedName("sortings")
    var sortings: Sortings? = null
) : Parcelable {

    /**
     * Writes the fields in the constructor's order: filters, codes, warehouse id, sortings. Any
     * new field must be added here and in createFromParcel at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value's type so that readValue can rebuild it; Filters must be a
        // type that Parcel can marshal.
        parcel.writeValue(filters)
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // null round-trips.
        parcel.writeStringList(omsStatusCodes)
        parcel.writeString(pickupWarehouseId)
        parcel.writeValue(sortings)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickupOrderRequest> {
        /**
         * Reads the fields back in the order writeToParcel wrote them and uses this class's loader
         * to resolve Filters and Sortings.
         */
        override fun createFromParcel(parcel: Parcel): PickupOrderRequest {
            return PickupOrderRequest(
                parcel.readValue(PickupOrderRequest::class.java.classLoader) as Filters?,
                parcel.createStringArrayList(),
                parcel.readString(),
                parcel.readValue(PickupOrderRequest::class.java.classLoader) as Sortings?
            )
        }

        override fun newArray(size: Int): Array<PickupOrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
