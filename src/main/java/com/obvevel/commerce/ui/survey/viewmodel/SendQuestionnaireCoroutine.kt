/*
 * Submits a filled CustomerSurvey: loadingFlag is true only while the request runs on the IO
 * dispatcher, and after the flag is cleared the returned survey goes to survey, or the error text
 * to errorMessage.
 */
package com.obvevel.commerce.ui.survey.viewmodel

import com.obvevel.commerce.ui.survey.models.CustomerSurvey
import kotlinx.coroutines.withContext

class SendQuestionnaireCoroutine(
    private val viewModel: SurveyViewModel,
    private val questionnaire: CustomerSurvey
) {

    suspend operator fun invoke() {
        viewModel.loadingFlag.value = true
        val response = withContext(viewModel.utils.ioDispatcher) {
            viewModel.repository.submitQuestionnaire(questionnaire)
        }
        viewModel.loadingFlag.value = false
        if (response.isSuccess) {
            viewModel.survey.value = response.data
        } else {
            // The string template turns a null errorMessage into the text "null".
            viewModel.errorMessage.value = "${response.errorMessage}"
        }
    }

}
