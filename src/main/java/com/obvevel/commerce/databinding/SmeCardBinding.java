/*
 * Binds a CardView root and five children, an image and four MaterialTextViews, under ids prefixed
 * sme. bind casts the root, then finds each child in order. It either builds the binding or throws
 * a NullPointerException naming the first absent id.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SmeCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final MaterialTextView areaText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView variantsText;

  @NonNull
  public final MaterialTextView viewText;

  public SmeCardBinding(@NonNull CardView rootView, @NonNull MaterialTextView areaText,
      @NonNull AppCompatImageView image, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView variantsText, @NonNull MaterialTextView viewText) {
    this.rootView = rootView;
    this.areaText = areaText;
    this.image = image;
    this.nameText = nameText;
    this.variantsText = variantsText;
    this.viewText = viewText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SmeCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException even when children are also missing.
    CardView cardView = (CardView) rootView;
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Ids map to fields as follows: smeArea to areaText, smeImage to image, smeName to nameText,
      // smeVariants to variantsText and smeView to viewText.
      id = R.id.smeArea;
      MaterialTextView areaText = ViewBindings.findChildViewById(rootView, id);
      if (areaText == null) {
        break missingId;
      }

      id = R.id.smeImage;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.smeName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.smeVariants;
      MaterialTextView variantsText = ViewBindings.findChildViewById(rootView, id);
      if (variantsText == null) {
        break missingId;
      }

      id = R.id.smeView;
      MaterialTextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new SmeCardBinding(cardView, areaText, image, nameText, variantsText,
          viewText);
    }
    // If smeArea through smeVariants exist but smeView does not, id is R.id.smeView and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
