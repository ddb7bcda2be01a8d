/*
 * Holds typed references to one row of a filter list: a colour circle, a count label and a
 * checkbox under a ConstraintLayout. inflate builds the row from its layout resource and checks
 * every expected child before it builds the binding. It throws a NullPointerException that names
 * the first child that is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FilterCheckboxItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView circleColor;

  @NonNull
  public final MaterialTextView countText;

  @NonNull
  public final AppCompatCheckBox optionCheckBox;

  public FilterCheckboxItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView circleColor, @NonNull MaterialTextView countText,
      @NonNull AppCompatCheckBox optionCheckBox) {
    this.rootView = rootView;
    this.circleColor = circleColor;
    this.countText = countText;
    this.optionCheckBox = optionCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so a non-null parent only supplies layout parameters and the
   * caller must add getRoot() to a container itself. A null parent is accepted.
   */
  @NonNull
  public static FilterCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.layout_filter_list_item_checkbox_count, parent, false);
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The views under R.id.View, R.id.separator and R.id.viewhelp must exist for inflate to
      // succeed, though no field stores them. If one is removed from the layout, every inflate
      // throws.
      AppCompatTextView View = ViewBindings.findChildViewById(rootView, R.id.View);
      if (View == null) {
        id = R.id.View;
        break missingId;
      }

      ShapeableImageView circleColor = ViewBindings.findChildViewById(rootView, R.id.circleColor);
      if (circleColor == null) {
        id = R.id.circleColor;
        break missingId;
      }

      MaterialTextView countText = ViewBindings.findChildViewById(rootView, R.id.countText);
      if (countText == null) {
        id = R.id.countText;
        break missingId;
      }

      AppCompatCheckBox optionCheckBox = ViewBindings.findChildViewById(rootView, R.id.optionCheckBox);
      if (optionCheckBox == null) {
        id = R.id.optionCheckBox;
        break missingId;
      }

      Guideline separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        id = R.id.separator;
        break missingId;
      }

      View viewhelp = ViewBindings.findChildViewById(rootView, R.id.viewhelp);
      if (viewhelp == null) {
        id = R.id.viewhelp;
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FilterCheckboxItemBinding((ConstraintLayout) rootView, circleColor, countText,
          optionCheckBox);
    }
    // By this point id holds the first missing id in lookup order. If both countText and viewhelp
    // are absent, the message names countText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
