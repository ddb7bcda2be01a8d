/*
 * Binds a navigation header layout rooted in a LinearLayout, exposing its logo image, three text
 * views and a progress bar as typed fields. bind checks the five IDs in declaration order and
 * builds the binding only when all of them are present; otherwise it throws with the name of the
 * first missing one. No inflate method is present, so the header view must be created elsewhere
 * and passed in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DashboardNavHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageLogo;

  @NonNull
  public final MaterialTextView textEntityName;

  @NonNull
  public final MaterialTextView profilePlaceholder;

  @NonNull
  public final MaterialTextView textSolvId;

  /**
   * Required like the text views: a layout without this ID fails bind even though the view is a
   * loader rather than content.
   */
  @NonNull
  public final ProgressBar referralLoader;

  public DashboardNavHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageLogo, @NonNull MaterialTextView textEntityName, @NonNull MaterialTextView profilePlaceholder, @NonNull MaterialTextView textSolvId, @NonNull ProgressBar referralLoader) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.textEntityName = textEntityName;
    this.profilePlaceholder = profilePlaceholder;
    this.textSolvId = textSolvId;
    this.referralLoader = referralLoader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageLogo;
      AppCompatImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.textEntityName;
      MaterialTextView textEntityName = ViewBindings.findChildViewById(rootView, id);
      if (textEntityName == null) {
        break missingId;
      }

      id = R.id.profilePlaceholder;
      MaterialTextView profilePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (profilePlaceholder == null) {
        break missingId;
      }

      id = R.id.textSolvId;
      MaterialTextView textSolvId = ViewBindings.findChildViewById(rootView, id);
      if (textSolvId == null) {
        break missingId;
      }

      id = R.id.referralLoader;
      ProgressBar referralLoader = ViewBindings.findChildViewById(rootView, id);
      if (referralLoader == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root cast fails with
      // ClassCastException if the header root is not a LinearLayout.
      return new DashboardNavHeaderBinding((LinearLayout) rootView, imageLogo, textEntityName, profilePlaceholder, textSolvId, referralLoader);
    }
    // Example: if textSolvId is missing, imageLogo, textEntityName and profilePlaceholder are
    // found first, id still holds R.id.textSolvId, and the message reports that name.
    // referralLoader is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
