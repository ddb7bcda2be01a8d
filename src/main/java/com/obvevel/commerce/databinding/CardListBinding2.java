/*
 * Keeps typed references to a MaterialCardView root and to the RecyclerView and two
 * AppCompatTextView children it is given, so callers reach them without repeated lookups. There is
 * no bind method, so whoever builds this must first find each view and then pass it in.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardListBinding2 implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  public CardListBinding2(@NonNull MaterialCardView rootView, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the MaterialCardView that was passed as the first constructor argument.
    return rootView;
  }
}
