/*
 * Inflates a variant preview screen from its layout and binds it: a nested action bar, back and QC
 * buttons, a preview list and a count text under a relative-layout root. inflate builds the view
 * tree, resolves the included action bar through ActionsBinding.bind, checks the remaining IDs in
 * order, and returns the binding or throws with the first absent ID.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SetVariantPreviewListingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout previewRoot;

  @NonNull
  public final ActionsBinding actionBar;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton qcButton;

  @NonNull
  public final RecyclerView previewList;

  @NonNull
  public final MaterialTextView countText;

  public SetVariantPreviewListingBinding(@NonNull RelativeLayout previewRoot,
      @NonNull ActionsBinding actionBar, @NonNull MaterialButton backButton,
      @NonNull MaterialButton qcButton, @NonNull RecyclerView previewList,
      @NonNull MaterialTextView countText) {
    this.previewRoot = previewRoot;
    this.actionBar = actionBar;
    this.backButton = backButton;
    this.qcButton = qcButton;
    this.previewList = previewList;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return previewRoot;
  }

  /**
   * The caller supplies the inflater and an optional parent; the parent only provides layout
   * parameters, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static SetVariantPreviewListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToParent false, inflate returns the layout's own root rather than the parent,
    // which is why that result can be cast to RelativeLayout below; a null parent is allowed.
    View rootView = inflater.inflate(R.layout.fragment_set_variant_preview_listing, parent, false);
    int id;
    missingId: {
      id = R.id.actionBar;
      // actionBar is found as a plain View and then wrapped; anything ActionsBinding.bind throws
      // propagates from here, ahead of the later ID checks such as btnBack.
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionsBinding binding_actionBar = ActionsBinding.bind(actionBar);

      id = R.id.btnBack;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnRequestForQC;
      MaterialButton qcButton = ViewBindings.findChildViewById(rootView, id);
      if (qcButton == null) {
        break missingId;
      }

      id = R.id.consButtons;
      // consButtons is checked by ID as a ConstraintLayout, and its absence also ends binding with
      // the missing-ID error.
      ConstraintLayout consButtons = ViewBindings.findChildViewById(rootView, id);
      if (consButtons == null) {
        break missingId;
      }

      id = R.id.rcvPreviewList;
      RecyclerView previewList = ViewBindings.findChildViewById(rootView, id);
      if (previewList == null) {
        break missingId;
      }

      id = R.id.txtCount;
      MaterialTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      MaterialTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout.
      return new SetVariantPreviewListingBinding((RelativeLayout) rootView, binding_actionBar,
          backButton, qcButton, previewList, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
