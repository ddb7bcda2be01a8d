/*
 * Holds a profile whose fields all default to null or false, and derives a company name from its
 * nested records.
 */
package com.obvevel.commerce.api.model.sme.profile

import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.productdetail.detailNew.CustomerDetail
import java.util.ArrayList

data class SmeProfile (
    val addressList: ArrayList<Address>? = null,
    val cognitoUser: CognitoUser? = null,
    val customerDetail: CustomerDetail? = null,
    val customerType: String? = null,
    val sme: Sme? = null,
    val bankDetails: BankDetail? = null,
    val sellerRevampEnabled: Boolean? = false,
    val openOrderCount: String? = null,
    val deliveredOrderCount: String? = null,
    val enablePaymentSummary: Boolean? = false
){
    fun companyName(): String {
        // Prefers the Sme company name, then the customer name, else an empty string, so the
        // result is never null.
        return sme?.companyName ?: customerDetail?.customerName ?: ""
    }
}
