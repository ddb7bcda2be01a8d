/*
 * Holds a list screen with a checkbox, two buttons and a RecyclerView under a ConstraintLayout
 * root, plus a nested SearchHeaderBinding for an included header. The constructor only stores what
 * it is given; there is no lookup in this class.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListWithButtonsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Nested binding for the included header, so its views are reached through subBinding rather
   * than through fields here.
   */
  @NonNull
  public final SearchHeaderBinding subBinding;

  public ListWithButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull RecyclerView recyclerView,
      @NonNull SearchHeaderBinding subBinding) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.recyclerView = recyclerView;
    this.subBinding = subBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
