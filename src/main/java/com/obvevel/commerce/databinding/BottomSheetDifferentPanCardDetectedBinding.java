/*
 * Gives typed access to a bottom-sheet layout with a ConstraintLayout root holding two text views
 * and two buttons. inflate creates the tree from its layout resource, optionally adds it to a
 * parent, and passes it to bind. bind finds the four children by id in a fixed order and either
 * builds the binding or throws naming the first one absent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class BottomSheetDifferentPanCardDetectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final MaterialButton reUploadPANbtn;

  @NonNull
  public final MaterialButton proceedBtn;

  @NonNull
  public final MaterialTextView subTitle;

  /**
   * reUploadPANbtn and proceedBtn are adjacent MaterialButtons, so swapping them compiles but
   * crosses the two buttons' fields.
   */
  public BottomSheetDifferentPanCardDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView infoText, @NonNull MaterialButton reUploadPANbtn,
      @NonNull MaterialButton proceedBtn, @NonNull MaterialTextView subTitle) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.reUploadPANbtn = reUploadPANbtn;
    this.proceedBtn = proceedBtn;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDifferentPanCardDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so parent only supplies layout params and
    // the add happens explicitly below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_different_pan_card_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDifferentPanCardDetectedBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the throw with id still set to that child's id. For instance, if
    // only proceedBtn is absent, infoText and reUploadPANbtn are found first and the message names
    // proceedBtn.
    missingId: {
      id = R.id.infoText;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.reUploadPANbtn;
      MaterialButton reUploadPANbtn = ViewBindings.findChildViewById(rootView, id);
      if (reUploadPANbtn == null) {
        break missingId;
      }

      id = R.id.proceedBtn;
      MaterialButton proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.subTitle;
      MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new BottomSheetDifferentPanCardDetectedBinding((ConstraintLayout) rootView, infoText,
          reUploadPANbtn, proceedBtn, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
