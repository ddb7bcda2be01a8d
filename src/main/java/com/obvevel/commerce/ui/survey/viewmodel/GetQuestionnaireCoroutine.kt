/*
 * Loads one questionnaire for SurveyViewModel: it raises loadingFlag, fetches on the IO dispatcher
 * and lowers the flag, then publishes the data to surveyAnswer or the error text to errorMessage.
 */
package com.obvevel.commerce.ui.survey.viewmodel

import kotlinx.coroutines.withContext

class GetQuestionnaireCoroutine(
    private val viewModel: SurveyViewModel,
    private val questionnaireId: String
) {

    suspend operator fun invoke() {
        viewModel.loadingFlag.value = true
        val response = withContext(viewModel.utils.ioDispatcher) {
            viewModel.repository.getQuestionnaire(questionnaireId)
        }
        viewModel.loadingFlag.value = false
        if (response.isSuccess) {
            viewModel.surveyAnswer.value = response.data
        } else {
            viewModel.errorMessage.value = "${response.errorMessage}"
        }
    }

}
