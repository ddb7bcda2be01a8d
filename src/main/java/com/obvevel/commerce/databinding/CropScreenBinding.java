/*
 * Inflates the crop screen layout and resolves its four child views by id into a binding. inflate
 * builds the view tree and passes it to bind. bind checks each id in a fixed order and either
 * returns a binding wrapping the ConstraintLayout root or throws naming the first id it could not
 * find. Callers then reach the crop button, back image, title and UCropView through final fields.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyButton;
import com.yalantis.ucrop.view.UCropView;

/**
 * Holds the crop screen views, including the uCrop library's UCropView.
 */
public final class CropScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MyButton cropButton;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final UCropView cropView;

  public CropScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MyButton cropButton,
      @NonNull AppCompatImageView backImage, @NonNull MaterialTextView titleText,
      @NonNull UCropView cropView) {
    this.rootLayout = rootView;
    this.cropButton = cropButton;
    this.backImage = backImage;
    this.titleText = titleText;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view itself when attachToParent is true; in that case parent must be non-null because addView
   * is called on it.
   */
  @NonNull
  public static CropScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_crop_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropScreenBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks straight out of this labeled block to the error path below. Because
    // id always holds the id last tried, the exception names exactly the missing view; for
    // example, a layout lacking cropView fails after the other three lookups succeed.
    missingId: {
      id = R.id.cropButton;
      MyButton cropButton = ViewBindings.findChildViewById(rootView, id);
      if (cropButton == null) {
        break missingId;
      }
      id = R.id.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.cropView;
      UCropView cropView = ViewBindings.findChildViewById(rootView, id);
      if (cropView == null) {
        break missingId;
      }
      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new CropScreenBinding(
          (ConstraintLayout) rootView, cropButton, backImage, titleText, cropView);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
