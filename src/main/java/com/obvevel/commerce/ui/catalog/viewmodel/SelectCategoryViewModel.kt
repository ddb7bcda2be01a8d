/*
 * Holds the catalog category screen's state as LiveData, filled by coroutines that call
 * CatalogCategoryRepository. The class is its own CoroutineScope on the main dispatcher, tied to
 * one Job that onCleared cancels, so unfinished requests stop once the view model is cleared. Each
 * fetch posts its repository result into a mutable LiveData, and most of these are exposed
 * read-only through a matching getter. fetchProductType also switches the optional
 * loadingIndicator on before its request and off after it.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.productdetail.modal.ProductType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SelectCategoryViewModel(val repository: CatalogCategoryRepository) : BaseViewModel(),
    CoroutineScope {
    private val viewModelJob = Job()
    override val coroutineContext: CoroutineContext
        get() = dispatcherContext
    /**
     * Initialized after viewModelJob, so every launch in this class and its extension functions
     * runs on the main thread as a child of that job.
     */
    private val dispatcherContext: CoroutineContext = viewModelJob + Dispatchers.Main
    val productCategoryLive = MutableLiveData<ApiResponse<ProductCategory>>()
    val productCategoryResult: LiveData<ApiResponse<ProductCategory>>
        get() = productCategoryLive

    val searchSuggestionsLive = MutableLiveData<ApiResponse<ApiContent<List<CategoryTree>>>>()
    val searchSuggestionsResult: LiveData<ApiResponse<ApiContent<List<CategoryTree>>>>
        get() = searchSuggestionsLive

    val categoryTreeLiveData = MutableLiveData<ApiResponse<ApiContent<List<CategoryTree>>>>()
    val productFilterLive = MutableLiveData<Resource<ApiResponse<List<VariationTheme>>>>()
    val productTypeLive = MutableLiveData<Resource<ApiResponse<List<ProductType>>>>()
    val productTypeResult: LiveData<Resource<ApiResponse<List<ProductType>>>>
        get() = productTypeLive

    fun fetchProductType(catId: String) {
        // The safe call skips the toggle when no loadingIndicator is attached, and the fetch still
        // runs.
        loadingIndicator?.isLoading = true
        launch {
            val result = repository.getProductType(catId)
            h.h(result, productTypeLive)
            // This runs only after the suspended repository call returns, so the indicator stays
            // on for the whole request.
            loadingIndicator?.isLoading = false
        }
    }

    var selectedCategory: ProductCategory? = null

    var searchQuery: String = ""

    var loadingIndicator: SvBaseViewModel? = null

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched through this scope, including searchSuggestions.
        viewModelJob.cancel()
    }

    fun fetchProductCategories() {
        launch {
            val result = repository.getProductCategories()
            productCategoryLive.postValue(result)
        }
    }

}
