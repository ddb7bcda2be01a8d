/*
 * Holds one customer's survey submission: the organisation id, the survey id, the customer's name
 * and mobile number, and the list of answers. Gson's @SerializedName maps each field to a JSON
 * key. The constructor sets all five fields once and they are final, so equality and hashing
 * depend on values that do not change afterwards.
 */
package com.obvevel.commerce.ui.survey.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomerSurvey {
    @SerializedName("orgId")
    @NotNull
    private final String orgId;
    @SerializedName("surveyId")
    @NotNull
    private final String surveyId;
    @SerializedName("customerName")
    @NotNull
    private final String customerName;
    @SerializedName("mobileNumber")
    @NotNull
    private final String mobileNumber;
    @SerializedName("questionnaireResponse")
    @NotNull
    private final List<QuestionAnswer> questionnaireResponse;

    public CustomerSurvey(@NotNull String orgId, @NotNull String surveyId, @NotNull String customerName, @NotNull String mobileNumber, @NotNull List<QuestionAnswer> list) {
        super();
        this.orgId = orgId;
        this.surveyId = surveyId;
        this.customerName = customerName;
        this.mobileNumber = mobileNumber;
        this.questionnaireResponse = list;
    }

    @Override
    public final int hashCode() {
        // The hash starts from orgId's hash times 31 and is passed through c.b with surveyId,
        // customerName and mobileNumber, each time with 31. The answer list's hash is added last,
        // so changing any answer changes the result.
        return this.questionnaireResponse.hashCode() + android.support.v4.media.c.b(this.mobileNumber, android.support.v4.media.c.b(this.customerName, android.support.v4.media.c.b(this.surveyId, this.orgId.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F);
    }

    @NotNull
    @Override
    public final String toString() {
        // The labels name and questionnaire differ from the field names customerName and
        // questionnaireResponse, so anything reading this output must look for the labels.
        return "CustomerSurvey(orgId=" + this.orgId + ", surveyId=" + this.surveyId + ", name=" + this.customerName + ", mobileNumber=" + this.mobileNumber + ", questionnaire=" + this.questionnaireResponse + ")";
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof CustomerSurvey)) {
            return false;
        }
        // Fields are passed to f.g one pair at a time, in declaration order, and the first failing
        // pair returns false. The answer list is checked last.
        if(!ch.qos.logback.core.net.ssl.f.g(this.orgId, ((CustomerSurvey)obj).orgId)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyId, ((CustomerSurvey)obj).surveyId)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.customerName, ((CustomerSurvey)obj).customerName)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.mobileNumber, ((CustomerSurvey)obj).mobileNumber)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.questionnaireResponse, ((CustomerSurvey)obj).questionnaireResponse)) {
            return false;
        }
        return true;
    }
}
