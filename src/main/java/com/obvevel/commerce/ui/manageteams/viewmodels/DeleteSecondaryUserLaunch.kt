/*
 * Deletes one user for ManageTeamViewModel: the repository call runs in withContext on the default
 * dispatcher, then the loading flag is cleared and the result is published wrapped in a Resource.
 */
package com.obvevel.commerce.ui.manageteams.viewmodels

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.withContext

class DeleteSecondaryUserLaunch(private val viewModel: ManageTeamViewModel, private val userId: String){

    suspend operator fun invoke(){
        val result = withContext(viewModel.dispatcherProvider.getDefaultDispatcher()){
            viewModel.repository.deleteSecondaryUser(userId)
        }
        viewModel.isLoading.value = false

        viewModel.deleteResponse.value = Resource(result)
    }

}
