/*
 * Holds a customer's business and contact details, with every field nullable and defaulting to
 * null so any subset can be supplied.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import java.io.Serializable

/**
 * The industryType field is typed Any?, so it accepts a value of any type, and Serializable lets
 * instances be written with Java serialization.
 */
data class CustomerDetail(
    val aboutBusiness: String? = null,
    val cinLlpin: String? = null,
    val companyEmailId: String? = null,
    val companyMobileNumber: String? = null,
    val companyStatus: String? = null,
    val createdDate: String? = null,
    val customerId: String? = null,
    val customerName: String? = null,
    val emailId: String? = null,
    val gstNo: String? = null,
    val industryType: Any? = null,
    val mobileNumber: String? = null,
    val panNo: String? = null,
    val solvId: String? = null,
    val yearOfEstablishment: String? = null,
    val companyType: String? = null
) : Serializable
