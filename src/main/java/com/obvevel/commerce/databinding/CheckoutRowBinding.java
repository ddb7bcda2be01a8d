/*
 * Holds typed references to the eleven views of the checkout_row layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree and passes it to bind. bind finds the ten
 * child views by id, casts each one and hands them to the constructor. If a view is absent, bind
 * fails at once with that id's resource name. getRoot returns the layout root, and every field is
 * set once in the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyUnderLineTextView;

/**
 * The generic dialog of DialogUtils (layout checkout_row): icon, title, subtitle, message, note,
 * an agree check box, a link and the positive, negative and close controls.
 */
public final class CheckoutRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialCheckBox checkBoxAgree;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final AppCompatImageButton closeIcon;

  @NonNull
  public final AppCompatImageView imgDialogIndication;

  @NonNull
  public final AppCompatTextView textDialogTitle;

  @NonNull
  public final AppCompatTextView textDialogSubTitle;

  @NonNull
  public final AppCompatTextView textDialogMessage;

  @NonNull
  public final AppCompatTextView textDialogNote;

  @NonNull
  public final MyUnderLineTextView textLink;

  /**
   * Parameters come in the order bind passes them: firstButton becomes btnNegative and button
   * becomes btnPositive, matching ids[0] and ids[1]. Swapping the two arguments at a call site
   * still compiles but swaps the buttons.
   */
  public CheckoutRowBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton button,
      @NonNull MaterialCheckBox checkBox, @NonNull AppCompatImageButton imageButton,
      @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView1,
      @NonNull AppCompatTextView textView2, @NonNull AppCompatTextView textView3,
      @NonNull AppCompatTextView textView4, @NonNull MyUnderLineTextView textView5) {
    this.rootView = rootView;
    this.btnNegative = firstButton;
    this.btnPositive = button;
    this.checkBoxAgree = checkBox;
    this.closeIcon = imageButton;
    this.imgDialogIndication = imageView;
    this.textDialogTitle = textView1;
    this.textDialogSubTitle = textView2;
    this.textDialogMessage = textView3;
    this.textDialogNote = textView4;
    this.textLink = textView5;
  }

  @NonNull
  public static CheckoutRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, and bind needs that
    // root. Attaching is done as a separate step below, only when asked.
    View root = inflater.inflate(R.layout.checkout_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutRowBinding bind(@NonNull View rootView) {
    // Order matters: each index here is cast to a fixed type below. For example, ids[2] is
    // checkBoxAgree, and views[2] is cast to MaterialCheckBox. Adding or moving an id means
    // editing both lists in step.
    int[] ids = {R.id.btnNegative, R.id.btnPositive, R.id.checkBoxAgree, R.id.closeIcon,
        R.id.imgDialogIndication, R.id.textDialogTitle, R.id.textDialogSubTitle,
        R.id.textDialogMessage, R.id.textDialogNote, R.id.textLink};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The loop stops at the first id not found and reports it by its full resource name, in
        // package:id/name form. So a layout without closeIcon throws before textLink is ever
        // looked up.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must itself be a ConstraintLayout, and each found view must match its cast.
    // Otherwise a ClassCastException is thrown here instead of the missing-view error.
    return new CheckoutRowBinding((ConstraintLayout) rootView, (MaterialButton) views[0],
        (MaterialButton) views[1], (MaterialCheckBox) views[2], (AppCompatImageButton) views[3],
        (AppCompatImageView) views[4], (AppCompatTextView) views[5], (AppCompatTextView) views[6],
        (AppCompatTextView) views[7], (AppCompatTextView) views[8], (MyUnderLineTextView) views[9]);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
