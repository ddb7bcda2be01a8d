/*
 * Keeps the root CardView, a button and two text views as final fields. The constructor sets them
 * once, callers read them directly, and getRoot hands the card back as a plain View.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is a CardView. textPickUpAddress and textPickUpDeliverTo share a type, so passing them in swapped order still
 * compiles.
 */
public final class CardButtonBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialButton btnChangePickupAddress;

  @NonNull
  public final MaterialTextView textPickUpAddress;

  @NonNull
  public final MaterialTextView textPickUpDeliverTo;

  /**
   * Only stores references; nothing here looks up or checks a view, so the caller supplies views
   * already found under the card.
   */
  public CardButtonBinding(@NonNull CardView rootView, @NonNull MaterialButton btnChangePickupAddress,
      @NonNull MaterialTextView textPickUpAddress, @NonNull MaterialTextView textPickUpDeliverTo) {
    this.rootView = rootView;
    this.btnChangePickupAddress = btnChangePickupAddress;
    this.textPickUpAddress = textPickUpAddress;
    this.textPickUpDeliverTo = textPickUpDeliverTo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
