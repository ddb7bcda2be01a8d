/*
 * Callback receiving a question's id and its newly selected answer text.
 */
package com.obvevel.commerce.ui.survey.adapter;

import org.jetbrains.annotations.NotNull;

public interface AnswerListener {
    void onCheckedChange(@NotNull String questionId, @NotNull String selectedAnswer);
}
