/*
 * Holds direct references to the views of a screen rooted in a CoordinatorLayout: an action
 * button, a close icon, a check box and five text views. It has no inflate or bind method, so the
 * caller must find these views and pass them in. The constructor sets each public final field
 * once, and getRoot hands back the root so the whole tree can be attached.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyButton;

public final class ActionDialogBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MyButton actionButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final MaterialCheckBox agreeCheckBox;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final MaterialTextView footerText;

  @NonNull
  public final MaterialTextView linkText;

  public ActionDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull MyButton actionButton,
      @NonNull AppCompatImageView closeIcon, @NonNull MaterialCheckBox agreeCheckBox,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView bodyText, @NonNull MaterialTextView footerText,
      @NonNull MaterialTextView linkText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.agreeCheckBox = agreeCheckBox;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.linkText = linkText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
