/*
 * Holds a ConstraintLayout root with two RecyclerViews, an image view and a
 * MaterialAutoCompleteTextView. All are passed in already resolved and stored unchanged in final
 * fields.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

public final class RecyclerPickerLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final MaterialAutoCompleteTextView autoCompleteInput;

  /**
   * firstList and secondList share a type. Swapping those two arguments still compiles, yet binds
   * each field to the other list.
   */
  public RecyclerPickerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView firstList, @NonNull AppCompatImageView icon,
      @NonNull RecyclerView secondList,
      @NonNull MaterialAutoCompleteTextView autoCompleteInput) {
    this.rootView = rootView;
    this.firstList = firstList;
    this.icon = icon;
    this.secondList = secondList;
    this.autoCompleteInput = autoCompleteInput;
  }

  /**
   * Returns rootView itself, never one of the child views.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
