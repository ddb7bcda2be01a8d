/*
 * Groups the multi-cart order response with item counts, charges and buyer tax details for a
 * checkout analytics event.
 */
package com.obvevel.commerce.ui.cart.model

import androidx.annotation.Keep
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import java.io.Serializable

/**
 * The response is required; buyerGstNumber and panCardVerifiedStatus may be null.
 */
@Keep
data class CheckoutAnalyticsParams(
    val cartResponseData: PostMultiCartResponseData,
    val itemCount: Int,
    val variantsCount: Int,
    val applicableCharges: Double,
    val buyerGstNumber: String?,
    val panCardVerifiedStatus: String?
) : Serializable
