/*
 * Binds a LinearLayout root that holds two included layouts, a header bar and a content area, plus
 * a MaterialToolbar. bind is the only factory here, so the caller supplies an inflated view. bind
 * resolves the header, then the content, then the toolbar, wrapping each include in its own
 * binding before moving on.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvevel.commerce.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HeaderBarBinding headerBar;

  @NonNull
  public final ContentBinding content;

  @NonNull
  public final MaterialToolbar toolbar;

  public AppBarMainBinding(@NonNull LinearLayout rootView, @NonNull HeaderBarBinding headerBar, @NonNull ContentBinding content, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.headerBar = headerBar;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBar;
      // If the header include is absent, id is still headerBar's, so the message names it and
      // content is never looked up.
      View headerBarView = ViewBindings.findChildViewById(rootView, id);
      if (headerBarView == null) {
        break missingId;
      }
      HeaderBarBinding headerBar = HeaderBarBinding.bind(headerBarView);

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // Both nested bind calls run before the toolbar check, so those nested bindings are
      // discarded if the toolbar then turns out to be absent.
      ContentBinding content = ContentBinding.bind(contentView);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarMainBinding((LinearLayout) rootView, headerBar, content, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
