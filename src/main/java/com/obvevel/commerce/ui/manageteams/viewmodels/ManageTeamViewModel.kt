/*
 * Exposes team-management results as LiveData for a screen. Add and list run as coroutines started
 * from the view model, while delete is a suspend call handed to DeleteSecondaryUserLaunch, which
 * writes back into deleteResponse and isLoading. Each repository call runs in withContext on the
 * default dispatcher. Add and list set the shared isLoading flag true before starting and false
 * just before posting their result, so with overlapping requests the first one to finish clears
 * it.
 */
package com.obvevel.commerce.ui.manageteams.viewmodels

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest
import com.obvevel.commerce.api.model.manageteams.SecondaryUserResponse
import com.obvevel.commerce.api.model.manageteams.User
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.manageteams.repo.ManageTeamRepository
import com.obvevel.commerce.utils.CoroutineDispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ManageTeamViewModel(var repository: ManageTeamRepository,
                          val dispatcherProvider: CoroutineDispatchers) : BaseViewModel() {

    private val usersResponse = MutableLiveData<ApiResponse<ArrayList<User>>>()
    val users : MutableLiveData<ApiResponse<ArrayList<User>>> get() = usersResponse

    private val addUserResponse = MutableLiveData<ApiResponse<SecondaryUserResponse>>()
    val addUser : MutableLiveData<ApiResponse<SecondaryUserResponse>> get() = addUserResponse

    /**
     * This is public, not private, because DeleteSecondaryUserLaunch assigns to it directly.
     */
    val deleteResponse = MutableLiveData<Resource<ApiResponse<SecondaryUserResponse>>>()
    val deleteUser : MutableLiveData<Resource<ApiResponse<SecondaryUserResponse>>> get() = deleteResponse

    val isLoading = MutableLiveData<Boolean>()
    val loadingState: MutableLiveData<Boolean> get() = isLoading

    fun addSecondaryUser(request: SecondaryUserRequest) {
        isLoading.value = true
        launch(dispatcherProvider.getIoDispatcher()) {
            val result = withContext(dispatcherProvider.getDefaultDispatcher()){
                repository.addSecondaryUser(request)
            }
            isLoading.value = false
            addUserResponse.value = result
        }
    }

    fun getAllUsers(){
        isLoading.value = true

        launch(dispatcherProvider.getIoDispatcher()) {

            val result = withContext(dispatcherProvider.getDefaultDispatcher()){
                repository.getAllUsers()
            }

            isLoading.value = false
            usersResponse.value = result
        }
    }

    /**
     * This suspends in the caller's coroutine; the helper clears isLoading and posts to
     * deleteResponse once the repository returns.
     */
    suspend fun deleteSecondaryUser(userId: String) = DeleteSecondaryUserLaunch(this, userId)()

}
