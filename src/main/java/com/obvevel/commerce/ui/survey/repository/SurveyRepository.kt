/*
 * Wraps the survey API's fetch and submit calls so that any Exception they throw becomes an
 * ApiResponse built by APIResponseHelper.from, so callers test isSuccess instead of catching
 * errors.
 */
package com.obvevel.commerce.ui.survey.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.survey.models.CustomerSurvey
import com.obvevel.commerce.ui.survey.models.QuesResponse

class SurveyRepository(private val api:SmeApiService) {

    suspend fun getQuestionnaire(questionnaireId: String): ApiResponse<QuesResponse> {
        return try {
            api.getCustomerSurvey(questionnaireId)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    /**
     * Sends the whole survey and returns the server's CustomerSurvey inside the response.
     */
    suspend fun submitQuestionnaire(customerSurvey: CustomerSurvey): ApiResponse<CustomerSurvey> {
        return try {
            api.submitCustomerSurvey(customerSurvey)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

}
