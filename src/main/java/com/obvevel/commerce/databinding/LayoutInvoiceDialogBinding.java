/*
 * Holds typed references to the three views of the invoice dialog layout, so callers do not repeat
 * view lookups. inflate builds the layout detached and hands its root to bind. bind looks up
 * textDetails, buttonAddDetails and textSkip in that order. It either returns a binding over all
 * three or throws, naming the first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class LayoutInvoiceDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView textDetails;

  @NonNull
  public final MaterialButton buttonAddDetails;

  @NonNull
  public final MaterialTextView textSkip;

  public LayoutInvoiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView textDetails, @NonNull MaterialButton buttonAddDetails,
      @NonNull MaterialTextView textSkip) {
    this.rootView = rootView;
    this.textDetails = textDetails;
    this.buttonAddDetails = buttonAddDetails;
    this.textSkip = textSkip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInvoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no LayoutParams from its XML layout_ attributes and is
    // attached nowhere, so the caller must place getRoot() in a dialog or container itself.
    View root = inflater.inflate(R.layout.layout_invoice_dialog, null, false);
    return bind(root);
  }

  @NonNull
  public static LayoutInvoiceDialogBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was not found.
    // For example, if textDetails exists but buttonAddDetails does not, the message reports
    // buttonAddDetails and textSkip is never looked up.
    int id;
    missingId: {
      id = R.id.textDetails;
      MaterialTextView textDetails = ViewBindings.findChildViewById(rootView, id);
      if (textDetails == null) {
        break missingId;
      }

      id = R.id.buttonAddDetails;
      MaterialButton buttonAddDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddDetails == null) {
        break missingId;
      }

      id = R.id.textSkip;
      MaterialTextView textSkip = ViewBindings.findChildViewById(rootView, id);
      if (textSkip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new LayoutInvoiceDialogBinding((ConstraintLayout) rootView, textDetails,
          buttonAddDetails, textSkip);
    }
    // Reached only through a break; the resource name makes the exception show which view is
    // absent instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
