/*
 * Describes a whole survey as read from JSON: its id and name, the list of Questionnaire
 * questions, optional SurveyMetaData texts and an active flag. The class declares no constructor
 * or setter, so Gson fills the mutable fields. A missing surveyMetaData key leaves that part null,
 * and a missing active key leaves the flag false.
 */
package com.obvevel.commerce.ui.survey.models;

import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurveyMetaDataDetails {
    @SerializedName("surveyId")
    @NotNull
    private String surveyId;
    @SerializedName("surveyName")
    @NotNull
    private String surveyName;
    @SerializedName("questionnaire")
    @NotNull
    private List<Questionnaire> questionnaire;
    @SerializedName("surveyMetaData")
    @Nullable
    private SurveyMetaData surveyMetaData;
    @SerializedName("active")
    private boolean active;

    @Override
    public final int hashCode() {
        SurveyMetaData surveyMetaData = this.surveyMetaData;
        // The hash passes surveyId, surveyName and the question list through c.b and d.b with 31.
        // It then adds the metadata hash, or 0 when that is null, multiplies by 31, and adds 1 if
        // active. For example, a chain value of 10 with null metadata and active true gives 10 *
        // 31 + 1 = 311.
        int result = (android.support.v4.media.d.b(this.questionnaire, android.support.v4.media.c.b(this.surveyName, this.surveyId.hashCode() * 0x1F, 0x1F), 0x1F) + (surveyMetaData == null ? 0 : surveyMetaData.hashCode())) * 0x1F;
        return result + (this.active ? 1 : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder builder = s.d("SurveyMetaDataDetails(surveyId=", this.surveyId, ", surveyName=", this.surveyName, ", questionnaire=");
        builder.append(this.questionnaire);
        builder.append(", surveyMetaData=");
        builder.append(this.surveyMetaData);
        builder.append(", active=");
        return androidx.appcompat.app.a.d(builder, this.active, ")");
    }

    @NotNull
    public final List<Questionnaire> getQuestionnaire() {
        // Returns the stored list itself. Changes made through it alter this survey's questions
        // and its hash.
        return this.questionnaire;
    }

    @Nullable
    public final SurveyMetaData getSurveyMetaData() {
        return this.surveyMetaData;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof SurveyMetaDataDetails)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyId, ((SurveyMetaDataDetails)obj).surveyId)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyName, ((SurveyMetaDataDetails)obj).surveyName)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.questionnaire, ((SurveyMetaDataDetails)obj).questionnaire)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyMetaData, ((SurveyMetaDataDetails)obj).surveyMetaData)) {
            return false;
        }
        if(this.active != ((SurveyMetaDataDetails)obj).active) {
            return false;
        }
        return true;
    }
}
