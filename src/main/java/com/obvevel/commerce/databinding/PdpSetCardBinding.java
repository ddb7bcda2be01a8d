/*
 * Binds a CardView whose content comes from an included layout. bind finds the include by id,
 * hands that view to ColorSizeEditBinding.bind so its nested views are checked and wrapped, and
 * stores the result with the card root. A missing include throws a NullPointerException naming its
 * resource.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class PdpSetCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ColorSizeEditBinding pdpSet;

  public PdpSetCardBinding(@NonNull CardView rootView, @NonNull ColorSizeEditBinding pdpSet) {
    this.rootView = rootView;
    this.pdpSet = pdpSet;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PdpSetCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includePdpSetView;
      View pdpSet = ViewBindings.findChildViewById(rootView, id);
      if (pdpSet == null) {
        break missingId;
      }
      // Any failure inside the nested bind propagates straight out of this method; it is not
      // caught or reported through missingId here.
      ColorSizeEditBinding binding_pdpSet = ColorSizeEditBinding.bind(pdpSet);

      return new PdpSetCardBinding((CardView) rootView, binding_pdpSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
