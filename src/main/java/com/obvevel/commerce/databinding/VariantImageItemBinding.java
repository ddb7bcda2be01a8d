/*
 * Binds a card item for variant images. inflate creates the item_set_variant_images layout and
 * passes it to bind, which looks up nine children in a fixed order and throws an error naming the
 * first absent ID. Each found view, together with the card root, becomes a final field. These
 * cover upload, delete and drag controls, two holder layouts, the item image, a checkmark, a
 * progress bar and a featured label.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvevel.commerce.R;

public final class VariantImageItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final MaterialButton uploadButton;

  @NonNull
  public final ConstraintLayout imageHolderLayout;

  @NonNull
  public final ConstraintLayout imageUploadLayout;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageButton dragButton;

  @NonNull
  public final AppCompatImageView checkmarkImage;

  @NonNull
  public final AppCompatImageView itemImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView featuredText;

  public VariantImageItemBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialButton uploadButton, @NonNull ConstraintLayout imageHolderLayout,
      @NonNull ConstraintLayout imageUploadLayout, @NonNull AppCompatImageButton deleteButton,
      @NonNull AppCompatImageButton dragButton, @NonNull AppCompatImageView checkmarkImage,
      @NonNull AppCompatImageView itemImage, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView featuredText) {
    this.rootCard = rootCard;
    this.uploadButton = uploadButton;
    this.imageHolderLayout = imageHolderLayout;
    this.imageUploadLayout = imageUploadLayout;
    this.deleteButton = deleteButton;
    this.dragButton = dragButton;
    this.checkmarkImage = checkmarkImage;
    this.itemImage = itemImage;
    this.progressBar = progressBar;
    this.featuredText = featuredText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

  /**
   * Builds a new card from XML on each call. A missing required child surfaces as the
   * NullPointerException thrown by bind.
   */
  @NonNull
  public static VariantImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent, which may be null, only lends layout parameters. The view
    // is returned unattached, and the caller or its container adds it.
    return bind(inflater.inflate(R.layout.item_set_variant_images, parent, false));
  }

  @NonNull
  public static VariantImageItemBinding bind(@NonNull View rootCard) {
    // Tracks the current lookup so the code after the block can report which ID failed.
    int id;
    // Each null result breaks here and skips the constructor call. The checks run in declaration
    // order, so an earlier missing view hides any later ones.
    missingId: {
      id = R.id.btnUploadImage;
      MaterialButton uploadButton = ViewBindings.findChildViewById(rootCard, id);
      if (uploadButton == null) {
        break missingId;
      }

      id = R.id.constImageHolder;
      ConstraintLayout imageHolderLayout = ViewBindings.findChildViewById(rootCard, id);
      if (imageHolderLayout == null) {
        break missingId;
      }

      id = R.id.constImageUploadHolder;
      ConstraintLayout imageUploadLayout = ViewBindings.findChildViewById(rootCard, id);
      if (imageUploadLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnDelete;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootCard, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imgBtnDrag;
      AppCompatImageButton dragButton = ViewBindings.findChildViewById(rootCard, id);
      if (dragButton == null) {
        break missingId;
      }

      id = R.id.imgCheckmark;
      AppCompatImageView checkmarkImage = ViewBindings.findChildViewById(rootCard, id);
      if (checkmarkImage == null) {
        break missingId;
      }

      id = R.id.imgItem;
      AppCompatImageView itemImage = ViewBindings.findChildViewById(rootCard, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootCard, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtFeatured;
      AppCompatTextView featuredText = ViewBindings.findChildViewById(rootCard, id);
      if (featuredText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all nine children are found. An inflated
      // layout whose root is another type fails here with a ClassCastException.
      return new VariantImageItemBinding((MaterialCardView) rootCard, uploadButton,
          imageHolderLayout, imageUploadLayout, deleteButton, dragButton, checkmarkImage, itemImage,
          progressBar, featuredText);
    }
    // Example: if imgBtnDrag is absent, the block exits with id equal to R.id.imgBtnDrag, and
    // getResourceName yields its full package:id/imgBtnDrag name for the message.
    String missingId = rootCard.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch binding failures
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
