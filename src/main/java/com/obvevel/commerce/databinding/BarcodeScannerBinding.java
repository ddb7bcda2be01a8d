/*
 * Holds direct references to the views of a barcode-scanning screen: a DecoratedBarcodeView, a
 * toggle image button, an action button and a hint text, all under one ConstraintLayout. Callers
 * reach each view through a field instead of looking it up again. The constructor only stores what
 * it is given.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class BarcodeScannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView scannerView;

  @NonNull
  public final AppCompatImageButton toggleButton;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView hintText;

  public BarcodeScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView scannerView, @NonNull AppCompatImageButton toggleButton,
      @NonNull MaterialButton actionButton, @NonNull MaterialTextView hintText) {
    this.rootView = rootView;
    this.scannerView = scannerView;
    this.toggleButton = toggleButton;
    this.actionButton = actionButton;
    this.hintText = hintText;
  }

  /**
   * Returns the same ConstraintLayout passed to the constructor, which a caller attaches or shows
   * as the screen's content.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
