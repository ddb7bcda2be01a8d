/*
 * Holds filter category data that Gson maps from JSON keys and that Parcelize makes Parcelable so
 * it can pass between Android components.
 */
package com.obvevel.commerce.api.model.dynamicFilter

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson skips transient fields, so isApplied never comes from or goes to JSON.
 */
@Parcelize
data class CategoryValues(
    @Transient var isApplied: Boolean = false,
    @SerializedName("subCategoryValueList") var subCategoryValueList: List<SubCategoryValueList>? = null,
    @SerializedName("categoryList") var categoryList: List<SubCategoryValueList>,
    @SerializedName("lovcount") var lovcount: List<Children>? = null,
    @SerializedName("rangeCount") var rangeCount: List<Children>? = null
) : Parcelable
