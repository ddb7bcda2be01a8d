package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A sub option (sub reason) of a FilterCheckBoxValue. */
@Parcelize
data class FilterSubOptionValue(
    @SerializedName("value") var value: String? = null,
    @SerializedName("label") var label: String? = null,
    @JvmField @SerializedName("isChecked") var isChecked: Boolean = false
) : Parcelable
