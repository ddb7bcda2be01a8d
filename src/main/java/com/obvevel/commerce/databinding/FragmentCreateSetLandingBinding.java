/*
 * Inflates R.layout.fragment_create_set_landing and collects its views into final fields, so
 * screen code can use them without repeated lookups. inflate builds the view tree, then searches
 * it for each required id in a fixed order. The first id it cannot find ends the search, and
 * inflate throws a NullPointerException naming that id, so a binding returned by inflate has every
 * field non-null. Three fields are nested bindings: inflate hands an included view to
 * ActionBarBinding4.bind or StatusSetItemBinding.bind for them. Several other views are checked
 * for presence but not kept. getRoot returns the inflated root, which the constructor stores
 * unchanged.
 */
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

public final class FragmentCreateSetLandingBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. inflate casts it to ConstraintLayout only after every
   * lookup succeeds, so a layout whose root has another type fails with ClassCastException rather
   * than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * This is a nested binding, so views inside the included action bar are reached through its own
   * fields, not through rootLayout.
   */
  @NonNull
  public final ActionBarBinding4 actionBarBinding;

  /**
   * additionalDetailsBinding and productPreviewBinding are both StatusSetItemBinding but wrap two separate
   * included views. Do not swap them.
   */
  @NonNull
  public final StatusSetItemBinding additionalDetailsBinding;

  /**
   * btnNegative and btnPositive share a type and sit next to each other in the constructor, so a
   * swapped pair compiles. inflate fills them from R.id.btnNegative and then R.id.btnPositive.
   */
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * groupProductDetails and groupSetDetails are ConstraintLayout Group helpers, not containers.
   * Setting visibility on a Group applies it to every view the Group references in the layout, so
   * toggling one shows or hides a whole set of views at once.
   */
  @NonNull
  public final Group groupProductDetails;

  @NonNull
  public final Group groupSetDetails;

  @NonNull
  public final AppCompatImageView imgProductDetailsStatus;

  @NonNull
  public final AppCompatImageView imgStatus;

  /**
   * gstLabel, moqLabel, mrpLabel and salePriceLabel are all MyLabelText and are passed as four
   * consecutive constructor arguments, so their order there must follow the field names.
   */
  @NonNull
  public final MyLabelText gstLabel;

  @NonNull
  public final MyLabelText moqLabel;

  @NonNull
  public final MyLabelText mrpLabel;

  @NonNull
  public final MyLabelText salePriceLabel;

  /**
   * productName and textProductName are separate MaterialTextView fields, looked up from
   * R.id.productName and R.id.textProductName; the similar names do not make them the same view.
   */
  @NonNull
  public final MaterialTextView productName;

  @NonNull
  public final StatusSetItemBinding productPreviewBinding;

  @NonNull
  public final RecyclerView colorQtyRecyclerView;

  @NonNull
  public final MaterialTextView setName;

  @NonNull
  public final MaterialTextView setAddText;

  @NonNull
  public final MaterialTextView setDescText;

  @NonNull
  public final MaterialTextView setTitleText;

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

  /**
   * productDetailDesc and productTitle are typed AppCompatTextView, while the text fields around
   * them are MaterialTextView. findChildViewById returns a generic result that is cast at the
   * assignment, so a view at that id that is not an AppCompatTextView or a subclass fails there
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView productDetailDesc;

  @NonNull
  public final MaterialTextView productDetailsAdd;

  @NonNull
  public final AppCompatTextView productTitle;

  @NonNull
  public final MaterialTextView skuValue;

  /**
   * Stores each argument unchanged, with no null or type checks; inflate verifies every value
   * before it calls this. The MaterialTextView parameters from setName to textProductName run
   * consecutively and compile in any order, so keep argument order matched to the field names.
   */
  public FragmentCreateSetLandingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ActionBarBinding4 actionBarBinding, @NonNull StatusSetItemBinding additionalDetailsBinding,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull Group groupProductDetails, @NonNull Group groupSetDetails,
      @NonNull AppCompatImageView imgProductDetailsStatus, @NonNull AppCompatImageView imgStatus,
      @NonNull MyLabelText gstLabel, @NonNull MyLabelText moqLabel,
      @NonNull MyLabelText mrpLabel, @NonNull MyLabelText salePriceLabel,
      @NonNull MaterialTextView productName, @NonNull StatusSetItemBinding productPreviewBinding,
      @NonNull RecyclerView colorQtyRecyclerView, @NonNull MaterialTextView setName,
      @NonNull MaterialTextView setAddText, @NonNull MaterialTextView setDescText,
      @NonNull MaterialTextView setTitleText, @NonNull MaterialTextView textAdditionalFields,
      @NonNull MaterialTextView textProductCode, @NonNull MaterialTextView textProductGender,
      @NonNull MaterialTextView textProductGenderLabel, @NonNull MaterialTextView textProductName,
      @NonNull AppCompatTextView productDetailDesc,
      @NonNull MaterialTextView productDetailsAdd, @NonNull AppCompatTextView productTitle,
      @NonNull MaterialTextView skuValue) {
    this.rootLayout = rootLayout;
    this.actionBarBinding = actionBarBinding;
    this.additionalDetailsBinding = additionalDetailsBinding;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.groupProductDetails = groupProductDetails;
    this.groupSetDetails = groupSetDetails;
    this.imgProductDetailsStatus = imgProductDetailsStatus;
    this.imgStatus = imgStatus;
    this.gstLabel = gstLabel;
    this.moqLabel = moqLabel;
    this.mrpLabel = mrpLabel;
    this.salePriceLabel = salePriceLabel;
    this.productName = productName;
    this.productPreviewBinding = productPreviewBinding;
    this.colorQtyRecyclerView = colorQtyRecyclerView;
    this.setName = setName;
    this.setAddText = setAddText;
    this.setDescText = setDescText;
    this.setTitleText = setTitleText;
    this.textAdditionalFields = textAdditionalFields;
    this.textProductCode = textProductCode;
    this.textProductGender = textProductGender;
    this.textProductGenderLabel = textProductGenderLabel;
    this.textProductName = textProductName;
    this.productDetailDesc = productDetailDesc;
    this.productDetailsAdd = productDetailsAdd;
    this.productTitle = productTitle;
    this.skuValue = skuValue;
  }

  /**
   * Returns the same ConstraintLayout stored as rootLayout. inflate never attaches it to parent,
   * so the caller decides where it goes, for example by returning it from a Fragment's
   * onCreateView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * parent may be null. This method takes no attach flag, so the returned root is never added to
   * parent by this code.
   */
  @NonNull
  public static FragmentCreateSetLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new tree out of parent while still using parent, when present, to
    // build the root's LayoutParams. The lookups below search this detached tree.
    View rootLayout = inflater.inflate(R.layout.fragment_create_set_landing, parent, false);
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    // break missingId skips the return and lands on the error path after the block. The return is
    // reached only when no lookup broke out, so inflate never builds a partial binding.
    missingId: {
      id = R.id.actionBarBinding;
      View actionBarBinding = ViewBindings.findChildViewById(rootLayout, id);
      if (actionBarBinding == null) {
        break missingId;
      }
      // The view found under R.id.actionBarBinding is handed straight to ActionBarBinding4.bind,
      // and only its result is stored. An exception thrown by that bind propagates from here
      // before any later lookup runs.
      ActionBarBinding4 binding_actionBar = ActionBarBinding4.bind(actionBarBinding);

      id = R.id.additionalDetailsBinding;
      View additionalDetailsBinding = ViewBindings.findChildViewById(rootLayout, id);
      if (additionalDetailsBinding == null) {
        break missingId;
      }
      StatusSetItemBinding binding_additionalDetails = StatusSetItemBinding.bind(additionalDetailsBinding);

      // barrierAddDesc and barrierCodeGender are only checked for presence: no field keeps them,
      // yet a layout without either id still makes inflate throw. The same holds for
      // contentHolder, holderProductDetailsHolder, holderSetOtherDetails, setDetails and
      // setDetailsDesc further down.
      id = R.id.barrierAddDesc;
      Barrier barrierAddDesc = ViewBindings.findChildViewById(rootLayout, id);
      if (barrierAddDesc == null) {
        break missingId;
      }

      id = R.id.barrierCodeGender;
      Barrier barrierCodeGender = ViewBindings.findChildViewById(rootLayout, id);
      if (barrierCodeGender == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootLayout, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootLayout, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.groupProductDetails;
      Group groupProductDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (groupProductDetails == null) {
        break missingId;
      }

      id = R.id.groupSetDetails;
      Group groupSetDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (groupSetDetails == null) {
        break missingId;
      }

      id = R.id.holderProductDetailsHolder;
      ConstraintLayout holderProductDetailsHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (holderProductDetailsHolder == null) {
        break missingId;
      }

      id = R.id.holderSetOtherDetails;
      ConstraintLayout holderSetOtherDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (holderSetOtherDetails == null) {
        break missingId;
      }

      id = R.id.imgProductDetailsStatus;
      AppCompatImageView imgProductDetailsStatus = ViewBindings.findChildViewById(rootLayout, id);
      if (imgProductDetailsStatus == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootLayout, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.gstLabel;
      MyLabelText gstLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (gstLabel == null) {
        break missingId;
      }

      id = R.id.moqLabel;
      MyLabelText moqLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (moqLabel == null) {
        break missingId;
      }

      id = R.id.mrpLabel;
      MyLabelText mrpLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (mrpLabel == null) {
        break missingId;
      }

      id = R.id.salePriceLabel;
      MyLabelText salePriceLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (salePriceLabel == null) {
        break missingId;
      }

      id = R.id.productName;
      MaterialTextView productName = ViewBindings.findChildViewById(rootLayout, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productPreviewBinding;
      View productPreviewBinding = ViewBindings.findChildViewById(rootLayout, id);
      if (productPreviewBinding == null) {
        break missingId;
      }
      // This is the second StatusSetItemBinding, bound from the view at
      // R.id.productPreviewBinding. It comes from its own bind call on a different view than
      // binding_additionalDetails, so each wraps its own subtree.
      StatusSetItemBinding binding_productPreview = StatusSetItemBinding.bind(productPreviewBinding);

      id = R.id.colorQtyRecyclerView;
      RecyclerView colorQtyRecyclerView = ViewBindings.findChildViewById(rootLayout, id);
      if (colorQtyRecyclerView == null) {
        break missingId;
      }

      id = R.id.setDetails;
      ConstraintLayout setDetails = ViewBindings.findChildViewById(rootLayout, id);
      if (setDetails == null) {
        break missingId;
      }

      id = R.id.setDetailsDesc;
      MaterialTextView setDetailsDesc = ViewBindings.findChildViewById(rootLayout, id);
      if (setDetailsDesc == null) {
        break missingId;
      }

      id = R.id.setName;
      MaterialTextView setName = ViewBindings.findChildViewById(rootLayout, id);
      if (setName == null) {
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

      id = R.id.textAdditionalFields;
      MaterialTextView textAdditionalFields = ViewBindings.findChildViewById(rootLayout, id);
      if (textAdditionalFields == null) {
        break missingId;
      }

      id = R.id.textProductCode;
      MaterialTextView textProductCode = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductCode == null) {
        break missingId;
      }

      // textProductCodeLabel, textProductNameLabel and txtLabelSKUID are verified here but not
      // passed on. Code that needs them must find them again under getRoot().
      id = R.id.textProductCodeLabel;
      MaterialTextView textProductCodeLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductCodeLabel == null) {
        break missingId;
      }

      id = R.id.textProductGender;
      MaterialTextView textProductGender = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductGender == null) {
        break missingId;
      }

      id = R.id.textProductGenderLabel;
      MaterialTextView textProductGenderLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductGenderLabel == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialTextView textProductName = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textProductNameLabel;
      MaterialTextView textProductNameLabel = ViewBindings.findChildViewById(rootLayout, id);
      if (textProductNameLabel == null) {
        break missingId;
      }

      id = R.id.txtLabelSKUID;
      MaterialTextView txtLabelSKUID = ViewBindings.findChildViewById(rootLayout, id);
      if (txtLabelSKUID == null) {
        break missingId;
      }

      id = R.id.productDetailDesc;
      AppCompatTextView productDetailDesc = ViewBindings.findChildViewById(rootLayout, id);
      if (productDetailDesc == null) {
        break missingId;
      }

      id = R.id.productDetailsAdd;
      MaterialTextView productDetailsAdd = ViewBindings.findChildViewById(rootLayout, id);
      if (productDetailsAdd == null) {
        break missingId;
      }

      id = R.id.productTitle;
      AppCompatTextView productTitle = ViewBindings.findChildViewById(rootLayout, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.skuValue;
      MaterialTextView skuValue = ViewBindings.findChildViewById(rootLayout, id);
      if (skuValue == null) {
        break missingId;
      }

      // The arguments here must line up with the constructor's parameter order. binding_actionBar,
      // binding_additionalDetails and binding_productPreview are the nested bindings, and the
      // views found only for presence are left out.
      return new FragmentCreateSetLandingBinding((ConstraintLayout) rootLayout, binding_actionBar,
          binding_additionalDetails, btnNegative, btnPositive, groupProductDetails, groupSetDetails,
          imgProductDetailsStatus, imgStatus, gstLabel, moqLabel, mrpLabel,
          salePriceLabel, productName, binding_productPreview, colorQtyRecyclerView, setName,
          setAddText, setDescText, setTitleText, textAdditionalFields, textProductCode,
          textProductGender, textProductGenderLabel, textProductName, productDetailDesc,
          productDetailsAdd, productTitle, skuValue);
    }
    // id still holds the lookup that failed, so this names the first missing view. getResourceName
    // gives the form package:type/entry, for example "com.obvevel.commerce:id/btnPositive".
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
