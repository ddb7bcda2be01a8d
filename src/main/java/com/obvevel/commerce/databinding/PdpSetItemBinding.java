/*
 * Binds a row whose ConstraintLayout root holds an included layout and a Space. bind looks up
 * three ids and wraps the included view in its own ColorSizeEditBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class PdpSetItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ColorSizeEditBinding includePdpSetView;

  @NonNull
  public final Space space;

  public PdpSetItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorSizeEditBinding includePdpSetView, @NonNull Space space) {
    this.rootView = rootView;
    this.includePdpSetView = includePdpSetView;
    this.space = space;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSetItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.includePdpSetView;
      // The included layout is fetched as a plain View because it is handed straight to
      // ColorSizeEditBinding.bind; an exception from that call leaves bind before space is looked
      // up.
      View includePdpSetView = ViewBindings.findChildViewById(rootView, id);
      if (includePdpSetView == null) {
        break missingId;
      }
      ColorSizeEditBinding binding_includePdpSetView = ColorSizeEditBinding.bind(includePdpSetView);

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // viewSetItem must exist for bind to succeed, yet the binding keeps no field for it.
      id = R.id.viewSetItem;
      ConstraintLayout viewSetItem = ViewBindings.findChildViewById(rootView, id);
      if (viewSetItem == null) {
        break missingId;
      }

      return new PdpSetItemBinding((ConstraintLayout) rootView, binding_includePdpSetView, space);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
