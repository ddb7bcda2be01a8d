/*
 * Wraps a divider row: a ConstraintLayout root with a line view on each side and a text view. bind
 * checks that image, line_left, line_right and text all exist under the root, in that order, and
 * throws a NullPointerException naming the first one missing. Otherwise it casts the root and
 * builds the binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class DividerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /** The row itself, which the profile steps take clicks on. */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final TextView text;

  public DividerTextBinding(@NonNull ConstraintLayout rootView, @NonNull View lineLeft,
      @NonNull View lineRight, @NonNull TextView text) {
    this.rootView = rootView;
    // layout is the very same object as rootView, so a click listener set through either acts on
    // the whole row.
    this.layout = rootView;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // image must be present for bind to return, yet it is not handed to the constructor and the
      // binding keeps no field for it.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = ViewBindings.findChildViewById(rootView, id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = ViewBindings.findChildViewById(rootView, id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the row's root is of another
      // type.
      return new DividerTextBinding((ConstraintLayout) rootView, lineLeft, lineRight, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
