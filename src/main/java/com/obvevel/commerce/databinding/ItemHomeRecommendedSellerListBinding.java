/*
 * Holds a seller list section rooted in a MaterialCardView, with a title, description and list;
 * the caller supplies every view, since no bind or inflate exists here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ItemHomeRecommendedSellerListBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final AppCompatTextView titleText;

  public ItemHomeRecommendedSellerListBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView description,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    // card aliases rootView: no separate card view is taken, so card, rootView and getRoot all
    // give the same MaterialCardView.
    this.card = rootView;
    this.recyclerView = recyclerView;
    this.description = description;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
