/*
 * Holds the views of a screen with a WebView, a text input and its layout, primary and secondary
 * buttons, two icons, a progress bar, a title and two ConstraintLayout Groups. The constructor
 * assigns all twelve arguments unchanged, and getRoot returns the ConstraintLayout root. Nothing
 * here inflates or looks up views, so the caller must supply every reference.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class WebViewFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Setting this Group's visibility applies it to every view the Group references in the layout,
   * so the loading views can be toggled in one call.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final AppCompatImageView iconClose;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText inputEdit;

  @NonNull
  public final MaterialTextView textTitle;

  /**
   * Works the same way as groupLoading but for the web content views. The two Groups are separate
   * so each set can be shown or hidden independently.
   */
  @NonNull
  public final Group groupWebContent;

  @NonNull
  public final WebView webView;

  public WebViewFormBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialButton btnSecondary, @NonNull AppCompatImageView iconImage,
      @NonNull ProgressBar progressBar, @NonNull Group groupLoading,
      @NonNull AppCompatImageView iconClose, @NonNull TextInputLayout inputLayout,
      @NonNull TextInputEditText inputEdit, @NonNull MaterialTextView textTitle,
      @NonNull Group groupWebContent, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.groupLoading = groupLoading;
    this.iconClose = iconClose;
    this.inputLayout = inputLayout;
    this.inputEdit = inputEdit;
    this.textTitle = textTitle;
    this.groupWebContent = groupWebContent;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
