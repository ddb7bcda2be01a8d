/*
 * Wraps three SmeApiService referral calls so that none of them lets an Exception reach the
 * caller: a successful call's ApiResponse is returned as is, and any Exception is turned into an
 * ApiResponse by APIResponseHelper.from.
 */
package com.obvevel.commerce.ui.referrals.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.referral.ReferralData
import com.obvevel.commerce.api.model.referral.ReferralMetadata

class ReferralRepository(private val api: SmeApiService) {
    /**
     * The code string is forwarded to the service with no trimming or validation.
     */
    suspend fun applyReferralCode(code:String): ApiResponse<ReferralData> = try {
        api.applyReferral(code)
    } catch (error: Exception) {
        APIResponseHelper.from(error)
    }


    suspend fun getReferralData(): ApiResponse<ReferralData> = try {
        api.getReferralData()
    } catch (error: Exception) {
        APIResponseHelper.from(error)
    }

    suspend fun getReferralMetadata(): ApiResponse<ReferralMetadata> = try {
        api.getReferralMetadata()
    } catch (error: Exception) {
        APIResponseHelper.from(error)
    }
}
