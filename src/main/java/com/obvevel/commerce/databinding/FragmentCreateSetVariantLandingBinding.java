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

/**
 * Holds direct references to the views of the fragment_create_set_variant_landing layout. Each
 * field is final and set once in the constructor, and the binding never searches the hierarchy
 * again, so a view swapped in later at runtime is not reflected here.
 */
public final class FragmentCreateSetVariantLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding4 actionBar;

  @NonNull
  public final StatusSetItemBinding additionalDetails;

  @NonNull
  public final ConstraintLayout allImagesHolder;

  @NonNull
  public final MaterialTextView btnUploadImage;

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final MaterialButton btnAddSetDetails;

  @NonNull
  public final MaterialButton btnAddSetVariant;

  @NonNull
  public final MaterialButton btnEditSetDetails;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialCardView firstImageHolder;

  @NonNull
  public final AppCompatImageView firstImgItem;

  @NonNull
  public final Group groupProductDetails;

  @NonNull
  public final AppCompatImageView imgProductDetailsStatus;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final AppCompatImageView imgverifyStatus;

  @NonNull
  public final RecyclerView recyclerSetDetails;

  @NonNull
  public final MaterialCardView secondImageHolder;

  @NonNull
  public final AppCompatImageView secondImgItem;

  @NonNull
  public final ConstraintLayout setDetailsBtnLayout;

  @NonNull
  public final MaterialTextView setTxtAdd;

  @NonNull
  public final MaterialTextView setTxtDesc;

  @NonNull
  public final MaterialTextView setTxtTitle;

  @NonNull
  public final MaterialTextView textAdditionalFields;

  @NonNull
  public final MaterialTextView textProductCode;

  @NonNull
  public final MaterialTextView textProductGender;

  @NonNull
  public final MaterialTextView textProductGenderLabel;

  @NonNull
  public final MaterialTextView textProductName;

  @NonNull
  public final MaterialCardView thirdImageHolder;

  @NonNull
  public final MaterialTextView txtImageAdd;

  @NonNull
  public final AppCompatTextView txtImageDetailDesc;

  @NonNull
  public final AppCompatTextView txtImageTitle;

  @NonNull
  public final AppCompatTextView txtProductDetailDesc;

  @NonNull
  public final MaterialTextView txtProductDetailsAdd;

  @NonNull
  public final AppCompatTextView txtProductTitle;

  /**
   * Parameter order differs from field order: btnUploadImage and buttonSeparator come after
   * btnPositive. Many neighbours share a type (five MaterialButtons, many MaterialTextViews), so a
   * swapped argument still compiles and wires the wrong view.
   */
  public FragmentCreateSetVariantLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull StatusSetItemBinding additionalDetails,
      @NonNull ConstraintLayout allImagesHolder, @NonNull MaterialButton btnAddSetDetails,
      @NonNull MaterialButton btnAddSetVariant, @NonNull MaterialButton btnEditSetDetails,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull MaterialTextView btnUploadImage, @NonNull View buttonSeparator,
      @NonNull MaterialCardView firstImageHolder, @NonNull AppCompatImageView firstImgItem,
      @NonNull Group groupProductDetails, @NonNull AppCompatImageView imgProductDetailsStatus,
      @NonNull AppCompatImageView imgStatus, @NonNull AppCompatImageView imgverifyStatus,
      @NonNull RecyclerView recyclerSetDetails, @NonNull MaterialCardView secondImageHolder,
      @NonNull AppCompatImageView secondImgItem,
      @NonNull ConstraintLayout setDetailsBtnLayout, @NonNull MaterialTextView setTxtAdd,
      @NonNull MaterialTextView setTxtDesc, @NonNull MaterialTextView setTxtTitle,
      @NonNull MaterialTextView textAdditionalFields, @NonNull MaterialTextView textProductCode,
      @NonNull MaterialTextView textProductGender,
      @NonNull MaterialTextView textProductGenderLabel,
      @NonNull MaterialTextView textProductName, @NonNull MaterialCardView thirdImageHolder,
      @NonNull MaterialTextView txtImageAdd, @NonNull AppCompatTextView txtImageDetailDesc,
      @NonNull AppCompatTextView txtImageTitle, @NonNull AppCompatTextView txtProductDetailDesc,
      @NonNull MaterialTextView txtProductDetailsAdd,
      @NonNull AppCompatTextView txtProductTitle) {
    // Plain assignments: @NonNull is not enforced at runtime, so a null passed in only fails when
    // that field is first used.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.additionalDetails = additionalDetails;
    this.allImagesHolder = allImagesHolder;
    this.btnUploadImage = btnUploadImage;
    this.buttonSeparator = buttonSeparator;
    this.btnAddSetDetails = btnAddSetDetails;
    this.btnAddSetVariant = btnAddSetVariant;
    this.btnEditSetDetails = btnEditSetDetails;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.firstImageHolder = firstImageHolder;
    this.firstImgItem = firstImgItem;
    this.groupProductDetails = groupProductDetails;
    this.imgProductDetailsStatus = imgProductDetailsStatus;
    this.imgStatus = imgStatus;
    this.imgverifyStatus = imgverifyStatus;
    this.recyclerSetDetails = recyclerSetDetails;
    this.secondImageHolder = secondImageHolder;
    this.secondImgItem = secondImgItem;
    this.setDetailsBtnLayout = setDetailsBtnLayout;
    this.setTxtAdd = setTxtAdd;
    this.setTxtDesc = setTxtDesc;
    this.setTxtTitle = setTxtTitle;
    this.textAdditionalFields = textAdditionalFields;
    this.textProductCode = textProductCode;
    this.textProductGender = textProductGender;
    this.textProductGenderLabel = textProductGenderLabel;
    this.textProductName = textProductName;
    this.thirdImageHolder = thirdImageHolder;
    this.txtImageAdd = txtImageAdd;
    this.txtImageDetailDesc = txtImageDetailDesc;
    this.txtImageTitle = txtImageTitle;
    this.txtProductDetailDesc = txtProductDetailDesc;
    this.txtProductDetailsAdd = txtProductDetailsAdd;
    this.txtProductTitle = txtProductTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and resolves every required view in one pass. parent only supplies layout
   * parameters, because attachToRoot is false; the caller must attach the returned root itself.
   * Throws NullPointerException naming the first required view that is not found.
   */
  @NonNull
  public static FragmentCreateSetVariantLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_create_set_variant_landing, parent, false);
    // id is set before each lookup, so after a break it still holds the id that failed; the error
    // message below depends on this.
    int id;
    // Any missing view breaks out of this block to the error path; only a complete set of views
    // reaches the return.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding as soon as it is found, before the
      // remaining lookups run.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.additionalDetails;
      View additionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetails == null) {
        break missingId;
      }
      StatusSetItemBinding binding_additionalDetails = StatusSetItemBinding.bind(additionalDetails);

      id = R.id.allImagesHolder;
      ConstraintLayout allImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (allImagesHolder == null) {
        break missingId;
      }

      // The barriers, contentHolder, glBottomButtons, holderImageDetailsHolder,
      // holderProductDetailsHolder, progressBar, setDetails, textProductCodeLabel and
      // textProductNameLabel must exist, yet no field keeps them. Removing one from the layout
      // still makes inflate throw. Exposing one needs both a field and a constructor parameter.
      id = R.id.barrierAddDesc;
      // Lookup order decides which id is reported when several views are missing: the earliest one
      // in this sequence.
      Barrier barrierAddDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddDesc == null) {
        break missingId;
      }

      id = R.id.barrierCodeGender;
      Barrier barrierCodeGender = ViewBindings.findChildViewById(rootView, id);
      if (barrierCodeGender == null) {
        break missingId;
      }

      id = R.id.btnAddSetDetails;
      MaterialButton btnAddSetDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSetDetails == null) {
        break missingId;
      }

      id = R.id.btnAddSetVariant;
      MaterialButton btnAddSetVariant = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSetVariant == null) {
        break missingId;
      }

      id = R.id.btnEditSetDetails;
      MaterialButton btnEditSetDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSetDetails == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnUploadImage;
      MaterialTextView btnUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadImage == null) {
        break missingId;
      }

      id = R.id.buttonSeparator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.firstImageHolder;
      MaterialCardView firstImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (firstImageHolder == null) {
        break missingId;
      }

      id = R.id.firstImgItem;
      AppCompatImageView firstImgItem = ViewBindings.findChildViewById(rootView, id);
      if (firstImgItem == null) {
        break missingId;
      }

      id = R.id.glBottomButtons;
      Guideline glBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (glBottomButtons == null) {
        break missingId;
      }

      id = R.id.groupProductDetails;
      Group groupProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetails == null) {
        break missingId;
      }

      id = R.id.holderImageDetailsHolder;
      ConstraintLayout holderImageDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (holderImageDetailsHolder == null) {
        break missingId;
      }

      id = R.id.holderProductDetailsHolder;
      ConstraintLayout holderProductDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (holderProductDetailsHolder == null) {
        break missingId;
      }

      id = R.id.imgProductDetailsStatus;
      AppCompatImageView imgProductDetailsStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgProductDetailsStatus == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.imgverifyStatus;
      AppCompatImageView imgverifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgverifyStatus == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerSetDetails;
      RecyclerView recyclerSetDetails = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSetDetails == null) {
        break missingId;
      }

      id = R.id.secondImageHolder;
      MaterialCardView secondImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (secondImageHolder == null) {
        break missingId;
      }

      id = R.id.secondImgItem;
      AppCompatImageView secondImgItem = ViewBindings.findChildViewById(rootView, id);
      if (secondImgItem == null) {
        break missingId;
      }

      id = R.id.setDetails;
      ConstraintLayout setDetails = ViewBindings.findChildViewById(rootView, id);
      if (setDetails == null) {
        break missingId;
      }

      id = R.id.setDetailsBtnLayout;
      ConstraintLayout setDetailsBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (setDetailsBtnLayout == null) {
        break missingId;
      }

      id = R.id.setTxtAdd;
      MaterialTextView setTxtAdd = ViewBindings.findChildViewById(rootView, id);
      if (setTxtAdd == null) {
        break missingId;
      }

      id = R.id.setTxtDesc;
      MaterialTextView setTxtDesc = ViewBindings.findChildViewById(rootView, id);
      if (setTxtDesc == null) {
        break missingId;
      }

      id = R.id.setTxtTitle;
      MaterialTextView setTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (setTxtTitle == null) {
        break missingId;
      }

      id = R.id.textAdditionalFields;
      MaterialTextView textAdditionalFields = ViewBindings.findChildViewById(rootView, id);
      if (textAdditionalFields == null) {
        break missingId;
      }

      id = R.id.textProductCode;
      MaterialTextView textProductCode = ViewBindings.findChildViewById(rootView, id);
      if (textProductCode == null) {
        break missingId;
      }

      id = R.id.textProductCodeLabel;
      MaterialTextView textProductCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textProductCodeLabel == null) {
        break missingId;
      }

      id = R.id.textProductGender;
      MaterialTextView textProductGender = ViewBindings.findChildViewById(rootView, id);
      if (textProductGender == null) {
        break missingId;
      }

      id = R.id.textProductGenderLabel;
      MaterialTextView textProductGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textProductGenderLabel == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialTextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textProductNameLabel;
      MaterialTextView textProductNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textProductNameLabel == null) {
        break missingId;
      }

      id = R.id.thirdImageHolder;
      MaterialCardView thirdImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageHolder == null) {
        break missingId;
      }

      id = R.id.txtImageAdd;
      MaterialTextView txtImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtImageAdd == null) {
        break missingId;
      }

      id = R.id.txtImageDetailDesc;
      AppCompatTextView txtImageDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtImageDetailDesc == null) {
        break missingId;
      }

      id = R.id.txtImageTitle;
      AppCompatTextView txtImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtImageTitle == null) {
        break missingId;
      }

      id = R.id.txtProductDetailDesc;
      AppCompatTextView txtProductDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDetailDesc == null) {
        break missingId;
      }

      id = R.id.txtProductDetailsAdd;
      MaterialTextView txtProductDetailsAdd = ViewBindings.findChildViewById(rootView, id);
      if (txtProductDetailsAdd == null) {
        break missingId;
      }

      id = R.id.txtProductTitle;
      AppCompatTextView txtProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProductTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed. Arguments follow
      // constructor order, not field order.
      return new FragmentCreateSetVariantLandingBinding((ConstraintLayout) rootView, binding_actionBar,
          binding_additionalDetails, allImagesHolder, btnAddSetDetails, btnAddSetVariant,
          btnEditSetDetails, btnNegative, btnPositive, btnUploadImage, buttonSeparator,
          firstImageHolder, firstImgItem, groupProductDetails, imgProductDetailsStatus,
          imgStatus, imgverifyStatus, recyclerSetDetails, secondImageHolder, secondImgItem,
          setDetailsBtnLayout, setTxtAdd, setTxtDesc, setTxtTitle, textAdditionalFields,
          textProductCode, textProductGender, textProductGenderLabel, textProductName,
          thirdImageHolder, txtImageAdd, txtImageDetailDesc, txtImageTitle,
          txtProductDetailDesc, txtProductDetailsAdd, txtProductTitle);
    }
    // Reached only through a break. getResourceName returns the full "package:type/entry" form,
    // for example "com.obvevel.commerce:id/btnPositive".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
