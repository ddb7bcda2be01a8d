/*
 * Binds the set-variants layout from a root that is already inflated. bind finds sixteen views and
 * two included layouts by id in a fixed order and wraps the included ones in SetCostBinding and
 * MovMessageHolderBinding. It then passes all nineteen references, root first, to the constructor.
 * The first id that cannot be found ends the lookups with a NullPointerException naming it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentSetVariantsBinding implements ViewBinding {
  /**
   * rootView is the only field not found by id; bind casts the root it receives to
   * ConstraintLayout and stores it here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonProceed;

  @NonNull
  public final MaterialTextView textSetName;

  @NonNull
  public final MaterialTextView textProductName;

  @NonNull
  public final MaterialTextView textBrand;

  /**
   * viewSeller is typed as plain View, so bind accepts any view class under this id and checks
   * only that the id is present.
   */
  @NonNull
  public final View viewSeller;

  @NonNull
  public final MaterialTextView textSellerName;

  @NonNull
  public final RecyclerView rcySetList;

  /**
   * setCost and movMessageHolder are nested bindings; their inner views are reached through their
   * own fields, not looked up by this class.
   */
  @NonNull
  public final SetCostBinding setCost;

  @NonNull
  public final AppCompatImageView imageProduct;

  /**
   * imageProduct, closeButton and imgBack are all AppCompatImageView and sit next to each other in
   * the constructor, so their three positions alone decide which field gets which image.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final MovMessageHolderBinding movMessageHolder;

  @NonNull
  public final MaterialTextView txtInStock;

  @NonNull
  public final MaterialTextView txtInStockWarningMessage;

  @NonNull
  public final MaterialTextView txtTotal;

  @NonNull
  public final MaterialTextView txtTotalDesc;

  /**
   * bottomHolder is a ConstraintLayout like rootView, but bind looks it up as a descendant, while
   * rootView is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout bottomHolder;

  @NonNull
  public final MaterialTextView textSellerSlabMessage;

  public FragmentSetVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonProceed, @NonNull MaterialTextView textSetName,
      @NonNull MaterialTextView textProductName, @NonNull MaterialTextView textBrand,
      @NonNull View viewSeller, @NonNull MaterialTextView textSellerName,
      @NonNull RecyclerView rcySetList, @NonNull SetCostBinding setCost,
      @NonNull AppCompatImageView imageProduct, @NonNull AppCompatImageView closeButton,
      @NonNull AppCompatImageView imgBack, @NonNull MovMessageHolderBinding movMessageHolder,
      @NonNull MaterialTextView txtInStock, @NonNull MaterialTextView txtInStockWarningMessage,
      @NonNull MaterialTextView txtTotal, @NonNull MaterialTextView txtTotalDesc,
      @NonNull ConstraintLayout bottomHolder, @NonNull MaterialTextView textSellerSlabMessage) {
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.textSetName = textSetName;
    this.textProductName = textProductName;
    this.textBrand = textBrand;
    this.viewSeller = viewSeller;
    this.textSellerName = textSellerName;
    this.rcySetList = rcySetList;
    this.setCost = setCost;
    this.imageProduct = imageProduct;
    this.closeButton = closeButton;
    this.imgBack = imgBack;
    this.movMessageHolder = movMessageHolder;
    this.txtInStock = txtInStock;
    this.txtInStockWarningMessage = txtInStockWarningMessage;
    this.txtTotal = txtTotal;
    this.txtTotalDesc = txtTotalDesc;
    this.bottomHolder = bottomHolder;
    this.textSellerSlabMessage = textSellerSlabMessage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetVariantsBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the throw below can still name the lookup that
    // returned null.
    int id;
    missingId: {
      id = R.id.buttonProceed;
      // The target type of each assignment fixes findChildViewById's generic return, so a view
      // found under this id but of another class throws ClassCastException instead of the
      // missing-id error.
      MaterialButton buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.textSetName;
      MaterialTextView textSetName = ViewBindings.findChildViewById(rootView, id);
      if (textSetName == null) {
        break missingId;
      }

      id = R.id.textProductName;
      MaterialTextView textProductName = ViewBindings.findChildViewById(rootView, id);
      if (textProductName == null) {
        break missingId;
      }

      id = R.id.textBrand;
      MaterialTextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.viewSeller;
      View viewSeller = ViewBindings.findChildViewById(rootView, id);
      if (viewSeller == null) {
        break missingId;
      }

      id = R.id.textSellerName;
      MaterialTextView textSellerName = ViewBindings.findChildViewById(rootView, id);
      if (textSellerName == null) {
        break missingId;
      }

      id = R.id.rcySetList;
      RecyclerView rcySetList = ViewBindings.findChildViewById(rootView, id);
      if (rcySetList == null) {
        break missingId;
      }

      id = R.id.setCost;
      // The included layout's root is found as a plain View first; SetCostBinding.bind is called
      // only once that id is known to be present, and it runs before any later id here is checked.
      View setCostView = ViewBindings.findChildViewById(rootView, id);
      if (setCostView == null) {
        break missingId;
      }
      SetCostBinding setCost = SetCostBinding.bind(setCostView);

      id = R.id.imageProduct;
      AppCompatImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.movMessageHolder;
      View movMessageHolderView = ViewBindings.findChildViewById(rootView, id);
      if (movMessageHolderView == null) {
        break missingId;
      }
      MovMessageHolderBinding movMessageHolder = MovMessageHolderBinding.bind(movMessageHolderView);

      id = R.id.txtInStock;
      MaterialTextView txtInStock = ViewBindings.findChildViewById(rootView, id);
      if (txtInStock == null) {
        break missingId;
      }

      // Worked example: if txtInStockWarningMessage is absent, txtInStock is found, id becomes
      // R.id.txtInStockWarningMessage, the lookup returns null, and the break skips the last four
      // lookups, so only that name reaches the exception.
      id = R.id.txtInStockWarningMessage;
      MaterialTextView txtInStockWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtInStockWarningMessage == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalDesc;
      MaterialTextView txtTotalDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDesc == null) {
        break missingId;
      }

      id = R.id.bottomHolder;
      ConstraintLayout bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.textSellerSlabMessage;
      MaterialTextView textSellerSlabMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSellerSlabMessage == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; the root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSetVariantsBinding((ConstraintLayout) rootView, buttonProceed,
          textSetName, textProductName, textBrand, viewSeller, textSellerName, rcySetList, setCost,
          imageProduct, closeButton, imgBack, movMessageHolder, txtInStock,
          txtInStockWarningMessage, txtTotal, txtTotalDesc, bottomHolder, textSellerSlabMessage);
    }
    // getResourceName turns the stored int into a name of the form package:id/entry, which is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
