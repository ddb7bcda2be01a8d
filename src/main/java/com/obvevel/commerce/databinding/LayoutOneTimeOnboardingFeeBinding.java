/*
 * Gives typed access to the close image, message text and button of
 * layout_one_time_onboarding_fee. inflate creates the layout with no parent and hands the root to
 * bind. bind resolves imgClose, txtOneTimeOnboardingMessage and buttonGotIt in that order, and the
 * binding exists only if all three are found.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutOneTimeOnboardingFeeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final MaterialTextView txtOneTimeOnboardingMessage;

  @NonNull
  public final MaterialButton buttonGotIt;

  public LayoutOneTimeOnboardingFeeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgClose, @NonNull MaterialTextView txtOneTimeOnboardingMessage, @NonNull MaterialButton buttonGotIt) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.txtOneTimeOnboardingMessage = txtOneTimeOnboardingMessage;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneTimeOnboardingFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is unattached and its layout_ width and height attributes
    // are not turned into params, so the caller must add it to a dialog or container.
    View root = inflater.inflate(R.layout.layout_one_time_onboarding_fee, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutOneTimeOnboardingFeeBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so the throw below reports the first view not
    // found. If imgClose is missing, nothing after it is searched.
    int id;
    missingId: {
      id = R.id.imgClose;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.txtOneTimeOnboardingMessage;
      MaterialTextView txtOneTimeOnboardingMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtOneTimeOnboardingMessage == null) {
        break missingId;
      }

      id = R.id.buttonGotIt;
      MaterialButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
      if (buttonGotIt == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new LayoutOneTimeOnboardingFeeBinding((ConstraintLayout) rootView, imgClose, txtOneTimeOnboardingMessage, buttonGotIt);
    }
    // getResourceName turns the int id into its entry name, so the NullPointerException says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
