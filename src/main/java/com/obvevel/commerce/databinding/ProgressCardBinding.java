/*
 * Holds references to twenty-six child views of a card layout under a RelativeLayout root: eight
 * MaterialCardViews, eight ProgressBars, eight MaterialTextViews and two buttons. bind looks up
 * each child by id with findViewById on the root it is given and hands the results to the
 * constructor in one call. The constructor copies each argument into the field of the same name.
 * Since every field is final, a binding keeps pointing at the views it was built with.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.obvevel.commerce.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ProgressCardBinding implements ViewBinding {
   /**
    * rootView is the RelativeLayout passed to bind. Every other field was found by searching from
    * it.
    */
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton addProduct;

   /**
    * The eight MaterialCardView fields are independent references. This class holds no state
    * saying which of them is visible.
    */
   @NonNull
   public final MaterialCardView draftView;

   @NonNull
   public final MaterialCardView inActiveLayout;

   @NonNull
   public final MaterialCardView approvalPendingView;

   @NonNull
   public final MaterialCardView publishedLayout;

   @NonNull
   public final MaterialCardView approvalRequestedView;

   @NonNull
   public final MaterialCardView changeRequestedView;

   /**
    * progressOne to progressEight are separate fields with no array, so code that updates them in
    * sequence has to name each one.
    */
   @NonNull
   public final ProgressBar progressOne;

   @NonNull
   public final ProgressBar progressTwo;

   @NonNull
   public final ProgressBar progressThree;

   @NonNull
   public final ProgressBar progressFour;

   @NonNull
   public final ProgressBar progressFive;

   @NonNull
   public final ProgressBar progressSix;

   @NonNull
   public final ProgressBar progressSeven;

   @NonNull
   public final ProgressBar progressEight;

   @NonNull
   public final MaterialCardView holdOnView;

   /**
    * rateCardView is an AppCompatButton while addProduct is a MaterialButton, so
    * Material-only button methods are not available on it.
    */
   @NonNull
   public final AppCompatButton rateCardView;

   @NonNull
   public final MaterialCardView rejectedView;

   /**
    * textOne to textEight follow the same pattern as the progress bars. Nothing in this class ties
    * a text to the bar with the same number.
    */
   @NonNull
   public final MaterialTextView textOne;

   @NonNull
   public final MaterialTextView textTwo;

   @NonNull
   public final MaterialTextView textThree;

   @NonNull
   public final MaterialTextView textFour;

   @NonNull
   public final MaterialTextView textFive;

   @NonNull
   public final MaterialTextView textSix;

   @NonNull
   public final MaterialTextView textSeven;

   @NonNull
   public final MaterialTextView textEight;

   /**
    * Parameter order is not numeric: holdOnView, rateCardView and rejectedView come after the
    * progress bars. Many parameters share a type, so a swapped pair still compiles and binds the
    * wrong widget. Callers must follow this exact order.
    */
   public ProgressCardBinding(
      @NonNull final RelativeLayout rootView,
      @NonNull final MaterialButton addProduct,
      @NonNull final MaterialCardView draftView,
      @NonNull final MaterialCardView inActiveLayout,
      @NonNull final MaterialCardView approvalPendingView,
      @NonNull final MaterialCardView publishedLayout,
      @NonNull final MaterialCardView approvalRequestedView,
      @NonNull final MaterialCardView changeRequestedView,
      @NonNull final ProgressBar progressOne,
      @NonNull final ProgressBar progressTwo,
      @NonNull final ProgressBar progressThree,
      @NonNull final ProgressBar progressFour,
      @NonNull final ProgressBar progressFive,
      @NonNull final ProgressBar progressSix,
      @NonNull final ProgressBar progressSeven,
      @NonNull final ProgressBar progressEight,
      @NonNull final MaterialCardView holdOnView,
      @NonNull final AppCompatButton rateCardView,
      @NonNull final MaterialCardView rejectedView,
      @NonNull final MaterialTextView textOne,
      @NonNull final MaterialTextView textTwo,
      @NonNull final MaterialTextView textThree,
      @NonNull final MaterialTextView textFour,
      @NonNull final MaterialTextView textFive,
      @NonNull final MaterialTextView textSix,
      @NonNull final MaterialTextView textSeven,
      @NonNull final MaterialTextView textEight
   ) {
      this.rootView = rootView;
      this.addProduct = addProduct;
      this.draftView = draftView;
      this.inActiveLayout = inActiveLayout;
      this.approvalPendingView = approvalPendingView;
      this.publishedLayout = publishedLayout;
      this.approvalRequestedView = approvalRequestedView;
      this.changeRequestedView = changeRequestedView;
      this.progressOne = progressOne;
      this.progressTwo = progressTwo;
      this.progressThree = progressThree;
      this.progressFour = progressFour;
      this.progressFive = progressFive;
      this.progressSix = progressSix;
      this.progressSeven = progressSeven;
      this.progressEight = progressEight;
      this.holdOnView = holdOnView;
      this.rateCardView = rateCardView;
      this.rejectedView = rejectedView;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
      this.textSeven = textSeven;
      this.textEight = textEight;
   }

   /**
    * Returns the RelativeLayout root stored by the constructor, typed as View for the ViewBinding
    * interface.
    */
   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }

   /**
    * Builds the binding from an already inflated card. rootView must be a RelativeLayout, or the
    * cast in the first argument throws a ClassCastException before any lookup runs, because Java
    * evaluates arguments left to right.
    */
   @NonNull
   public static ProgressCardBinding bind(@NonNull View rootView) {
      // findViewById is generic, so each result is cast to the type of the parameter it fills. A
      // view of another class under one of these ids throws a ClassCastException. Lookups run in
      // the listed order, and the list must line up with the constructor's parameters one for one.
      // For example, the twenty-first argument must be the textTwo lookup, because textOne is the
      // twentieth.
      return new ProgressCardBinding((RelativeLayout) rootView, rootView.findViewById(R.id.addProduct),
            rootView.findViewById(R.id.draftView), rootView.findViewById(R.id.inActiveLayout),
            rootView.findViewById(R.id.approvalPendingView), rootView.findViewById(R.id.publishedLayout),
            rootView.findViewById(R.id.approvalRequestedView), rootView.findViewById(R.id.changeRequestedView),
            rootView.findViewById(R.id.progressOne), rootView.findViewById(R.id.progressTwo),
            rootView.findViewById(R.id.progressThree), rootView.findViewById(R.id.progressFour),
            rootView.findViewById(R.id.progressFive), rootView.findViewById(R.id.progressSix),
            rootView.findViewById(R.id.progressSeven), rootView.findViewById(R.id.progressEight),
            rootView.findViewById(R.id.holdOnView), rootView.findViewById(R.id.rateCardView),
            rootView.findViewById(R.id.rejectedView), rootView.findViewById(R.id.textOne),
            rootView.findViewById(R.id.textTwo), rootView.findViewById(R.id.textThree),
            rootView.findViewById(R.id.textFour), rootView.findViewById(R.id.textFive),
            rootView.findViewById(R.id.textSix), rootView.findViewById(R.id.textSeven),
            rootView.findViewById(R.id.textEight));
   }
}
