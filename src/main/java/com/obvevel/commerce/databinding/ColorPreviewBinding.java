/*
 * Binds a ConstraintLayout holding a color swatch, a description and a size label to typed fields.
 * bind looks up five child ids in a fixed order, stops at the first one missing and throws a
 * NullPointerException naming it. Otherwise it builds the binding from the root and three of the
 * found views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.ColorRectangleView;

public final class ColorPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorRectangleView colorView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatTextView sizesText;

  public ColorPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorRectangleView colorView, @NonNull TextView descriptionText,
      @NonNull AppCompatTextView sizesText) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.descriptionText = descriptionText;
    this.sizesText = sizesText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPreviewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With colorRectangleView present but divider
      // absent, id still holds R.id.divider at the break, so the message names divider even if
      // setTxtDesc is also missing.
      id = R.id.colorRectangleView;
      ColorRectangleView colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // divider must exist for bind to succeed, yet the binding keeps no field for it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.setTxtDesc;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // txtPreview is likewise required but discarded; only txtSize is stored, as sizesText.
      id = R.id.txtPreview;
      AppCompatTextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.txtSize;
      AppCompatTextView sizesText = ViewBindings.findChildViewById(rootView, id);
      if (sizesText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException after all five lookups succeed.
      return new ColorPreviewBinding((ConstraintLayout) rootView, colorView, descriptionText, sizesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
