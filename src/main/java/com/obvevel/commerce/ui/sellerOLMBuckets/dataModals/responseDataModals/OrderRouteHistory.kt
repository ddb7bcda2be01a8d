package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The route (status history) of an order: one event per status, oldest first. */
@Parcelize
data class OrderRouteHistory(
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("routeDetails") var routeDetails: List<RouteEvent>? = null
) : Parcelable

@Parcelize
data class RouteEvent(
    @SerializedName("status") var status: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("shipmentEvent") var shipmentEvent: Boolean? = null
) : Parcelable
