/*
 * Holds onboarding category state: sets of selected category and subcategory ids and the
 * business-category result. fetchBusinessCategories turns loading on, fetches categories on the IO
 * dispatcher inside a launched coroutine, then passes the result and the private MutableLiveData
 * to h.h; outside code sees only the read-only businessCategoriesData.
 */
package com.obvevel.commerce.ui.onboarding

import android.support.v4.media.session.h
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.onboarding.profile.ProfileResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnboardingViewModel(private val repository: CatalogCategoryRepository) : ResultViewModel() {

    lateinit var loadingState: SvBaseViewModel

    /**
     * Hash sets keep each id once and keep no selection order.
     */
    val selectedCategoryIds = HashSet<String>()
    val selectedSubcategoryIds = HashSet<String>()

    private val businessCategoriesLiveData = MutableLiveData<Resource<ApiResponse<BusinessCategory>>>()
    val businessCategoriesData: LiveData<Resource<ApiResponse<BusinessCategory>>> = businessCategoriesLiveData

    val categoriesEvents = MutableLiveData<Resource<ProfileResponse>?>()


    fun fetchBusinessCategories() {
        // loadingState is lateinit, so it must be assigned before this call.
        loadingState.setLoading(true)
        launch {
            val response = withContext(Dispatchers.IO){
                repository.getBusinessCategories()
            }
            h.h(response, businessCategoriesLiveData)
        }
    }
}
