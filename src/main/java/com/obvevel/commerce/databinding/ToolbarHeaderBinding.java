/*
 * Holds the views of a header inside an AppBarLayout: a MaterialToolbar, a back button, title and
 * subtitle text views, a divider and a Group. The constructor stores what it is given and getRoot
 * returns the app bar. No lookup by id happens here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarHeaderBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments run subtitle, divider, group, backButton, toolbar, title, with subtitle first and
   * title last. Passing them in title-then-subtitle order swaps the two text views without any
   * compile error.
   */
  public ToolbarHeaderBinding(@NonNull AppBarLayout rootView, @NonNull MaterialTextView subtitle,
      @NonNull View divider, @NonNull Group group, @NonNull AppCompatImageButton backButton,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.group = group;
    this.subtitle = subtitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
