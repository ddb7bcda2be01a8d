package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One choice of a filter or reason list, with its sub options (sub reasons). */
@Parcelize
data class FilterCheckBoxValue(
    @SerializedName("value") var value: String? = null,
    @SerializedName("label") var label: String? = null,
    @JvmField @SerializedName("isChecked") var isChecked: Boolean = false,
    @SerializedName("consent") var consent: String? = null,
    @SerializedName("options") var options: ArrayList<FilterSubOptionValue> = arrayListOf(),
    @JvmField @Transient var isPartialChecked: Boolean = false,
    @JvmField @Transient var isExpanded: Boolean = false,
    @SerializedName("isSelected") var isSelected: Boolean = false
) : Parcelable
