/*
 * Gathers a ConstraintLayout root with a nested ActionBarBinding3 for an included summary layout,
 * a RecyclerView for items, a checkout button and three text views for a label, a value and a
 * total. Everything is supplied through the constructor and kept in final fields. getRoot returns
 * the root for the ViewBinding contract.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ListButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding object rather than a view; the included layout's views are reached through
   * its own fields.
   */
  @NonNull
  public final ActionBarBinding3 summaryBinding;

  @NonNull
  public final RecyclerView itemsRecyclerView;

  @NonNull
  public final MaterialButton checkoutButton;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView totalText;

  public ListButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding3 summaryBinding, @NonNull RecyclerView itemsRecyclerView,
      @NonNull MaterialButton checkoutButton, @NonNull AppCompatTextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull AppCompatTextView totalText) {
    this.rootView = rootView;
    this.summaryBinding = summaryBinding;
    this.itemsRecyclerView = itemsRecyclerView;
    this.checkoutButton = checkoutButton;
    this.labelText = labelText;
    this.valueText = valueText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
