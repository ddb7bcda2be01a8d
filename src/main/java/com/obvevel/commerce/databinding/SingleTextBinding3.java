/*
 * Pairs a ConstraintLayout root with one MaterialTextView, both final and set only by the
 * constructor. There is no inflate or bind factory, so callers must supply both views already
 * found. getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SingleTextBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialTextView messageText;

  public SingleTextBinding3(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialTextView messageText) {
    this.rootLayout = rootLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
