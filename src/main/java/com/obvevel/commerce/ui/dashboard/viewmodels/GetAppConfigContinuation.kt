package com.obvevel.commerce.ui.dashboard.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the app config on the IO dispatcher and publishes the response.
 */
suspend fun HomeViewModel.getAppConfig(appId: String, appVersion: String, platform: String) {
  val response = withContext(Dispatchers.IO) {
    repository.getAppConfig(appId, appVersion, platform)
  }
  // Set after withContext returns, on the caller's dispatcher rather than IO.
  dynamicListState.value = response
}
