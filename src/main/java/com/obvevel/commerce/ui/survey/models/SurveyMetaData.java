/*
 * Carries a survey's display texts: a survey title and description, a feedback title and
 * description, and the surveyTnc text. Gson reads them from JSON, and the class is a Parcelable so
 * it can be passed between Android components. writeToParcel and the nested creator move the five
 * strings through a Parcel in one fixed order, and both sides must keep that order in step. All
 * fields are final, so a parcelled copy equals its source under equals.
 */
package com.obvevel.commerce.ui.survey.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SurveyMetaData implements Parcelable {
    /**
     * Rebuilds instances on the receiving side of a Parcel. Android finds it through the static
     * CREATOR field.
     */
    public static final class SurveyMetaDataCreator implements Creator {
        public SurveyMetaDataCreator() {
            super();
        }

        @Override  // android.os.Parcelable$Creator
        public final Object createFromParcel(Parcel parcel) {
            // The five reads fill the constructor arguments in the order writeToParcel writes
            // them: feedBackDescription, surveyDescription, surveyTitle, feedBackTitle, surveyTnc.
            // Adding, removing or reordering a field on only one side shifts every later value
            // into the wrong field.
            return new SurveyMetaData(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override  // android.os.Parcelable$Creator
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested length for the framework to fill.
            return new SurveyMetaData[size];
        }
    }

    @NotNull
    public static final Parcelable.Creator<SurveyMetaData> CREATOR;
    @SerializedName("feedBackDescription")
    @NotNull
    private final String feedBackDescription;
    @SerializedName("surveyDescription")
    @NotNull
    private final String surveyDescription;
    @SerializedName("surveyTitle")
    @NotNull
    private final String surveyTitle;
    @SerializedName("feedBackTitle")
    @NotNull
    private final String feedBackTitle;
    @SerializedName("surveyTnc")
    @NotNull
    private final String surveyTnc;

    static {
        CREATOR = new SurveyMetaDataCreator();
    }

    public SurveyMetaData(@NotNull String feedBackDescription, @NotNull String surveyDescription, @NotNull String surveyTitle, @NotNull String feedBackTitle, @NotNull String surveyTnc) {
        super();
        this.feedBackDescription = feedBackDescription;
        this.surveyDescription = surveyDescription;
        this.surveyTitle = surveyTitle;
        this.feedBackTitle = feedBackTitle;
        this.surveyTnc = surveyTnc;
    }

    @Override
    public final int hashCode() {
        return this.surveyTnc.hashCode() + android.support.v4.media.c.b(this.feedBackTitle, android.support.v4.media.c.b(this.surveyTitle, android.support.v4.media.c.b(this.surveyDescription, this.feedBackDescription.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F);
    }

    @NotNull
    @Override
    public final String toString() {
        // The label feedbackTitle uses a lower-case b, unlike the field name feedBackTitle.
        return "SurveyMetaData(feedBackDescription=" + this.feedBackDescription + ", surveyDescription=" + this.surveyDescription + ", surveyTitle=" + this.surveyTitle + ", feedbackTitle=" + this.feedBackTitle + ", surveyTnc=" + this.surveyTnc + ")";
    }

    @NotNull
    public final String getFeedBackDescription() {
        return this.feedBackDescription;
    }

    @NotNull
    public final String getFeedBackTitle() {
        return this.feedBackTitle;
    }

    @NotNull
    public final String getSurveyDescription() {
        return this.surveyDescription;
    }

    @NotNull
    public final String getSurveyTitle() {
        return this.surveyTitle;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcelled contents hold no file descriptors, which fits because only
        // strings are written.
        return 0;
    }

    @NotNull
    public final String getSurveyTnc() {
        return this.surveyTnc;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof SurveyMetaData)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.feedBackDescription, ((SurveyMetaData)obj).feedBackDescription)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyDescription, ((SurveyMetaData)obj).surveyDescription)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyTitle, ((SurveyMetaData)obj).surveyTitle)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.feedBackTitle, ((SurveyMetaData)obj).feedBackTitle)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.surveyTnc, ((SurveyMetaData)obj).surveyTnc)) {
            return false;
        }
        return true;
    }

    @Override
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        out.writeString(this.feedBackDescription);
        out.writeString(this.surveyDescription);
        out.writeString(this.surveyTitle);
        out.writeString(this.feedBackTitle);
        // Write order here must match the read order in SurveyMetaDataCreator.createFromParcel.
        out.writeString(this.surveyTnc);
    }
}
