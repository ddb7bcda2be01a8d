/*
 * Binds an inflated progress view whose root is a ConstraintLayout and checks that a progress bar
 * and a message text exist inside it. The root serves twice: it is stored both as rootLayout and
 * as progressContainer. bind looks up the two children in order, leaves the labeled block at the
 * first missing one, and throws with that ID's resource name.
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

public final class ProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final MaterialTextView messageText;

  public ProgressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout progressContainer, @NonNull MaterialTextView messageText) {
    this.rootLayout = rootLayout;
    this.progressContainer = progressContainer;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      ConstraintLayout progressContainer = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Reached only after the progress bar lookup has succeeded.
      id = R.id.progressMessage;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ProgressBinding((ConstraintLayout) rootView, progressContainer, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
