/*
 * Binds a variant row under a ConstraintLayout root: a delete image, a nested cost section, three
 * texts and two plain views. bind looks up each child in a fixed order inside a labelled block.
 * The first null breaks out with id naming the missing view, and the error path turns that ID into
 * its resource name and throws NullPointerException. The setCost child is wrapped by
 * QuantityEditBinding.bind as soon as it is found, so any check that nested bind makes runs before
 * the remaining lookups here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class PoVariantItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteImage;

  @NonNull
  public final QuantityEditBinding costSection;

  @NonNull
  public final MaterialTextView moqText;

  @NonNull
  public final MaterialTextView variantIdText;

  @NonNull
  public final MaterialTextView variantNameText;

  @NonNull
  public final View afterMoqView;

  @NonNull
  public final View nameView;

  public PoVariantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteImage, @NonNull QuantityEditBinding costSection,
      @NonNull MaterialTextView moqText, @NonNull MaterialTextView variantIdText,
      @NonNull MaterialTextView variantNameText, @NonNull View afterMoqView,
      @NonNull View nameView) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.costSection = costSection;
    this.moqText = moqText;
    this.variantIdText = variantIdText;
    this.variantNameText = variantNameText;
    this.afterMoqView = afterMoqView;
    this.nameView = nameView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PoVariantItemBinding bind(@NonNull View rootView) {
    int id;
    // break missingId skips the constructor call; id must be set before each lookup so the message
    // names the view that was not found.
    missingId: {
      id = R.id.imageDelete;
      AppCompatImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.setCost;
      View costSection = ViewBindings.findChildViewById(rootView, id);
      if (costSection == null) {
        break missingId;
      }
      // Bound right after its null check, before textMoq is looked up.
      QuantityEditBinding binding_costSection = QuantityEditBinding.bind(costSection);

      id = R.id.textMoq;
      MaterialTextView moqText = ViewBindings.findChildViewById(rootView, id);
      if (moqText == null) {
        break missingId;
      }

      id = R.id.textVariantId;
      MaterialTextView variantIdText = ViewBindings.findChildViewById(rootView, id);
      if (variantIdText == null) {
        break missingId;
      }

      id = R.id.textVariantName;
      MaterialTextView variantNameText = ViewBindings.findChildViewById(rootView, id);
      if (variantNameText == null) {
        break missingId;
      }

      // afterMoqView and nameView are typed as plain View, so any view class carrying these IDs is
      // accepted; only their presence is checked.
      id = R.id.viewAfterMoq;
      View afterMoqView = ViewBindings.findChildViewById(rootView, id);
      if (afterMoqView == null) {
        break missingId;
      }

      id = R.id.viewName;
      View nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      return new PoVariantItemBinding((ConstraintLayout) rootView, deleteImage,
          binding_costSection, moqText, variantIdText, variantNameText, afterMoqView, nameView);
    }
    // Example: if the row has no textVariantName child, id still equals R.id.textVariantName and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
