/*
 * Binds an already-inflated radio row with a subtitle. bind finds the radio button and subtitle
 * text under the root and casts the root to a constraint layout. If either child is missing, it
 * throws a NullPointerException naming the absent id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class RadioSubtitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final TextView subTitle;

  public RadioSubtitleBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton radioButton,
      @NonNull TextView subTitle) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSubtitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The radio view is looked up by the radio id but stored as radioButton, so a rename of that
      // id in the layout must be matched here.
      id = R.id.radio;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.subTitle;
      // A view with this id that is not a TextView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root cast runs only after both children are found, so a root of another type surfaces
      // as ClassCastException only when the children are present.
      return new RadioSubtitleBinding((ConstraintLayout) rootView, radioButton, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
