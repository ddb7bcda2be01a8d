/*
 * Gson-mapped OCR result for a PAN document. Every field is a nullable string that defaults to
 * null, so a key missing from the JSON leaves its field null. @Keep stops shrinking from removing
 * or renaming the class.
 */
package com.obvevel.commerce.ui.newPANCardCamera.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PanOcrData(
    @SerializedName("dateOfEstablishment") val dateOfEstablishment: String? = null,
    @SerializedName("dateOfExpiry") val dateOfExpiry: String? = null,
    @SerializedName("docNumber") val docNumber: String? = null,
    @SerializedName("docType") val docType: String? = null,
    @SerializedName("entityName") val entityName: String? = null,
    @SerializedName("tradeName") val tradeName: String? = null,
    @SerializedName("ocrDate") val ocrDate: String? = null,
    @SerializedName("fatherName") val fatherName: String? = null,
    @SerializedName("errorMessage") val errorMessage: String? = null
)
