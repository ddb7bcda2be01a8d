/*
 * Binds a layout whose ConstraintLayout root holds a single product grid view. inflate builds the
 * view tree from the layout resource and hands its root to bind. bind finds the grid child and
 * throws with the grid's resource name if it is absent.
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

import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvProductCardGridView;

public final class NewProductItemGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvProductCardGridView grid;

  public NewProductItemGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvProductCardGridView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes false for attachToRoot, so parent only supplies layout parameters and the caller must
   * add getRoot() to a container itself; with a null parent, the root's layout parameters from XML
   * are not applied.
   */
  @NonNull
  public static NewProductItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.new_product_item_grid, parent, false);
    return bind(root);
  }

  @NonNull
  public static NewProductItemGridBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.grid;
      SolvProductCardGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new NewProductItemGridBinding((ConstraintLayout) rootView, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
