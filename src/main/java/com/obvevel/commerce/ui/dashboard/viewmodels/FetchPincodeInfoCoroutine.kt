/*
 * Looks up address details for a pincode and hands them to the dashboard view model's LiveData.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPincodeInfoCoroutine(
    private val viewModel: DashboardViewModel,
    private val pincode: String
) {
    suspend fun execute() {
        // The repository call runs on the IO dispatcher so it stays off the caller's thread.
        val response = withContext(Dispatchers.IO) {
            viewModel.addressRepo.fetchAddress(pincode)
        }
        // postValue accepts the update whatever thread resumes here.
        viewModel.pincodeInfo.postValue(response)
    }
}
