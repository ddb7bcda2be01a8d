/*
 * Holds the views under a ConstraintLayout root: a nested ActionsBinding, two buttons, a
 * RecyclerView, two images, a card, a LinearLayout, an inner ConstraintLayout and several text
 * views. It has only a constructor and getRoot, so the caller must supply every view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PlaceOrderSuccessBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ActionsBinding actionBar;
    @NonNull
    public final MaterialTextView advanceAmountValue;
    /**
     * Typed as AppCompatTextView rather than a button, so only TextView methods are available on
     * it without a cast.
     */
    @NonNull
    public final AppCompatTextView btContinueShopping;
    @NonNull
    public final MaterialButton btnMyOrders;
    @NonNull
    public final MaterialButton btnRetry;
    @NonNull
    public final AppCompatImageView imgCancel;
    @NonNull
    public final AppCompatImageView imgSuccess;
    @NonNull
    public final LinearLayout myOrderButtonLayout;
    @NonNull
    public final MaterialCardView retryCard;
    @NonNull
    public final RecyclerView rvProductsList;
    /**
     * A second ConstraintLayout inside rootView. It has the same type as the root, so the two can
     * be swapped in the constructor without a compile error.
     */
    @NonNull
    public final ConstraintLayout subContainer;
    @NonNull
    public final MaterialTextView txtSubTextSuccessMsg;
    @NonNull
    public final MaterialTextView txtSuccessMsg;

    /**
     * Generic parameter names hide the mapping: firstTextView is advanceAmountValue,
     * secondTextView is btContinueShopping, thirdTextView is txtSubTextSuccessMsg and
     * fourthTextView is txtSuccessMsg.
     */
    public PlaceOrderSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ActionsBinding actions,
            @NonNull MaterialTextView firstTextView, @NonNull AppCompatTextView secondTextView,
            @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
            @NonNull LinearLayout linearLayout, @NonNull MaterialCardView cardView,
            @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout constraintLayout,
            @NonNull MaterialTextView thirdTextView, @NonNull MaterialTextView fourthTextView) {
        this.rootView = rootView;
        this.actionBar = actions;
        this.advanceAmountValue = firstTextView;
        this.btContinueShopping = secondTextView;
        // firstButton becomes btnMyOrders and secondButton becomes btnRetry; likewise
        // firstImageView is imgCancel and secondImageView is imgSuccess.
        this.btnMyOrders = firstButton;
        this.btnRetry = secondButton;
        this.imgCancel = firstImageView;
        this.imgSuccess = secondImageView;
        this.myOrderButtonLayout = linearLayout;
        this.retryCard = cardView;
        this.rvProductsList = recyclerView;
        this.subContainer = constraintLayout;
        this.txtSubTextSuccessMsg = thirdTextView;
        this.txtSuccessMsg = fourthTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
