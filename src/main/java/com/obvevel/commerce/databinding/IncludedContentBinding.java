/*
 * Binds a ConstraintLayout root to a ProgressBar and a MaterialTextView found by id. bind checks
 * progressBar first, then txtTagLine, and the first missing one is named in the
 * NullPointerException. Only when both exist is the root cast and the binding built.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class IncludedContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView txtTagLine;

  public IncludedContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView txtTagLine) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.txtTagLine = txtTagLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedContentBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure path can name it. With progressBar present
    // and no txtTagLine, it is R.id.txtTagLine at the break.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtTagLine;
      MaterialTextView txtTagLine = ViewBindings.findChildViewById(rootView, id);
      if (txtTagLine == null) {
        break missingId;
      }

      return new IncludedContentBinding((ConstraintLayout) rootView, progressBar, txtTagLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
