/*
 * Wraps the help-screen network calls so that each suspend method returns an ApiResponse instead
 * of throwing, because any exception is turned into a response by APIResponseHelper.from. The help
 * configuration also has a disk cache: a successful fetch is written under a fixed name, and a
 * failed fetch reads that file back with Gson. FAQ entries are paged through a Pager that builds
 * its source from the given search and category.
 */
package com.obvevel.commerce.ui.help.faq

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.helper.ServerSetting
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.help.FAQModel
import com.obvevel.commerce.api.model.help.helpconfig.FreshchatData
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig
import com.obvevel.commerce.api.model.help.helpconfig.HelpResponse
import com.obvevel.commerce.api.model.order.HelpRequest
import com.obvevel.commerce.api.model.order.post.HelpIvrRequest
import com.obvevel.commerce.ui.help.faq.pager.FaqDataSource
import com.obvevel.commerce.utils.cache.ResponseCacheUtils
import java.io.File
import kotlinx.coroutines.flow.Flow

class HelpRepository(private val apiService: SmeApiService) {
    suspend fun getRestoreId(orgId: String): ApiResponse<FreshchatData> = try {
        apiService.getFreshChatDataGet(orgId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * restoreId may be null and is passed through to the service as is.
     */
    suspend fun postRestoreId(orgId: String, restoreId: String?): ApiResponse<FreshchatData> = try {
        apiService.getFreshChatData(orgId, restoreId)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun fetchHelpScreenItems(): ApiResponse<HelpConfig> {
        val helpConfigUrl =
            "https://aconf.example/commerce-android/helpconfig/v1/helpconfig.json"

        val response: ApiResponse<HelpConfig> = try {
            apiService.getHelpConfig(ServerSetting.url(helpConfigUrl))
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }

        if (response.isSuccess) {
            // The cache is written only on success, so a failed fetch never overwrites the last
            // good copy.
            ResponseCacheUtils.writeCache("helpConfigCache", response)
            return response
        } else {
            // fallback to cache if file exists
            val cachedResponse = ResponseCacheUtils.cacheDir
                ?.takeIf { it.exists() && it.isDirectory }
                ?.let { File(it, "helpConfigCache") }
                ?.takeIf { it.exists() }
                ?.let {
                    val json = it.readText()
                    try {
                        val gson = Gson()
                        // The TypeToken keeps the generic HelpConfig argument, which a plain class
                        // literal would lose, so Gson can build the nested fields.
                        val type = object : TypeToken<ApiResponse<HelpConfig>>() {}.type
                        gson.fromJson<ApiResponse<HelpConfig>>(json, type)
                    } catch (e: Exception) {
                        // A corrupt or unparsable cache file gives null, so the failed network
                        // response is returned instead.
                        null
                    }
                }

            // If the fetch fails and there is no cache directory or file, the chain gives null and
            // the caller gets the error response.
            return cachedResponse ?: response
        }
    }

    suspend fun help(requestBody: HelpRequest): ApiResponse<HelpResponse> = try {
        // The service result is wrapped in a new ApiResponse here, unlike the chat-data calls,
        // which return the service's ApiResponse directly.
        ApiResponse(apiService.submitHelpRequest(requestBody))
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun createCallBackRequest(helpIvrRequest: HelpIvrRequest): ApiResponse<HelpResponse> = try {
        ApiResponse(apiService.requestHelpIvr(helpIvrRequest))

    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    fun getFaqPagingFlow(
        searchQuery: String?,
        categoryIdentifier: String?
    ): Flow<PagingData<FAQModel>> {
        // The factory makes a new FaqDataSource on each invalidation. With pageSize 6, Paging's
        // default first load asks for three pages, which is 18 items.
        return Pager(
            config = PagingConfig(
                pageSize = 6
            ),
            pagingSourceFactory = {
                FaqDataSource(
                    apiService,
                    searchQuery,
                    categoryIdentifier
                )
            }
        ).flow
    }

    suspend fun getFaqCategories(): ApiResponse<Map<String, String>> = try {
        apiService.getFaqCategories("COMMERCE")
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }


}
