/*
 * Wraps an inflated description block whose root is a ConstraintLayout and exposes three
 * MaterialTextViews for the description, the description message and the title. bind finds the
 * children by ID one at a time and leaves the labeled block as soon as one is null. It then throws
 * a NullPointerException carrying the missing view's resource name. On success it casts the root
 * and passes the views straight to the constructor; getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DescriptionTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView descriptionMessageText;

  @NonNull
  public final MaterialTextView titleText;

  public DescriptionTitleBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView descriptionText,
      @NonNull MaterialTextView descriptionMessageText, @NonNull MaterialTextView titleText) {
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.descriptionMessageText = descriptionMessageText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DescriptionTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The lookup order is description, message, title. If both message and title are absent, the
    // error names only the message.
    missingId: {
      id = R.id.textDescription;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.textDescriptionMessage;
      MaterialTextView descriptionMessageText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionMessageText == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DescriptionTitleBinding((ConstraintLayout) rootView, descriptionText,
          descriptionMessageText, titleText);
    }
    // getResourceName gives the ID in its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
