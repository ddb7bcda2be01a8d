/*
 * Wraps a single MaterialCardView as a view binding whose root is that card. It holds no child
 * views and has no inflate or bind helper.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardContainerBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  public CardContainerBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
