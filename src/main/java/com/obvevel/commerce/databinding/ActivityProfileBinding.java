/*
 * Connects the views of the activity_profile layout to typed fields. inflate builds the layout
 * with no parent and hands the root to bind. bind looks up each required child by id in a fixed
 * order and wraps the header and the four step rows in their own bindings. It then returns a
 * filled instance, or throws a NullPointerException naming the first id it could not find. All
 * fields are final and set once in the constructor, so an instance stays tied to the view tree it
 * was bound from.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds a ConstraintLayout root, a nested ToolbarBinding header, nudgeView and four
 * DividerTextBinding step rows. The nested fields are bindings, not views.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding headerBinding;

  @NonNull
  public final NudgeView nudgeView;

  @NonNull
  public final DividerTextBinding stepOne;

  @NonNull
  public final DividerTextBinding stepTwo;

  @NonNull
  public final DividerTextBinding stepThree;

  @NonNull
  public final DividerTextBinding stepFour;

  public ActivityProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding headerBinding,
      @NonNull NudgeView nudgeView, @NonNull DividerTextBinding stepOne,
      @NonNull DividerTextBinding stepTwo, @NonNull DividerTextBinding stepThree,
      @NonNull DividerTextBinding stepFour) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.nudgeView = nudgeView;
    this.stepOne = stepOne;
    this.stepTwo = stepTwo;
    this.stepThree = stepThree;
    this.stepFour = stepFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a detached view, and layout params from a
    // parent are not applied. The caller must place getRoot() into a window or container itself.
    View root = inflater.inflate(R.layout.activity_profile, null, false);
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id holding the first
    // view not found and control falls through to the exception below.
    missingId: {
      id = R.id.headerBinding;
      // headerBinding is kept as a plain View here and only wrapped by ToolbarBinding.bind in the
      // return statement, so any work inside that call happens only after all six lookups succeed.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      id = R.id.nudgeView;
      // The result is assigned straight to NudgeView. If the view under this id is of another
      // class, the assignment fails with ClassCastException instead of being reported as missing.
      NudgeView nudgeView = ViewBindings.findChildViewById(rootView, id);
      if (nudgeView == null) {
        break missingId;
      }
      id = R.id.stepOne;
      View stepOne = ViewBindings.findChildViewById(rootView, id);
      if (stepOne == null) {
        break missingId;
      }
      id = R.id.stepTwo;
      View stepTwo = ViewBindings.findChildViewById(rootView, id);
      if (stepTwo == null) {
        break missingId;
      }
      id = R.id.stepThree;
      View stepThree = ViewBindings.findChildViewById(rootView, id);
      if (stepThree == null) {
        break missingId;
      }
      id = R.id.stepFour;
      View stepFour = ViewBindings.findChildViewById(rootView, id);
      if (stepFour == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout without a check, so a root of any other class throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityProfileBinding((ConstraintLayout) rootView, ToolbarBinding.bind(headerBinding), nudgeView,
          DividerTextBinding.bind(stepOne), DividerTextBinding.bind(stepTwo),
          DividerTextBinding.bind(stepThree), DividerTextBinding.bind(stepFour));
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
