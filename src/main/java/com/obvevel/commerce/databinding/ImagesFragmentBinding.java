/*
 * Inflates the fragment_images layout and binds its buttons, note text, chip group, review error
 * icon and an embedded color-swatch preview into one object. inflate walks the required ids in a
 * fixed order and builds a ColorSwatchBinding from the preview holder's own children, then calls
 * the constructor. A missing view ends the walk with a NullPointerException that names its
 * resource. The constructor and getRoot only store and return references.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.ColorRectangleView;

public final class ImagesFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final AppCompatTextView noteText;

  @NonNull
  public final ChipGroup imagesGroup;

  /**
   * Nested binding whose root is the previewHolder view found inside this layout, so it shares
   * views with this binding's tree rather than owning a separate layout.
   */
  @NonNull
  public final ColorSwatchBinding previewBinding;

  @NonNull
  public final AppCompatImageView reviewErrorIcon;

  public ImagesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull AppCompatTextView noteText, @NonNull ChipGroup imagesGroup,
      @NonNull ColorSwatchBinding previewBinding, @NonNull AppCompatImageView reviewErrorIcon) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.noteText = noteText;
    this.imagesGroup = imagesGroup;
    this.previewBinding = previewBinding;
    this.reviewErrorIcon = reviewErrorIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller must add the returned root to a container itself, and
    // parent only supplies layout parameters. With a null parent, the root's layout parameters
    // from XML are not applied.
    View rootView = inflater.inflate(R.layout.fragment_images, parent, false);
    // Required child views are looked up in order; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      // contentHolder is checked for presence but not stored, so the layout must still contain it
      // even though no field exposes it.
      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootView, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.featureImageNote;
      AppCompatTextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.imagesHolder;
      ChipGroup imagesGroup = ViewBindings.findChildViewById(rootView, id);
      if (imagesGroup == null) {
        break missingId;
      }

      id = R.id.previewHolder;
      View previewHolder = ViewBindings.findChildViewById(rootView, id);
      if (previewHolder == null) {
        break missingId;
      }

      // Children of the preview holder are reported against the preview holder's resources.
      int previewId;
      missingPreviewId: {
        previewId = R.id.colorRectangleView;
        ColorRectangleView colorRectangleView =
            ViewBindings.findChildViewById(previewHolder, previewId);
        if (colorRectangleView == null) {
          break missingPreviewId;
        }

        // divider, note and previewText are likewise required but discarded. ColorSwatchBinding
        // only receives the rectangle, the description text and the size text.
        previewId = R.id.divider;
        View divider = ViewBindings.findChildViewById(previewHolder, previewId);
        if (divider == null) {
          break missingPreviewId;
        }

        previewId = R.id.note;
        MaterialTextView note = ViewBindings.findChildViewById(previewHolder, previewId);
        if (note == null) {
          break missingPreviewId;
        }

        previewId = R.id.setTxtDesc;
        TextView descriptionText = ViewBindings.findChildViewById(previewHolder, previewId);
        if (descriptionText == null) {
          break missingPreviewId;
        }

        previewId = R.id.txtPreview;
        AppCompatTextView previewText = ViewBindings.findChildViewById(previewHolder, previewId);
        if (previewText == null) {
          break missingPreviewId;
        }

        previewId = R.id.txtSize;
        AppCompatTextView sizeText = ViewBindings.findChildViewById(previewHolder, previewId);
        if (sizeText == null) {
          break missingPreviewId;
        }

        // If the layout gives previewHolder a type other than ConstraintLayout, this cast throws
        // ClassCastException instead of the missing-view error.
        ColorSwatchBinding previewBinding = new ColorSwatchBinding(
            (ConstraintLayout) previewHolder, colorRectangleView, descriptionText, sizeText);

        // Although this lookup sits in the inner block, it breaks out of the outer block. A
        // missing reviewErrorIcon is therefore reported through id and rootView, not previewId.
        id = R.id.reviewErrorIcon;
        AppCompatImageView reviewErrorIcon = ViewBindings.findChildViewById(rootView, id);
        if (reviewErrorIcon == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout. Otherwise this cast throws ClassCastException after
        // every lookup has already succeeded.
        return new ImagesFragmentBinding((ConstraintLayout) rootView, negativeButton,
            positiveButton, noteText, imagesGroup, previewBinding, reviewErrorIcon);
      }
      // The name is resolved through the preview holder's Resources, and previewId still holds the
      // id that failed. For example, if txtSize is missing, previewId equals R.id.txtSize and the
      // message ends with that id's full resource name.
      String missingPreviewId = previewHolder.getResources().getResourceName(previewId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingPreviewId));
    }
    // Reached only when a top-level view, or reviewErrorIcon, is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so callers never receive a partly filled
    // binding. id holds the last id assigned before the break: if btnNegative exists but
    // btnPositive does not, id is R.id.btnPositive.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
