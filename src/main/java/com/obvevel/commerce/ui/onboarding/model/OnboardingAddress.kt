/*
 * Holds one shop address as Gson reads it from JSON, converts it to the profile Address type, and
 * builds a one-line display string. Every constructor parameter has a default, so Kotlin provides
 * a no-argument constructor and a key missing from the JSON keeps its default, such as false for
 * "locked" (isLocked) and for fosRequestSent.
 */
package com.obvevel.commerce.ui.onboarding.model

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.sme.profile.Address

/**
 * An inventory (shop) address as the onboarding and address endpoints return it. Callers read
 * some fields under a second name (addressId, pincode, verificationStatus, email, isDefault).
 */
data class OnboardingAddress(
    @SerializedName("id") var id: String? = null,
    @SerializedName("referenceId") var referenceId: String? = null,
    @SerializedName("addressLine1") var addressLine1: String? = null,
    @SerializedName("addressLine2") var addressLine2: String? = null,
    @SerializedName("landmark") var landmark: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("pin") var pin: String? = null,
    @SerializedName("contactName") var contactName: String? = null,
    @SerializedName("contactNumber") var contactNumber: String? = null,
    @SerializedName("contactEmail") var contactEmail: String? = null,
    @SerializedName("nickName") var nickName: String? = null,
    @SerializedName("addressType") var addressType: String? = null,
    @SerializedName("adrDefaultStatus") var adrDefaultStatus: Boolean? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("addressVerificationStatus") var addressVerificationStatus: String? = null,
    @SerializedName("fosRequestSent") var fosRequestSent: Boolean = false,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("locked") var isLocked: Boolean = false,
) {
    /**
     * These getters have no backing field, so Gson neither reads nor writes them and equals,
     * hashCode and copy ignore them; each always shows the current value of its source var.
     */
    val addressId: String? get() = id
    val pincode: String? get() = pin
    val verificationStatus: String? get() = addressVerificationStatus
    val email: String? get() = contactEmail
    val isDefault: Boolean? get() = adrDefaultStatus


    companion object {
        /** Address lines, landmark, "city - pin" and state, leaving out empty parts. */
        @JvmStatic
        fun formatAddress(address: OnboardingAddress): String {
            // For example city "X" with pin "123" gives "X - 123", pin null gives "X", and both
            // empty gives "", which the next filter drops.
            val cityWithPin = listOf(address.city, address.pin).filter { !it.isNullOrEmpty() }.joinToString(" - ")
            // Null and empty parts drop out but blank ones stay, since isNullOrEmpty does not
            // trim; line1 "L1", line2 null, landmark "", "X - 123" and state "S" give "L1, X -
            // 123, S", and all empty gives "".
            return listOf(address.addressLine1, address.addressLine2, address.landmark, cityWithPin, address.state)
                .filter { !it.isNullOrEmpty() }.joinToString(", ")
        }
    }
}

/**
 * The conversion lives in AddressMapper; this only exposes it as an extension.
 */
fun OnboardingAddress.toAddress(): Address = AddressMapper.toAddress(this)

fun List<Address>.filterActiveVerified(): ArrayList<Address> = AddressMapper.filterActiveVerified(this)
