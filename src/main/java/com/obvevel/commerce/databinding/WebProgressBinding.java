/*
 * Holds a ConstraintLayout root with an icon, a ProgressBar and a WebView, set once by the
 * constructor; getRoot returns the root for attaching to a parent, and no lookup by id happens
 * here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** This is progress bar-icon-WebView*/
public final class WebProgressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final WebView webView;

  /**
   * Each argument has its own type, so a misordered call fails to compile rather than binding a
   * view to the wrong field.
   */
  public WebProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ProgressBar progress, @NonNull WebView webView) {
    this.rootView = rootView;
    this.icon = icon;
    this.progress = progress;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
