/*
 * Binds three text views inside a HorizontalScrollView root. bind checks each required child in
 * turn through nested ifs and builds the object only once all three are found. Otherwise it falls
 * through to a single throw that names the id tried last. The constructor stores references
 * without checking them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class HorizontalTextsBinding implements ViewBinding {
   @NonNull
   public final HorizontalScrollView rootView;

   @NonNull
   public final MaterialTextView otherText;

   @NonNull
   public final MaterialTextView recentlyUpdateText;

   @NonNull
   public final MaterialTextView sellerCityText;

   public HorizontalTextsBinding(
      @NonNull final HorizontalScrollView rootView, @NonNull final MaterialTextView otherText, @NonNull final MaterialTextView recentlyUpdateText, @NonNull final MaterialTextView sellerCityText
   ) {
      this.rootView = rootView;
      this.otherText = otherText;
      this.recentlyUpdateText = recentlyUpdateText;
      this.sellerCityText = sellerCityText;
   }

   // Binds an inflated layout; throws naming the first required child view that is missing.
   @NonNull
   public static HorizontalTextsBinding bind(@NonNull final View view) {
      // id is updated before every lookup, so on failure it names the missing view. If otherText
      // and recentlyUpdateText are found but sellerCityText is not, id holds R.id.sellerCityText
      // when the throw runs.
      int id = R.id.otherText;
      final MaterialTextView otherText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.otherText);
      if (otherText != null) {
         id = R.id.recentlyUpdateText;
         final MaterialTextView recentlyUpdateText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.recentlyUpdateText);
         if (recentlyUpdateText != null) {
            id = R.id.sellerCityText;
            final MaterialTextView sellerCityText = (MaterialTextView)ViewBindings.findChildViewById(view, R.id.sellerCityText);
            if (sellerCityText != null) {
               // The root is cast only after all three children are found. A root that is not a
               // HorizontalScrollView throws a ClassCastException here.
               return new HorizontalTextsBinding((HorizontalScrollView)view, otherText, recentlyUpdateText, sellerCityText);
            }
         }
      }

      final String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   @NonNull
   public View getRoot() {
      return this.rootView;
   }
}
