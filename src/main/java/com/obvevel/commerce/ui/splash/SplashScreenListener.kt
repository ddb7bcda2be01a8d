/*
 * Handles a splash dialog's actions: negative refetches the app config through the activity's view
 * model, close finishes the activity, and positive does nothing.
 */
package com.obvevel.commerce.ui.splash

import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.utils.DialogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashScreenListener(private val activity: SplashScreenActivity) : DialogUtils.DialogActionCallback {

    override fun onPositiveClick() {}

    override fun onNegativeClick() {
        // Fetch the app config again, loading it off the main thread.
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            viewModel.loading.value = true
            val result = withContext(Dispatchers.IO) {
                viewModel.repository.fetchConfig()
            }
            // Loading is cleared before config is set, so config observers see loading as false;
            // fetchConfig returns failures as a response, so this also runs when the fetch fails.
            viewModel.loading.value = false
            viewModel.config.value = result
        }
    }

    override fun onCloseClick() {
        activity.finish()
    }
}
