/*
 * Loads the user through the home view model's repository and posts it to userInfoState.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class GetBasicUserCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        val response = viewModel.repository.getRevampedUser()
        viewModel.userInfoState.postValue(response)
    }
}
