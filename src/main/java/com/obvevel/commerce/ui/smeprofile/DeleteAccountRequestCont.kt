/*
 * Sends the account-deletion request on the IO dispatcher and publishes the wrapped response.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SMEProfileViewModel.deleteAccountRequestCont(accountDeleteDataModel: AccountDeleteDataModel) {
    val apiResponse = withContext(Dispatchers.IO) {
        smeRepository.deleteAccountRequest(accountDeleteDataModel)
    }
    // Unlike the pending-order check, this leaves the loader untouched and reports through
    // changeResult instead of deleteAccountResult.
    changeResult.value = Resource(apiResponse)
}
