/*
 * Holds typed references for a card rooted at a MaterialCardView, with a title, an icon and a
 * nested ShimmerLoaderBinding for its content. There is no bind or inflate method, so the caller
 * must supply every view to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * A nested binding, not a view, so the loader's own views are reached through content rather
   * than directly on this class.
   */
  @NonNull
  public final ShimmerLoaderBinding content;

  public CardItemBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull ShimmerLoaderBinding content) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
