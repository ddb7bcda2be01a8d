/*
 * Pairs a variant id with a quantity, and PostVariants writes it into a Parcel.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import java.io.Serializable

data class SelectedVariants(
    val quantity: Int,
    val variantId: String
) : Serializable
