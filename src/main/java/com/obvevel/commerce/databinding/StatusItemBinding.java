/*
 * Pairs an image icon with a label text view under a ConstraintLayout root, storing all three as
 * final, non-null references that are set once in the constructor; getRoot returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class StatusItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same field name and view type as in AddressItemBinding, but in a separate class, so the two
   * bindings cannot be used in place of each other.
   */
  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final MaterialTextView labelText;

  public StatusItemBinding(
      @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView statusIcon,
      @NonNull MaterialTextView labelText) {
    this.rootLayout = rootLayout;
    this.statusIcon = statusIcon;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
