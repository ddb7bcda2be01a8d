/*
 * Binds a bottom sheet whose ConstraintLayout root holds three included sections: a toolbar
 * header, a list card and an agree-and-submit option. inflate builds the tree from
 * split_ftl_bottom_sheet, optionally adds it to a parent, and calls bind. bind finds each
 * include's root by id, in the order layoutAgreeAndSubmit, layoutList, layoutToolbar, and hands it
 * to that section's own bind. It throws naming the first id that is missing. The finished binding
 * exposes the three nested bindings rather than their inner widgets.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SplitFtlBottomSheetBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final SelectableOptionBinding layoutAgreeAndSubmit;

    @NonNull public final RecyclerCardTextBinding layoutList;

    @NonNull public final ActionListHeaderBinding layoutToolbar;

    public SplitFtlBottomSheetBinding(@NonNull ConstraintLayout root,
            @NonNull SelectableOptionBinding layoutAgreeAndSubmit,
            @NonNull RecyclerCardTextBinding layoutList,
            @NonNull ActionListHeaderBinding layoutToolbar) {
        this.root = root;
        this.layoutAgreeAndSubmit = layoutAgreeAndSubmit;
        this.layoutList = layoutList;
        this.layoutToolbar = layoutToolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * by hand when attachToParent is true. parent must be non-null in that case, because addView is
   * called on it directly.
   */
  @NonNull
  public static SplitFtlBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.split_ftl_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a section is missing, the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static SplitFtlBottomSheetBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. After a break it holds the include id that came back
    // null. For example, if layoutAgreeAndSubmit and layoutList resolve but layoutToolbar does
    // not, the message names layoutToolbar.
    int id;
    missingId: {
      id = R.id.layoutAgreeAndSubmit;
      View layoutAgreeAndSubmitView = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreeAndSubmitView == null) {
        break missingId;
      }
      // Only the include's root is checked here. The widgets inside each section are resolved by
      // the nested binding class's bind.
      SelectableOptionBinding layoutAgreeAndSubmit = SelectableOptionBinding.bind(layoutAgreeAndSubmitView);

      id = R.id.layoutList;
      View layoutListView = ViewBindings.findChildViewById(rootView, id);
      if (layoutListView == null) {
        break missingId;
      }
      RecyclerCardTextBinding layoutList = RecyclerCardTextBinding.bind(layoutListView);

      id = R.id.layoutToolbar;
      View layoutToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarView == null) {
        break missingId;
      }
      ActionListHeaderBinding layoutToolbar = ActionListHeaderBinding.bind(layoutToolbarView);

      // The root is cast without a check, so it must be a ConstraintLayout. Otherwise this line
      // throws ClassCastException after all three sections are bound.
      return new SplitFtlBottomSheetBinding((ConstraintLayout) rootView, layoutAgreeAndSubmit, layoutList, layoutToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
