/*
 * Binds a card-styled detail layout. bind looks up the container, six text views, a delivery group
 * and two delivery texts, in that order, and passes them to the constructor. Each lookup is
 * checked before the next one starts, and the first missing id stops the search and is reported by
 * resource name in a NullPointerException. The root is cast to MaterialCardView only after all ten
 * lookups succeed.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Group;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * The root is the MaterialCardView itself, so card styling goes through rootView rather than
 * container.
 */
public final class CardDetailBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MaterialTextView buyerNameText;

    @NonNull
    public final MaterialTextView label;

    @NonNull
    public final MaterialTextView gstinText;

    @NonNull
    public final MaterialTextView orderDateText;

    @NonNull
    public final MaterialTextView addressText;

    @NonNull
    public final MaterialTextView valueText;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to the views it references rather
   * than to a container of its own.
   */
  @NonNull
  public final Group deliveryGroup;

  @NonNull
  public final MaterialTextView deliveryLabelText;

  @NonNull
  public final MaterialTextView deliveryDateText;

    /**
     * After container, six MaterialTextView arguments follow in alphabetical order of their
     * field names, not in screen order. Passing any two in the wrong order compiles and binds the
     * wrong text.
     */
    public CardDetailBinding(@NonNull MaterialCardView rootView,
            @NonNull ConstraintLayout container, @NonNull MaterialTextView buyerNameText,
            @NonNull MaterialTextView label, @NonNull MaterialTextView gstinText,
            @NonNull MaterialTextView orderDateText, @NonNull MaterialTextView addressText,
            @NonNull MaterialTextView valueText,
      @NonNull Group deliveryGroup,
      @NonNull MaterialTextView deliveryLabelText,
      @NonNull MaterialTextView deliveryDateText) {
        this.rootView = rootView;
        this.container = container;
        this.buyerNameText = buyerNameText;
        this.label = label;
        this.gstinText = gstinText;
        this.orderDateText = orderDateText;
        this.addressText = addressText;
        this.valueText = valueText;
    this.deliveryGroup = deliveryGroup;
    this.deliveryLabelText = deliveryLabelText;
    this.deliveryDateText = deliveryDateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  /**
   * Lookups run in the same order as the constructor's arguments: buyerNameText, label, gstinText,
   * orderDateText, addressText, valueText, then the three delivery views.
   */
  @NonNull
  public static CardDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it holds the id that was not found.
    int id;
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.buyerNameText;
      MaterialTextView buyerNameText = ViewBindings.findChildViewById(rootView, id);
      if (buyerNameText == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.gstinText;
      MaterialTextView gstinText = ViewBindings.findChildViewById(rootView, id);
      if (gstinText == null) {
        break missingId;
      }

      id = R.id.orderDateText;
      MaterialTextView orderDateText = ViewBindings.findChildViewById(rootView, id);
      if (orderDateText == null) {
        break missingId;
      }

      id = R.id.addressText;
      MaterialTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.valueText;
      MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // Example: if deliveryGroup is absent, the seven earlier lookups succeed, id holds
      // R.id.deliveryGroup at the break, and the two delivery text lookups are never tried.
      id = R.id.deliveryGroup;
      Group deliveryGroup = ViewBindings.findChildViewById(rootView, id);
      if (deliveryGroup == null) {
        break missingId;
      }

      id = R.id.deliveryLabelText;
      MaterialTextView deliveryLabelText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryLabelText == null) {
        break missingId;
      }

      id = R.id.deliveryDateText;
      MaterialTextView deliveryDateText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryDateText == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after every child
      // lookup has succeeded.
      return new CardDetailBinding((MaterialCardView) rootView, container, buyerNameText, label, gstinText, orderDateText, addressText, valueText, deliveryGroup, deliveryLabelText, deliveryDateText);
    }
    // getResourceName turns the id into its full resource name for the message; an id with no
    // resource behind it would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
