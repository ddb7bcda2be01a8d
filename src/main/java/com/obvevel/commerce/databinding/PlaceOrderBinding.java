/*
 * Holds the views of an order placement screen under one ConstraintLayout root: plain views such
 * as buttons, texts, a RecyclerView and two Groups, plus four nested bindings for included
 * layouts. The constructor only stores what it is given, and the class does no lookup of its own,
 * so whoever builds it must already have found every view. getRoot returns the ConstraintLayout
 * root, which is the view to attach to a container.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class PlaceOrderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * actionBar is a nested binding, so the action bar's inner views are reached through it rather
     * than through this class.
     */
    @NonNull
    public final ActionBarBinding3 actionBar;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final SvButton addNewProductButton;

    /**
     * addressCard, orderSummaryCard and pickupTextMain are nested bindings as well, so their inner
     * views are read through them.
     */
    @NonNull
    public final CardContainerBinding addressCard;

    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final ConstraintLayout couponLayout;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references and overrides
     * their own visibility when the layout updates. So addressGroup and couponGroup switch whole
     * sets of views at once, and visibility should be set on the Group rather than on each member.
     */
    @NonNull
    public final Group addressGroup;

    @NonNull
    public final Group couponGroup;

    @NonNull
    public final OrderSummaryCardBinding orderSummaryCard;

    @NonNull
    public final MaterialTextView orderSummaryTitle;

    /**
     * A RecyclerView shows no rows until it has an adapter and a layout manager; this binding only
     * holds the reference, so setting those is left to the caller.
     */
    @NonNull
    public final RecyclerView orderSummaryView;

    @NonNull
    public final ContentTextBinding pickupTextMain;

    /**
     * priceDiscount through priceDiscount6 and the other numbered price fields are distinct views
     * with their own ids. They all share the MaterialTextView type, so a swapped constructor
     * argument still compiles, and each must go in its own slot.
     */
    @NonNull
    public final MaterialTextView priceDiscount;

    @NonNull
    public final MaterialTextView priceDiscount2;

    @NonNull
    public final MaterialTextView priceDiscount3;

    @NonNull
    public final MaterialTextView priceDiscount4;

    @NonNull
    public final MaterialTextView priceDiscount5;

    @NonNull
    public final MaterialTextView priceDiscount6;

    @NonNull
    public final MaterialTextView priceDiscountApplyCoupon2;

    @NonNull
    public final MaterialTextView priceProductMrpPrice;

    @NonNull
    public final MaterialTextView priceProductMrpPrice2;

    @NonNull
    public final MaterialTextView priceProductPrice;

    @NonNull
    public final MaterialTextView priceProductPrice2;

    @NonNull
    public final MaterialTextView priceProductPrice3;

    @NonNull
    public final MaterialTextView propsAdCharge;

    /**
     * The threeParty fields are all MaterialTextView too, so the same care with constructor
     * argument order applies to them.
     */
    @NonNull
    public final MaterialTextView threePartyAddressId;

    @NonNull
    public final MaterialTextView threePartyAddressText;

    @NonNull
    public final MaterialTextView threePartyCity;

    @NonNull
    public final MaterialTextView threePartyLandmark;

    @NonNull
    public final MaterialTextView threePartyNumber;

    @NonNull
    public final MaterialTextView threePartyPinCode;

    @NonNull
    public final MaterialTextView threePartyToAddress;

    @NonNull
    public final MaterialTextView threePartyUserName;

    @NonNull
    public final MaterialTextView textView24;

    public PlaceOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarBinding3 actionBar, @NonNull MaterialButton actionButton,
            @NonNull SvButton addNewProductButton, @NonNull CardContainerBinding addressCard,
            @NonNull ConstraintLayout addressLayout, @NonNull ConstraintLayout couponLayout,
            @NonNull Group addressGroup, @NonNull Group couponGroup,
            @NonNull OrderSummaryCardBinding orderSummaryCard,
            @NonNull MaterialTextView orderSummaryTitle, @NonNull RecyclerView orderSummaryView,
            @NonNull ContentTextBinding pickupTextMain, @NonNull MaterialTextView priceDiscount,
            @NonNull MaterialTextView priceDiscount2, @NonNull MaterialTextView priceDiscount3,
            @NonNull MaterialTextView priceDiscount4, @NonNull MaterialTextView priceDiscount5,
            @NonNull MaterialTextView priceDiscount6,
            @NonNull MaterialTextView priceDiscountApplyCoupon2,
            @NonNull MaterialTextView priceProductMrpPrice,
            @NonNull MaterialTextView priceProductMrpPrice2,
            @NonNull MaterialTextView priceProductPrice,
            @NonNull MaterialTextView priceProductPrice2,
            @NonNull MaterialTextView priceProductPrice3, @NonNull MaterialTextView propsAdCharge,
            @NonNull MaterialTextView threePartyAddressId,
            @NonNull MaterialTextView threePartyAddressText,
            @NonNull MaterialTextView threePartyCity,
            @NonNull MaterialTextView threePartyLandmark,
            @NonNull MaterialTextView threePartyNumber,
            @NonNull MaterialTextView threePartyPinCode,
            @NonNull MaterialTextView threePartyToAddress,
            @NonNull MaterialTextView threePartyUserName, @NonNull MaterialTextView textView24) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.actionButton = actionButton;
        this.addNewProductButton = addNewProductButton;
        this.addressCard = addressCard;
        this.addressLayout = addressLayout;
        this.couponLayout = couponLayout;
        this.addressGroup = addressGroup;
        this.couponGroup = couponGroup;
        this.orderSummaryCard = orderSummaryCard;
        this.orderSummaryTitle = orderSummaryTitle;
        this.orderSummaryView = orderSummaryView;
        this.pickupTextMain = pickupTextMain;
        this.priceDiscount = priceDiscount;
        this.priceDiscount2 = priceDiscount2;
        this.priceDiscount3 = priceDiscount3;
        this.priceDiscount4 = priceDiscount4;
        this.priceDiscount5 = priceDiscount5;
        this.priceDiscount6 = priceDiscount6;
        this.priceDiscountApplyCoupon2 = priceDiscountApplyCoupon2;
        this.priceProductMrpPrice = priceProductMrpPrice;
        this.priceProductMrpPrice2 = priceProductMrpPrice2;
        this.priceProductPrice = priceProductPrice;
        this.priceProductPrice2 = priceProductPrice2;
        this.priceProductPrice3 = priceProductPrice3;
        this.propsAdCharge = propsAdCharge;
        this.threePartyAddressId = threePartyAddressId;
        this.threePartyAddressText = threePartyAddressText;
        this.threePartyCity = threePartyCity;
        this.threePartyLandmark = threePartyLandmark;
        this.threePartyNumber = threePartyNumber;
        this.threePartyPinCode = threePartyPinCode;
        this.threePartyToAddress = threePartyToAddress;
        this.threePartyUserName = threePartyUserName;
        this.textView24 = textView24;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns rootView, the ConstraintLayout, and not the root of actionBar or any other
        // nested binding.
        return rootView;
    }
}
