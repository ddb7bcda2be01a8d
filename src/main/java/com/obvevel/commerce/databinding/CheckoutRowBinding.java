package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.view.MyUnderLineTextView;

/**
 * Exposes only the root, one MaterialButton and the check box. No other view of the row can be
 * reached through this binding.
 */
public final class CheckoutRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialCheckBox checkBox;

  // Only the root, the second button and the check box are kept as fields.
  public CheckoutRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton button,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageButton imageButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull MyUnderLineTextView textView5) {
    this.rootView = rootView;
    // This is the third constructor argument, not firstButton. Swapping the two MaterialButton
    // arguments at a call site changes which view is exposed.
    this.button = button;
    this.checkBox = checkBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
