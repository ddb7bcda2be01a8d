/*
 * Holds the survey screen's views under a ConstraintLayout root: a submit view, the question list,
 * a progress bar, the toolbar and a terms text. inflate inflates the layout unattached, attaches
 * it on request and delegates to bind. bind looks up each required child and builds the binding
 * only when all five are present; otherwise it throws, naming the first missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentSurveyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View btSubmit;

  @NonNull
  public final RecyclerView recQuestions;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbarQuestionnaire;

  @NonNull
  public final MaterialTextView tvTnc;

  public FragmentSurveyBinding(@NonNull ConstraintLayout rootView, @NonNull View btSubmit,
      @NonNull RecyclerView recQuestions, @NonNull ProgressBar progressBar,
      @NonNull MaterialToolbar toolbarQuestionnaire, @NonNull MaterialTextView tvTnc) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.recQuestions = recQuestions;
    this.progressBar = progressBar;
    this.toolbarQuestionnaire = toolbarQuestionnaire;
    this.tvTnc = tvTnc;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, which bind then casts. If
    // the flag is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so breaking out of the labelled block leaves id holding the id
    // of the view that was missing.
    int id;
    // Lookups run in a fixed order, starting with btSubmit, so when several views are absent only
    // the first one is reported.
    missingId: {
      id = R.id.btSubmit;
      View btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.recQuestions;
      RecyclerView recQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recQuestions == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarQuestionnaire;
      MaterialToolbar toolbarQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (toolbarQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tvTnc;
      MaterialTextView tvTnc = ViewBindings.findChildViewById(rootView, id);
      if (tvTnc == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentSurveyBinding((ConstraintLayout) rootView, btSubmit, recQuestions,
          progressBar, toolbarQuestionnaire, tvTnc);
    }
    // getResourceName returns the full package:type/entry name. For example, a missing tvTnc gives
    // a message ending in the app package followed by :id/tvTnc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
