/*
 * Creates and binds the dialogue_trai_consent layout, giving typed access to a close image and an
 * accept button on a ConstraintLayout root. inflate hands the unattached tree to bind, which
 * requires both IDs and throws naming whichever one it finds missing first.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class DialogueTraiConsentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is an AppCompatImageView, not a button. A click listener works on it as on any View, but
   * MaterialButton-only methods are not available.
   */
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final MaterialButton btnAccept;

  public DialogueTraiConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull MaterialButton btnAccept) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnAccept = btnAccept;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueTraiConsentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialogue_trai_consent, null, false);
    return bind(root);
  }

  @NonNull
  public static DialogueTraiConsentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnAccept;
      MaterialButton btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      // Both lookups have passed at this point, so the cast fails only if the layout root is not a
      // ConstraintLayout.
      return new DialogueTraiConsentBinding((ConstraintLayout) rootView, btnClose, btnAccept);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
