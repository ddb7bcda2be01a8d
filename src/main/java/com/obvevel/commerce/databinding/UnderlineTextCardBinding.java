package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

/**
 * Constructor-only binding. The CardView root and its two text views are stored as given, with no
 * lookup confirming they belong together.
 */
public final class UnderlineTextCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MyUnderLineTextView text;

  @NonNull
  public final MaterialTextView underlineText;

  public UnderlineTextCardBinding(@NonNull CardView rootView, @NonNull MyUnderLineTextView text,
      @NonNull MaterialTextView underlineText) {
    this.rootView = rootView;
    this.text = text;
    this.underlineText = underlineText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
