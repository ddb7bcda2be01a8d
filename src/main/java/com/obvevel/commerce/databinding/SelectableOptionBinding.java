package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;

/**
 * There is no bind method here, so instances come only from the constructor. It stores the button,
 * checkbox and group as given, with no check.
 */
public final class SelectableOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton button;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final Group group;

  public SelectableOptionBinding(@NonNull ConstraintLayout rootView, @NonNull SvButton button,
      @NonNull AppCompatCheckBox checkbox, @NonNull Group group) {
    this.rootView = rootView;
    this.button = button;
    this.checkbox = checkbox;
    this.group = group;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
