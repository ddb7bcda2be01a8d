/*
 * Binds the fragment_inactive_variants layout, a ConstraintLayout root holding a progress bar, a
 * no-items text, a list, and an included action bar wrapped as an ActionBarBinding. inflate
 * creates the tree, attaches it only if asked, and then calls bind. bind resolves the four
 * children in order and throws an exception with the name of the first one it cannot find. The
 * binding holds only final references, so it reflects the one view tree passed to bind.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class FragmentInactiveVariantsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialTextView textNoItems;

  @NonNull
  public final RecyclerView recyclerViewInactiveVariants;

  /**
   * actionBar is the nested binding of the included layout, not a View, so its own views are
   * reached through it.
   */
  @NonNull
  public final ActionBarBinding actionBar;

  public FragmentInactiveVariantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull MaterialTextView textNoItems,
      @NonNull RecyclerView recyclerViewInactiveVariants, @NonNull ActionBarBinding actionBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.textNoItems = textNoItems;
    this.recyclerViewInactiveVariants = recyclerViewInactiveVariants;
    this.actionBar = actionBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInactiveVariantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; parent, when non-null, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_inactive_variants, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInactiveVariantsBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last id tried. Example: if progressBar and textNoItems exist but the list does
    // not, id is R.id.recyclerViewInactiveVariants at the break, and that name goes into the
    // message.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textNoItems;
      MaterialTextView textNoItems = ViewBindings.findChildViewById(rootView, id);
      if (textNoItems == null) {
        break missingId;
      }

      id = R.id.recyclerViewInactiveVariants;
      RecyclerView recyclerViewInactiveVariants = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInactiveVariants == null) {
        break missingId;
      }

      id = R.id.actionBar;
      View actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }
      // The nested binding is built only once the included view is known to exist.
      ActionBarBinding actionBar = ActionBarBinding.bind(actionBarView);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentInactiveVariantsBinding((ConstraintLayout) rootView, progressBar,
          textNoItems, recyclerViewInactiveVariants, actionBar);
    }
    // Only a break reaches this line; getResourceName gives the readable name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
