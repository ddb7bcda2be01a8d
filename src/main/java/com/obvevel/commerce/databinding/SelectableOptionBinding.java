/*
 * Binds a selectable option layout with a submit button, a checkbox and a ConstraintLayout Group
 * under a ConstraintLayout root. bind finds the three children in order and builds the binding
 * only if all are present. Otherwise it throws a NullPointerException that names the first missing
 * ID.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;

/**
 * There is no bind method here, so instances come only from the constructor. It stores the btnSubmit,
 * checkBoxTrueInfo and groupAlert as given, with no check.
 */
public final class SelectableOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton btnSubmit;

  @NonNull
  public final AppCompatCheckBox checkBoxTrueInfo;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references
   * rather than holding children, so hiding groupAlert hides those referenced views.
   */
  @NonNull
  public final Group groupAlert;

  public SelectableOptionBinding(@NonNull ConstraintLayout rootView, @NonNull SvButton btnSubmit,
      @NonNull AppCompatCheckBox checkBoxTrueInfo, @NonNull Group groupAlert) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.checkBoxTrueInfo = checkBoxTrueInfo;
    this.groupAlert = groupAlert;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectableOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSubmit;
      SvButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.checkBoxTrueInfo;
      AppCompatCheckBox checkBoxTrueInfo = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxTrueInfo == null) {
        break missingId;
      }

      id = R.id.groupAlert;
      // The Group is found by ID like any other child, because it is itself a view inside the
      // ConstraintLayout.
      Group groupAlert = ViewBindings.findChildViewById(rootView, id);
      if (groupAlert == null) {
        break missingId;
      }

      return new SelectableOptionBinding((ConstraintLayout) rootView, btnSubmit, checkBoxTrueInfo, groupAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
