/*
 * Wraps a linear layout holding two text views, built either by the constructor or by bind. bind
 * searches an already-inflated view for the two children by id and stores them. A missing child
 * ends the search with an exception naming the absent id instead of returning a partial binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class KeyValueBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView keyText;

  @NonNull
  public final AppCompatTextView valueText;

  public KeyValueBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView keyText, @NonNull AppCompatTextView valueText) {
    this.rootView = rootView;
    this.container = container;
    this.keyText = keyText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be a LinearLayout; any other type fails the cast to container with a
   * ClassCastException before any child lookup runs.
   */
  @NonNull
  public static KeyValueBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // The root layout also serves as the container.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.keyText;
      AppCompatTextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new KeyValueBinding((LinearLayout) rootView, container, keyText, valueText);
    }
    // The id variable still holds the failed lookup, so a layout lacking valueText yields a
    // message ending in "id/valueText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
