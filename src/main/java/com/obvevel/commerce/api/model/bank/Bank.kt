/*
 * Describes one bank from JSON by its id, name and institution type, plus boolean availability
 * flags; the constructor requires every field and gives none a default.
 */
package com.obvevel.commerce.api.model.bank

import com.google.gson.annotations.SerializedName

data class Bank(
    @SerializedName("id") val id: Int,
    @SerializedName("addressAvailable") val addressAvailable: Boolean,
    @SerializedName("form26AsAvailable") val form26AsAvailable: Boolean,
    @SerializedName("institutionType") val institutionType: String,
    @SerializedName("itrVAvailable") val itrVAvailable: Boolean,
    @SerializedName("name") val name: String,
    @SerializedName("originalStatementAvailable") val originalStatementAvailable: Boolean
)
