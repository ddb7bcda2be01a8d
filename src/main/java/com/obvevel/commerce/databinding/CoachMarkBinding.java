/*
 * Holds typed references to a coach-mark card and its views: a CardView root, next and skip
 * buttons, and title, number and message texts. The caller passes an already inflated view to
 * bind. bind finds each child by resource id and builds the binding, or throws an error naming the
 * first id it cannot find. getRoot then returns the card so the caller can add it to a hierarchy.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CoachMarkBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnCoachNext;

  @NonNull
  public final MaterialButton btnCoachSkip;

  @NonNull
  public final MaterialTextView textCoachMessage;

  @NonNull
  public final MaterialTextView textCoachNumber;

  @NonNull
  public final MaterialTextView textCoachTitle;

  public CoachMarkBinding(@NonNull CardView rootView, @NonNull MaterialButton btnCoachNext,
      @NonNull MaterialButton btnCoachSkip, @NonNull MaterialTextView textCoachMessage,
      @NonNull MaterialTextView textCoachNumber, @NonNull MaterialTextView textCoachTitle) {
    this.rootView = rootView;
    this.btnCoachNext = btnCoachNext;
    this.btnCoachSkip = btnCoachSkip;
    this.textCoachMessage = textCoachMessage;
    this.textCoachNumber = textCoachNumber;
    this.textCoachTitle = textCoachTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoachMarkBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException rather than with the missing-view error below.
    CardView cardRoot = (CardView) rootView;
    int id;
    // Each lookup sets id first, so when a break leaves this block, id still holds the resource
    // that came back null. For example, if textCoachNumber is absent, the three earlier lookups
    // succeed and the error names textCoachNumber.
    missingId: {
      id = R.id.btnCoachNext;
      MaterialButton btnCoachNext = ViewBindings.findChildViewById(rootView, id);
      if (btnCoachNext == null) {
        break missingId;
      }

      id = R.id.btnCoachSkip;
      MaterialButton btnCoachSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnCoachSkip == null) {
        break missingId;
      }

      id = R.id.textCoachMessage;
      MaterialTextView textCoachMessage = ViewBindings.findChildViewById(rootView, id);
      if (textCoachMessage == null) {
        break missingId;
      }

      id = R.id.textCoachNumber;
      MaterialTextView textCoachNumber = ViewBindings.findChildViewById(rootView, id);
      if (textCoachNumber == null) {
        break missingId;
      }

      id = R.id.textCoachTitle;
      MaterialTextView textCoachTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCoachTitle == null) {
        break missingId;
      }

      return new CoachMarkBinding(cardRoot, btnCoachNext, btnCoachSkip,
          textCoachMessage, textCoachNumber, textCoachTitle);
    }
    // Reached only through a break. The block label and this local variable share the name
    // missingId, but Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
