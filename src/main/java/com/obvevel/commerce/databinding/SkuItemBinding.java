/*
 * Builds and holds the views of one item_sku_adapter entry. inflate creates that layout without
 * attaching it to the parent, then looks up each required child by id in a fixed order and stops
 * with an exception naming the first id it cannot find. Only when every lookup succeeds does it
 * cast the root to ConstraintLayout and construct the binding. The binding's final fields then
 * give direct access to the card, inputs, lists and overlay. getRoot returns that root, which the
 * caller must add to a parent itself.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;
import com.obvevel.commerce.view.selection.ProductEditText;

public final class SkuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView skuCard;

  @NonNull
  public final AppCompatImageView deleteIcon;

  @NonNull
  public final LinearLayout dynamicContainer;

  @NonNull
  public final ProductEditText eanInput;

  @NonNull
  public final ProductEditText moqInput;

  @NonNull
  public final ProductEditText mrpInput;

  @NonNull
  public final RecyclerView dependentPropertiesList;

  @NonNull
  public final RecyclerView propertiesList;

  @NonNull
  public final MyUnderLineTextView repeatText;

  @NonNull
  public final MaterialTextView sellingMrpError;

  @NonNull
  public final ProductEditText sellingPriceInput;

  @NonNull
  public final ProductEditText skuIdInput;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Declared as plain View, so only View methods such as setVisibility apply without a cast.
   */
  @NonNull
  public final View nonEditableOverlay;

  /**
   * Fifteen positional parameters include five ProductEditText and two RecyclerView arguments;
   * swapping two of the same type, such as mrpInput and moqInput, compiles but crosses their
   * fields.
   */
  public SkuItemBinding(@NonNull ConstraintLayout rootView, @NonNull CardView skuCard,
      @NonNull AppCompatImageView deleteIcon, @NonNull LinearLayout dynamicContainer,
      @NonNull ProductEditText eanInput, @NonNull ProductEditText moqInput,
      @NonNull ProductEditText mrpInput, @NonNull RecyclerView dependentPropertiesList,
      @NonNull RecyclerView propertiesList, @NonNull MyUnderLineTextView repeatText,
      @NonNull MaterialTextView sellingMrpError, @NonNull ProductEditText sellingPriceInput,
      @NonNull ProductEditText skuIdInput, @NonNull MaterialTextView titleText,
      @NonNull View nonEditableOverlay) {
    this.rootView = rootView;
    this.skuCard = skuCard;
    this.deleteIcon = deleteIcon;
    this.dynamicContainer = dynamicContainer;
    this.eanInput = eanInput;
    this.moqInput = moqInput;
    this.mrpInput = mrpInput;
    this.dependentPropertiesList = dependentPropertiesList;
    this.propertiesList = propertiesList;
    this.repeatText = repeatText;
    this.sellingMrpError = sellingMrpError;
    this.sellingPriceInput = sellingPriceInput;
    this.skuIdInput = skuIdInput;
    this.titleText = titleText;
    this.nonEditableOverlay = nonEditableOverlay;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent may be null. When it is given, LayoutInflater uses it only to build the root's layout
   * params, because attachToRoot is false; a RecyclerView adds item views itself and rejects one
   * that already has a parent.
   */
  @NonNull
  public static SkuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated before any lookup, so a missing child is found only after inflation,
    // and the inflated view is dropped when the exception is thrown.
    View rootView = inflater.inflate(R.layout.item_sku_adapter, parent, false);
    int id;
    // Every lookup that returns null breaks out here with id set to the id just tried, skipping
    // the constructor call. The lookup order decides which id is reported when several are
    // missing: if both delete and textTitle are absent, the message names delete.
    missingId: {
      id = R.id.cardSkuLayout;
      CardView skuCard = ViewBindings.findChildViewById(rootView, id);
      if (skuCard == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.dynamicViewsHolder;
      LinearLayout dynamicContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicContainer == null) {
        break missingId;
      }

      id = R.id.eanEdit;
      ProductEditText eanInput = ViewBindings.findChildViewById(rootView, id);
      if (eanInput == null) {
        break missingId;
      }

      id = R.id.moqEdit;
      ProductEditText moqInput = ViewBindings.findChildViewById(rootView, id);
      if (moqInput == null) {
        break missingId;
      }

      id = R.id.mrpEdit;
      ProductEditText mrpInput = ViewBindings.findChildViewById(rootView, id);
      if (mrpInput == null) {
        break missingId;
      }

      id = R.id.publishStatus;
      MaterialTextView publishStatus = ViewBindings.findChildViewById(rootView, id);
      if (publishStatus == null) {
        break missingId;
      }

      id = R.id.recyclerViewDependentProperties;
      RecyclerView dependentPropertiesList = ViewBindings.findChildViewById(rootView, id);
      if (dependentPropertiesList == null) {
        break missingId;
      }

      id = R.id.recyclerViewProperties;
      RecyclerView propertiesList = ViewBindings.findChildViewById(rootView, id);
      if (propertiesList == null) {
        break missingId;
      }

      id = R.id.repeatText;
      MyUnderLineTextView repeatText = ViewBindings.findChildViewById(rootView, id);
      if (repeatText == null) {
        break missingId;
      }

      id = R.id.sellingMrpError;
      MaterialTextView sellingMrpError = ViewBindings.findChildViewById(rootView, id);
      if (sellingMrpError == null) {
        break missingId;
      }

      id = R.id.sellingPriceEdit;
      ProductEditText sellingPriceInput = ViewBindings.findChildViewById(rootView, id);
      if (sellingPriceInput == null) {
        break missingId;
      }

      id = R.id.skuIdEdit;
      ProductEditText skuIdInput = ViewBindings.findChildViewById(rootView, id);
      if (skuIdInput == null) {
        break missingId;
      }

      id = R.id.textTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vwNonEditableOverlay;
      View nonEditableOverlay = ViewBindings.findChildViewById(rootView, id);
      if (nonEditableOverlay == null) {
        break missingId;
      }

      // The cast needs the layout's top-level view to be a ConstraintLayout, or it throws
      // ClassCastException; it runs only after all lookups succeed.
      return new SkuItemBinding((ConstraintLayout) rootView, skuCard, deleteIcon, dynamicContainer,
          eanInput, moqInput, mrpInput, dependentPropertiesList, propertiesList, repeatText,
          sellingMrpError, sellingPriceInput, skuIdInput, titleText, nonEditableOverlay);
    }
    // getResourceName returns the package:type/entry form, so a missing skuIdEdit gives a message
    // ending in ":id/skuIdEdit"; Resources throws NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
