/*
 * Binds an error tag layout with a ConstraintLayout root and exposes its close image. bind walks
 * three ids in order and returns a binding only when all three views are present; otherwise it
 * throws, naming the first one that is absent.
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

public final class ErrorTagBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  public ErrorTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed, so one throw serves every view.
    missingId: {
      id = R.id.errorTagCloseButton;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A layout lacking either of these two text views makes bind throw, so both must stay in the
      // layout along with the close image.
      id = R.id.messageFailedOrder;
      MaterialTextView messageFailedOrder = ViewBindings.findChildViewById(rootView, id);
      if (messageFailedOrder == null) {
        break missingId;
      }

      id = R.id.statusOrder;
      MaterialTextView statusOrder = ViewBindings.findChildViewById(rootView, id);
      if (statusOrder == null) {
        break missingId;
      }

      return new ErrorTagBinding((ConstraintLayout) rootView, btnClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
