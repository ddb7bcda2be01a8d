/*
 * Holds feature switches and display settings for the commerce client, parsed from a JSON
 * configuration by Gson, which maps each field to its @SerializedName key. Every constructor
 * parameter has a default, so Kotlin also gives the class a no-argument constructor, and any key
 * missing from the JSON keeps its default value.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.view.SolvProductCardGridView

/**
 * The var flags can be changed after parsing, but the val settings cannot. Keys are matched
 * exactly as written, so the config must send "ProductCardType" with its capital P. If that key is
 * absent, the card type falls back to the MEDIUM card size's cardType.
 */
data class Features(
    @SerializedName("couponsEnabled")
    var couponsEnabled: Boolean = true,
    @SerializedName("payLaterEnabled")
    var payLaterEnabled: Boolean = false,
    @SerializedName("loanEnabled")
    var loanEnabled: Boolean = false,
    @SerializedName("isPayLaterActivationEnabled")
    var isPayLaterActivationEnabled: Boolean = true,
    @SerializedName("isReferralEnabled")
    var isReferralEnabled: Boolean = false,
    @SerializedName("isEInvoiceEnabled")
    var isEInvoiceEnabled: Boolean = true,
    @SerializedName("isCreditNoteEnabled")
    var isCreditNoteEnabled: Boolean = true,
    @SerializedName("isMultiUserEnabled")
    var isMultiUserEnabled: Boolean = false,
    @SerializedName("isSellerOnboardingEnabled")
    val isSellerOnboardingEnabled: Boolean = false,
    @SerializedName("isPayLaterCouponsEnabled")
    val isPayLaterCouponsEnabled: Boolean = false,
    @SerializedName("eWayBillUrl")
    val eWayBillUrl: String = "https://docs.ewaybillgst.gov.in/Documents/usermanual_ewb.pdf",
    @SerializedName("ProductCardType")
    val productCardType: String = SolvProductCardGridView.CardSize.MEDIUM.cardType,
    @SerializedName("supportPhoneNumber")
    val supportPhoneNumber: String? = null,
    @SerializedName("productShareTitle")
    val productShareTitle: String = "Title",
    @SerializedName("productShareDescription")
    val productShareDescription: String = "Description",
    @SerializedName("productShareImage")
    val productShareImage: String = "f4d001fb-ddf6-492b-9f93-fa6c9b1690dc",
    @SerializedName("productShareCount")
    val productShareCount: Int = 200,
    @SerializedName("runOnRootedDevice")
    val runOnRootedDevice: Boolean = true,
    @SerializedName("filterStatus")
    val filterStatus: Boolean = true
)
