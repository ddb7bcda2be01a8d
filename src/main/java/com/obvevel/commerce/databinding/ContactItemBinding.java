/*
 * Gives typed access to the views of a contact row whose root is a ConstraintLayout. bind searches
 * the root for four child views by resource id and builds a binding only when every lookup
 * succeeds. The first miss leaves the labelled block, and the numeric id still held in the local
 * variable is turned into a resource name for the NullPointerException. getRoot hands back the
 * same root object that bind received.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView clickableArea;

  /**
   * Filled in bind from the view with id imgContact.
   */
  @NonNull
  public final ShapeableImageView contactImage;

  @NonNull
  public final MaterialTextView contactName;

  /**
   * Filled from the view with id textSectionTitle, not an id named after the field.
   */
  @NonNull
  public final MaterialTextView sectionLetter;

  public ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView clickableArea, @NonNull ShapeableImageView contactImage,
      @NonNull MaterialTextView contactName, @NonNull MaterialTextView sectionLetter) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.contactImage = contactImage;
    this.contactName = contactName;
    this.sectionLetter = sectionLetter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Binds an existing view. Throws NullPointerException naming the first absent id, checked in
   * this order: clickableArea, contactImage, contactName, sectionLetter.
   */
  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Each step stores its id here before searching, so after a break it still names the lookup
    // that returned null.
    int id;
    missingId: {
      id = R.id.clickableArea;
      MaterialCardView clickableArea = ViewBindings.findChildViewById(rootView, id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.imgContact;
      ShapeableImageView contactImage = ViewBindings.findChildViewById(rootView, id);
      if (contactImage == null) {
        break missingId;
      }

      id = R.id.textContactName;
      MaterialTextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.textSectionTitle;
      MaterialTextView sectionLetter = ViewBindings.findChildViewById(rootView, id);
      if (sectionLetter == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the message below.
      return new ContactItemBinding((ConstraintLayout) rootView, clickableArea, contactImage,
          contactName, sectionLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
