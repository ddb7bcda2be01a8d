package com.obvevel.commerce.ui.catalog.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.ui.catalog.repository.CloneRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class CloneFromMyCatalogViewModel(val repository: CloneRepository): ResultViewModel()
{

//---- Job Instances and Defaults ----//

    private val viewModelJob = Job()
    /**
     * Coroutines launched in this scope run on the main thread under viewModelJob.
     */
    private val context: CoroutineContext = viewModelJob + Dispatchers.Main

    /**
     * Cancelling viewModelJob stops unfinished clone requests once the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = context

    lateinit var session: SvBaseViewModel


    /* ------------ Clone Product Item  ----------------*/

    val responseLiveData= MutableLiveData<ApiResponse<String>>()
    /**
     * This is the same object as responseLiveData, not a copy.
     */
    val response = responseLiveData

    // The clone screen hands in its loading session and reads the result under these names.
    var infoSession: SvBaseViewModel
        get() = session
        set(value) {
            session = value
        }

    @Suppress("UNCHECKED_CAST")
    val cloneProductResponse get() = responseLiveData as MutableLiveData<ApiResponse<String?>>

    fun cloneProduct(productId: String) {
        launch { cloneFromMyCatalogCloneCoroutine(productId) }
    }
}
