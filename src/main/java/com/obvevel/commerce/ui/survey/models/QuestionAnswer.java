/*
 * Pairs a question id with the answer value given for it, as one entry of a customer's submission.
 * Both parts are final and only the constructor sets them.
 */
package com.obvevel.commerce.ui.survey.models;

import androidx.camera.camera2.internal.compat.p;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionAnswer {
    @SerializedName("questionId")
    @NotNull
    private final String questionId;
    @SerializedName("value")
    @NotNull
    private final String value;

    public QuestionAnswer(@NotNull String questionId, @NotNull String value) {
        super();
        this.questionId = questionId;
        this.value = value;
    }

    @NotNull
    @Override
    public final String toString() {
        return p.e("QuestionAnswer(questionId=", this.questionId, ", value=", this.value, ")");
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if(this == obj) {
            return true;
        }
        if(!(obj instanceof QuestionAnswer)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.questionId, ((QuestionAnswer)obj).questionId)) {
            return false;
        }
        if(!ch.qos.logback.core.net.ssl.f.g(this.value, ((QuestionAnswer)obj).value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The question id's hash is weighted by 31 before the value's hash is added. For
        // questionId "a" (97) and value "b" (98) the result is 97 * 31 + 98 = 3105, while the
        // swapped pair gives 98 * 31 + 97 = 3135, so swapped pairs hash apart.
        return this.value.hashCode() + (this.questionId.hashCode() * 0x1F);
    }
}
