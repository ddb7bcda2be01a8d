package com.obvevel.commerce.ui.splash

import com.obvevel.commerce.ui.splash.viewmodel.SplashViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the app config off the main thread and posts it to [SplashViewModel.config], with the
 * loading flag set around the fetch.
 */
suspend fun SplashViewModel.fetchConfig() {
    loading.value = true
    val result = try {
        withContext(Dispatchers.IO) { repository.fetchConfig() }
    } finally {
        loading.value = false
    }
    config.value = result
}
