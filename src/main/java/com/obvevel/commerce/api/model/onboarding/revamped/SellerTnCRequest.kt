/*
 * Request body carrying the seller's tncStatus flag, which is false unless set.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import com.google.gson.annotations.SerializedName

data class SellerTnCRequest(
    @SerializedName("tncStatus")
    val tncStatus: Boolean = false
)
