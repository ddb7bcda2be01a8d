/*
 * Pairs a main-dispatcher coroutine scope, cancelled in onCleared, with a LiveData that carries
 * SvTask results wrapped in Resource.
 */
package com.obvevel.commerce.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

open class ResultViewModel : ViewModel(), CoroutineScope {

    private val job = Job()

    private val scopeContext = job + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    private val mutableResult = MutableLiveData<Resource<SvTask>>()
    val result: MutableLiveData<Resource<SvTask>> = mutableResult

    fun postResult(task: SvTask) {
        // postValue can be called from any thread; observers receive the value on the main thread,
        // and rapid posts may collapse into the last one.
        mutableResult.postValue(Resource(task))
    }
}
