/*
 * Loads rate card categories and posts them to categoriesData for observers.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

suspend fun DashboardViewModel.fetchRateCardCategories() {
        val response = dashboardRepo.rateCardCategories()
        categoriesData.postValue(response)
    }
