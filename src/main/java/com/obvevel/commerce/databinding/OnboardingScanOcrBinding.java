/*
 * Inflates the onboarding OCR scan layout and gathers its views into one object of final typed
 * fields. The inflate pair builds the view tree, optionally attaches it, then looks up each
 * required id in a fixed order. The first id that cannot be found stops the lookups and is named
 * in a NullPointerException, so every id looked up must be present for inflation to succeed.
 * getRoot returns the inflated ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class OnboardingScanOcrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final SvButton btnConfirmVerify;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialTextView businessName;

  @NonNull
  public final MaterialTextView dateOfIncorporation;

  @NonNull
  public final MaterialTextView docDetails;

  @NonNull
  public final MaterialTextView docNumber;

  @NonNull
  public final MaterialTextView docType;

  @NonNull
  public final CardView documentDetails;

  @NonNull
  public final CardView fetchingDetailsCard;

  @NonNull
  public final Group groupOcrScan;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imgCameraFrame;

  @NonNull
  public final AppCompatImageView imgCameraScanLine;

  @NonNull
  public final AppCompatImageView imgVerificationState;

  @NonNull
  public final MaterialTextView lblDate;

  @NonNull
  public final MaterialTextView textOcr;

  /**
   * Takes views that are already found and stores each unchanged; the root parameter rootView ends
   * up in rootLayout, and the NonNull annotations are not checked at runtime.
   */
  public OnboardingScanOcrBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvButton btnConfirmVerify, @NonNull MaterialButton btnRetry,
      @NonNull MaterialTextView businessName, @NonNull MaterialTextView dateOfIncorporation,
      @NonNull MaterialTextView docDetails, @NonNull MaterialTextView docNumber,
      @NonNull MaterialTextView docType, @NonNull CardView documentDetails,
      @NonNull CardView fetchingDetailsCard, @NonNull Group groupOcrScan,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView imgCameraFrame,
      @NonNull AppCompatImageView imgCameraScanLine,
      @NonNull AppCompatImageView imgVerificationState, @NonNull MaterialTextView lblDate,
      @NonNull MaterialTextView textOcr) {
    this.rootLayout = rootView;
    this.btnConfirmVerify = btnConfirmVerify;
    this.btnRetry = btnRetry;
    this.businessName = businessName;
    this.dateOfIncorporation = dateOfIncorporation;
    this.docDetails = docDetails;
    this.docNumber = docNumber;
    this.docType = docType;
    this.documentDetails = documentDetails;
    this.fetchingDetailsCard = fetchingDetailsCard;
    this.groupOcrScan = groupOcrScan;
    this.image = image;
    this.imgCameraFrame = imgCameraFrame;
    this.imgCameraScanLine = imgCameraScanLine;
    this.imgVerificationState = imgVerificationState;
    this.lblDate = lblDate;
    this.textOcr = textOcr;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for the three-argument form with attachToParent false, so parent only supplies
   * layout parameters and attaching is left to the caller.
   */
  @NonNull
  public static OnboardingScanOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static OnboardingScanOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout's own root rather than parent,
    // which the lookups below search and the final cast treats as a ConstraintLayout; parent still
    // shapes the root's layout parameters.
    View rootView = inflater.inflate(R.layout.fragment_onboarding_scanocr, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent
    // for addView.
    if (attachToParent) {
      parent.addView(rootView);
    }
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id holds the last id tried whenever a check breaks out; for example, if btnRetry is absent
    // the block stops there, docType and later ids are never searched, and the message names
    // btnRetry.
    missingId: {
      id = R.id.btnConfirmVerify;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // a view of another class under this id would instead throw ClassCastException at the
      // assignment.
      SvButton btnConfirmVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmVerify == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.businessName;
      MaterialTextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.dateOfIncorporation;
      MaterialTextView dateOfIncorporation = ViewBindings.findChildViewById(rootView, id);
      if (dateOfIncorporation == null) {
        break missingId;
      }

      id = R.id.docDetails;
      MaterialTextView docDetails = ViewBindings.findChildViewById(rootView, id);
      if (docDetails == null) {
        break missingId;
      }

      id = R.id.docNumber;
      MaterialTextView docNumber = ViewBindings.findChildViewById(rootView, id);
      if (docNumber == null) {
        break missingId;
      }

      id = R.id.docType;
      MaterialTextView docType = ViewBindings.findChildViewById(rootView, id);
      if (docType == null) {
        break missingId;
      }

      id = R.id.documentDetails;
      CardView documentDetails = ViewBindings.findChildViewById(rootView, id);
      if (documentDetails == null) {
        break missingId;
      }

      id = R.id.fetchingDetails;
      MaterialTextView fetchingDetails = ViewBindings.findChildViewById(rootView, id);
      if (fetchingDetails == null) {
        break missingId;
      }

      id = R.id.fetchingDetailsCard;
      CardView fetchingDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (fetchingDetailsCard == null) {
        break missingId;
      }

      id = R.id.groupOcrScan;
      Group groupOcrScan = ViewBindings.findChildViewById(rootView, id);
      if (groupOcrScan == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgCameraFrame;
      AppCompatImageView imgCameraFrame = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraFrame == null) {
        break missingId;
      }

      id = R.id.imgCameraScanLine;
      AppCompatImageView imgCameraScanLine = ViewBindings.findChildViewById(rootView, id);
      if (imgCameraScanLine == null) {
        break missingId;
      }

      id = R.id.imgVerificationState;
      AppCompatImageView imgVerificationState = ViewBindings.findChildViewById(rootView, id);
      if (imgVerificationState == null) {
        break missingId;
      }

      id = R.id.lblBusinessName;
      MaterialTextView lblBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (lblBusinessName == null) {
        break missingId;
      }

      id = R.id.lblDate;
      MaterialTextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblDocumentNumber;
      MaterialTextView lblDocumentNumber = ViewBindings.findChildViewById(rootView, id);
      if (lblDocumentNumber == null) {
        break missingId;
      }

      // Fetched as a plain View, so only the presence of this id is checked, not the type of the
      // view carrying it.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textOcr;
      MaterialTextView textOcr = ViewBindings.findChildViewById(rootView, id);
      if (textOcr == null) {
        break missingId;
      }

      id = R.id.toolbarOnBoarding;
      // Typed as the androidx Toolbar; a view of another class under this id throws
      // ClassCastException at the assignment rather than taking the missing-id path.
      Toolbar toolbarOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOnBoarding == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new OnboardingScanOcrBinding((ConstraintLayout) rootView, btnConfirmVerify, btnRetry,
          businessName, dateOfIncorporation, docDetails, docNumber, docType, documentDetails,
          fetchingDetailsCard, groupOcrScan, image, imgCameraFrame, imgCameraScanLine,
          imgVerificationState, lblDate, textOcr);
    }
    // Only reached through a break: getResourceName expands the int id into its full resource
    // name, so the message says which entry of the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
