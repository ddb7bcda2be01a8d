/*
 * Inflates the set-details form and collects its action bar, two buttons, six text inputs with
 * their TextInputLayouts, five tooltip icons, an error text, a color list and a views holder.
 * inflate checks 33 child IDs in a fixed order and stops at the first one absent with a
 * NullPointerException naming it. Ten of those views (the scroll container, six holder groups, one
 * tooltip and two labels) must exist but get no field. The action bar is stored as its own nested
 * binding, built before the remaining checks run, and the root must be a ConstraintLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SetDetailsFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding made by ActionBarBinding3.bind from the view at R.id.actionBar, not the View
   * itself; the bar's children are reached through it.
   */
  @NonNull
  public final ActionBarBinding3 actionBar;

  @NonNull
  public final MaterialButton addColorButton;

  @NonNull
  public final MaterialButton positiveButton;

  /**
   * Each input pairs with a layout field of the same prefix, e.g. eanInput comes from R.id.eTxtEAN
   * and eanLayout from R.id.tilEAN.
   */
  @NonNull
  public final TextInputEditText eanInput;

  @NonNull
  public final TextInputEditText moqInput;

  @NonNull
  public final TextInputEditText mrpInput;

  @NonNull
  public final TextInputEditText skuIdInput;

  @NonNull
  public final TextInputEditText sellingPriceInput;

  @NonNull
  public final TextInputEditText setNameInput;

  /**
   * Found at R.id.recyclerViewColorDetailsList; this binding only locates it and sets neither an
   * adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView colorDetailsList;

  @NonNull
  public final MaterialTextView errorText;

  @NonNull
  public final TextInputLayout eanLayout;

  @NonNull
  public final AppCompatImageView eanToolTip;

  @NonNull
  public final TextInputLayout moqLayout;

  /**
   * Read from R.id.tilMOQHolderToolTip, which carries Holder in its name unlike the IDs of the
   * other stored tooltips, so search for that ID when editing the layout.
   */
  @NonNull
  public final AppCompatImageView moqToolTip;

  @NonNull
  public final TextInputLayout mrpLayout;

  @NonNull
  public final AppCompatImageView mrpToolTip;

  /**
   * The tooltip next to this field in the layout, R.id.tilSKUIDToolTip, is checked during inflate
   * but has no field here.
   */
  @NonNull
  public final TextInputLayout skuIdLayout;

  @NonNull
  public final TextInputLayout sellingPriceLayout;

  @NonNull
  public final AppCompatImageView sellingPriceToolTip;

  @NonNull
  public final TextInputLayout setNameLayout;

  @NonNull
  public final AppCompatImageView setNameToolTip;

  @NonNull
  public final LinearLayout viewsHolder;

  /**
   * Stores its arguments without checking them; inflate is the path that confirms every view
   * exists before calling it.
   */
  public SetDetailsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding3 actionBar, @NonNull MaterialButton addColorButton,
      @NonNull MaterialButton positiveButton, @NonNull TextInputEditText eanInput,
      @NonNull TextInputEditText moqInput, @NonNull TextInputEditText mrpInput,
      @NonNull TextInputEditText skuIdInput, @NonNull TextInputEditText sellingPriceInput,
      @NonNull TextInputEditText setNameInput, @NonNull RecyclerView colorDetailsList,
      @NonNull MaterialTextView errorText, @NonNull TextInputLayout eanLayout,
      @NonNull AppCompatImageView eanToolTip, @NonNull TextInputLayout moqLayout,
      @NonNull AppCompatImageView moqToolTip, @NonNull TextInputLayout mrpLayout,
      @NonNull AppCompatImageView mrpToolTip, @NonNull TextInputLayout skuIdLayout,
      @NonNull TextInputLayout sellingPriceLayout, @NonNull AppCompatImageView sellingPriceToolTip,
      @NonNull TextInputLayout setNameLayout, @NonNull AppCompatImageView setNameToolTip,
      @NonNull LinearLayout viewsHolder) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.addColorButton = addColorButton;
    this.positiveButton = positiveButton;
    this.eanInput = eanInput;
    this.moqInput = moqInput;
    this.mrpInput = mrpInput;
    this.skuIdInput = skuIdInput;
    this.sellingPriceInput = sellingPriceInput;
    this.setNameInput = setNameInput;
    this.colorDetailsList = colorDetailsList;
    this.errorText = errorText;
    this.eanLayout = eanLayout;
    this.eanToolTip = eanToolTip;
    this.moqLayout = moqLayout;
    this.moqToolTip = moqToolTip;
    this.mrpLayout = mrpLayout;
    this.mrpToolTip = mrpToolTip;
    this.skuIdLayout = skuIdLayout;
    this.sellingPriceLayout = sellingPriceLayout;
    this.sellingPriceToolTip = sellingPriceToolTip;
    this.setNameLayout = setNameLayout;
    this.setNameToolTip = setNameToolTip;
    this.viewsHolder = viewsHolder;
  }

  /**
   * parent only supplies layout params for the root; with attachToParent false the root is not
   * added to it, and the caller attaches getRoot() itself. A null parent is allowed but leaves the
   * root without parent-derived layout params.
   */
  @NonNull
  public static SetDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_set_details, parent, false);
    // Required views are looked up in order; the first missing one is reported by its ID.
    int id;
    // id is reassigned before every lookup, so a break leaves it at the first absent view; e.g.
    // with both btnPositive and textError missing, the message names btnPositive.
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is bound here, before btnAddColor and the rest are checked, so if
      // ActionBarBinding3.bind throws, that happens ahead of any later missing-view error.
      ActionBarBinding3 binding_actionBar = ActionBarBinding3.bind(actionBar);

      id = R.id.btnAddColor;
      MaterialButton addColorButton = ViewBindings.findChildViewById(rootView, id);
      if (addColorButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // The scroll container must exist but is not stored; reach it from getRoot() if needed.
      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.eTxtEAN;
      TextInputEditText eanInput = ViewBindings.findChildViewById(rootView, id);
      if (eanInput == null) {
        break missingId;
      }

      id = R.id.eTxtMOQ;
      TextInputEditText moqInput = ViewBindings.findChildViewById(rootView, id);
      if (moqInput == null) {
        break missingId;
      }

      id = R.id.eTxtMRP;
      TextInputEditText mrpInput = ViewBindings.findChildViewById(rootView, id);
      if (mrpInput == null) {
        break missingId;
      }

      id = R.id.eTxtSKUID;
      TextInputEditText skuIdInput = ViewBindings.findChildViewById(rootView, id);
      if (skuIdInput == null) {
        break missingId;
      }

      id = R.id.eTxtSellingPrice;
      TextInputEditText sellingPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceInput == null) {
        break missingId;
      }

      id = R.id.eTxtSetName;
      TextInputEditText setNameInput = ViewBindings.findChildViewById(rootView, id);
      if (setNameInput == null) {
        break missingId;
      }

      id = R.id.recyclerViewColorDetailsList;
      RecyclerView colorDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (colorDetailsList == null) {
        break missingId;
      }

      id = R.id.textError;
      MaterialTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.tilEAN;
      TextInputLayout eanLayout = ViewBindings.findChildViewById(rootView, id);
      if (eanLayout == null) {
        break missingId;
      }

      id = R.id.tilEANToolTip;
      AppCompatImageView eanToolTip = ViewBindings.findChildViewById(rootView, id);
      if (eanToolTip == null) {
        break missingId;
      }

      id = R.id.tilMOQ;
      TextInputLayout moqLayout = ViewBindings.findChildViewById(rootView, id);
      if (moqLayout == null) {
        break missingId;
      }

      // This holder and the other til...Holder IDs below are checked for presence only; removing
      // one from the layout makes inflate throw even though no field refers to it.
      id = R.id.tilMOQHolder;
      ConstraintLayout tilMOQHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilMOQHolder == null) {
        break missingId;
      }

      id = R.id.tilMOQHolderToolTip;
      AppCompatImageView moqToolTip = ViewBindings.findChildViewById(rootView, id);
      if (moqToolTip == null) {
        break missingId;
      }

      id = R.id.tilMRP;
      TextInputLayout mrpLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrpLayout == null) {
        break missingId;
      }

      id = R.id.tilMRPHolder;
      ConstraintLayout tilMRPHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilMRPHolder == null) {
        break missingId;
      }

      id = R.id.tilMRPToolTip;
      AppCompatImageView mrpToolTip = ViewBindings.findChildViewById(rootView, id);
      if (mrpToolTip == null) {
        break missingId;
      }

      id = R.id.tilSKUID;
      TextInputLayout skuIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (skuIdLayout == null) {
        break missingId;
      }

      id = R.id.tilSKUIDHolder;
      ConstraintLayout tilSKUIDHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilSKUIDHolder == null) {
        break missingId;
      }

      // Checked for presence only; unlike the other tooltips it goes into no field, so it cannot
      // be reached through this binding.
      id = R.id.tilSKUIDToolTip;
      AppCompatImageView tilSKUIDToolTip = ViewBindings.findChildViewById(rootView, id);
      if (tilSKUIDToolTip == null) {
        break missingId;
      }

      id = R.id.tilSellingPrice;
      TextInputLayout sellingPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceLayout == null) {
        break missingId;
      }

      id = R.id.tilSellingPriceHolder;
      ConstraintLayout tilSellingPriceHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilSellingPriceHolder == null) {
        break missingId;
      }

      id = R.id.tilSellingPriceToolTip;
      AppCompatImageView sellingPriceToolTip = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceToolTip == null) {
        break missingId;
      }

      id = R.id.tilSetName;
      TextInputLayout setNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (setNameLayout == null) {
        break missingId;
      }

      id = R.id.tilSetNameHolder;
      ConstraintLayout tilSetNameHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilSetNameHolder == null) {
        break missingId;
      }

      id = R.id.tilSetNameTooltip;
      AppCompatImageView setNameToolTip = ViewBindings.findChildViewById(rootView, id);
      if (setNameToolTip == null) {
        break missingId;
      }

      // No input, layout or tooltip field here refers to this holder; only its presence is
      // required.
      id = R.id.tilStockHolder;
      ConstraintLayout tilStockHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilStockHolder == null) {
        break missingId;
      }

      // Both section labels are required but not stored; changing their text needs a lookup from
      // getRoot().
      id = R.id.txtLabelAddColourDetails;
      AppCompatTextView txtLabelAddColourDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelAddColourDetails == null) {
        break missingId;
      }

      id = R.id.txtLabelPriceAndInventoryDetails;
      AppCompatTextView txtLabelPriceAndInventoryDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPriceAndInventoryDetails == null) {
        break missingId;
      }

      id = R.id.viewsHolder;
      LinearLayout viewsHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewsHolder == null) {
        break missingId;
      }

      // The cast runs only after all 33 lookups succeed, so a root that is not a ConstraintLayout
      // raises a ClassCastException rather than the missing-view error. Arguments must follow the
      // constructor's 24-parameter order, and many neighbours share a type, so a swapped pair
      // would still compile.
      return new SetDetailsFragmentBinding((ConstraintLayout) rootView, binding_actionBar,
          addColorButton, positiveButton, eanInput, moqInput, mrpInput, skuIdInput,
          sellingPriceInput, setNameInput, colorDetailsList, errorText, eanLayout, eanToolTip,
          moqLayout, moqToolTip, mrpLayout, mrpToolTip, skuIdLayout, sellingPriceLayout,
          sellingPriceToolTip, setNameLayout, setNameToolTip, viewsHolder);
    }
    // getResourceName returns the "package:type/entry" form, so a missing set-name tooltip yields
    // a message ending in id/tilSetNameTooltip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
