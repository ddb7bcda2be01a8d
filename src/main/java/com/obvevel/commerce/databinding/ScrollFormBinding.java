package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Final references to a header, a scroll view with two column layouts and a submit button, all
 * under a ConstraintLayout root.
 */
public final class ScrollFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fixedFields;

  @NonNull
  public final ScrollView holder;

  @NonNull
  public final LinearLayout llContentHolder;

  @NonNull
  public final LinearLayout otherDetails;

  @NonNull
  public final MaterialButton submit;

  /**
   * fixedFields, llContentHolder and otherDetails are all LinearLayout. Swapped arguments still compile
   * but bind the wrong column or header, so keep the order matched to the field names.
   */
  public ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout fixedFields,
      @NonNull ScrollView holder, @NonNull LinearLayout llContentHolder,
      @NonNull LinearLayout otherDetails, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.fixedFields = fixedFields;
    this.holder = holder;
    this.llContentHolder = llContentHolder;
    this.otherDetails = otherDetails;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
