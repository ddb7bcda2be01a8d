/*
 * Binds a store image screen: an included action bar held as ActionBarBinding, a submit view,
 * three description texts and an image RecyclerView under a ConstraintLayout root. inflate
 * produces the tree and calls bind. bind resolves each child under the root in constructor order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentOnboardingAddStoreImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ActionBarBinding actionBar;

  @NonNull
  public final View submit;

  @NonNull
  public final MaterialTextView txtDesc1;

  @NonNull
  public final MaterialTextView txtDesc2;

  @NonNull
  public final MaterialTextView txtDesc3;

  @NonNull
  public final RecyclerView rvImages;

  public FragmentOnboardingAddStoreImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarBinding actionBar, @NonNull View submit,
      @NonNull MaterialTextView txtDesc1, @NonNull MaterialTextView txtDesc2,
      @NonNull MaterialTextView txtDesc3, @NonNull RecyclerView rvImages) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.submit = submit;
    this.txtDesc1 = txtDesc1;
    this.txtDesc2 = txtDesc2;
    this.txtDesc3 = txtDesc3;
    this.rvImages = rvImages;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingAddStoreImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflating with false, so bind receives the
    // layout root itself; with true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding_add_store_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingAddStoreImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: a break leaves id at the
    // failing id, for example R.id.txtDesc2 when only that text is absent.
    missingId: {
      id = R.id.actionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      // The found view is handed to ActionBarBinding.bind, so the action bar's own children are
      // resolved there and any failure surfaces from that call.
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);

      id = R.id.submit;
      // submit is kept as a plain View, so any widget class with this id is accepted.
      View submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txtDesc1;
      MaterialTextView txtDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc1 == null) {
        break missingId;
      }

      id = R.id.txtDesc2;
      MaterialTextView txtDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc2 == null) {
        break missingId;
      }

      id = R.id.txtDesc3;
      MaterialTextView txtDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc3 == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new FragmentOnboardingAddStoreImageBinding((ConstraintLayout) rootView, actionBar,
          submit, txtDesc1, txtDesc2, txtDesc3, rvImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
