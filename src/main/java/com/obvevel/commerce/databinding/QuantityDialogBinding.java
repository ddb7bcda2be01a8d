/*
 * Inflates the quantity layout and checks its required children: previous and next buttons, a
 * scroll container, a color header and a LinearLayout quantity container. The color header is
 * bound through ColorPreviewBinding. inflate returns a binding whose getRoot is the inflated
 * ConstraintLayout, or throws a NullPointerException naming the first id it could not find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class QuantityDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton previousButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ColorPreviewBinding colorHeader;

  @NonNull
  public final LinearLayout quantityContainer;

  public QuantityDialogBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull MaterialButton previousButton, @NonNull MaterialButton nextButton,
      @NonNull ColorPreviewBinding colorHeader, @NonNull LinearLayout quantityContainer) {
    this.rootLayout = rootLayout;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.colorHeader = colorHeader;
    this.quantityContainer = quantityContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static QuantityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing parent with attachToParent set to false lets the root take layout params from the
    // parent while leaving attachment to the caller. With a null parent, the root gets no such
    // params.
    View rootLayout = inflater.inflate(R.layout.fragment_quantity, parent, false);
    int id;
    missingId: {
      id = R.id.previousButton;
      MaterialButton previousButton = ViewBindings.findChildViewById(rootLayout, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootLayout, id);
      if (nextButton == null) {
        break missingId;
      }

      // contentHolder must exist but is not kept in a field, so if it is absent, inflate still
      // stops here with its id in the message.
      id = R.id.contentHolder;
      NestedScrollView contentHolder = ViewBindings.findChildViewById(rootLayout, id);
      if (contentHolder == null) {
        break missingId;
      }

      id = R.id.colorHeader;
      View colorHeader = ViewBindings.findChildViewById(rootLayout, id);
      if (colorHeader == null) {
        break missingId;
      }
      // Any exception ColorPreviewBinding.bind raises propagates before quantityContainer is
      // looked up.
      ColorPreviewBinding binding_previewHolder = ColorPreviewBinding.bind(colorHeader);

      id = R.id.quantityContainer;
      LinearLayout quantityContainer = ViewBindings.findChildViewById(rootLayout, id);
      if (quantityContainer == null) {
        break missingId;
      }

      return new QuantityDialogBinding((ConstraintLayout) rootLayout, previousButton, nextButton,
          binding_previewHolder, quantityContainer);
    }
    String missingId = rootLayout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
