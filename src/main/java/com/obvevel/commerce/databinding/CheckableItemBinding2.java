/*
 * Backs a checkable item row rooted in a constraint layout and exposes a button and a check box to
 * callers. There is no inflate or bind helper, so the caller must locate every view and pass it
 * positionally.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

public final class CheckableItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the third constructor argument, not the second. Swapping the two button arguments
   * still compiles but exposes the other button under this name.
   */
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCheckBox checkBox;

  // Only the root, the second button and the check box are kept; the other views are accepted but not stored.
  public CheckableItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton otherButton, @NonNull MaterialButton button,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageButton deleteBtn,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView mrp,
      @NonNull MaterialTextView pricePerUnit, @NonNull MaterialTextView stockText,
      @NonNull MaterialTextView textName, @NonNull MyUnderLineTextView viewDetails) {
    this.rootView = rootView;
    this.button = button;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
