/*
 * Models one profile address that Gson reads from and writes to JSON and that can be passed as a
 * Parcelable, and turns its parts into display strings. Each string builder gathers fields in a
 * fixed order, drops the blank ones and joins the rest with a comma and a space. The default flag
 * is stored as the text yes or no, and the address type is compared case-insensitively against the
 * companion constants.
 */
package com.obvevel.commerce.api.model.sme.profile

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.utils.ViewUtils2

import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(@SerializedName("addressLine1") var addressLine1: String? = "",
                   @SerializedName("addressLine2") var addressLine2: String? = "",
                   @SerializedName("addressType") var addressType: String? = "",
                   @SerializedName("adrDefaultStatus") var adrDefaultStatus: String? = "",
                   @SerializedName("city") var city: String? = "",
                   @SerializedName("contactName") var contactName: String? = "",
                   @SerializedName("contactNumber") var contactNumber: String? = "",
                   @SerializedName("id") var id: String? = "",
                   @SerializedName("landmark") var landmark: String? = "",
                   @SerializedName("nickName") var nickName: String? = "",
                   @SerializedName("pin") var pin: String? = "",
                   @SerializedName("source") var source: String? = "",
                   @SerializedName("status") var status: String? = "",
                   var latitude: String? = null,
                   var longitude: String? = null,
                   @SerializedName("state") var state: String? = "",
                   @SerializedName("select") var select: Boolean = false,
                   var addressVerificationStatus: String? = "",
                   var fosRequestSent: Boolean = false,
                   @Transient var isSelected: Boolean = false,
                   @Transient var email: String? = null) : Parcelable {

    fun getShippingAddress(
        cityWithPin: Boolean = true,
        includeContactName: Boolean = true
    ): String {
        // For city Pune and pin 411001 this gives Pune - 411001; the separator is always added, so
        // cityString is never empty and always survives the filter below.
        val cityString = if (cityWithPin)
            "$city - $pin"
        else
            city.toString()
        val list = mutableListOf<String?>()
        // When wanted, the contact name goes in first so it leads the joined string.
        if (includeContactName)
            list.add(contactName)
        list.addAll(listOf(addressLine1, addressLine2, landmark, cityString, state))
        return list.filter { !it.isNullOrEmpty() }.joinToString(", ")
    }

    fun getFullAddress(cityWithPin: Boolean = true, maskContact: Boolean = true): String {
        val cityString = if (cityWithPin)
            "$city - $pin"
        else
            city.toString()
        // Optionally hide the contact number before it is shown
        val contactPhone = if (maskContact) contactNumber?.let { ViewUtils2.maskSensitive(it) } else contactNumber
        // Unlike getShippingAddress, the phone number is appended last, after the state.
        val list = listOf(contactName, addressLine1, addressLine2, landmark, cityString, state, contactPhone)
        return list.filter { !it.isNullOrEmpty() }.joinToString(", ")
    }

    /**
     * Leaves out landmark, pin and contact details, so it gives only the street lines, city and
     * state.
     */
    override fun toString(): String {
        val list = listOf(addressLine1, addressLine2, city, state)
        return list.filter { !it.isNullOrEmpty() }.joinToString(", ")
    }

    fun getCityStateInfo(): String {
        // Only nulls are dropped here, so an empty city still takes a slot: an empty city with
        // state Goa gives , Goa.
        val list = listOfNotNull(city, state)
        return list.joinToString(", ")
    }

    fun setDefault(isDefaultAddress: Boolean) {
        adrDefaultStatus = if (isDefaultAddress) YES else NO
    }

    fun isDefault(): Boolean {
        // The match ignores case, so YES also counts, and a null status gives false.
        return YES.equals(adrDefaultStatus, true)
    }

    fun isRegisteredAddress() = TYPE_REGISTERED.equals(addressType, true)

    companion object {
        const val TYPE_REGISTERED = "REGISTERED"
        const val TYPE_OPERATIONAL = "OPERATIONAL"
        const val SOURCE_COMMERCE = "commerce"

        const val YES = "yes"
        const val NO = "no"
    }
}
