/*
 * Holds the seller campaign screen's state as LiveData and launches its own work in a scope built
 * from the Main dispatcher plus a job that onCleared cancels. Paged campaign lists come from the
 * repository as flows cached in viewModelScope. Tab counts, joins and removals are launched in
 * this scope, and helper classes such as AddVariantCampaignCoroutine write the public loading and
 * result fields directly.
 */
package com.obvevel.commerce.ui.campaign.seller.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.campaigns.CampaignsTabCount
import com.obvevel.commerce.api.model.campaigns.JoinCampaignRequest
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.campaign.seller.repository.SellerCampaignsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

class SellerCampaignsViewModel(
    val repository: SellerCampaignsRepository
) : ViewModel(), CoroutineScope {
    lateinit var navigator: SvBaseViewModel

    var selectedFilter: String? = null
    private val job = Job()
    /**
     * Every launch below runs on Main and stops when job is cancelled.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main


    private val campaignCountResult = MutableLiveData<ApiResponse<CampaignsTabCount>>()
    /**
     * This is the same mutable object as campaignCountResult, not a read-only view.
     */
    val campaignCount = campaignCountResult

    var loading = MutableLiveData<Boolean>()
    /**
     * Set once at construction, this keeps pointing at the original object even if loading is
     * later reassigned.
     */
    val loadingState = loading

    val badgeCount = MutableLiveData<Resource<Int>>()
    val badgeCountState = badgeCount;

    var actionResult = MutableLiveData<ApiResponse<Any>>()
    val actionResultState = actionResult

    var addCampaignResult = MutableLiveData<ApiResponse<String>>()
    val addCampaignResultState = addCampaignResult;

    var updateResult = MutableLiveData<ApiResponse<String>>()
    val updateResultState = updateResult

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }


    // Only the live/upcoming tab applies the selected filter
    fun pagedCampaigns(campaignType: String): Flow<PagingData<MyCampaignsDetail>> {
        // Any other tab string gets a null filter, so selectedFilter has no effect there.
        return if (campaignType != "Live_Upcoming_Campaigns") {
            repository.getMyCampaignsFlow(campaignType, null).cachedIn(viewModelScope)
        } else {
            repository.getMyCampaignsFlow(campaignType, selectedFilter).cachedIn(viewModelScope)
        }
    }

    fun fetchCampaignCount(campaignTab: String) {
        launch {
            val response = withContext(Dispatchers.IO) {
                repository.getCampaignTabLayoutCount(campaignTab)
            }
            // postValue accepts the result from any thread, but after withContext returns the code
            // is already back on Main.
            campaignCountResult.postValue(response)
        }
    }

    fun joinCampaign(request: JoinCampaignRequest) {
        launch { joinCampaignCoroutine(request) }
    }

    fun removeVariantCampaign(request: AddProductsRequest) {
        launch { removeVariantCampaignCoroutine(request) }
    }



}
