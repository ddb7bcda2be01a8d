/*
 * Holds typed references to the views of the fragment_cart_checkout layout: a ConstraintLayout
 * root with address and price text views, a RecyclerView, two buttons, several promo views, two
 * Groups and three included layouts wrapped in their own bindings. inflate builds the view tree
 * and passes its root to bind. bind looks up all thirty-four required children in field order,
 * binding each include as soon as it is found, and throws on the first id that is absent. The
 * finished object's fields are final, and getRoot returns the root that bind received.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentCartCheckoutBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; getRoot returns exactly this object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView txtAddressTitle;

  @NonNull
  public final MaterialTextView txtMobile;

  @NonNull
  public final MaterialTextView txtShippingAddress;

  @NonNull
  public final RecyclerView rvPlaceOrder;

  /**
   * Binding for an included layout, found by R.id.gstDetailsHolderView and bound with
   * GstDetailsHolderViewBinding.bind; its own views are reached through that object.
   */
  @NonNull
  public final GstDetailsHolderViewBinding gstDetailsHolderView;

  @NonNull
  public final MaterialTextView txtGoodsValue;

  @NonNull
  public final MaterialTextView txtGstTaxes;

  @NonNull
  public final ConstraintLayout sellerDiscountView;

  @NonNull
  public final MaterialTextView txtCheckoutValue;

  @NonNull
  public final MaterialTextView txtTotalValue;

  @NonNull
  public final MaterialTextView txtLabelSeeDetails;

  @NonNull
  public final MaterialTextView txtNetDeliveryCharges;

  @NonNull
  public final MaterialTextView txtDeliveryChargeTag;

  @NonNull
  public final MaterialTextView txtTotalDeliveryCharge;

  @NonNull
  public final MaterialTextView txtItemsDesc;

  @NonNull
  public final MaterialButton btnPlaceOrder;

  /**
   * Binding for the included action bar. FragmentCartCheckoutActionBarBinding.bind resolves
   * imgClose and txtTitle inside the view found by R.id.actionBar, and the cast in that bind
   * requires the include's root to be a ConstraintLayout.
   */
  @NonNull
  public final FragmentCartCheckoutActionBarBinding actionBar;

  @NonNull
  public final MaterialTextView txtApplyOffer;

  @NonNull
  public final MaterialTextView txtPromoChange;

  @NonNull
  public final MaterialButton btnTryAgain;

  @NonNull
  public final MaterialTextView txtRemove;

  @NonNull
  public final MaterialTextView txtRemoveInvalidPromo;

  /**
   * ContainerBinding2 is bound here to the include with id buynowPayLaterPromo;
   * FragmentBusinessCategoryBinding binds the same class to its noResultLayout include.
   */
  @NonNull
  public final ContainerBinding2 buynowPayLaterPromo;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group: setting its visibility shows or hides the views it references, not
   * content of its own.
   */
  @NonNull
  public final Group groupValidPromo;

  /**
   * A second Group; it is resolved separately from groupValidPromo and has its own set of
   * referenced views.
   */
  @NonNull
  public final Group groupInvalidPromo;

  @NonNull
  public final ConstraintLayout clApplyPromo;

  @NonNull
  public final MaterialTextView promoAmount;

  @NonNull
  public final MaterialTextView txtPromoCodeValid;

  @NonNull
  public final MaterialTextView txtLabelPromo;

  @NonNull
  public final MaterialTextView txtPromo;

  @NonNull
  public final MaterialTextView txtPromoCondition;

  @NonNull
  public final MaterialTextView textInvalidPromoCode;

  @NonNull
  public final MaterialTextView textInvalidPromoReason;

  /**
   * Each argument goes unchanged into the field of the same name, and bind passes them in this
   * order. Adding a view means updating the fields, parameters, assignments, bind lookups and the
   * final constructor call together.
   */
  public FragmentCartCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView txtAddressTitle, @NonNull MaterialTextView txtMobile,
      @NonNull MaterialTextView txtShippingAddress, @NonNull RecyclerView rvPlaceOrder,
      @NonNull GstDetailsHolderViewBinding gstDetailsHolderView,
      @NonNull MaterialTextView txtGoodsValue, @NonNull MaterialTextView txtGstTaxes,
      @NonNull ConstraintLayout sellerDiscountView, @NonNull MaterialTextView txtCheckoutValue,
      @NonNull MaterialTextView txtTotalValue, @NonNull MaterialTextView txtLabelSeeDetails,
      @NonNull MaterialTextView txtNetDeliveryCharges,
      @NonNull MaterialTextView txtDeliveryChargeTag,
      @NonNull MaterialTextView txtTotalDeliveryCharge, @NonNull MaterialTextView txtItemsDesc,
      @NonNull MaterialButton btnPlaceOrder,
      @NonNull FragmentCartCheckoutActionBarBinding actionBar,
      @NonNull MaterialTextView txtApplyOffer, @NonNull MaterialTextView txtPromoChange,
      @NonNull MaterialButton btnTryAgain, @NonNull MaterialTextView txtRemove,
      @NonNull MaterialTextView txtRemoveInvalidPromo,
      @NonNull ContainerBinding2 buynowPayLaterPromo, @NonNull ConstraintLayout container,
      @NonNull Group groupValidPromo, @NonNull Group groupInvalidPromo,
      @NonNull ConstraintLayout clApplyPromo, @NonNull MaterialTextView promoAmount,
      @NonNull MaterialTextView txtPromoCodeValid, @NonNull MaterialTextView txtLabelPromo,
      @NonNull MaterialTextView txtPromo, @NonNull MaterialTextView txtPromoCondition,
      @NonNull MaterialTextView textInvalidPromoCode,
      @NonNull MaterialTextView textInvalidPromoReason) {
    this.rootView = rootView;
    this.txtAddressTitle = txtAddressTitle;
    this.txtMobile = txtMobile;
    this.txtShippingAddress = txtShippingAddress;
    this.rvPlaceOrder = rvPlaceOrder;
    this.gstDetailsHolderView = gstDetailsHolderView;
    this.txtGoodsValue = txtGoodsValue;
    this.txtGstTaxes = txtGstTaxes;
    this.sellerDiscountView = sellerDiscountView;
    this.txtCheckoutValue = txtCheckoutValue;
    this.txtTotalValue = txtTotalValue;
    this.txtLabelSeeDetails = txtLabelSeeDetails;
    this.txtNetDeliveryCharges = txtNetDeliveryCharges;
    this.txtDeliveryChargeTag = txtDeliveryChargeTag;
    this.txtTotalDeliveryCharge = txtTotalDeliveryCharge;
    this.txtItemsDesc = txtItemsDesc;
    this.btnPlaceOrder = btnPlaceOrder;
    this.actionBar = actionBar;
    this.txtApplyOffer = txtApplyOffer;
    this.txtPromoChange = txtPromoChange;
    this.btnTryAgain = btnTryAgain;
    this.txtRemove = txtRemove;
    this.txtRemoveInvalidPromo = txtRemoveInvalidPromo;
    this.buynowPayLaterPromo = buynowPayLaterPromo;
    this.container = container;
    this.groupValidPromo = groupValidPromo;
    this.groupInvalidPromo = groupInvalidPromo;
    this.clApplyPromo = clApplyPromo;
    this.promoAmount = promoAmount;
    this.txtPromoCodeValid = txtPromoCodeValid;
    this.txtLabelPromo = txtLabelPromo;
    this.txtPromo = txtPromo;
    this.txtPromoCondition = txtPromoCondition;
    this.textInvalidPromoCode = textInvalidPromoCode;
    this.textInvalidPromoReason = textInvalidPromoReason;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCartCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which is what bind
    // needs; parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_cart_checkout, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the inflated tree, so a layout missing any required id fails here with
    // NullPointerException.
    return bind(root);
  }

  @NonNull
  public static FragmentCartCheckoutBinding bind(@NonNull View rootView) {
    // Set before each lookup, id holds the failing view's id when control breaks out of the
    // labelled block.
    int id;
    missingId: {
      // Lookups follow field order; the first missing id ends the search, and later ids are not
      // checked.
      id = R.id.txtAddressTitle;
      // findChildViewById is generic and takes its result type from this variable. A view with
      // this id but another class makes the assignment throw ClassCastException.
      MaterialTextView txtAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressTitle == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      MaterialTextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtShippingAddress;
      MaterialTextView txtShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtShippingAddress == null) {
        break missingId;
      }

      id = R.id.rvPlaceOrder;
      RecyclerView rvPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPlaceOrder == null) {
        break missingId;
      }

      // Each include is found first as a plain View by its include id and only then wrapped in its
      // binding.
      id = R.id.gstDetailsHolderView;
      View gstDetailsHolderViewView = ViewBindings.findChildViewById(rootView, id);
      if (gstDetailsHolderViewView == null) {
        break missingId;
      }
      // The included view is bound right away, before txtGoodsValue and the later ids are looked
      // up.
      GstDetailsHolderViewBinding gstDetailsHolderView = GstDetailsHolderViewBinding.bind(gstDetailsHolderViewView);

      id = R.id.txtGoodsValue;
      MaterialTextView txtGoodsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtGoodsValue == null) {
        break missingId;
      }

      id = R.id.txtGstTaxes;
      MaterialTextView txtGstTaxes = ViewBindings.findChildViewById(rootView, id);
      if (txtGstTaxes == null) {
        break missingId;
      }

      id = R.id.sellerDiscountView;
      ConstraintLayout sellerDiscountView = ViewBindings.findChildViewById(rootView, id);
      if (sellerDiscountView == null) {
        break missingId;
      }

      id = R.id.txtCheckoutValue;
      MaterialTextView txtCheckoutValue = ViewBindings.findChildViewById(rootView, id);
      if (txtCheckoutValue == null) {
        break missingId;
      }

      id = R.id.txtTotalValue;
      MaterialTextView txtTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalValue == null) {
        break missingId;
      }

      id = R.id.txtLabelSeeDetails;
      MaterialTextView txtLabelSeeDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelSeeDetails == null) {
        break missingId;
      }

      id = R.id.txtNetDeliveryCharges;
      MaterialTextView txtNetDeliveryCharges = ViewBindings.findChildViewById(rootView, id);
      if (txtNetDeliveryCharges == null) {
        break missingId;
      }

      id = R.id.txtDeliveryChargeTag;
      MaterialTextView txtDeliveryChargeTag = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryChargeTag == null) {
        break missingId;
      }

      id = R.id.txtTotalDeliveryCharge;
      MaterialTextView txtTotalDeliveryCharge = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDeliveryCharge == null) {
        break missingId;
      }

      id = R.id.txtItemsDesc;
      MaterialTextView txtItemsDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtItemsDesc == null) {
        break missingId;
      }

      id = R.id.btnPlaceOrder;
      MaterialButton btnPlaceOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnPlaceOrder == null) {
        break missingId;
      }

      // The action bar include is resolved at this point in field order, after btnPlaceOrder and
      // before txtApplyOffer.
      id = R.id.actionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      // FragmentCartCheckoutActionBarBinding.bind runs its own lookups for imgClose and txtTitle
      // inside the included view. A missing one throws from there, naming that id, before the
      // remaining ids here are checked.
      FragmentCartCheckoutActionBarBinding actionBar = FragmentCartCheckoutActionBarBinding.bind(actionBarView);

      id = R.id.txtApplyOffer;
      MaterialTextView txtApplyOffer = ViewBindings.findChildViewById(rootView, id);
      if (txtApplyOffer == null) {
        break missingId;
      }

      id = R.id.txtPromoChange;
      MaterialTextView txtPromoChange = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoChange == null) {
        break missingId;
      }

      id = R.id.btnTryAgain;
      MaterialButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.txtRemove;
      MaterialTextView txtRemove = ViewBindings.findChildViewById(rootView, id);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txtRemoveInvalidPromo;
      MaterialTextView txtRemoveInvalidPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveInvalidPromo == null) {
        break missingId;
      }

      id = R.id.buynowPayLaterPromo;
      View buynowPayLaterPromoView = ViewBindings.findChildViewById(rootView, id);
      if (buynowPayLaterPromoView == null) {
        break missingId;
      }
      // The third and last include, bound immediately like the other two.
      ContainerBinding2 buynowPayLaterPromo = ContainerBinding2.bind(buynowPayLaterPromoView);

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Groups are looked up like any other child, since a Group is itself a View in the
      // ConstraintLayout hierarchy.
      id = R.id.groupValidPromo;
      Group groupValidPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupValidPromo == null) {
        break missingId;
      }

      id = R.id.groupInvalidPromo;
      Group groupInvalidPromo = ViewBindings.findChildViewById(rootView, id);
      if (groupInvalidPromo == null) {
        break missingId;
      }

      id = R.id.clApplyPromo;
      ConstraintLayout clApplyPromo = ViewBindings.findChildViewById(rootView, id);
      if (clApplyPromo == null) {
        break missingId;
      }

      id = R.id.promoAmount;
      MaterialTextView promoAmount = ViewBindings.findChildViewById(rootView, id);
      if (promoAmount == null) {
        break missingId;
      }

      id = R.id.txtPromoCodeValid;
      MaterialTextView txtPromoCodeValid = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCodeValid == null) {
        break missingId;
      }

      id = R.id.txtLabelPromo;
      MaterialTextView txtLabelPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtLabelPromo == null) {
        break missingId;
      }

      id = R.id.txtPromo;
      MaterialTextView txtPromo = ViewBindings.findChildViewById(rootView, id);
      if (txtPromo == null) {
        break missingId;
      }

      id = R.id.txtPromoCondition;
      MaterialTextView txtPromoCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtPromoCondition == null) {
        break missingId;
      }

      id = R.id.textInvalidPromoCode;
      MaterialTextView textInvalidPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (textInvalidPromoCode == null) {
        break missingId;
      }

      // Last required child; once it is found, every id has been resolved and construction
      // follows.
      id = R.id.textInvalidPromoReason;
      MaterialTextView textInvalidPromoReason = ViewBindings.findChildViewById(rootView, id);
      if (textInvalidPromoReason == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentCartCheckoutBinding((ConstraintLayout) rootView, txtAddressTitle,
          txtMobile, txtShippingAddress, rvPlaceOrder, gstDetailsHolderView, txtGoodsValue,
          txtGstTaxes, sellerDiscountView, txtCheckoutValue, txtTotalValue, txtLabelSeeDetails,
          txtNetDeliveryCharges, txtDeliveryChargeTag, txtTotalDeliveryCharge, txtItemsDesc,
          btnPlaceOrder, actionBar, txtApplyOffer, txtPromoChange, btnTryAgain, txtRemove,
          txtRemoveInvalidPromo, buynowPayLaterPromo, container, groupValidPromo,
          groupInvalidPromo, clApplyPromo, promoAmount, txtPromoCodeValid, txtLabelPromo, txtPromo,
          txtPromoCondition, textInvalidPromoCode, textInvalidPromoReason);
    }
    // For example, if txtPromo were absent, the break leaves id equal to R.id.txtPromo.
    // getResourceName turns it into the full name with package and type, which ends the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
