/*
 * Renders one saved-address row by inflating the item_address layout into this LinearLayout and
 * exposing three text views through `binding`. The constructor requires five child views: the
 * address text, the default-address text, a divider, an edit button and a title text. Only the
 * three text views are kept in the binding; the divider and edit button are just checked for
 * presence. The setters write the address and title text and show or hide the default-address
 * marker.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.TripleTextLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyAddressItem extends LinearLayout {
   @Nullable
   public TripleTextLayoutBinding binding;

   public MyAddressItem(@NotNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs, 0);
      // Clears any existing children so that the inflated root below is the only child of this
      // layout.
      this.removeAllViews();
      View rootView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_address, this, false);
      this.addView(rootView);
      // `id` tracks the current lookup, so if any view is missing the exception below reports that
      // view's resource name.
      int id = R.id.address;
      MaterialTextView addressView = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
      if (addressView != null) {
         id = R.id.default_address;
         MaterialTextView defaultAddressView = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
         if (defaultAddressView != null) {
            id = R.id.divider;
            if (ViewBindings.findChildViewById(rootView, id) != null) {
               id = R.id.edit;
               if ((MaterialButton)ViewBindings.findChildViewById(rootView, id) != null) {
                  id = R.id.textTitle;
                  MaterialTextView titleView = (MaterialTextView)ViewBindings.findChildViewById(rootView, id);
                  if (titleView != null) {
                     // The root of item_address is cast to ConstraintLayout, so the layout's root
                     // element must be one.
                     this.binding = new TripleTextLayoutBinding((ConstraintLayout)rootView, addressView, defaultAddressView, titleView);
                     return;
                  }
               }
            }
         }
      }

      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * The constructor either sets `binding` or throws, so after construction this returns a
    * non-null value unless the field is later set to null.
    */
   @NotNull
   public final TripleTextLayoutBinding getBinding() {
      return this.binding;
   }

   public final void setAddress(@NotNull String address) {
      this.getBinding().titleText.setText(address);
   }

   public final void setDefaultAddress(boolean value) {
      MaterialTextView defaultAddressView = this.getBinding().subtitleText;
      int visibility;
      // VISIBLE (0) shows the marker; GONE (8) removes it and frees its space in the row.
      if (value) {
         visibility = 0;
      } else {
         visibility = 8;
      }

      defaultAddressView.setVisibility(visibility);
   }

   public final void setTitle(@NotNull String title) {
      this.getBinding().valueText.setText(title);
   }
}
