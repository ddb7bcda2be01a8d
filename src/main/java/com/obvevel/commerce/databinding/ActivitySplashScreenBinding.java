/*
 * Binds the splash screen layout. inflate creates the tree, and bind finds the version text, the
 * environment text and the circular progress bar by id. bind throws on the first of these that is
 * absent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textVersion;

  @NonNull
  public final MaterialTextView textEnvironment;

  @NonNull
  public final ProgressBar progressCircular;

  public ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textVersion, @NonNull MaterialTextView textEnvironment,
      @NonNull ProgressBar progressCircular) {
    this.rootView = rootView;
    this.textVersion = textVersion;
    this.textEnvironment = textEnvironment;
    this.progressCircular = progressCircular;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_splash_screen, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves it set to the missing view. Checks
    // run in field order, so when several views are absent the message names the earliest.
    missingId: {
      id = R.id.textVersion;
      MaterialTextView textVersion = ViewBindings.findChildViewById(rootView, id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textEnvironment;
      MaterialTextView textEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (textEnvironment == null) {
        break missingId;
      }

      id = R.id.progressCircular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view error.
      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, textVersion,
          textEnvironment, progressCircular);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
