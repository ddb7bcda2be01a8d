package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds eight cards, eight progress bars, eight text views and two buttons from one inflated
 * layout; getRoot returns rootView.
 */
public final class ProgressCardBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final MaterialButton actionButton;

   @NonNull
   public final MaterialCardView cardOne;

   @NonNull
   public final MaterialCardView cardTwo;

   @NonNull
   public final MaterialCardView cardThree;

   @NonNull
   public final MaterialCardView cardFour;

   @NonNull
   public final MaterialCardView cardFive;

   @NonNull
   public final MaterialCardView cardSix;

   /**
    * progressOne to progressEight are plain platform ProgressBar widgets.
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
   public final MaterialCardView cardSeven;

   /**
    * secondaryButton is an AppCompatButton while actionButton is a MaterialButton, so
    * Material-only button methods are not available on it.
    */
   @NonNull
   public final AppCompatButton secondaryButton;

   @NonNull
   public final MaterialCardView cardEight;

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
    * Parameter order is not numeric: cardSeven, secondaryButton and cardEight come after the
    * progress bars. Many parameters share a type, so a swapped pair still compiles and binds the
    * wrong widget. Callers must follow this exact order.
    */
   public ProgressCardBinding(
      @NonNull final RelativeLayout rootView,
      @NonNull final MaterialButton actionButton,
      @NonNull final MaterialCardView cardOne,
      @NonNull final MaterialCardView cardTwo,
      @NonNull final MaterialCardView cardThree,
      @NonNull final MaterialCardView cardFour,
      @NonNull final MaterialCardView cardFive,
      @NonNull final MaterialCardView cardSix,
      @NonNull final ProgressBar progressOne,
      @NonNull final ProgressBar progressTwo,
      @NonNull final ProgressBar progressThree,
      @NonNull final ProgressBar progressFour,
      @NonNull final ProgressBar progressFive,
      @NonNull final ProgressBar progressSix,
      @NonNull final ProgressBar progressSeven,
      @NonNull final ProgressBar progressEight,
      @NonNull final MaterialCardView cardSeven,
      @NonNull final AppCompatButton secondaryButton,
      @NonNull final MaterialCardView cardEight,
      @NonNull final MaterialTextView textOne,
      @NonNull final MaterialTextView textTwo,
      @NonNull final MaterialTextView textThree,
      @NonNull final MaterialTextView textFour,
      @NonNull final MaterialTextView textFive,
      @NonNull final MaterialTextView textSix,
      @NonNull final MaterialTextView textSeven,
      @NonNull final MaterialTextView textEight
   ) {
      // Fields are assigned as given with no checks; @NonNull is only an annotation and is not
      // enforced here.
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.cardOne = cardOne;
      this.cardTwo = cardTwo;
      this.cardThree = cardThree;
      this.cardFour = cardFour;
      this.cardFive = cardFive;
      this.cardSix = cardSix;
      this.progressOne = progressOne;
      this.progressTwo = progressTwo;
      this.progressThree = progressThree;
      this.progressFour = progressFour;
      this.progressFive = progressFive;
      this.progressSix = progressSix;
      this.progressSeven = progressSeven;
      this.progressEight = progressEight;
      this.cardSeven = cardSeven;
      this.secondaryButton = secondaryButton;
      this.cardEight = cardEight;
      this.textOne = textOne;
      this.textTwo = textTwo;
      this.textThree = textThree;
      this.textFour = textFour;
      this.textFive = textFive;
      this.textSix = textSix;
      this.textSeven = textSeven;
      this.textEight = textEight;
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
