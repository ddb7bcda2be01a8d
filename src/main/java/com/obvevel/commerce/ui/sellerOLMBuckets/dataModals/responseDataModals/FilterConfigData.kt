package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One section of the filter sheet: checkbox options, a date range or a numeric range (viewType).
 * The entered values, the expanded state and the validation error are kept while the sheet is
 * open; key names the request field of Filters that the section fills.
 */
@Parcelize
data class FilterConfigData(
    @SerializedName("key") var key: String? = null,
    @SerializedName("label") var label: String? = null,
    @SerializedName("viewType") var viewType: String? = null,
    @SerializedName("options") var options: ArrayList<FilterCheckBoxValue> = arrayListOf(),
    @SerializedName("minValue") var minValue: String? = null,
    @SerializedName("maxValue") var maxValue: String? = null,
    @Transient @JvmField var minEnteredValue: String = "",
    @Transient @JvmField var maxEnteredValue: String = "",
    @Transient @JvmField var startFormattedDate: String = "",
    @Transient @JvmField var endFormattedDate: String = "",
    @Transient @JvmField var startLongDate: Long? = null,
    @Transient @JvmField var endLongDate: Long? = null,
    @Transient @JvmField var isExpanded: Boolean = false,
    @Transient @JvmField var isErrorOccurred: Boolean = false,
    @Transient var errorType: Int = 0,
    @Transient var errorMessage: String? = null,
    @Transient var cursorPosition: Int? = null
) : Parcelable
