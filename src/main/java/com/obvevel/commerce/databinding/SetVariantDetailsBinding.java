/*
 * Inflates the bottomsheet_set_variant_details layout and exposes twenty of its child views plus a
 * CoordinatorLayout root through final fields. inflate checks every required id in one fixed
 * sequence, casts the root, and passes the views it keeps to the constructor. The first id that
 * finds nothing stops the sequence and becomes the NullPointerException message. getRoot simply
 * returns the stored root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SetVariantDetailsBinding implements ViewBinding {
  /**
   * The main root view bound by this binding.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView addColorText;

  @NonNull
  public final AppCompatTextView addColorInitialText;

  @NonNull
  public final AppCompatTextView addSizeText;

  @NonNull
  public final AppCompatTextView addSizeInitialText;

  @NonNull
  public final MaterialButton editQuantitiesButton;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ChipGroup colorChipGroup;

  @NonNull
  public final FrameLayout editQuantitiesLayer;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to all the views it references at
   * once.
   */
  @NonNull
  public final Group editQuantitiesGroup;

  @NonNull
  public final AppCompatImageView rightCloseImage;

  @NonNull
  public final AppCompatTextView sizeLabel;

  @NonNull
  public final RecyclerView configTable;

  /**
   * Holds the view found under separator2. separator1 is required by inflate but not kept.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MaterialTextView setVariantNameText;

  @NonNull
  public final ChipGroup sizeChipGroup;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView selectedItemText;

  @NonNull
  public final MaterialTextView removeVariantText;

  @NonNull
  public final AppCompatTextView selectAllText;

  /**
   * Arguments are matched to fields by position only, and eight of them are AppCompatTextViews, so
   * a swapped pair raises no error and binds the wrong views.
   */
  public SetVariantDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView addColorText, @NonNull AppCompatTextView addColorInitialText,
      @NonNull AppCompatTextView addSizeText, @NonNull AppCompatTextView addSizeInitialText,
      @NonNull MaterialButton editQuantitiesButton, @NonNull MaterialButton saveButton,
      @NonNull AppCompatImageView closeImage, @NonNull ChipGroup colorChipGroup,
      @NonNull FrameLayout editQuantitiesLayer, @NonNull Group editQuantitiesGroup,
      @NonNull AppCompatImageView rightCloseImage, @NonNull AppCompatTextView sizeLabel,
      @NonNull RecyclerView configTable, @NonNull View separator,
      @NonNull MaterialTextView setVariantNameText, @NonNull ChipGroup sizeChipGroup,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView selectedItemText,
      @NonNull MaterialTextView removeVariantText, @NonNull AppCompatTextView selectAllText) {
    this.rootView = rootView;
    this.addColorText = addColorText;
    this.addColorInitialText = addColorInitialText;
    this.addSizeText = addSizeText;
    this.addSizeInitialText = addSizeInitialText;
    this.editQuantitiesButton = editQuantitiesButton;
    this.saveButton = saveButton;
    this.closeImage = closeImage;
    this.colorChipGroup = colorChipGroup;
    this.editQuantitiesLayer = editQuantitiesLayer;
    this.editQuantitiesGroup = editQuantitiesGroup;
    this.rightCloseImage = rightCloseImage;
    this.sizeLabel = sizeLabel;
    this.configTable = configTable;
    this.separator = separator;
    this.setVariantNameText = setVariantNameText;
    this.sizeChipGroup = sizeChipGroup;
    this.titleText = titleText;
    this.selectedItemText = selectedItemText;
    this.removeVariantText = removeVariantText;
    this.selectAllText = selectAllText;
  }

  /**
   * Returns the CoordinatorLayout given to the constructor, which inflate supplies from the
   * inflated root.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SetVariantDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Inflated without attaching: the caller adds the returned root to its container, and parent
    // only lends layout parameters.
    View rootView = inflater.inflate(R.layout.bottomsheet_set_variant_details, parent, false);
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    // break missingId jumps past the return to the throw below. The block never ends normally,
    // because its last statement returns.
    missingId: {
      // bottomLayout is looked up only to prove it exists and is not stored. The same holds for
      // labelColor, labelSetVariantName, layoutColor, layoutSize, nsv and separator1 further on.
      id = R.id.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that at any break it names the lookup that failed.
      // Skipping an assignment would report the previous id instead.
      id = R.id.btnAddColor;
      AppCompatTextView addColorText = ViewBindings.findChildViewById(rootView, id);
      if (addColorText == null) {
        break missingId;
      }

      id = R.id.btnAddColorInitial;
      AppCompatTextView addColorInitialText = ViewBindings.findChildViewById(rootView, id);
      if (addColorInitialText == null) {
        break missingId;
      }

      id = R.id.btnAddSize;
      AppCompatTextView addSizeText = ViewBindings.findChildViewById(rootView, id);
      if (addSizeText == null) {
        break missingId;
      }

      id = R.id.btnAddSizeInitial;
      AppCompatTextView addSizeInitialText = ViewBindings.findChildViewById(rootView, id);
      if (addSizeInitialText == null) {
        break missingId;
      }

      id = R.id.btnEditQuantities;
      MaterialButton editQuantitiesButton = ViewBindings.findChildViewById(rootView, id);
      if (editQuantitiesButton == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.colorChipGroup;
      ChipGroup colorChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (colorChipGroup == null) {
        break missingId;
      }

      id = R.id.editQuantitiesLayer;
      FrameLayout editQuantitiesLayer = ViewBindings.findChildViewById(rootView, id);
      if (editQuantitiesLayer == null) {
        break missingId;
      }

      id = R.id.grpEditQuantities;
      Group editQuantitiesGroup = ViewBindings.findChildViewById(rootView, id);
      if (editQuantitiesGroup == null) {
        break missingId;
      }

      id = R.id.imgRightClose;
      AppCompatImageView rightCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (rightCloseImage == null) {
        break missingId;
      }

      // The order here decides which id is reported. If labelColor and labelSize are both absent,
      // the break fires at labelColor and only its name appears in the message.
      id = R.id.labelColor;
      AppCompatTextView labelColor = ViewBindings.findChildViewById(rootView, id);
      if (labelColor == null) {
        break missingId;
      }

      id = R.id.labelSetVariantName;
      AppCompatTextView labelSetVariantName = ViewBindings.findChildViewById(rootView, id);
      if (labelSetVariantName == null) {
        break missingId;
      }

      id = R.id.labelSize;
      AppCompatTextView sizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (sizeLabel == null) {
        break missingId;
      }

      id = R.id.layoutColor;
      ConstraintLayout layoutColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutColor == null) {
        break missingId;
      }

      id = R.id.layoutSize;
      ConstraintLayout layoutSize = ViewBindings.findChildViewById(rootView, id);
      if (layoutSize == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.recyclerViewConfigTable;
      RecyclerView configTable = ViewBindings.findChildViewById(rootView, id);
      if (configTable == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CoordinatorLayout throws
      // ClassCastException here, but only once all earlier ids were found and before separator1
      // and later ids are checked, so a later missing view is then not reported.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // If the view under setVariantNameTxt is not a MaterialTextView, the assignment from the
      // generic lookup throws ClassCastException here rather than the missing-view error.
      id = R.id.setVariantNameTxt;
      MaterialTextView setVariantNameText = ViewBindings.findChildViewById(rootView, id);
      if (setVariantNameText == null) {
        break missingId;
      }

      id = R.id.sizeChipGroup;
      ChipGroup sizeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sizeChipGroup == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.txtItemSelected;
      AppCompatTextView selectedItemText = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemText == null) {
        break missingId;
      }

      id = R.id.txtRemoveVariant;
      MaterialTextView removeVariantText = ViewBindings.findChildViewById(rootView, id);
      if (removeVariantText == null) {
        break missingId;
      }

      id = R.id.txtSelectAll;
      AppCompatTextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      // Reached only after all 27 lookups succeed. Twenty of the found views go to the constructor
      // and the other seven are dropped, so the binding never holds a null field.
      return new SetVariantDetailsBinding(coordinatorLayout, addColorText,
          addColorInitialText, addSizeText, addSizeInitialText, editQuantitiesButton, saveButton,
          closeImage, colorChipGroup, editQuantitiesLayer, editQuantitiesGroup, rightCloseImage,
          sizeLabel, configTable, separator, setVariantNameText, sizeChipGroup, titleText,
          selectedItemText, removeVariantText, selectAllText);
    }
    // id still holds the last id assigned before the break, so getResourceName yields the full
    // name of the first missing view. For example, if every earlier view was found but btnSave was
    // not, the name is that of R.id.btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a complete binding or an
    // exception, never a partly bound one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
