/*
 * Holds one product variant's editable values as a Gson-mapped object, with each JSON key matching
 * its property name; lists of these are carried by EditVariantPayload.
 */
package com.obvevel.commerce.ui.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-argument constructor exists and any key missing from the
 * JSON keeps its default here; price, stock and MOQ values are kept as text, not parsed as
 * numbers.
 */
data class EditVariantDetails(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("variantId")
    var variantId: String = "",
    @SerializedName("skuid")
    var skuid: String = "",
    @SerializedName("moq")
    var moq: String = "",
    @SerializedName("mrp")
    var mrp: String = "",
    @SerializedName("eanNumber")
    var eanNumber: String = "",
    @SerializedName("stock")
    var stock: String = "",
    @SerializedName("sellingPrice")
    var sellingPrice: String = "",
    @SerializedName("isActive")
    var isActive: Boolean = false,
    @SerializedName("campaignAssociated")
    var campaignAssociated: Boolean? = false,
    @SerializedName("isEditable")
    var isEditable: Boolean? = true
) {

    override fun toString(): String {
        return "VariantDetails(title=$title, variantId=$variantId, skuid=$skuid, moq=$moq, mrp=$mrp, eanNumber=$eanNumber, stock=$stock, sellingPrice=$sellingPrice, isActive=$isActive, campaignAssociated=$campaignAssociated, isEditable=$isEditable)"
    }
}
