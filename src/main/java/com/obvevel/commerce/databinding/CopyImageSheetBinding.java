/*
 * Inflates the copy-image bottom sheet and wraps it in a binding whose final fields are the root
 * coordinator, the add-image button, the close icon and the image list. inflate builds the view
 * tree without attaching it. It then requires six child ids to be present before it constructs the
 * binding. A caller therefore gets either every field non-null or a NullPointerException naming
 * the first absent id. getRoot returns the coordinator.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class CopyImageSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addImageButton;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final RecyclerView imageList;

  public CopyImageSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addImageButton, @NonNull AppCompatImageView closeButton,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.addImageButton = addImageButton;
    this.closeButton = closeButton;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CopyImageSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false for attachToRoot means parent only supplies layout parameters; the returned
    // tree is not added to it, so the caller must attach getRoot itself.
    View rootView = inflater.inflate(R.layout.bottomsheet_copy_image, parent, false);
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A successful pass returns from inside this labelled block, so control reaches the code after
    // it only through a break, with id still holding the id whose lookup failed.
    missingId: {
      // bottomBtnLayout, separator1 and textTitle are required here but not kept in fields, so
      // removing any of them from the layout makes inflate throw even though no field refers to
      // it.
      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btnAddImage;
      MaterialButton addImageButton = ViewBindings.findChildViewById(rootView, id);
      if (addImageButton == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageHolder;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // This cast runs only after the first four lookups succeed; a root that is not a
      // CoordinatorLayout then throws ClassCastException instead of the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.separator1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new CopyImageSheetBinding(coordinatorLayout, addImageButton, closeButton,
          imageList);
    }
    // getResourceName returns the package:type/entry form, so a missing close icon is reported as
    // the package name followed by ":id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
