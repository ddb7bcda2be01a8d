/*
 * Holds typed references to a quantity row's check mark, title and quantity selector under a
 * ConstraintLayout root. bind looks up each required child of an existing view by id and either
 * returns a filled binding or throws, naming the first id it could not find. getRoot hands back
 * the same root view that bind received.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.AddQuantitySelectView;

public final class AddQuantityItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheckmark;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AddQuantitySelectView vwQuantitySelection;

  public AddQuantityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCheckmark, @NonNull AppCompatTextView textTitle,
      @NonNull AddQuantitySelectView vwQuantitySelection) {
    this.rootView = rootView;
    this.imgCheckmark = imgCheckmark;
    this.textTitle = textTitle;
    this.vwQuantitySelection = vwQuantitySelection;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddQuantityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCheckmark;
      AppCompatImageView imgCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckmark == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vwQuantitySelection;
      AddQuantitySelectView vwQuantitySelection = ViewBindings.findChildViewById(rootView, id);
      if (vwQuantitySelection == null) {
        break missingId;
      }

      return new AddQuantityItemBinding((ConstraintLayout) rootView, imgCheckmark, textTitle,
          vwQuantitySelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
