/*
 * Fetches referral data from referralRepo and posts it to referralData observers.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

suspend fun DashboardViewModel.fetchReferralData() {
        val response = referralRepo.getReferralData()
        referralData.postValue(response)
    }
