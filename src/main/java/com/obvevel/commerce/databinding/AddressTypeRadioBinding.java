/*
 * Gives typed access to a radio-option row: a ConstraintLayout root holding one radio button and
 * three text views for a type label, a subtitle and a title. The static bind takes a root view
 * that is already inflated and looks up each child by id under it. If every child is found, bind
 * passes them to the constructor, which stores them in final fields. getRoot returns that same
 * root for the ViewBinding contract.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class AddressTypeRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView typeText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  public AddressTypeRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton radioButton, @NonNull MaterialTextView typeText,
      @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.radioButton = radioButton;
    this.typeText = typeText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static AddressTypeRadioBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup records its id and breaks out of this labeled block to the shared error
    // path, so the first missing view in the order radioBtn, textAddressType, textRadioSubTitle,
    // textRadioTitle is the one reported.
    missingId: {
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioBtn);
      if (radioButton == null) {
        id = R.id.radioBtn;
        break missingId;
      }

      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, R.id.textAddressType);
      if (typeText == null) {
        id = R.id.textAddressType;
        break missingId;
      }

      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, R.id.textRadioSubTitle);
      if (subtitleText == null) {
        id = R.id.textRadioSubTitle;
        break missingId;
      }

      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, R.id.textRadioTitle);
      if (titleText == null) {
        id = R.id.textRadioTitle;
        break missingId;
      }

      // The cast assumes the given root is a ConstraintLayout; any other view type throws
      // ClassCastException here instead of the missing-view message.
      return new AddressTypeRadioBinding((ConstraintLayout) rootView, radioButton, typeText,
          subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
