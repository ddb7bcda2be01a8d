/*
 * Survey screen state. The two public methods each launch a coroutine in this view model's own
 * scope and hand it this instance plus their argument, so the coroutine can reach the public
 * repository, utils and LiveData fields. The UI observes survey, surveyAnswer, errorMessage and
 * the loading fields rather than waiting for a return value.
 */
package com.obvevel.commerce.ui.survey.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.base.BaseViewModel;
import com.obvevel.commerce.ui.survey.models.CustomerSurvey;
import com.obvevel.commerce.ui.survey.models.QuesResponse;
import com.obvevel.commerce.ui.survey.repository.SurveyRepository;
import com.obvevel.commerce.utils.CoroutineDispatchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SurveyViewModel extends BaseViewModel {
    @NotNull
    public final MutableLiveData<CustomerSurvey> survey;
    @NotNull
    public final MutableLiveData<QuesResponse> surveyAnswer;
    @NotNull
    public final MutableLiveData<String> errorMessage;
    @NotNull
    public final MutableLiveData<Boolean> loadingFlag;
    @NotNull
    public final MutableLiveData<Boolean> loadingState;
    @NotNull
    public final SurveyRepository repository;
    @NotNull
    public final CoroutineDispatchers utils;

    public SurveyViewModel(@NotNull()
    SurveyRepository repository, @NotNull()
    CoroutineDispatchers utils) {
        super();
        this.repository = repository;
        this.utils = utils;
        loadingFlag = new MutableLiveData<>();
        // loadingState is the same object as loadingFlag, not a copy, so a value posted under
        // either name reaches observers of both.
        loadingState = loadingFlag;
        survey = new MutableLiveData<>();
        surveyAnswer = new MutableLiveData<>();
        errorMessage = new MutableLiveData<>();
    }

    /**
     * Loads the questionnaire into surveyAnswer, or its error into errorMessage.
     */
    public final void getQuestionnaire(@Nullable String questionnaireId) {
        // A null id becomes the empty string, so the coroutine always receives a non-null id.
        String id = questionnaireId == null ? "" : questionnaireId;
        // This view model is passed as the scope. EmptyCoroutineContext adds nothing, so the job
        // and dispatcher come from the scope's own context, and DEFAULT start schedules the work
        // immediately.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new GetQuestionnaireCoroutine(this, id).invoke(continuation));
    }

    /**
     * Submits the answers; the saved survey lands in survey, a failure in errorMessage.
     */
    public final void sendQuestionnaire(@NotNull CustomerSurvey customerSurvey) {
        // The survey object is handed to the coroutine as given, with no null substitution.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SendQuestionnaireCoroutine(this, customerSurvey).invoke(continuation));
    }
}
