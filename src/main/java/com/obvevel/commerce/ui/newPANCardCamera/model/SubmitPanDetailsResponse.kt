/*
 * Response to submitting PAN details, grouping the customer, directors, KYC details and blacklist
 * entries. No property is nullable or has a default, so each must be supplied when the class is
 * constructed.
 */
package com.obvevel.commerce.ui.newPANCardCamera.model

import androidx.annotation.Keep
import com.obvevel.commerce.api.model.onboarding.revamped.BlackListCustomerDetailModel
import com.obvevel.commerce.api.model.onboarding.revamped.Customer
import com.obvevel.commerce.api.model.onboarding.revamped.Director
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail

@Keep
data class SubmitPanDetailsResponse(
    val blackListCustomerDetailModel: List<BlackListCustomerDetailModel>,
    val customer: Customer,
    val directors: List<Director>,
    val kycDetail: List<KycDetail>
)
