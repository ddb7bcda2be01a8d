/*
 * Bundles a ConstraintLayout root with a MaterialButton and a constraint Group. The constructor
 * only stores the three references and getRoot hands back the root. The class does no lookup by
 * id, so whoever constructs it must supply all three views.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * MaterialButton + Group wrapper.
 */
public final class ButtonGroupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final Group group;

  public ButtonGroupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull Group group) {
    this.rootView = rootView;
    this.button = button;
    this.group = group;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
