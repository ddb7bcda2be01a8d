/*
 * Wraps the two optional parts of a survey payload: the survey definition as SurveyMetaDataDetails
 * and a customer's submission as CustomerSurvey. The class declares no constructor or setter, so
 * Gson fills the fields from the matching JSON keys and a missing key leaves its field null.
 * Callers of either getter must therefore check for null.
 */
package com.obvevel.commerce.ui.survey.models;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuesResponse {
    @SerializedName("surveyMetaDataDetails")
    @Nullable
    private SurveyMetaDataDetails surveyMetaDataDetails;
    @SerializedName("customerSurvey")
    @Nullable
    private CustomerSurvey customerSurvey;

    @Nullable
    public final CustomerSurvey getCustomerSurvey() {
        return this.customerSurvey;
    }

    @Nullable
    public final SurveyMetaDataDetails getSurveyMetaDataDetails() {
        return this.surveyMetaDataDetails;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof QuesResponse)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyMetaDataDetails, ((QuesResponse)obj).surveyMetaDataDetails)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.customerSurvey, ((QuesResponse)obj).customerSurvey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        SurveyMetaDataDetails surveyMetaDataDetails = this.surveyMetaDataDetails;
        // A null part counts as 0. With a details hash of 2 and a survey hash of 5 the result is 2
        // * 31 + 5 = 67. With both parts null the result is 0.
        int result = (surveyMetaDataDetails == null ? 0 : surveyMetaDataDetails.hashCode()) * 0x1F;
        CustomerSurvey customerSurvey = this.customerSurvey;
        return result + (customerSurvey != null ? customerSurvey.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        return "QuesResponse(surveyMetaDataDetails=" + this.surveyMetaDataDetails + ", customerSurvey=" + this.customerSurvey + ")";
    }
}
