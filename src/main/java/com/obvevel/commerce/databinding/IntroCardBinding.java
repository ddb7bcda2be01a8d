/*
 * Binds an intro card whose ConstraintLayout root holds a shaped background image, a Lottie
 * animation and title and subtitle text views. bind looks up each child in a fixed order. It
 * returns a binding only when all four exist, and otherwise throws with the first missing view's
 * resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvevel.commerce.R;

public final class IntroCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cardTextBg;

  @NonNull
  public final LottieAnimationView lottieIllustration;

  @NonNull
  public final AppCompatTextView textIntroSubtitle;

  @NonNull
  public final AppCompatTextView textIntroTitle;

  /**
   * Arguments follow the field order; the subtitle comes before the title and both are
   * AppCompatTextView, so swapping them still compiles but puts each text in the other's place.
   */
  public IntroCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cardTextBg,
      @NonNull LottieAnimationView lottieIllustration,
      @NonNull AppCompatTextView textIntroSubtitle, @NonNull AppCompatTextView textIntroTitle) {
    this.rootView = rootView;
    this.cardTextBg = cardTextBg;
    this.lottieIllustration = lottieIllustration;
    this.textIntroSubtitle = textIntroSubtitle;
    this.textIntroTitle = textIntroTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardTextBg;
      ShapeableImageView cardTextBg = ViewBindings.findChildViewById(rootView, id);
      if (cardTextBg == null) {
        break missingId;
      }

      // The root is cast right after the background image is found and before the other lookups,
      // so a root that is not a ConstraintLayout throws ClassCastException even when a later view
      // such as the Lottie animation is also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.lottieIllustration;
      LottieAnimationView lottieIllustration = ViewBindings.findChildViewById(rootView, id);
      if (lottieIllustration == null) {
        break missingId;
      }

      id = R.id.textIntroSubtitle;
      AppCompatTextView textIntroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textIntroSubtitle == null) {
        break missingId;
      }

      id = R.id.textIntroTitle;
      AppCompatTextView textIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIntroTitle == null) {
        break missingId;
      }

      // rootView2 is the same object as rootView, only typed as ConstraintLayout for the
      // constructor.
      return new IntroCardBinding(rootView2, cardTextBg, lottieIllustration,
          textIntroSubtitle, textIntroTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
