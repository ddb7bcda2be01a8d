/*
 * Groups the toolbar and AutoFitTextureView of a camera screen under their CoordinatorLayout root.
 * It has no bind or inflate of its own, so whoever builds it must pass views that are already
 * found; the constructor only stores them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.utils.AutoFitTextureView;

public final class CameraBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AutoFitTextureView textureView;

  public CameraBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AutoFitTextureView textureView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.textureView = textureView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
