/*
 * Holds fixed references to an action layout's root, button, detail container, constraint group
 * and text view, so callers reach them without lookups; no bind or inflate method exists here, so
 * whoever builds the view tree must pass each view to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActionGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final Group detailGroup;

  @NonNull
  public final MaterialTextView detailText;

  /**
   * The detail container comes last, after the group and text, and it shares its type with the
   * root, so swapping those two arguments still compiles.
   */
  public ActionGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull Group detailGroup,
      @NonNull MaterialTextView detailText, @NonNull ConstraintLayout detailContainer) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.detailContainer = detailContainer;
    this.detailGroup = detailGroup;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
