/*
 * Describes one inventory rule as an id, a rule type and a value string, with an active flag.
 */
package com.obvevel.commerce.api.model.settings.inventory

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InventoryRule(
    @SerializedName("active") var active: Boolean = false,
    @SerializedName("id") var id: String = "",
    @SerializedName("ruleType") var ruleType: String = "",
    @SerializedName("value") var value: String? = ""
) : Serializable
