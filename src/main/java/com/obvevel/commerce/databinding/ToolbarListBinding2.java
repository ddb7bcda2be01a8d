/*
 * Holds typed references to a toolbar screen's three views, a Toolbar, a RecyclerView and a
 * MaterialButton, under a ConstraintLayout root. The constructor stores each reference unchanged
 * and getRoot returns that root. With no lookup or validation, whatever views the caller passes
 * are what the fields expose.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ToolbarListBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarListBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull RecyclerView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
