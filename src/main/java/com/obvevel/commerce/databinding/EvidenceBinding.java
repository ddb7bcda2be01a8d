/*
 * Keeps typed references to a MaterialCardView root and four of its child views. bind searches an
 * existing hierarchy for seven ids in order. If all are present, it casts the root and passes four
 * of the views to the constructor; otherwise it throws a NullPointerException naming the first id
 * not found. Nothing is inflated here.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class EvidenceBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialButton addEvidenceButton;

  @NonNull
  public final Group addEvidenceGroup;

  @NonNull
  public final RecyclerView evidenceReasons;

  @NonNull
  public final MaterialTextView returnRemarks;

  /**
   * Each reference is stored as passed, and nothing checks that the four children sit under
   * rootView.
   */
  public EvidenceBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton addEvidenceButton, @NonNull Group addEvidenceGroup,
      @NonNull RecyclerView evidenceReasons, @NonNull MaterialTextView returnRemarks) {
    this.rootView = rootView;
    this.addEvidenceButton = addEvidenceButton;
    this.addEvidenceGroup = addEvidenceGroup;
    this.evidenceReasons = evidenceReasons;
    this.returnRemarks = returnRemarks;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EvidenceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btnAddEvidence;
      MaterialButton addEvidenceButton = ViewBindings.findChildViewById(rootView, id);
      if (addEvidenceButton == null) {
        break missingId;
      }

      id = R.id.grpAddEvidence;
      Group addEvidenceGroup = ViewBindings.findChildViewById(rootView, id);
      if (addEvidenceGroup == null) {
        break missingId;
      }

      // imgNotification, txtMoreEvidenceTitle and txtReturnRequestInfo are required only to be
      // present: bind throws without them, yet the result keeps no field for them.
      id = R.id.imgNotification;
      AppCompatImageView imgNotification = ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.rcvEvidenceReasons;
      RecyclerView evidenceReasons = ViewBindings.findChildViewById(rootView, id);
      if (evidenceReasons == null) {
        break missingId;
      }

      id = R.id.txtMoreEvidenceTitle;
      MaterialTextView txtMoreEvidenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreEvidenceTitle == null) {
        break missingId;
      }

      id = R.id.txtReturnRemarks;
      MaterialTextView returnRemarks = ViewBindings.findChildViewById(rootView, id);
      if (returnRemarks == null) {
        break missingId;
      }

      id = R.id.txtReturnRequestInfo;
      MaterialTextView txtReturnRequestInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtReturnRequestInfo == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a
      // MaterialCardView throws ClassCastException here rather than the missing-view error.
      return new EvidenceBinding((MaterialCardView) rootView, addEvidenceButton, addEvidenceGroup,
          evidenceReasons, returnRemarks);
    }
    // id still holds the id that failed. With btnAddEvidence and grpAddEvidence found but
    // imgNotification absent, the message names imgNotification's resource, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
