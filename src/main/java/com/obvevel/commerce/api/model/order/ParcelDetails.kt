/*
 * Parcelable parcel record with generated parceling; only gstinNumber has no default and must be
 * supplied.
 */
package com.obvevel.commerce.api.model.order

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ParcelDetails(
    val deliveryId: String? = null,
    val quantity: Int? = null,
    val weight: Double? = null,
    val gstinNumber: String,
) : Parcelable
