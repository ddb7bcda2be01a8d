/*
 * Inflates R.layout.fragment_create_set_variant_landing and gathers its views into one object of
 * final fields. inflate builds the tree without attaching it, then looks up each required child by
 * ID in a fixed order; the first absent one stops the lookups and raises a NullPointerException
 * naming that ID. When all are present, the views under R.id.actionBar and R.id.additionalDetails
 * are wrapped in their own binding classes and everything is handed to the constructor, which only
 * stores references. getRoot returns the ConstraintLayout at the top of that tree.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentCreateSetVariantLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nested binding made by ActionBarBinding4.bind from the view under R.id.actionBar; views inside
   * that included layout are reached through it, not through fields of this class.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  /**
   * Nested binding made by StatusSetItemBinding.bind from the view under R.id.additionalDetails.
   */
  @NonNull
  public final StatusSetItemBinding additionalDetails;

  @NonNull
  public final ConstraintLayout allImagesHolder;

  @NonNull
  public final MaterialTextView uploadImageText;

  /**
   * Declared as plain View, so inflate accepts a view of any class under R.id.buttonSeparator
   * without a cast failure.
   */
  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final MaterialButton addSetDetailsButton;

  @NonNull
  public final MaterialButton addSetVariantButton;

  @NonNull
  public final MaterialButton editSetDetailsButton;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialCardView firstImageHolder;

  @NonNull
  public final AppCompatImageView firstImage;

  /**
   * A ConstraintLayout Group: changing its visibility changes that of every view it references.
   */
  @NonNull
  public final Group productDetailsGroup;

  @NonNull
  public final AppCompatImageView productDetailsStatusImage;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final AppCompatImageView verifyStatusImage;

  @NonNull
  public final RecyclerView setDetailsRecycler;

  @NonNull
  public final MaterialCardView secondImageHolder;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final ConstraintLayout setDetailsButtonLayout;

  @NonNull
  public final MaterialTextView setAddText;

  @NonNull
  public final MaterialTextView setDescText;

  @NonNull
  public final MaterialTextView setTitleText;

  @NonNull
  public final MaterialTextView additionalFieldsText;

  @NonNull
  public final MaterialTextView productCodeText;

  @NonNull
  public final MaterialTextView productGenderText;

  @NonNull
  public final MaterialTextView productGenderLabel;

  @NonNull
  public final MaterialTextView productNameText;

  @NonNull
  public final MaterialCardView thirdImageHolder;

  @NonNull
  public final MaterialTextView imageAddText;

  @NonNull
  public final AppCompatTextView imageDetailDescText;

  @NonNull
  public final AppCompatTextView imageTitleText;

  @NonNull
  public final AppCompatTextView productDetailDescText;

  @NonNull
  public final MaterialTextView productDetailsAddText;

  @NonNull
  public final AppCompatTextView productTitleText;

  /**
   * Parameter order differs from field order: uploadImageText and buttonSeparator come after
   * positiveButton. Many neighbours share a type (five MaterialButtons, many MaterialTextViews), so a
   * swapped argument still compiles and wires the wrong view.
   */
  public FragmentCreateSetVariantLandingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ActionBarBinding4 actionBar, @NonNull StatusSetItemBinding additionalDetails,
      @NonNull ConstraintLayout allImagesHolder, @NonNull MaterialButton addSetDetailsButton,
      @NonNull MaterialButton addSetVariantButton, @NonNull MaterialButton editSetDetailsButton,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull MaterialTextView uploadImageText, @NonNull View buttonSeparator,
      @NonNull MaterialCardView firstImageHolder, @NonNull AppCompatImageView firstImage,
      @NonNull Group productDetailsGroup, @NonNull AppCompatImageView productDetailsStatusImage,
      @NonNull AppCompatImageView statusImage, @NonNull AppCompatImageView verifyStatusImage,
      @NonNull RecyclerView setDetailsRecycler, @NonNull MaterialCardView secondImageHolder,
      @NonNull AppCompatImageView secondImage,
      @NonNull ConstraintLayout setDetailsButtonLayout, @NonNull MaterialTextView setAddText,
      @NonNull MaterialTextView setDescText, @NonNull MaterialTextView setTitleText,
      @NonNull MaterialTextView additionalFieldsText, @NonNull MaterialTextView productCodeText,
      @NonNull MaterialTextView productGenderText,
      @NonNull MaterialTextView productGenderLabel,
      @NonNull MaterialTextView productNameText, @NonNull MaterialCardView thirdImageHolder,
      @NonNull MaterialTextView imageAddText, @NonNull AppCompatTextView imageDetailDescText,
      @NonNull AppCompatTextView imageTitleText, @NonNull AppCompatTextView productDetailDescText,
      @NonNull MaterialTextView productDetailsAddText,
      @NonNull AppCompatTextView productTitleText) {
    // Each parameter goes to the field of the same name; the fields are final, so the bound views
    // cannot change after construction.
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.additionalDetails = additionalDetails;
    this.allImagesHolder = allImagesHolder;
    this.uploadImageText = uploadImageText;
    this.buttonSeparator = buttonSeparator;
    this.addSetDetailsButton = addSetDetailsButton;
    this.addSetVariantButton = addSetVariantButton;
    this.editSetDetailsButton = editSetDetailsButton;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.firstImageHolder = firstImageHolder;
    this.firstImage = firstImage;
    this.productDetailsGroup = productDetailsGroup;
    this.productDetailsStatusImage = productDetailsStatusImage;
    this.statusImage = statusImage;
    this.verifyStatusImage = verifyStatusImage;
    this.setDetailsRecycler = setDetailsRecycler;
    this.secondImageHolder = secondImageHolder;
    this.secondImage = secondImage;
    this.setDetailsButtonLayout = setDetailsButtonLayout;
    this.setAddText = setAddText;
    this.setDescText = setDescText;
    this.setTitleText = setTitleText;
    this.additionalFieldsText = additionalFieldsText;
    this.productCodeText = productCodeText;
    this.productGenderText = productGenderText;
    this.productGenderLabel = productGenderLabel;
    this.productNameText = productNameText;
    this.thirdImageHolder = thirdImageHolder;
    this.imageAddText = imageAddText;
    this.imageDetailDescText = imageDetailDescText;
    this.imageTitleText = imageTitleText;
    this.productDetailDescText = productDetailDescText;
    this.productDetailsAddText = productDetailsAddText;
    this.productTitleText = productTitleText;
  }

  /**
   * Returns the top of the inflated tree; inflate finds every other field by searching below this
   * view.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Throws NullPointerException for the first required ID that is absent, and ClassCastException
   * when a view under an ID, or the layout's top element, has another class than the one declared
   * here.
   */
  @NonNull
  public static FragmentCreateSetVariantLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToParent is false: parent, which may be null, only supplies layout parameters, and the
    // returned tree is not added to it, so the caller attaches getRoot itself.
    View rootLayout = inflater.inflate(R.layout.fragment_create_set_variant_landing, parent, false);
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each null result breaks out of this block, while full success returns from inside it, so
    // lookups stop at the first missing view. If barrierAddDesc were absent, id would be left at
    // R.id.barrierAddDesc and no later ID would be checked.
    missingId: {
      // Each step stores its ID in id before the lookup; keeping that order is what lets the throw
      // name the right view.
      id = R.id.actionBar;
      // bind is reached only once this view is known to exist.
      View actionBar = ViewBindings.findChildViewById(rootLayout, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.additionalDetails;
      View additionalDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (additionalDetails == null) {
        break missingId;
      }
      // Same pattern as the action bar: the included view is found, null-checked, then wrapped by
      // StatusSetItemBinding.bind.
      StatusSetItemBinding binding_additionalDetails = StatusSetItemBinding.bind(additionalDetails);

      id = R.id.allImagesHolder;
      // The result is assigned to its declared type, so a view of another class under this ID
      // throws ClassCastException here instead of taking the missing-ID path; the same holds for
      // each typed lookup below.
      ConstraintLayout allImagesHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (allImagesHolder == null) {
        break missingId;
      }

      // A Barrier takes its position from the views it references; like every ID in this block it
      // must exist, or inflate throws.
      id = R.id.barrierAddDesc;
      Barrier barrierAddDesc = ViewBindings.findChildViewById(rootLayout, id);
      if (barrierAddDesc == null) {
        break missingId;
      }

      // Both barriers are looked up before any button, so a layout missing either fails before
      // later IDs are reached.
      id = R.id.barrierCodeGender;
      Barrier barrierCodeGender = ViewBindings.findChildViewById(rootLayout, id);
      if (barrierCodeGender == null) {
        break missingId;
      }

      // Five MaterialButtons follow in a row; each is found under its own ID, so buttons sharing a
      // type cannot be confused here, only in the constructor call.
      id = R.id.addSetDetailsButton;
      MaterialButton addSetDetailsButton = ViewBindings.findChildViewById(rootLayout, id);
      if (addSetDetailsButton == null) {
        break missingId;
      }

      id = R.id.addSetVariantButton;
      MaterialButton addSetVariantButton = ViewBindings.findChildViewById(rootLayout, id);
      if (addSetVariantButton == null) {
        break missingId;
      }

      id = R.id.editSetDetailsButton;
      MaterialButton editSetDetailsButton = ViewBindings.findChildViewById(rootLayout, id);
      if (editSetDetailsButton == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootLayout, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootLayout, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.uploadImageText;
      MaterialTextView uploadImageText = ViewBindings.findChildViewById(rootLayout, id);
      if (uploadImageText == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      View buttonSeparator = ViewBindings.findChildViewById(rootLayout, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (contentHolder == null) {
        break missingId;
      }

      // The card under R.id.firstImageHolder and the image under R.id.firstImage are separate
      // lookups, and both must exist.
      id = R.id.firstImageHolder;
      MaterialCardView firstImageHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (firstImageHolder == null) {
        break missingId;
      }

      id = R.id.firstImage;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootLayout, id);
      if (firstImage == null) {
        break missingId;
      }

      // glBottomButtons must be present as a Guideline; a missing or differently typed view under
      // this ID stops inflate.
      id = R.id.glBottomButtons;
      Guideline glBottomButtons = ViewBindings.findChildViewById(rootLayout, id);
      if (glBottomButtons == null) {
        break missingId;
      }

      // Group is itself a View subclass, so the same lookup finds it; it has no children of its
      // own in the tree.
      id = R.id.productDetailsGroup;
      Group productDetailsGroup = ViewBindings.findChildViewById(rootLayout, id);
      if (productDetailsGroup == null) {
        break missingId;
      }

      // Both holder layouts must be ConstraintLayouts under these IDs, or inflate fails with
      // ClassCastException or the missing-ID error.
      id = R.id.holderImageDetailsHolder;
      ConstraintLayout holderImageDetailsHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (holderImageDetailsHolder == null) {
        break missingId;
      }

      id = R.id.holderProductDetailsHolder;
      ConstraintLayout holderProductDetailsHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (holderProductDetailsHolder == null) {
        break missingId;
      }

      id = R.id.productDetailsStatusImage;
      AppCompatImageView productDetailsStatusImage = ViewBindings.findChildViewById(rootLayout, id);
      if (productDetailsStatusImage == null) {
        break missingId;
      }

      id = R.id.statusImage;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootLayout, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.verifyStatusImage;
      AppCompatImageView verifyStatusImage = ViewBindings.findChildViewById(rootLayout, id);
      if (verifyStatusImage == null) {
        break missingId;
      }

      // A ProgressBar under R.id.progressBar is required for inflate to succeed.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootLayout, id);
      if (progressBar == null) {
        break missingId;
      }

      // Only the RecyclerView itself is found here; this method sets no adapter or layout manager
      // on it.
      id = R.id.setDetailsRecycler;
      RecyclerView setDetailsRecycler = ViewBindings.findChildViewById(rootLayout, id);
      if (setDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.secondImageHolder;
      MaterialCardView secondImageHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (secondImageHolder == null) {
        break missingId;
      }

      id = R.id.secondImage;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootLayout, id);
      if (secondImage == null) {
        break missingId;
      }

      // setDetails must also be a ConstraintLayout, found separately from setDetailsButtonLayout
      // below.
      id = R.id.setDetails;
      ConstraintLayout setDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (setDetails == null) {
        break missingId;
      }

      id = R.id.setDetailsButtonLayout;
      ConstraintLayout setDetailsButtonLayout = ViewBindings.findChildViewById(rootLayout, id);
      if (setDetailsButtonLayout == null) {
        break missingId;
      }

      id = R.id.setAddText;
      MaterialTextView setAddText = ViewBindings.findChildViewById(rootLayout, id);
      if (setAddText == null) {
        break missingId;
      }

      id = R.id.setDescText;
      MaterialTextView setDescText = ViewBindings.findChildViewById(rootLayout, id);
      if (setDescText == null) {
        break missingId;
      }

      id = R.id.setTitleText;
      MaterialTextView setTitleText = ViewBindings.findChildViewById(rootLayout, id);
      if (setTitleText == null) {
        break missingId;
      }

      id = R.id.additionalFieldsText;
      MaterialTextView additionalFieldsText = ViewBindings.findChildViewById(rootLayout, id);
      if (additionalFieldsText == null) {
        break missingId;
      }

      id = R.id.productCodeText;
      MaterialTextView productCodeText = ViewBindings.findChildViewById(rootLayout, id);
      if (productCodeText == null) {
        break missingId;
      }

      // textProductCodeLabel is required here like the other IDs, so removing it from the layout
      // makes inflate throw.
      id = R.id.textProductCodeLabel;
      MaterialTextView textProductCodeLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductCodeLabel == null) {
        break missingId;
      }

      id = R.id.productGenderText;
      MaterialTextView productGenderText = ViewBindings.findChildViewById(rootLayout, id);
      if (productGenderText == null) {
        break missingId;
      }

      id = R.id.productGenderLabel;
      MaterialTextView productGenderLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (productGenderLabel == null) {
        break missingId;
      }

      id = R.id.productNameText;
      MaterialTextView productNameText = ViewBindings.findChildViewById(rootLayout, id);
      if (productNameText == null) {
        break missingId;
      }

      // textProductNameLabel, likewise, must exist in the layout for inflate to succeed.
      id = R.id.textProductNameLabel;
      MaterialTextView textProductNameLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductNameLabel == null) {
        break missingId;
      }

      id = R.id.thirdImageHolder;
      MaterialCardView thirdImageHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (thirdImageHolder == null) {
        break missingId;
      }

      id = R.id.imageAddText;
      MaterialTextView imageAddText = ViewBindings.findChildViewById(rootLayout, id);
      if (imageAddText == null) {
        break missingId;
      }

      // imageDetailDescText, imageTitleText, productDetailDescText and productTitleText are
      // declared AppCompatTextView, a supertype of MaterialTextView, so either class in the layout
      // passes the cast; the MaterialTextView lookups around them accept only MaterialTextView or
      // its subclasses.
      id = R.id.imageDetailDescText;
      AppCompatTextView imageDetailDescText = ViewBindings.findChildViewById(rootLayout, id);
      if (imageDetailDescText == null) {
        break missingId;
      }

      id = R.id.imageTitleText;
      AppCompatTextView imageTitleText = ViewBindings.findChildViewById(rootLayout, id);
      if (imageTitleText == null) {
        break missingId;
      }

      id = R.id.productDetailDescText;
      AppCompatTextView productDetailDescText = ViewBindings.findChildViewById(rootLayout, id);
      if (productDetailDescText == null) {
        break missingId;
      }

      id = R.id.productDetailsAddText;
      MaterialTextView productDetailsAddText = ViewBindings.findChildViewById(rootLayout, id);
      if (productDetailsAddText == null) {
        break missingId;
      }

      // This is the last lookup, so productTitleText is reported as missing only when every
      // earlier ID was found.
      id = R.id.productTitleText;
      AppCompatTextView productTitleText = ViewBindings.findChildViewById(rootLayout, id);
      if (productTitleText == null) {
        break missingId;
      }

      // rootLayout comes from inflate typed as View; this cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout, and it runs only after all lookups have
      // succeeded.
      return new FragmentCreateSetVariantLandingBinding((ConstraintLayout) rootLayout, binding_actionBar,
          binding_additionalDetails, allImagesHolder, addSetDetailsButton, addSetVariantButton,
          editSetDetailsButton, negativeButton, positiveButton, uploadImageText, buttonSeparator,
          firstImageHolder, firstImage, productDetailsGroup, productDetailsStatusImage,
          statusImage, verifyStatusImage, setDetailsRecycler, secondImageHolder, secondImage,
          setDetailsButtonLayout, setAddText, setDescText, setTitleText, additionalFieldsText,
          productCodeText, productGenderText, productGenderLabel, productNameText,
          thirdImageHolder, imageAddText, imageDetailDescText, imageTitleText,
          productDetailDescText, productDetailsAddText, productTitleText);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example "com.obvevel.commerce:id/positiveButton".
    String missingId = rootLayout.getResources().getResourceName(id);
    // The message is the fixed prefix plus that one name, so only the first missing view is
    // reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
