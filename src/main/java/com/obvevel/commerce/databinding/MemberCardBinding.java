/*
 * Resolves a MaterialCardView's children by ID and keeps typed references to two image buttons and
 * five text views. bind searches the tree for nine IDs in a fixed order, stops at the first absent
 * one and reports it by resource name in a NullPointerException. Only when all nine are present
 * does it cast the root and call the constructor. Two of the looked-up views, a Barrier and a
 * plain View, are checked for presence but not stored, so the constructor takes just seven child
 * views plus the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class MemberCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageButton editButton;

  @NonNull
  public final MaterialTextView emailText;

  @NonNull
  public final MaterialTextView mobileText;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final MaterialTextView roleText;

  @NonNull
  public final MaterialTextView typeText;

  public MemberCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageButton deleteButton,
      @NonNull AppCompatImageButton editButton, @NonNull MaterialTextView emailText,
      @NonNull MaterialTextView mobileText, @NonNull MaterialTextView nameText,
      @NonNull MaterialTextView roleText, @NonNull MaterialTextView typeText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.emailText = emailText;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.roleText = roleText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is named in the exception.
    int id;
    missingId: {
      // The Barrier is required even though no field holds it. A layout without barrierBtns fails
      // here, before any button is looked up.
      id = R.id.barrierBtns;
      Barrier barrierBtns = ViewBindings.findChildViewById(rootView, id);
      if (barrierBtns == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.textMemberEmail;
      MaterialTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.textMemberMobile;
      MaterialTextView mobileText = ViewBindings.findChildViewById(rootView, id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.textMemberName;
      MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textMemberRole;
      MaterialTextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }

      id = R.id.textMemberType;
      MaterialTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // This check comes last. If both textMemberType and viewMemberTypeBg are absent, the lookup
      // breaks at textMemberType first, so the message names only that ID.
      id = R.id.viewMemberTypeBg;
      View viewMemberTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMemberTypeBg == null) {
        break missingId;
      }

      // The cast happens only after all nine lookups succeed. A missing child is therefore
      // reported before a root of the wrong type can throw ClassCastException.
      return new MemberCardBinding((MaterialCardView) rootView, deleteButton, editButton,
          emailText, mobileText, nameText, roleText, typeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
