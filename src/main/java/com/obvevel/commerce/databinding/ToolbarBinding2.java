/*
 * Holds references to a toolbar layout on an AppBarLayout root, namely a back button, a divider,
 * title and subtitle texts and the toolbar itself, and since no bind method exists here each view
 * must be passed to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ToolbarBinding2 implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * The argument order differs from the fields: subtitle comes before title, and appBar shares the
   * root's type as a separate argument, so a swap among same-typed arguments still compiles.
   */
  public ToolbarBinding2(@NonNull AppBarLayout rootView, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText, @NonNull AppBarLayout appBar, @NonNull View divider,
      @NonNull AppCompatImageButton backButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backButton = backButton;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
