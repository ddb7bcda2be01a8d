package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyUnderLineTextView;

/**
 * Constructor-only binding. The CardView root and its two buttonDetailsLink views are stored as given, with no
 * lookup confirming they belong together.
 */
public final class UnderlineTextCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MyUnderLineTextView buttonDetailsLink;

  @NonNull
  public final MaterialTextView textMessage;

  public UnderlineTextCardBinding(@NonNull CardView rootView, @NonNull MyUnderLineTextView buttonDetailsLink,
      @NonNull MaterialTextView textMessage) {
    this.rootView = rootView;
    this.buttonDetailsLink = buttonDetailsLink;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
