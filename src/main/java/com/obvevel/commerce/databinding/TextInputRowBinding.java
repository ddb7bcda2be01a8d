/*
 * Holds a ConstraintLayout root with an AppCompatEditText and a MaterialTextView. These are set
 * only through the constructor, because no bind or inflate method exists in this class.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class TextInputRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final MaterialTextView textView;

  /**
   * Stores the three references as passed, with no check that the two children sit under rootView.
   */
  public TextInputRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull MaterialTextView textView) {
    this.rootView = rootView;
    this.editText = editText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
