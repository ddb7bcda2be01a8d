package com.obvevel.commerce.ui.paylater.viewmodel

suspend fun rupifiActivationRequest(viewModel: PayLaterViewModel) {
    val data = viewModel.repository.requestForRupifiActivation()
    viewModel.loadingState.setLoading(false)
    // postValue works from any thread; observers receive it on the main thread.
    viewModel.rupifiActivationStatus.postValue(data)

}
