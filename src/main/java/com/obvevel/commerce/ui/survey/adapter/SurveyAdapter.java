/*
 * Supplies a RecyclerView list whose first row is a contact header filled from the two header
 * strings and whose later rows each show one survey question as a radio group. Position 0 maps to
 * view type 0 and every other position to 1, both in getItemViewType and again in
 * onBindViewHolder, so the holder cast there matches the holder created. Question rows build one
 * RadioButton per answer option, using the option's index as its id, and attach a
 * RadioCheckListener that reports selections to the AnswerListener.
 */
package com.obvevel.commerce.ui.survey.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ContactFormBinding;
import com.obvevel.commerce.databinding.QuestionRadioBinding;
import com.obvevel.commerce.ui.survey.RadioCheckListener;
import com.obvevel.commerce.ui.survey.models.Questionnaire;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public final String headerTitle;
    @NotNull
    public final String headerSubtitle;
    @NotNull
    public final AnswerListener answerListener;
    @NotNull
    public ArrayList<Questionnaire> questions;

    public SurveyAdapter(@NotNull String headerTitle, @NotNull String headerSubtitle,
                         @NotNull AnswerListener answerListener) {
        super();
        this.headerTitle = headerTitle;
        this.headerSubtitle = headerSubtitle;
        this.answerListener = answerListener;
        questions = new ArrayList<>();
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        QuestionRadioBinding questionBinding;
        // Both layouts are inflated and bound on every call, but only the one matching viewType is
        // returned; 0 or -1 gives the header holder, any other value a question holder.
        ContactFormBinding binding = ContactFormBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ques_user_info_layout, parent, false));

        questionBinding = QuestionRadioBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.ques_item_layout, parent, false));
        return viewType == -1 || viewType == 0 ? new UserInfoViewHolder(binding.rootView) : new QuestionViewHolder(questionBinding.rootView);
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        int viewType;
        if(position == 0) {
            viewType = 0;
        } else {
            viewType = 1;
        }
        if (viewType == -1 || viewType == 0) {
            ContactFormBinding binding = ((UserInfoViewHolder) holder).binding;
            binding.nameInput.setText(headerSubtitle);
            binding.phoneInput.setText(headerTitle);
        } else {
            QuestionViewHolder questionHolder = (QuestionViewHolder) holder;
            QuestionRadioBinding binding = questionHolder.binding;
            // position 0 is the header, so questions start one row later
            int questionIndex = position - 1;
            // Every question gets its text and options bound.
                // The number shown is position + 1; for example, the first question, at position
                // 1, is labelled 2.
                binding.question.setText(questionHolder.itemView.getContext().getResources()
                        .getString(R.string.question_text, Integer.valueOf(position + 1), questions.get(questionIndex).getQuestionText()));
                RadioGroup radioGroup = binding.radioGroup;
                Questionnaire questionnaire = questions.get(questionIndex);
                // Removing the listener first keeps clearCheck and the rebuild of a recycled row
                // from reporting a change for the question that row showed before.
                radioGroup.setOnCheckedChangeListener(null);
                radioGroup.clearCheck();
                radioGroup.removeAllViews();

                int index = 0;
                for (Object element : questionnaire.getAnswerOptions()) {
                    int newI = index + 1;
                    String str = (String) element;
                    RadioButton radioButton = new RadioButton(radioGroup.getContext());
                    radioButton.setText(str);
                    // The id equals the option's position, 0 for the first option, and
                    // RadioCheckListener uses it to look the text back up; ids repeat across rows
                    // but are unique within one group.
                    radioButton.setId(index);
                    // Sizes are raw pixels; the layout params give MATCH_PARENT width and
                    // WRAP_CONTENT height, gravity 17 is Gravity.CENTER and typeface style 1 is
                    // bold.
                    radioButton.setPadding(0, 34, 0, 34);
                    radioButton.setTextSize(16f);
                    radioButton.setGravity(17);
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
                    layoutParams.setMargins(36, 10, 36, 10);
                    radioButton.setLayoutParams(layoutParams);
                    radioButton.setTypeface(null, 1);
                    radioButton.setTextColor(radioGroup.getContext().getResources().getColorStateList(R.color.ques_radio_text_color_selector, null));
                    radioButton.setBackground(ContextCompat.getDrawable(radioGroup.getContext(), R.drawable.ques_radio_selector));
                    // With the button drawable removed, only the selector background shows the
                    // checked state.
                    radioButton.setButtonDrawable(null);
                    radioGroup.addView(radioButton);
                    index = newI;
                }
                // Attached only after all buttons exist, so the listener sees user selections
                // rather than the rebuild.
                radioGroup.setOnCheckedChangeListener(new RadioCheckListener(answerListener, questionnaire));
        }
    }

    @Override
    public final int getItemCount() {
        // One extra row for the header, so an empty list still shows the header alone; with 3
        // questions there are 4 rows.
        return questions.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        return position == 0?0:1;
    }

    public final class UserInfoViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final ContactFormBinding binding;

        public UserInfoViewHolder(@NotNull View itemView) {
            super(itemView);
            binding = ContactFormBinding.bind(itemView);
        }
    }

    public final class QuestionViewHolder extends RecyclerView.ViewHolder {

        @NotNull
        public final QuestionRadioBinding binding;

        public QuestionViewHolder(@NotNull View item) {
            super(item);
            binding = QuestionRadioBinding.bind(item);
        }
    }
}
