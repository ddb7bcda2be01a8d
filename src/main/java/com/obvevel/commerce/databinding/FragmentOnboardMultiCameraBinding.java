/*
 * Holds the views of a camera capture screen: a CameraX PreviewView, front and back image slots
 * with their delete icons and Groups, a toolbar, three image action icons with their Group, a
 * capture view and a next button. inflate creates the tree and passes it to bind, which looks up
 * fourteen children by id in the same order as the constructor parameters. The first id not found
 * ends the lookup and is reported in a NullPointerException; later ids are not checked.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class FragmentOnboardMultiCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * groupBack and groupFront are ConstraintLayout Groups, so visibility set on one applies to
   * every view it references.
   */
  @NonNull
  public final Group groupBack;

  @NonNull
  public final Group groupFront;

  @NonNull
  public final MaterialToolbar toolbarMultiCamera;

  @NonNull
  public final PreviewView viewFinder;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatImageView frontImage;

  @NonNull
  public final AppCompatImageView fabUpload;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View takePicture;

  @NonNull
  public final AppCompatImageView fabGallery;

  @NonNull
  public final AppCompatImageView fabFile;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final AppCompatImageView deleteFront;

  @NonNull
  public final AppCompatImageView deleteBack;

  @NonNull
  public final Group fabMenuGroup;

  /**
   * Arguments are stored as given. Seven are AppCompatImageView and three are Group, so swapping
   * two of the same type compiles and binds the wrong view.
   */
  public FragmentOnboardMultiCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBack, @NonNull Group groupFront,
      @NonNull MaterialToolbar toolbarMultiCamera, @NonNull PreviewView viewFinder,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView frontImage,
      @NonNull AppCompatImageView fabUpload, @NonNull View takePicture,
      @NonNull AppCompatImageView fabGallery, @NonNull AppCompatImageView fabFile,
      @NonNull MaterialButton btnNext, @NonNull AppCompatImageView deleteFront,
      @NonNull AppCompatImageView deleteBack, @NonNull Group fabMenuGroup) {
    this.rootView = rootView;
    this.groupBack = groupBack;
    this.groupFront = groupFront;
    this.toolbarMultiCamera = toolbarMultiCamera;
    this.viewFinder = viewFinder;
    this.backImage = backImage;
    this.frontImage = frontImage;
    this.fabUpload = fabUpload;
    this.takePicture = takePicture;
    this.fabGallery = fabGallery;
    this.fabFile = fabFile;
    this.btnNext = btnNext;
    this.deleteFront = deleteFront;
    this.deleteBack = deleteBack;
    this.fabMenuGroup = fabMenuGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardMultiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the result is the layout root; attaching is done afterwards by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_onboard_multi_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardMultiCameraBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so the break target can report exactly which view was
    // absent. For instance, if viewFinder is missing, id equals R.id.viewFinder and the later ten
    // lookups never run.
    missingId: {
      id = R.id.groupBack;
      // The generic result type is taken from the variable, so a view with the right id but
      // another class throws ClassCastException here instead of breaking out.
      Group groupBack = ViewBindings.findChildViewById(rootView, id);
      if (groupBack == null) {
        break missingId;
      }

      id = R.id.groupFront;
      Group groupFront = ViewBindings.findChildViewById(rootView, id);
      if (groupFront == null) {
        break missingId;
      }

      id = R.id.toolbarMultiCamera;
      MaterialToolbar toolbarMultiCamera = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMultiCamera == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      id = R.id.backImage;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.frontImage;
      AppCompatImageView frontImage = ViewBindings.findChildViewById(rootView, id);
      if (frontImage == null) {
        break missingId;
      }

      id = R.id.fabUpload;
      AppCompatImageView fabUpload = ViewBindings.findChildViewById(rootView, id);
      if (fabUpload == null) {
        break missingId;
      }

      id = R.id.takePicture;
      View takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.fabGallery;
      AppCompatImageView fabGallery = ViewBindings.findChildViewById(rootView, id);
      if (fabGallery == null) {
        break missingId;
      }

      id = R.id.fabFile;
      AppCompatImageView fabFile = ViewBindings.findChildViewById(rootView, id);
      if (fabFile == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.deleteFront;
      AppCompatImageView deleteFront = ViewBindings.findChildViewById(rootView, id);
      if (deleteFront == null) {
        break missingId;
      }

      id = R.id.deleteBack;
      AppCompatImageView deleteBack = ViewBindings.findChildViewById(rootView, id);
      if (deleteBack == null) {
        break missingId;
      }

      id = R.id.fabMenuGroup;
      Group fabMenuGroup = ViewBindings.findChildViewById(rootView, id);
      if (fabMenuGroup == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout; the fourteen found
      // views follow in constructor order.
      return new FragmentOnboardMultiCameraBinding((ConstraintLayout) rootView, groupBack,
          groupFront, toolbarMultiCamera, viewFinder, backImage, frontImage, fabUpload,
          takePicture, fabGallery, fabFile, btnNext, deleteFront, deleteBack, fabMenuGroup);
    }
    // getResourceName yields the package-qualified name of the id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
