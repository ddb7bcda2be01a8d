/*
 * Represents one FAQ entry read through Gson and passed between Android components as a
 * Parcelable.
 */
package com.obvevel.commerce.api.model.help

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All parameters have defaults, so keys missing from the JSON leave empty strings or false.
 */
@Parcelize
data class FAQModel(
  @SerializedName("id") val id: String = "",
  @SerializedName("referenceKey") val referenceKey: String = "",
  @SerializedName("referenceCategory") val referenceCategory: String = "",
  @SerializedName("question") val question: String = "",
  @SerializedName("answerHtml") val answerHtml: String = "", // HTML
  @SerializedName("answerText") val answerText: String = "", // Text
  @SerializedName("active") val active: Boolean = false
) : Parcelable
