/*
 * Pickup address record that Gson maps to its annotated keys, and @Parcelize makes Parcelable so
 * it can be passed through Android bundles and intents.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is a nullable String that defaults to null, coordinates and pin included, so
 * PickupAddress() builds an empty address whose values must be set one by one.
 */
@Parcelize
data class PickupAddress(
    @SerializedName("addressLine1")
    var addressLine1: String? = null,
    @SerializedName("addressLine2")
    var addressLine2: String? = null,
    @SerializedName("addressType")
    var addressType: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("contactName")
    var contactName: String? = null,
    @SerializedName("contactNumber")
    var contactNumber: String? = null,
    @SerializedName("fullAddress")
    var fullAddress: String? = null,
    @SerializedName("glatitude")
    var glatitude: String? = null,
    @SerializedName("glongitude")
    var glongitude: String? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("landmark")
    var landmark: String? = null,
    @SerializedName("latitude")
    var latitude: String? = null,
    @SerializedName("longitude")
    var longitude: String? = null,
    @SerializedName("nickName")
    var nickName: String? = null,
    @SerializedName("pin")
    var pin: String? = null,
    @SerializedName("state")
    var state: String? = null
) : Parcelable
