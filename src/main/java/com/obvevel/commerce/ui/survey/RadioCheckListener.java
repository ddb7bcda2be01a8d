/*
 * Forwards a radio-group selection to an AnswerListener as the question's id plus the chosen
 * option text.
 */
package com.obvevel.commerce.ui.survey;

import android.widget.RadioGroup;

import com.obvevel.commerce.ui.survey.adapter.AnswerListener;
import com.obvevel.commerce.ui.survey.models.Questionnaire;

public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final AnswerListener listener;
    public final Questionnaire question;

    public RadioCheckListener(AnswerListener answerListener, Questionnaire questionnaire) {
        super();
        this.listener = answerListener;
        this.question = questionnaire;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button's id is used as an index into the answer options, which works because
        // SurveyAdapter gives each button its option index as id; checking id 1 of [Yes, No]
        // reports No.
        this.listener.onCheckedChange(this.question.getId(), this.question.getAnswerOptions().get(radioGroup.getCheckedRadioButtonId()));
    }
}
