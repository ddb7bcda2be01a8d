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
  public final LinearLayout clHeader;

  @NonNull
  public final ScrollView formScrollView;

  @NonNull
  public final LinearLayout llLeftColumn;

  @NonNull
  public final LinearLayout llRightColumn;

  @NonNull
  public final MaterialButton submit;

  /**
   * clHeader, llLeftColumn and llRightColumn are all LinearLayout. Swapped arguments still compile
   * but bind the wrong column or header, so keep the order matched to the field names.
   */
  public ScrollFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clHeader,
      @NonNull ScrollView formScrollView, @NonNull LinearLayout llLeftColumn,
      @NonNull LinearLayout llRightColumn, @NonNull MaterialButton submit) {
    this.rootView = rootView;
    this.clHeader = clHeader;
    this.formScrollView = formScrollView;
    this.llLeftColumn = llLeftColumn;
    this.llRightColumn = llRightColumn;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
