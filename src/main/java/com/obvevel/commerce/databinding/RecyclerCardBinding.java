/*
 * Gives the header text, footer text and list their own fields, with the card returned by getRoot
 * as the outer view; instances come only from the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** A card holding a RecyclerView and two text views. */
public final class RecyclerCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * headerText and footerText share a type, so passing them in the wrong order compiles and binds
   * each to the other's field.
   */
  public RecyclerCardBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView headerText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerText = headerText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
