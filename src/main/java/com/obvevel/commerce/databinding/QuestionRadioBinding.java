/*
 * Binds a ConstraintLayout root holding a RadioGroup and a question text view. bind finds the two
 * children by id, radio group first, and throws a NullPointerException naming the first absent id.
 * Otherwise it builds the binding with the root cast to ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class QuestionRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialTextView question;

  public QuestionRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull MaterialTextView question) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.question = question;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionRadioBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids differ from field names: quesRadioGroup fills radioGroup and textViewQuestion fills
      // question. If both are absent, only quesRadioGroup is reported, since bind stops at the
      // first failure.
      id = R.id.quesRadioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.textViewQuestion;
      MaterialTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new QuestionRadioBinding((ConstraintLayout) rootView, radioGroup, question);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
