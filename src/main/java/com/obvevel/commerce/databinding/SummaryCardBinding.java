/*
 * Binds a card layout whose root is a material card holding a title, a group, seven text views and
 * a button. bind searches an existing view for eleven ids in a fixed order and, when all are
 * present, casts the root to a card and stores everything. The first missing id aborts with a
 * NullPointerException that names it. The card is reachable through getRoot, getCardView and the
 * cardView field, which all refer to the same object.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * A ConstraintLayout Group holds no children of its own; it references other views by id so
   * their visibility can be toggled together.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final MaterialTextView thirdText;

  @NonNull
  public final MaterialTextView fourthText;

  @NonNull
  public final MaterialTextView fifthText;

  @NonNull
  public final MaterialTextView sixthText;

  @NonNull
  public final MaterialTextView seventhText;

  @NonNull
  public final MaterialButton viewDetailsButton;

  public SummaryCardBinding(@NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView titleText,
      @NonNull Group detailsGroup, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull MaterialTextView thirdText,
      @NonNull MaterialTextView fourthText, @NonNull MaterialTextView fifthText,
      @NonNull MaterialTextView sixthText, @NonNull MaterialTextView seventhText,
      @NonNull MaterialButton viewDetailsButton) {
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.detailsGroup = detailsGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.viewDetailsButton = viewDetailsButton;
  }

  /**
   * Returns the same object as getRoot, typed as MaterialCardView so card-specific setters need no
   * cast.
   */
  @NonNull
  public final MaterialCardView getCardView() {
    return cardView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return cardView;
  }

  /**
   * rootView must be the inflated card itself, since it is cast to MaterialCardView at the end;
   * the children are searched for beneath it.
   */
  @NonNull
  public static SummaryCardBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that, after a break, the message names exactly the view
    // that was not found.
    int id;
    missingId: {
      // Lookups stop at the first null; for example, if both fourthText and viewDetailsButton are
      // missing, only fourthText appears in the message.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      Group detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.firstText;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      MaterialTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.fourthText;
      MaterialTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifthText;
      MaterialTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.sixthText;
      MaterialTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventhText;
      MaterialTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.viewDetailsButton;
      MaterialButton viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly, and eight of them share the
      // MaterialTextView type, so swapping two would compile and bind the wrong views.
      return new SummaryCardBinding((MaterialCardView) rootView, contentLayout, titleText, detailsGroup, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, viewDetailsButton);
    }
    // getResourceName maps the int id back to its resource name, for example one ending in
    // "id/sixthText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
