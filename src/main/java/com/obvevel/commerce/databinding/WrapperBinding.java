/*
 * Pairs a ConstraintLayout root with a CheckableItemBinding4 held as content. The constructor
 * stores both, and getRoot returns only the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WrapperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckableItemBinding4 content;

  public WrapperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckableItemBinding4 content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
