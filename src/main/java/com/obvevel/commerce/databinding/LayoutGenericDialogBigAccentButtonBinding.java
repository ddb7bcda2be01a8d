/*
 * Gives typed access to a dialog layout with an indicator image, four text views, an agree
 * checkbox, an underlined link view, positive and negative buttons and a close icon. Both inflate
 * overloads end in bind, which looks up the ten children in a fixed order and either returns a
 * binding holding all of them or throws, naming the first absent id. The one-argument inflate
 * delegates with a null parent and no attachment.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.obvevel.commerce.view.MyUnderLineTextView;
import com.obvevel.commerce.R;

public final class LayoutGenericDialogBigAccentButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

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
  public final MaterialCheckBox checkBoxAgree;

  @NonNull
  public final MyUnderLineTextView textLink;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * Every view is stored as passed, with no null checks. The four AppCompatTextView parameters
   * share a type, so their order alone decides which becomes title, subtitle, message and note.
   */
  public LayoutGenericDialogBigAccentButtonBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgDialogIndication, @NonNull AppCompatTextView textDialogTitle, @NonNull AppCompatTextView textDialogSubTitle, @NonNull AppCompatTextView textDialogMessage, @NonNull AppCompatTextView textDialogNote, @NonNull MaterialCheckBox checkBoxAgree, @NonNull MyUnderLineTextView textLink, @NonNull MaterialButton btnPositive, @NonNull MaterialButton btnNegative, @NonNull AppCompatImageView closeIcon) {
    this.rootView = rootView;
    this.imgDialogIndication = imgDialogIndication;
    this.textDialogTitle = textDialogTitle;
    this.textDialogSubTitle = textDialogSubTitle;
    this.textDialogMessage = textDialogMessage;
    this.textDialogNote = textDialogNote;
    this.checkBoxAgree = checkBoxAgree;
    this.textLink = textLink;
    this.btnPositive = btnPositive;
    this.btnNegative = btnNegative;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGenericDialogBigAccentButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGenericDialogBigAccentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the inflater never attaches the root; a non-null parent
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.layout_generic_dialog_big_accent_button, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it directly. The
    // one-argument inflate passes false and so never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGenericDialogBigAccentButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's id, so the exception
    // reports only the first missing view. For example, with checkBoxAgree absent, the five
    // lookups before it succeed, the sixth breaks out, and textLink through closeIcon are never
    // searched.
    missingId: {
      id = R.id.imgDialogIndication;
      AppCompatImageView imgDialogIndication = ViewBindings.findChildViewById(rootView, id);
      if (imgDialogIndication == null) {
        break missingId;
      }

      id = R.id.textDialogTitle;
      AppCompatTextView textDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogTitle == null) {
        break missingId;
      }

      id = R.id.textDialogSubTitle;
      AppCompatTextView textDialogSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.textDialogMessage;
      AppCompatTextView textDialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (textDialogMessage == null) {
        break missingId;
      }

      id = R.id.textDialogNote;
      AppCompatTextView textDialogNote = ViewBindings.findChildViewById(rootView, id);
      if (textDialogNote == null) {
        break missingId;
      }

      id = R.id.checkBoxAgree;
      MaterialCheckBox checkBoxAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxAgree == null) {
        break missingId;
      }

      id = R.id.textLink;
      // The generic lookup returns whatever view has this id. If that view is not a
      // MyUnderLineTextView, the assignment throws ClassCastException instead of the missing-view
      // error.
      MyUnderLineTextView textLink = ViewBindings.findChildViewById(rootView, id);
      if (textLink == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root is cast last and throws
      // ClassCastException if it is not a ConstraintLayout.
      return new LayoutGenericDialogBigAccentButtonBinding((ConstraintLayout) rootView, imgDialogIndication, textDialogTitle, textDialogSubTitle, textDialogMessage, textDialogNote, checkBoxAgree, textLink, btnPositive, btnNegative, closeIcon);
    }
    // getResourceName turns the saved integer id into its package:type/name form, so the message
    // names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
