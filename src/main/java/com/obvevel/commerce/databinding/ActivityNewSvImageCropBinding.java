/*
 * Binds a layout whose ConstraintLayout root has one required child, an included section with id
 * progress, wrapped as a ContainerBinding2. inflate creates the detached tree, and bind looks up
 * that single id, throwing with its resource name when it is missing.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ActivityNewSvImageCropBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ContainerBinding2 progress;

  public ActivityNewSvImageCropBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContainerBinding2 progress) {
    this.rootView = rootView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSvImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_new_sv_image_crop, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityNewSvImageCropBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Reached only when the view exists. It is passed to ContainerBinding2.bind, and any
      // exception from there escapes uncaught.
      ContainerBinding2 progress = ContainerBinding2.bind(progressView);

      // The cast requires a ConstraintLayout root.
      return new ActivityNewSvImageCropBinding((ConstraintLayout) rootView, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
