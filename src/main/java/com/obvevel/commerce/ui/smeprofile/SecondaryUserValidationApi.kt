/*
 * Asks the repository, on the IO dispatcher, whether secondary users allow deleting the account,
 * then turns the view model's loader off and publishes the result.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SecondaryUserValidationApi(private val viewModel: SMEProfileViewModel) {
    suspend operator fun invoke() {
        val result = withContext(Dispatchers.IO) {
            viewModel.smeRepository.secondaryUserValidationForDeleteAccount()
        }
        // This runs after withContext resumes on the caller's context; if the repository call
        // throws, neither the loader nor resetResult is updated.
        viewModel.loader.setLoading(false)
        viewModel.resetResult.value = Resource(result)
    }

}
