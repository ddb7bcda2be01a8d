/*
 * Holds a scroll-view screen with a toolbar, three text views and an included layout kept as a
 * ContactOptionsBinding. The constructor stores each argument as given, and getRoot returns the
 * scroll view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public final class ScrollToolbarBinding implements ViewBinding {
  @NonNull
  public final ScrollView scrollRoot;

  /**
   * progressLayout holds a nested binding object rather than a View, so the included views are
   * reached through that object's own fields.
   */
  @NonNull
  public final ContactOptionsBinding progressLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView bodyText;

  public ScrollToolbarBinding(@NonNull ScrollView scrollRoot,
      @NonNull ContactOptionsBinding progressLayout, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView bodyText) {
    this.scrollRoot = scrollRoot;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return scrollRoot;
  }
}
