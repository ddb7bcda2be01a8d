/*
 * Binds a constraint layout that includes four copies of a name-value sub-layout. bind finds each
 * included root by id, turns it into a NameValueBinding and stores the four results. Lookups run
 * in the fixed order first, four, second, third, and the first absent id stops the process with an
 * exception naming it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class MultiIncludeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final NameValueBinding incFirst;

  @NonNull
  public final NameValueBinding incFour;

  @NonNull
  public final NameValueBinding incSecond;

  @NonNull
  public final NameValueBinding incThird;

  /**
   * Parameters follow the lookup order, so incFour is the second argument and incSecond the third;
   * passing them in numeric order would compile and fill the wrong fields.
   */
  public MultiIncludeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NameValueBinding incFirst, @NonNull NameValueBinding incFour,
      @NonNull NameValueBinding incSecond, @NonNull NameValueBinding incThird) {
    this.rootView = rootView;
    this.incFirst = incFirst;
    this.incFour = incFour;
    this.incSecond = incSecond;
    this.incThird = incThird;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiIncludeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.incFirst;
      View incFirst = ViewBindings.findChildViewById(rootView, id);
      if (incFirst == null) {
        break missingId;
      }
      // Each sub-binding is made as soon as its view is found, so an exception thrown from
      // NameValueBinding.bind propagates directly and skips the missing-id message below.
      NameValueBinding binding_incFirst = NameValueBinding.bind(incFirst);

      id = R.id.incFour;
      View incFour = ViewBindings.findChildViewById(rootView, id);
      if (incFour == null) {
        break missingId;
      }
      NameValueBinding binding_incFour = NameValueBinding.bind(incFour);

      id = R.id.incSecond;
      View incSecond = ViewBindings.findChildViewById(rootView, id);
      if (incSecond == null) {
        break missingId;
      }
      NameValueBinding binding_incSecond = NameValueBinding.bind(incSecond);

      id = R.id.incThird;
      View incThird = ViewBindings.findChildViewById(rootView, id);
      if (incThird == null) {
        break missingId;
      }
      NameValueBinding binding_incThird = NameValueBinding.bind(incThird);

      // The cast requires the root to be a ConstraintLayout; it runs only after all four includes
      // were found and bound.
      return new MultiIncludeBinding((ConstraintLayout) rootView, binding_incFirst, binding_incFour,
          binding_incSecond, binding_incThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
