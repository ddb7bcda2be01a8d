/*
 * Fetches the app configuration from one fixed URL, passed through ServerSetting.url, using the
 * API service, and turns any thrown Exception into an ApiResponse so callers get a value rather
 * than an exception.
 */
package com.obvevel.commerce.ui.splash.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.config.AppConfig

class SplashRepository(private val apiService: SmeApiService) {

    suspend fun fetchConfig(): ApiResponse<AppConfig> {
        return try {
            apiService.getAppConfigByUrl(ServerSetting.url("https://config.example/commerce-android/appconfig/appconfig.json"))
        } catch (e: Exception) {
            // Get error from response with custom helper class.
            APIResponseHelper.from(e)
        }
    }
}
