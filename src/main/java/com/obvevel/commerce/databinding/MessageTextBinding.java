/*
 * Holds a ConstraintLayout root and its text view as final fields; the constructor's rootView
 * argument is stored as rootLayout, which getRoot returns, and no lookup or inflation happens
 * here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class MessageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView messageText;

  public MessageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView messageText) {
    this.rootLayout = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

}
