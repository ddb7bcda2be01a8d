/*
 * Loads the filter data for one filter id and publishes it through response. Each call cancels the
 * previous fetch, writes the stored pincode into the shared view model's filterState, passes that
 * state to the repository, and sets the result on the LiveData from the main-thread viewModelScope
 * coroutine.
 */
package com.obvevel.commerce.ui.filter.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.ui.filter.repo.FilterDataRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ParticularDynamicFilterViewModel(private val repository: FilterDataRepository) : BaseViewModel() {
    private val mutableResponse = MutableLiveData<ApiResponse<FilterModel>>()
    val response: LiveData<ApiResponse<FilterModel>> = mutableResponse
    var fetchJob: Job? = null


    fun fetchParticularFilter(filterId: String, sharedViewModel: SharedFilterViewModel) {
        fetchJob?.cancel() // Cancel ongoing API call
        fetchJob = viewModelScope.launch {
            // This runs before the request so the state passed to the repository carries the
            // current pincode. The change also stays on the shared filterState for its other
            // users.
            sharedViewModel.filterState.buyerPinCode = Pref.getPincode()
            val result = repository.getParticularDynamicFilterData(filterId, sharedViewModel.filterState)
            mutableResponse.value = result

        }
    }
}
