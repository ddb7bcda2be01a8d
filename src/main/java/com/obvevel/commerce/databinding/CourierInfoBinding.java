/*
 * Binds the views of a courier information card. bind resolves a set of required children by ID
 * and fails with an exception naming the first one that is absent. It then looks up five further
 * views that may be absent and stores them as possibly null. The resulting object exposes every
 * view as a final field. getRoot and getRootLayout return the same ConstraintLayout; the second is
 * typed as such, so callers need no cast.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class CourierInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonTrack;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final AppCompatImageView iconNew;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final AppCompatImageView imageViewCarrier;

  @NonNull
  public final MaterialTextView textCourierName;

  @NonNull
  public final MaterialTextView textSubText;

  public final MaterialButton actionButton;

  public final MaterialTextView labelTwo;

  public final MaterialTextView valueOne;

  public final MaterialTextView valueTwo;

  public final MaterialTextView manifestText;

  public CourierInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonTrack, @NonNull AppCompatImageView iconInfo,
      @NonNull AppCompatImageView iconNew, @NonNull CardView imageCard,
      @NonNull AppCompatImageView imageViewCarrier, @NonNull MaterialTextView textCourierName,
      @NonNull MaterialTextView textSubText,
      MaterialButton actionButton,
      MaterialTextView labelTwo,
      MaterialTextView valueOne,
      MaterialTextView valueTwo,
      MaterialTextView manifestText) {
    this.rootView = rootView;
    this.buttonTrack = buttonTrack;
    this.iconInfo = iconInfo;
    this.iconNew = iconNew;
    this.imageCard = imageCard;
    this.imageViewCarrier = imageViewCarrier;
    this.textCourierName = textCourierName;
    this.textSubText = textSubText;
    this.actionButton = actionButton;
    this.labelTwo = labelTwo;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.manifestText = manifestText;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout for callers that need layout-specific
   * methods.
   */
  @NonNull
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static CourierInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to the shared error path,
    // with id still set to the missing view.
    missingId: {
      id = R.id.buttonTrack;
      MaterialButton buttonTrack = ViewBindings.findChildViewById(rootView, id);
      if (buttonTrack == null) {
        break missingId;
      }

      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.iconNew;
      AppCompatImageView iconNew = ViewBindings.findChildViewById(rootView, id);
      if (iconNew == null) {
        break missingId;
      }

      id = R.id.imageCard;
      CardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.imageViewCarrier;
      AppCompatImageView imageViewCarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCarrier == null) {
        break missingId;
      }

      id = R.id.textCourierName;
      MaterialTextView textCourierName = ViewBindings.findChildViewById(rootView, id);
      if (textCourierName == null) {
        break missingId;
      }

      id = R.id.textSubText;
      MaterialTextView textSubText = ViewBindings.findChildViewById(rootView, id);
      if (textSubText == null) {
        break missingId;
      }

      // These five lookups come after all the required checks and never break out, so their
      // absence does not stop binding; findViewById returns null for an ID not found in the tree.
      MaterialButton actionButton = rootView.findViewById(R.id.actionButton);
      MaterialTextView labelTwo = rootView.findViewById(R.id.labelTwo);
      MaterialTextView valueOne = rootView.findViewById(R.id.valueOne);
      MaterialTextView valueTwo = rootView.findViewById(R.id.valueTwo);
      MaterialTextView manifestText = rootView.findViewById(R.id.manifestText);

      // The cast assumes the passed view is the layout's ConstraintLayout root; binding any other
      // view type throws ClassCastException.
      return new CourierInfoBinding((ConstraintLayout) rootView, buttonTrack, iconInfo, iconNew,
          imageCard, imageViewCarrier, textCourierName, textSubText, actionButton, labelTwo, valueOne, valueTwo, manifestText);
    }
    // Reached only through a break; for example, a card without imageCard fails at that lookup,
    // and the message ends with the resource name of R.id.imageCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
