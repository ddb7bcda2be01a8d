/*
 * Exposes search-screen data as LiveData fed by coroutines that run on the main dispatcher under
 * one job owned by this view model. Each fetch method launches a coroutine that passes this view
 * model to an action object or extension function, which loads data and fills one of the LiveData
 * fields. onCleared cancels the job, which stops any coroutine still running.
 */
package com.obvevel.commerce.ui.search.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SearchSuggestions
import com.obvevel.commerce.api.model.sellercityfilter.SellerCityList
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.search.repo.SearchRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SearchViewModel(val searchRepository: SearchRepository,val catalogRepository: CatalogCategoryRepository) : ResultViewModel() {

    /**
     * These fields are static and mutable, so a value written through one instance is seen by
     * every other instance and outlives any one view model.
     */
    companion object {
        @JvmField var lastQuery = ""
        @JvmField var analyticsSource: String = "search"
        @JvmField var lastSmeId: String = ""
    }

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: SvBaseViewModel

    private val viewModelJob: CompletableJob = Job()
    private val mainContext = viewModelJob + Dispatchers.Main

    val searchSuggestionsData = MutableLiveData<ApiResponse<SearchSuggestions>>()

    /**
     * Refers to the same LiveData object as searchSuggestionsData, not a copy; the paired fields
     * below follow the same pattern.
     */
    val searchSuggestions: MutableLiveData<ApiResponse<SearchSuggestions>> = searchSuggestionsData

    val pendingData = MutableLiveData<Any>()

    val businessCategoryData = MutableLiveData<ApiResponse<BusinessCategory>>()

    val businessCategories : MutableLiveData<ApiResponse<BusinessCategory>> = businessCategoryData

    val sellerCityData = MutableLiveData<ApiResponse<SellerCityList>>()

    val sellerCities: MutableLiveData<ApiResponse<SellerCityList>> = sellerCityData

    val smeProfileData = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()

    val smeProfile: MutableLiveData<Resource<ApiResponse<SmeProfile>>> = smeProfileData

    /** Whether the seller list came back empty, for the no-result view. */
    val noResultLiveData = MutableLiveData<Boolean>()

    /**
     * Every launch in this class uses this context, so its coroutines run on the main thread as
     * children of viewModelJob.
     */
    override val coroutineContext: CoroutineContext
        get() = mainContext

    fun fetchSearchSuggestions(searchText: String, filter: String) =
        launch { GetNewSearchSuggestionsAction(this@SearchViewModel, searchText, filter)() }

    fun fetchBusinessCategories() = launch { FetchBusinessCategoriesAction(this@SearchViewModel)() }

    fun getSellerCityList() = launch { GetSellerCityListAction(this@SearchViewModel)() }

    fun fetchSmeProfile(smeId: String) = launch { smeProfileCoroutine(smeId) }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the parent job cancels every coroutine started through launch here.
        viewModelJob.cancel()
    }
}
