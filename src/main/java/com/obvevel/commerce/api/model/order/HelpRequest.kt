/*
 * Complaint or help submission; every field defaults to empty text except transactionId, which
 * defaults to null.
 */
package com.obvevel.commerce.api.model.order

data class HelpRequest(
    val category: String = "",
    val subCategory: String = "",
    val mobileNumber: String = "",
    val complainDescription: String ="",
    val language: String = "",
    val timeSlot:String = "",
    val transactionId:String? = null
)
