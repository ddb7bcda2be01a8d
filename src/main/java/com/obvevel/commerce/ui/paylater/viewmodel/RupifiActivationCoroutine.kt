package com.obvevel.commerce.ui.paylater.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun rupifiActivationRequest(viewModel: PayLaterViewModel) {
    val data = viewModel.repository.requestForRupifiActivation()
    viewModel.loadingState.setLoading(false)
    // postValue works from any thread; observers receive it on the main thread.
    viewModel.rupifiActivationStatus.postValue(data)

}

/**
 * The activation block launched from the activate screen's click dispatch; the continuation
 * argument is the compiled lambda's slot and is passed as null.
 */
class RupifiActivationCoroutine(
    private val viewModel: PayLaterViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rupifiActivationRequest(viewModel)
}
