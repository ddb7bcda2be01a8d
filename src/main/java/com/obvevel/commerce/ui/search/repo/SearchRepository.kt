/*
 * Wraps SmeApiService calls for search screens and exposes the service as api for the data-source
 * factories. Most methods call the service inside try and turn any Exception into an ApiResponse
 * through APIResponseHelper.from, so callers get a response object instead of an exception.
 * getProductsFromTerm is different: it logs the failure with Timber and returns null. Several
 * requests also send the org id or session pin from Pref and a fresh random UUID string.
 */
package com.obvevel.commerce.ui.search.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SellerStoreRequestBody
import com.obvevel.commerce.api.model.newsearch.NewProductSearch
import com.obvevel.commerce.api.model.recentsearch.DeleteRecentSearchResponse
import com.obvevel.commerce.api.model.searchsuggestion.newSearchSuggestion.SearchSuggestions
import com.obvevel.commerce.api.model.sellercityfilter.SellerCityList
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import java.util.UUID
import java.util.regex.Pattern

class SearchRepository(val api: SmeApiService) {

    suspend fun getSellerCityList(): ApiResponse<SellerCityList> {
        return try {
            api.getSellerCityList()
        } catch (ex: Exception) {
            APIResponseHelper.from(ex)
        }
    }

    suspend fun deleteRecentSearch(keyword: String?, limit: String): ApiResponse<DeleteRecentSearchResponse> {
        return try {
            // A new UUID is generated on every call, so repeated deletes never share that value.
            api.deleteRecentSearch(keyword, limit, UUID.randomUUID().toString(),Pref.getOrgId())
        } catch (ex: Exception) {
            APIResponseHelper.from(ex)
        }
    }

    suspend fun getNewSearchSuggestion(query: String, externalId: String): ApiResponse<SearchSuggestions> {
        // Only newline, tab and carriage return become spaces before the ends are trimmed, and
        // interior spaces stay. For example, "red\n shoes\t" becomes "red  shoes".
        val cleanQuery = Pattern.compile("[\n\t\r]").matcher(query).replaceAll(" ").trim()
        return try {
            api.suggestCategories(0,12,cleanQuery,externalId,Pref.getOrgId(),UUID.randomUUID().toString())
        } catch (ex: Exception) {
            APIResponseHelper.from(ex)
        }
    }

    suspend fun smeProfile(id:String): ApiResponse<SmeProfile> {
        return try {
            api.getOtherSmeProfile(id)
        } catch (ex: Exception) {
            APIResponseHelper.from(ex)
        }
    }


    /**
     * Unlike the other methods, any failure here becomes null after Timber logs it, so callers
     * must handle null as well as an error response.
     */
    suspend fun getProductsFromTerm(term: String): ApiResponse<NewProductSearch>? {
        return try {
            val filter= AppliedDynamicFilter()
            // The loop runs once for "category" and stores a filter whose collectionLovs, range
            // and selectedRange are all null.
            for (filterKey in listOf("category")) {
                filter.applied[filterKey] = SaveAppliedDynamicFilter().apply {
                    collectionLovs = null
                    range = null
                    selectedRange = null
                }
            }
            // The term goes into lovsName only if that list is not null. Otherwise it is silently
            // dropped and the request is sent without it.
            val categoryFilter = filter.applied["category"] as SaveAppliedDynamicFilter?
            categoryFilter?.lovsName?.add(term)
            // The request carries only the category entry built above and the session pin from
            // Pref.
            api.applySellerStoreFilter(
                SellerStoreRequestBody(
                    filter.applied,
                    "string",
                    null,
                    6,
                    null,
                    Pref.getSessionPin()
                )
            )
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            null
        }

    }

}
