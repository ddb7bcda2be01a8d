/*
 * Binds a document list item whose root is a MaterialCardView holding a download icon, a name text
 * and a size-and-date text. bind checks the three children in order and builds the binding only
 * when all are present; otherwise it throws, naming the first missing id. The card field doubles
 * as the root, so getRoot returns the card itself.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class DocumentItemBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it, and bind fills it by casting the view it was given.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppCompatImageView ivDownload;

  @NonNull
  public final MaterialTextView textDocName;

  @NonNull
  public final MaterialTextView textDocSizeAndDate;

  public DocumentItemBinding(@NonNull MaterialCardView card,
      @NonNull AppCompatImageView ivDownload, @NonNull MaterialTextView textDocName,
      @NonNull MaterialTextView textDocSizeAndDate) {
    this.card = card;
    this.ivDownload = ivDownload;
    this.textDocName = textDocName;
    this.textDocSizeAndDate = textDocSizeAndDate;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return card;
  }

  /**
   * Requires ivDownload, textDocName and textDocSizeAndDate under card. The first one missing,
   * in that order, is reported by resource name in a NullPointerException.
   */
  @NonNull
  public static DocumentItemBinding bind(@NonNull View card) {
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      id = R.id.ivDownload;
      AppCompatImageView ivDownload = ViewBindings.findChildViewById(card, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.textDocName;
      MaterialTextView textDocName = ViewBindings.findChildViewById(card, id);
      if (textDocName == null) {
        break missingId;
      }

      id = R.id.textDocSizeAndDate;
      MaterialTextView textDocSizeAndDate = ViewBindings.findChildViewById(card, id);
      if (textDocSizeAndDate == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a view that is not a
      // MaterialCardView fails with ClassCastException rather than with the missing-view message.
      return new DocumentItemBinding((MaterialCardView) card, ivDownload, textDocName,
          textDocSizeAndDate);
    }
    // id still holds the last id assigned before the break, which is the one whose lookup returned
    // null.
    String missingId = card.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
