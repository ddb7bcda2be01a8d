/*
 * Describes one filter option decoded from JSON, which may hold a numeric min/max range and nested
 * options of this same type, so options form a tree passable between Android components as a
 * Parcelable.
 */
package com.obvevel.commerce.api.model.dynamicFilter

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlin.math.ceil
import kotlin.math.floor

@Parcelize
data class Children(@Transient var isApplied: Boolean = false,
                    @SerializedName("title") var title: String = "",
                    @SerializedName("colorCode") var colorCode: String = "",
                    @SerializedName("count") val count: String = "",
                    @SerializedName("min") var min: Double? = null,
                    @SerializedName("max") var max: Double? = null,
                    @SerializedName("id") val id: String = "",
                    @SerializedName("isCollection") val isCollection: Boolean = false,
                    @SerializedName("collectionLeafIds") var collectionLeafIds: List<String>? = null,
                    @SerializedName("children") var children: List<Children>? = null,
                    @Transient var isSelected: Boolean = false,
                    @Transient var header: String = ""
) : Parcelable {
    // Widens the range to whole numbers: min goes down, max goes up.
    fun roundDownMinAndMax() {
        // For example, min 12.4 becomes 12.0 and max 99.1 becomes 100.0; a null bound stays null.
        min = min?.let { floor(it) }
        max = max?.let { ceil(it) }
    }
}
