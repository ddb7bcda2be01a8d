/*
 * Holds a CardView root together with a second CardView and a MaterialButton, and exposes the root
 * through getRoot.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class DualCardButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * firstCard has the same type as rootView but is filled from its own constructor argument.
   * Callers must pick the one they mean, since getRoot always returns rootView.
   */
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final MaterialButton button;

  public DualCardButtonBinding(@NonNull CardView rootView, @NonNull CardView firstCard,
      @NonNull MaterialButton button) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.button = button;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
