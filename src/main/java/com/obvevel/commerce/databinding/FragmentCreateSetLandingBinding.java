package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyLabelText;

/**
 * Final view references for the fragment_create_set_landing layout. Instances come from inflate,
 * which requires every looked-up id, or from the constructor, which stores its arguments without
 * checking them.
 */
public final class FragmentCreateSetLandingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is a nested binding, so views inside the included action bar are reached through its own
   * fields, not through rootView.
   */
  @NonNull
  public final ActionBarBinding4 actionBar;

  /**
   * additionalDetails and productPreview are both StatusSetItemBinding but wrap two separate
   * included views. Do not swap them.
   */
  @NonNull
  public final StatusSetItemBinding additionalDetails;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * Visibility set on either Group is applied to all the views it references and overrides their
   * own visibility.
   */
  @NonNull
  public final Group groupProductDetails;

  @NonNull
  public final Group groupSetDetails;

  @NonNull
  public final AppCompatImageView imgProductDetailsStatus;

  @NonNull
  public final AppCompatImageView imgStatus;

  @NonNull
  public final MyLabelText labelTxtGST;

  @NonNull
  public final MyLabelText labelTxtMOQ;

  @NonNull
  public final MyLabelText labelTxtMRP;

  @NonNull
  public final MyLabelText labelTxtSalePrice;

  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final StatusSetItemBinding productPreview;

  @NonNull
  public final RecyclerView recyclerViewColorQty;

  @NonNull
  public final MaterialTextView setName;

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
  public final AppCompatTextView txtProductDetailDesc;

  @NonNull
  public final MaterialTextView txtProductDetailsAdd;

  @NonNull
  public final AppCompatTextView txtProductTitle;

  @NonNull
  public final MaterialTextView valueSKUID;

  /**
   * Many neighbouring parameters share a type, such as the four MyLabelText and the runs of
   * MaterialTextView. A swapped argument compiles and binds a field to the wrong view, so keep the
   * order matched to the field names.
   */
  public FragmentCreateSetLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding4 actionBar, @NonNull StatusSetItemBinding additionalDetails,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull Group groupProductDetails, @NonNull Group groupSetDetails,
      @NonNull AppCompatImageView imgProductDetailsStatus, @NonNull AppCompatImageView imgStatus,
      @NonNull MyLabelText labelTxtGST, @NonNull MyLabelText labelTxtMOQ,
      @NonNull MyLabelText labelTxtMRP, @NonNull MyLabelText labelTxtSalePrice,
      @NonNull MaterialTextView productName, @NonNull StatusSetItemBinding productPreview,
      @NonNull RecyclerView recyclerViewColorQty, @NonNull MaterialTextView setName,
      @NonNull MaterialTextView setTxtAdd, @NonNull MaterialTextView setTxtDesc,
      @NonNull MaterialTextView setTxtTitle, @NonNull MaterialTextView textAdditionalFields,
      @NonNull MaterialTextView textProductCode, @NonNull MaterialTextView textProductGender,
      @NonNull MaterialTextView textProductGenderLabel, @NonNull MaterialTextView textProductName,
      @NonNull AppCompatTextView txtProductDetailDesc,
      @NonNull MaterialTextView txtProductDetailsAdd, @NonNull AppCompatTextView txtProductTitle,
      @NonNull MaterialTextView valueSKUID) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.additionalDetails = additionalDetails;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.groupProductDetails = groupProductDetails;
    this.groupSetDetails = groupSetDetails;
    this.imgProductDetailsStatus = imgProductDetailsStatus;
    this.imgStatus = imgStatus;
    this.labelTxtGST = labelTxtGST;
    this.labelTxtMOQ = labelTxtMOQ;
    this.labelTxtMRP = labelTxtMRP;
    this.labelTxtSalePrice = labelTxtSalePrice;
    this.productName = productName;
    this.productPreview = productPreview;
    this.recyclerViewColorQty = recyclerViewColorQty;
    this.setName = setName;
    this.setTxtAdd = setTxtAdd;
    this.setTxtDesc = setTxtDesc;
    this.setTxtTitle = setTxtTitle;
    this.textAdditionalFields = textAdditionalFields;
    this.textProductCode = textProductCode;
    this.textProductGender = textProductGender;
    this.textProductGenderLabel = textProductGenderLabel;
    this.textProductName = textProductName;
    this.txtProductDetailDesc = txtProductDetailDesc;
    this.txtProductDetailsAdd = txtProductDetailsAdd;
    this.txtProductTitle = txtProductTitle;
    this.valueSKUID = valueSKUID;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds every required view. It returns a complete binding or throws and
   * never returns null. When parent is null, the root's layout_ attributes from XML cannot be
   * resolved into LayoutParams.
   */
  @NonNull
  public static FragmentCreateSetLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a parent itself. The
    // parent here only supplies LayoutParams.
    View rootView = inflater.inflate(R.layout.fragment_create_set_landing, parent, false);
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // Every break leaves this block and falls through to the throw below. Only a run in which all
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The found include root is wrapped in its own binding, whose fields expose the views inside
      // it.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBar);

      id = R.id.additionalDetails;
      View additionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetails == null) {
        break missingId;
      }
      StatusSetItemBinding binding_additionalDetails = StatusSetItemBinding.bind(additionalDetails);

      // The barriers, contentHolder, the holder layouts, setDetails, setDetailsDesc and the label
      // text views are looked up only to require them. They are not passed to the constructor, but
      // removing any of them from the layout still makes inflate throw.
      id = R.id.barrierAddDesc;
      Barrier barrierAddDesc = ViewBindings.findChildViewById(rootView, id);
      if (barrierAddDesc == null) {
        break missingId;
      }

      id = R.id.barrierCodeGender;
      Barrier barrierCodeGender = ViewBindings.findChildViewById(rootView, id);
      if (barrierCodeGender == null) {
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

      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.groupProductDetails;
      Group groupProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupProductDetails == null) {
        break missingId;
      }

      id = R.id.groupSetDetails;
      Group groupSetDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupSetDetails == null) {
        break missingId;
      }

      id = R.id.holderProductDetailsHolder;
      ConstraintLayout holderProductDetailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (holderProductDetailsHolder == null) {
        break missingId;
      }

      id = R.id.holderSetOtherDetails;
      ConstraintLayout holderSetOtherDetails = ViewBindings.findChildViewById(rootView, id);
      if (holderSetOtherDetails == null) {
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

      id = R.id.labelTxtGST;
      MyLabelText labelTxtGST = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtGST == null) {
        break missingId;
      }

      id = R.id.labelTxtMOQ;
      MyLabelText labelTxtMOQ = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtMOQ == null) {
        break missingId;
      }

      id = R.id.labelTxtMRP;
      MyLabelText labelTxtMRP = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtMRP == null) {
        break missingId;
      }

      id = R.id.labelTxtSalePrice;
      MyLabelText labelTxtSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTxtSalePrice == null) {
        break missingId;
      }

      id = R.id.productName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPreview;
      View productPreview = ViewBindings.findChildViewById(rootView, id);
      if (productPreview == null) {
        break missingId;
      }
      StatusSetItemBinding binding_productPreview = StatusSetItemBinding.bind(productPreview);

      id = R.id.recyclerViewColorQty;
      RecyclerView recyclerViewColorQty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewColorQty == null) {
        break missingId;
      }

      id = R.id.setDetails;
      ConstraintLayout setDetails = ViewBindings.findChildViewById(rootView, id);
      if (setDetails == null) {
        break missingId;
      }

      id = R.id.setDetailsDesc;
      MaterialTextView setDetailsDesc = ViewBindings.findChildViewById(rootView, id);
      if (setDetailsDesc == null) {
        break missingId;
      }

      id = R.id.setName;
      MaterialTextView setName = ViewBindings.findChildViewById(rootView, id);
      if (setName == null) {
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

      // Checked only, not stored. It must still exist in the layout.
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

      id = R.id.txtLabelSKUID;
      MaterialTextView txtLabelSKUID = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSKUID == null) {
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

      id = R.id.valueSKUID;
      MaterialTextView valueSKUID = ViewBindings.findChildViewById(rootView, id);
      if (valueSKUID == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new FragmentCreateSetLandingBinding((ConstraintLayout) rootView, binding_actionBar,
          binding_additionalDetails, btnNegative, btnPositive, groupProductDetails, groupSetDetails,
          imgProductDetailsStatus, imgStatus, labelTxtGST, labelTxtMOQ, labelTxtMRP,
          labelTxtSalePrice, productName, binding_productPreview, recyclerViewColorQty, setName,
          setTxtAdd, setTxtDesc, setTxtTitle, textAdditionalFields, textProductCode,
          textProductGender, textProductGenderLabel, textProductName, txtProductDetailDesc,
          txtProductDetailsAdd, txtProductTitle, valueSKUID);
    }
    // id still holds the lookup that failed, so this names the first missing view. getResourceName
    // gives the form package:type/entry, for example "com.obvevel.commerce:id/btnPositive".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception at inflate time, not as a null field found
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
