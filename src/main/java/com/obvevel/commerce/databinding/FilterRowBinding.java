/*
 * Carries fixed references to a filter row's views: a ConstraintLayout root, a button, an image, a
 * text view and six LinearLayout rows. The caller builds it through the constructor with views it
 * has already located. This class has no inflate or bind lookup, and getRoot returns the root
 * ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FilterRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final LinearLayout zFourthRow;

  @NonNull
  public final LinearLayout zFifthRow;

  @NonNull
  public final LinearLayout zSixthRow;

  @NonNull
  public final MaterialTextView textView;

  /**
   * Each argument goes straight into the field of the same name. The fourth to sixth rows use the
   * z-prefixed names, so callers must pass them in that position after thirdRow. Since all six
   * rows share the LinearLayout type, a misordered argument compiles and binds the wrong row.
   */
  public FilterRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout firstRow, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayout secondRow, @NonNull LinearLayout thirdRow,
      @NonNull LinearLayout zFourthRow, @NonNull LinearLayout zFifthRow,
      @NonNull LinearLayout zSixthRow, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.firstRow = firstRow;
    this.imageView = imageView;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.zFourthRow = zFourthRow;
    this.zFifthRow = zFifthRow;
    this.zSixthRow = zSixthRow;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
