/*
 * Groups a ConstraintLayout root with two nested bindings, a SelectProductActionBarBinding header
 * and a DeliveryToolbarBinding footer. It has no inflate or bind, so it is filled only through its
 * constructor, and getRoot returns the root layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SelectProductActionBarBinding headerBinding;

  @NonNull
  public final DeliveryToolbarBinding footerBinding;

  public ContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectProductActionBarBinding headerBinding,
      @NonNull DeliveryToolbarBinding footerBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
