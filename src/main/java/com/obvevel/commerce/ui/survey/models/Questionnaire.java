/*
 * Describes one survey question as read from JSON: its id, its text, the list of answer options,
 * an answer type string and whether an answer is required. The class declares no constructor or
 * setter, so only Gson deserialization fills its mutable fields. Equality and hashing cover all
 * five fields.
 */
package com.obvevel.commerce.ui.survey.models;

import androidx.camera.core.s;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Questionnaire {
    @SerializedName("id")
    @NotNull
    private String id;
    @SerializedName("questionText")
    @NotNull
    private String questionText;
    @SerializedName("answerOptions")
    @NotNull
    private List<String> answerOptions;
    @SerializedName("answerType")
    @NotNull
    private String answerType;
    /**
     * Because this is a primitive boolean, it is false whenever the JSON omits the required key.
     */
    @SerializedName("required")
    private boolean required;

    @Override
    public final int hashCode() {
        // The hash passes id, questionText, answerOptions and answerType through c.b and d.b, each
        // step with 31. It then adds 1 when required is true and 0 otherwise, so two questions
        // that differ only in required have hashes one apart.
        return android.support.v4.media.c.b(this.answerType, android.support.v4.media.d.b(this.answerOptions, android.support.v4.media.c.b(this.questionText, this.id.hashCode() * 0x1F, 0x1F), 0x1F), 0x1F) + (this.required ? 1 : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder builder = s.d("Questionnaire(id=", this.id, ", questionText=", this.questionText, ", answerOptions=");
        builder.append(this.answerOptions);
        builder.append(", answerType=");
        builder.append(this.answerType);
        builder.append(", required=");
        return androidx.appcompat.app.a.d(builder, this.required, ")");
    }

    @NotNull
    public final List<String> getAnswerOptions() {
        // Returns the stored list itself. Changes made through it alter this question and its
        // hash.
        return this.answerOptions;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    @NotNull
    public final String getQuestionText() {
        return this.questionText;
    }

    public final boolean isRequired() {
        return this.required;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof Questionnaire)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.id, ((Questionnaire)obj).id)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.questionText, ((Questionnaire)obj).questionText)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.answerOptions, ((Questionnaire)obj).answerOptions)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.answerType, ((Questionnaire)obj).answerType)) {
            return false;
        }
        if(this.required != ((Questionnaire)obj).required) {
            return false;
        }
        return true;
    }
}
