/*
 * Binds a card built around a pie progress view, on a ConstraintLayout root that also holds a
 * nested error container, two image views, four text views and a profile picture. bind resolves
 * all nine children in a fixed order. It returns a binding only when every one exists, and
 * otherwise throws a NullPointerException with the first missing view's resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.PieProgressView;

public final class PieProgressCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * barCodeError is a nested ConstraintLayout, a separate child that shares the root's type; the
   * constructor takes it second, right after the root, so keep those two arguments apart.
   */
  @NonNull
  public final ConstraintLayout barCodeError;

  @NonNull
  public final AppCompatImageView barcodeScanner;

  @NonNull
  public final AppCompatImageView closeFragment;

  @NonNull
  public final MaterialTextView phoneNo;

  @NonNull
  public final PieProgressView pieProgressBar;

  @NonNull
  public final MaterialTextView sellerName;

  /**
   * timmerInSecond maps to layout id timmer_in_second, as barcodeScanner maps to barcode_scanner;
   * these are the only snake_case ids this bind looks up.
   */
  @NonNull
  public final MaterialTextView timmerInSecond;

  @NonNull
  public final MaterialTextView userName;

  @NonNull
  public final ShapeableImageView userProfilePic;

  /**
   * The four MaterialTextView arguments phoneNo, sellerName, timmerInSecond and userName share a
   * type, so misordering them still compiles and shows text in the wrong view.
   */
  public PieProgressCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout barCodeError, @NonNull AppCompatImageView barcodeScanner, @NonNull AppCompatImageView closeFragment, @NonNull MaterialTextView phoneNo, @NonNull PieProgressView pieProgressBar, @NonNull MaterialTextView sellerName, @NonNull MaterialTextView timmerInSecond, @NonNull MaterialTextView userName, @NonNull ShapeableImageView userProfilePic) {
    this.rootView = rootView;
    this.barCodeError = barCodeError;
    this.barcodeScanner = barcodeScanner;
    this.closeFragment = closeFragment;
    this.phoneNo = phoneNo;
    this.pieProgressBar = pieProgressBar;
    this.sellerName = sellerName;
    this.timmerInSecond = timmerInSecond;
    this.userName = userName;
    this.userProfilePic = userProfilePic;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PieProgressCardBinding bind(@NonNull View rootView) {
    // Holds the id being searched; when a lookup returns null the labelled block is left with that
    // id still set, and the code after it names that view.
    int id;
    missingId: {
      id = R.id.barCodeError;
      ConstraintLayout barCodeError = ViewBindings.findChildViewById(rootView, id);
      if (barCodeError == null) {
        break missingId;
      }

      id = R.id.barcode_scanner;
      AppCompatImageView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      id = R.id.closeFragment;
      AppCompatImageView closeFragment = ViewBindings.findChildViewById(rootView, id);
      if (closeFragment == null) {
        break missingId;
      }

      id = R.id.phoneNo;
      MaterialTextView phoneNo = ViewBindings.findChildViewById(rootView, id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.pieProgressBar;
      PieProgressView pieProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pieProgressBar == null) {
        break missingId;
      }

      id = R.id.sellerName;
      MaterialTextView sellerName = ViewBindings.findChildViewById(rootView, id);
      if (sellerName == null) {
        break missingId;
      }

      id = R.id.timmer_in_second;
      MaterialTextView timmerInSecond = ViewBindings.findChildViewById(rootView, id);
      if (timmerInSecond == null) {
        break missingId;
      }

      id = R.id.userName;
      MaterialTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userProfilePic;
      ShapeableImageView userProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (userProfilePic == null) {
        break missingId;
      }

      return new PieProgressCardBinding((ConstraintLayout) rootView, barCodeError, barcodeScanner, closeFragment, phoneNo, pieProgressBar, sellerName, timmerInSecond, userName, userProfilePic);
    }
    // Example: if the layout has no userName view, every lookup through timmer_in_second succeeds,
    // id is left at R.id.userName, the message ends with id/userName, and userProfilePic is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
