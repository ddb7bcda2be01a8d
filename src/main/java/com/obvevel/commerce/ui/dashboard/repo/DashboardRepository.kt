/*
 * Wraps each seller-dashboard call on SmeApiService in a suspend function that catches any
 * exception and hands it to APIResponseHelper.from, so callers get a value back instead of a
 * thrown error. The class holds no state besides the injected service, so its methods can be
 * called in any order. Several calls pass a freshly generated random UUID string, so no two of
 * those requests share that value. Only setTncAccepted works differently: it retries on its own
 * and returns nothing.
 */
package com.obvevel.commerce.ui.dashboard.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.catalog.RepeatOrderPayload
import com.obvevel.commerce.api.model.config.UpdateLangReq
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.dashboard.model.AdditionalCommissionConsent
import java.util.UUID

class DashboardRepository(private val apiService: SmeApiService) {

    suspend fun rateCardStatus()= try {
        apiService.getCommissionTncStatus()
    } catch (e: Exception) {
        // The catch branch's value becomes the function's result, so the inferred return type has
        // to cover both the service response and whatever APIResponseHelper.from returns.
        APIResponseHelper.from(e)
    }

    suspend fun rateCardCategories() = try {
        apiService.getCommissionRange()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun postRateCardStatus(request: SolvCommissionTncRequest)= try {
        apiService.submitCommissionTnc(request)
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getSolvCategoriesCommissionRates() = try {
        apiService.getSellerCommissionMetadata()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getSellerInfo() = try {
        apiService.getSellerInfo()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getTnc() = try {
        apiService.getTerms()
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getMultiLanguageStatus() = try {
        apiService.getLanguages(UUID.randomUUID().toString())
    }catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun updatePrefLang(req: UpdateLangReq) = try {
        apiService.updateLanguage(req, UUID.randomUUID().toString())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * Makes at most i calls to submitTac, recursing with i - 1 whenever the reply's status is not
     * exactly "Success" or the call throws. With i = 3, two failures and then a success make three
     * calls, while three failures end silently with nothing reported to the caller.
     */
    suspend fun setTncAccepted(i: Int) {
        // A count of zero is the stopping point of the recursion, so no request is sent.
        if (i == 0) return
        try {
            val updateResult = apiService.submitTac(Any())
            if (updateResult.status != "Success")
                setTncAccepted(i - 1)
        } catch (_: Exception) {
            // Silently retry
            setTncAccepted(i - 1)
        }
    }

    suspend fun setSmsConsentGiven() = try {
        apiService.submitSmsConsent(Any())
    }catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getRupifiRepaymentUrl() = try {
        apiService.getRupifiRepayment()
    }catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    suspend fun getNotificationList(pageNumber: String) = try {
        // The page size is fixed at "10", and pageNumber is passed through unchanged as a string.
        apiService.getNotifications(pageNumber, "10")
    }catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * API call to check the latest consent submission status
     */
     suspend fun getAdditionalCommissionConsentStatus() = try {
        // Scopes the status lookup to the organisation id read from Pref at call time.
        apiService.getAdditionalCommission(Pref.getOrgId(), UUID.randomUUID().toString())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * API for additional commission consent
     */
     suspend fun sendAdditionalCommissionConsentStatus(additionalCommissionSubmitData: AdditionalCommissionConsent) = try {
        apiService.submitAdditionalCommissionConsent(
            additionalCommissionSubmitData,
            UUID.randomUUID().toString())
    } catch (e: Exception) {
        APIResponseHelper.from(e)
    }

    /**
     * API for Reorder cart
     */
     suspend fun repeatReorderCart(payload: RepeatOrderPayload) = try {
        apiService.reorderCart(payload)
    } catch (e: Exception) {
         APIResponseHelper.from(e)
    }

    /**
     * API call for get additional commission categories data
     */
    suspend fun getAdditionalCommissionData() = try {
        apiService.getRateCardAdditionalCommission(UUID.randomUUID().toString())
    } catch (e: java.lang.Exception) {
     APIResponseHelper.from(e)
    }



}
