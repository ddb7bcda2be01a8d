/*
 * Gives typed access to a layout whose root is a ConstraintLayout with one required text child;
 * bind works on a root that is already inflated and fails at once if that child is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class LetterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView textLetter;

  public LetterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView textLetter) {
    this.rootView = rootView;
    this.textLetter = textLetter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the resource if textLetter is not found under rootView, and
   * ClassCastException at the cast if the root is not a ConstraintLayout.
   */
  @NonNull
  public static LetterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID it tried, so
    // the error path can name it.
    missingId: {
      id = R.id.textLetter;
      AppCompatTextView textLetter = ViewBindings.findChildViewById(rootView, id);
      if (textLetter == null) {
        break missingId;
      }

      return new LetterBinding((ConstraintLayout) rootView, textLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
