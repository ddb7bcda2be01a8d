/*
 * Fetches category commission rates from the dashboard repository and posts them to
 * solvCommissionData.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

suspend fun DashboardViewModel.fetchSolvCategoriesCommissionRates() {
        val solvCommissionCategories = dashboardRepo.getSolvCategoriesCommissionRates()
        solvCommissionData.postValue(solvCommissionCategories)
    }
