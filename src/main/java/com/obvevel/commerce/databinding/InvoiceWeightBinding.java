/*
 * Binds a shipment card whose root is a MaterialCardView, exposing the invoice and weight inputs
 * and the views around them. bind walks a fixed sequence of ids under the root and returns the
 * binding only when every one is found. The first missing id is reported in a
 * NullPointerException, so if both checkBox and etWeight are absent, the message names checkBox.
 * Many lookups, such as the inner layouts cl1 to cl3, the dividers and the title texts, only
 * confirm presence and are not stored.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class InvoiceWeightBinding implements ViewBinding {
  /**
   * The card passed to bind; cardInvoiceId is a separate card looked up under it.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardInvoiceId;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * The only inner ConstraintLayout kept; cl1, cl2 and cl3 are checked by bind but get no field.
   */
  @NonNull
  public final ConstraintLayout clEt;

  @NonNull
  public final EditText etInvoiceId;

  @NonNull
  public final EditText etWeight;

  /**
   * Setting the visibility of a ConstraintLayout Group applies it to every view the group
   * references in the layout, so groupInvoiceEt and groupWeight show or hide sets of views at
   * once.
   */
  @NonNull
  public final Group groupInvoiceEt;

  /**
   * Bound from id group_weight, with an underscore unlike the field name.
   */
  @NonNull
  public final Group groupWeight;

  @NonNull
  public final MaterialTextView shipmentTitle;

  @NonNull
  public final AppCompatSpinner spinnerWeightUnit;

  @NonNull
  public final MaterialTextView tvDisabledInvoiceField;

  /**
   * Distinct from the fullFilledBy text view, which bind checks for but does not keep. The same
   * pairing holds for invoiceValue beside tvInvoiceValue and orderId beside tvorderOrderId.
   */
  @NonNull
  public final MaterialTextView tvFullFilledBy;

  @NonNull
  public final MaterialTextView tvInvoiceError;

  @NonNull
  public final MaterialTextView tvInvoiceValue;

  /**
   * Bound from id tvorderOrderId, whose lower-case o differs from this field's name.
   */
  @NonNull
  public final MaterialTextView tvOrderOrderId;

  /**
   * Each reference is stored as given; only bind verifies that the views exist.
   */
  public InvoiceWeightBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardInvoiceId, @NonNull AppCompatCheckBox checkBox,
      @NonNull ConstraintLayout clEt, @NonNull EditText etInvoiceId, @NonNull EditText etWeight,
      @NonNull Group groupInvoiceEt, @NonNull Group groupWeight,
      @NonNull MaterialTextView shipmentTitle, @NonNull AppCompatSpinner spinnerWeightUnit,
      @NonNull MaterialTextView tvDisabledInvoiceField, @NonNull MaterialTextView tvFullFilledBy,
      @NonNull MaterialTextView tvInvoiceError, @NonNull MaterialTextView tvInvoiceValue,
      @NonNull MaterialTextView tvOrderOrderId) {
    this.rootView = rootView;
    this.cardInvoiceId = cardInvoiceId;
    this.checkBox = checkBox;
    this.clEt = clEt;
    this.etInvoiceId = etInvoiceId;
    this.etWeight = etWeight;
    this.groupInvoiceEt = groupInvoiceEt;
    this.groupWeight = groupWeight;
    this.shipmentTitle = shipmentTitle;
    this.spinnerWeightUnit = spinnerWeightUnit;
    this.tvDisabledInvoiceField = tvDisabledInvoiceField;
    this.tvFullFilledBy = tvFullFilledBy;
    this.tvInvoiceError = tvInvoiceError;
    this.tvInvoiceValue = tvInvoiceValue;
    this.tvOrderOrderId = tvOrderOrderId;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceWeightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The first lookup is a card that bind requires but does not keep; if it is absent from the
      // layout, every bind fails with its name.
      id = R.id.cardEditWeight;
      MaterialCardView cardEditWeight = ViewBindings.findChildViewById(rootView, id);
      if (cardEditWeight == null) {
        break missingId;
      }

      id = R.id.cardInvoiceId;
      MaterialCardView cardInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (cardInvoiceId == null) {
        break missingId;
      }

      id = R.id.checkBox;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.clEt;
      ConstraintLayout clEt = ViewBindings.findChildViewById(rootView, id);
      if (clEt == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etInvoiceId;
      EditText etInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (etInvoiceId == null) {
        break missingId;
      }

      id = R.id.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fltVehicleMsg;
      MaterialTextView fltVehicleMsg = ViewBindings.findChildViewById(rootView, id);
      if (fltVehicleMsg == null) {
        break missingId;
      }

      id = R.id.fullFilledBy;
      MaterialTextView fullFilledBy = ViewBindings.findChildViewById(rootView, id);
      if (fullFilledBy == null) {
        break missingId;
      }

      id = R.id.groupInvoiceEt;
      Group groupInvoiceEt = ViewBindings.findChildViewById(rootView, id);
      if (groupInvoiceEt == null) {
        break missingId;
      }

      id = R.id.group_weight;
      Group groupWeight = ViewBindings.findChildViewById(rootView, id);
      if (groupWeight == null) {
        break missingId;
      }

      id = R.id.invoiceValue;
      MaterialTextView invoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (invoiceValue == null) {
        break missingId;
      }

      id = R.id.orderId;
      MaterialTextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.shipmentTitle;
      MaterialTextView shipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (shipmentTitle == null) {
        break missingId;
      }

      // Declared as AppCompatSpinner, so the view at this id must be that class or a subclass,
      // otherwise the assignment cast throws ClassCastException rather than the missing-view
      // error.
      id = R.id.spinnerWeightUnit;
      AppCompatSpinner spinnerWeightUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeightUnit == null) {
        break missingId;
      }

      id = R.id.titleEnterWeight;
      MaterialTextView titleEnterWeight = ViewBindings.findChildViewById(rootView, id);
      if (titleEnterWeight == null) {
        break missingId;
      }

      id = R.id.titleInvoiceId;
      MaterialTextView titleInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (titleInvoiceId == null) {
        break missingId;
      }

      id = R.id.tvDisabledInvoiceField;
      MaterialTextView tvDisabledInvoiceField = ViewBindings.findChildViewById(rootView, id);
      if (tvDisabledInvoiceField == null) {
        break missingId;
      }

      id = R.id.tvFullFilledBy;
      MaterialTextView tvFullFilledBy = ViewBindings.findChildViewById(rootView, id);
      if (tvFullFilledBy == null) {
        break missingId;
      }

      id = R.id.tvInvoiceError;
      MaterialTextView tvInvoiceError = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceError == null) {
        break missingId;
      }

      id = R.id.tvInvoiceValue;
      MaterialTextView tvInvoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceValue == null) {
        break missingId;
      }

      id = R.id.tvorderOrderId;
      MaterialTextView tvorderOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvorderOrderId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a MaterialCardView. Arguments follow the
      // constructor's parameter order, and swapping two of the same type, such as etInvoiceId and
      // etWeight, would compile yet bind the wrong views.
      return new InvoiceWeightBinding((MaterialCardView) rootView, cardInvoiceId, checkBox, clEt,
          etInvoiceId, etWeight, groupInvoiceEt, groupWeight, shipmentTitle, spinnerWeightUnit,
          tvDisabledInvoiceField, tvFullFilledBy, tvInvoiceError, tvInvoiceValue, tvorderOrderId);
    }
    // Reached only when a lookup returned null. getResourceName yields a form like
    // com.obvevel.commerce:id/etWeight for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
