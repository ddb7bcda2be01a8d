/*
 * Gives subclass view models a coroutine scope on the main dispatcher, backed by one Job that is
 * cancelled when the view model is cleared.
 */
package com.obvevel.commerce.base

import androidx.lifecycle.ViewModel
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class BaseViewModel : ViewModel(), CoroutineScope {

    private val job = Job()

    private val scopeContext = job + Dispatchers.Main

    override val coroutineContext: CoroutineContext
        get() = scopeContext

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }
}
