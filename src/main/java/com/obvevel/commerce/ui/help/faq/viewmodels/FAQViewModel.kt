/*
 * Holds the help screen's LiveData state and runs its repository calls: each fetch raises the
 * shared loading flag, runs the repository on Dispatchers.IO, clears the flag back on the calling
 * coroutine's context, then publishes the result to the matching LiveData.
 */
package com.obvevel.commerce.ui.help.faq.viewmodels

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.helpconfig.FreshchatData
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse
import com.obvevel.commerce.api.model.order.post.HelpIvrRequest
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.help.faq.HelpRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FAQViewModel(val faqRepository: HelpRepository) : SvBaseViewModel() {

    /**
     * One flag is shared by the category fetch, the callback request and the chat config fetch, so
     * overlapping calls write to the same observers.
     */
    val loading2 = MutableLiveData<Boolean>()
    /**
     * Each public name refers to the same MutableLiveData instance as its Live twin, so a write
     * through either name reaches every observer of both.
     */
    val loadingFlag = loading2
    val searchInputLive = MutableLiveData<String>()
    val searchInput = searchInputLive
    val categoryLive = MutableLiveData<String?>()
    val category = categoryLive
    val categoriesResponseLive = MutableLiveData<ApiResponse<Map<String, String>>>()
    val categoriesResponse = categoriesResponseLive
    val chatConfigResponseLive = MutableLiveData<ApiResponse<HelpConfig>>()
    val chatConfigResponse = chatConfigResponseLive
    val callBackResultLive = MutableLiveData<Resource<ApiResponse<HelpResponse>>>()
    val callBackResult = callBackResultLive
    val freshchatResultLive = MutableLiveData<Resource<ApiResponse<FreshchatData>>>()
    val freshchatResult = freshchatResultLive
    val freshchatDataResultLive = MutableLiveData<Resource<ApiResponse<FreshchatData>>>()
    val freshchatDataResult = freshchatDataResultLive

    /**
     * postValue can be called off the main thread; if several values are posted before the main
     * thread runs, observers receive only the last one.
     */
    fun setCategory(value: String?) {
        categoryLive.postValue(value)
    }

    fun setSearchInput(s: String) {
        searchInputLive.postValue(s)
    }

    fun getRestoreId(orgId: String) {
        launch { getRestoreIdBody(orgId) }
    }

    fun postRestoreId(orgId: String, restoreId: String) {
        launch { postRestoreIdBody(orgId, restoreId) }
    }

    fun fetchFaqCategories() {
        viewModelScope.launch {
            loading2.value = true
            val result = withContext(Dispatchers.IO) {
                faqRepository.getFaqCategories()
            }
            // The flag is cleared before the result is assigned, so observers see loading end just
            // before the categories arrive.
            loading2.value = false
            categoriesResponseLive.value = result
        }
    }

    fun createCallBackRequest(request: HelpIvrRequest) {
        viewModelScope.launch {
            loading2.value = true
            val callBackResponse = withContext(Dispatchers.IO) {
                faqRepository.createCallBackRequest(request)
            }
            loading2.value = false
            h.h(callBackResponse, callBackResultLive)
        }
    }

/**
 * Follows the same loading, IO and publish order as fetchFaqCategories, but stores the help screen
 * configuration in chatConfigResponseLive.
 */
fun getChatOptionDataFromConfig() {
    launch {
        loading2.value = true
        val apiResponse  = withContext(Dispatchers.IO){
            faqRepository.fetchHelpScreenItems()
        }
        loading2.value = false
        chatConfigResponseLive.value = apiResponse


    }

}

}
