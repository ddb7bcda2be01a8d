package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** When the vehicle of a full-truck-load order was requested and when it arrives. */
@Parcelize
data class FtlOrderVehicleDetail(
    @SerializedName("vehicleRequestedDate") var vehicleRequestedDate: String? = null,
    @SerializedName("vehicleArrivalDate") var vehicleArrivalDate: String? = null,
    @SerializedName("truckType") var truckType: String? = null,
    @SerializedName("truckNumber") var truckNumber: String? = null,
    @SerializedName("driverName") var driverName: String? = null,
    @SerializedName("driverNumber") var driverNumber: String? = null
) : Parcelable
