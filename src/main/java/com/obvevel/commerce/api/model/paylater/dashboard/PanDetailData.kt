/*
 * Holds one PAN detail record, parsed from JSON by Gson with each property bound to the key of the
 * same spelling, covering company and customer contact details, document data and storage location
 * keys.
 */
package com.obvevel.commerce.api.model.paylater.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin generates a no-argument constructor that Gson can
 * call, so keys missing from the JSON keep the defaults: empty strings, and false for
 * companyStatus. An explicit JSON null still sets a String? field to null, so callers must handle
 * both empty and null values.
 */
data class PanDetailData(

    @SerializedName("applicationId")
    var applicationId: String? = "",

    @SerializedName("cinLlpin")
    var cinLlpin: String? = "",

    @SerializedName("companyEmailId")
    var companyEmailId: String? = "",

    @SerializedName("companyMobileNumber")
    var companyMobileNumber: String? = "",

    @SerializedName("companyStatus")
    var companyStatus: Boolean = false,

    @SerializedName("customerId")
    var customerId: String? = "",

    @SerializedName("customerName")
    var customerName: String? = "",

    @SerializedName("dateOfIncorporation")
    var dateOfIncorporation: String? = "",

    @SerializedName("docExpiry")
    var docExpiry: String? = "",

    @SerializedName("docNumber")
    var docNumber: String? = "",

    @SerializedName("docType")
    var docType: String? = "",

    @SerializedName("emailId")
    var emailId: String? = "",

    @SerializedName("gstNo")
    var gstNo: String? = "",

    @SerializedName("mobileNumber")
    var mobileNumber: String? = "",

    @SerializedName("panName")
    var panName: String? = "",

    @SerializedName("panNo")
    var panNo: String? = "",

    @SerializedName("rocCode")
    var rocCode: String? = "",

    @SerializedName("s3Bucket")
    var s3Bucket: String? = "",

    @SerializedName("s3Key")
    var s3Key: String? = "",

    @SerializedName("solvId")
    var solvId: String? = "",

    @SerializedName("status")
    var status: String? = "",

    @SerializedName("supportDocType")
    var supportDocType: String? = "",

    @SerializedName("supportFileKey")
    var supportFileKey: String? = ""
)
