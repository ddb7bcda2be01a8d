/*
 * Fetches referral metadata from referralRepo and posts it to referralMetadata.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

suspend fun DashboardViewModel.fetchReferralMetadata() {
        val response = referralRepo.getReferralMetadata()
        referralMetadata.postValue(response)
    }
