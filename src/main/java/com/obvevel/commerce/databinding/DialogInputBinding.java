/*
 * Holds typed references to the views of a layout rooted in a ConstraintLayout: two buttons, an
 * editable text field, a constraint Group and seven text views. The only way to set the fields is
 * the constructor, which stores each argument unchanged. getRoot returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final AppCompatEditText editText;

  /**
   * A constraint Group is not a container; it links the visibility and elevation of the views it
   * references, so changing its visibility changes all of them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final MaterialTextView hintText;

  @NonNull
  public final MaterialTextView statusText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView valueText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView messageText;

  /**
   * Seven of the twelve parameters are MaterialTextView and two are MaterialButton, so the
   * compiler cannot catch arguments passed in the wrong order; match them by parameter name.
   */
  public DialogInputBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull AppCompatEditText editText,
      @NonNull Group group, @NonNull MaterialTextView headerText,
      @NonNull MaterialTextView hintText, @NonNull MaterialTextView statusText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView valueText,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView messageText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.editText = editText;
    this.group = group;
    this.headerText = headerText;
    this.hintText = hintText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
