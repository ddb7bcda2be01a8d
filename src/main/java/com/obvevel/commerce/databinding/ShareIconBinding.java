/*
 * Wraps a FrameLayout as a ViewBinding with no child fields and no bind method.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShareIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The layout is stored unchanged and returned by getRoot.
   */
  public ShareIconBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
