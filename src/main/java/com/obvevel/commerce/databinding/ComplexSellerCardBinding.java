/*
 * Binds a seller card layout that pairs a complex card view with an included shimmer placeholder.
 * bind first finds the two top-level children, then checks that the placeholder contains four
 * required children of its own. Only then does it wrap the placeholder in a SellerShimmerBinding
 * and build this binding. A missing view at either level ends in a NullPointerException that names
 * that view's resource.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.complesellercard.SolvComplexSellerCardView;

@SuppressWarnings("ConstantConditions")
public final class ComplexSellerCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SolvComplexSellerCardView complexCard;

  /**
   * Nested binding for the included placeholder, created in bind from the placeholder view cast to
   * ShimmerFrameLayout.
   */
  @NonNull
  public final SellerShimmerBinding shimmerPlaceholder;

  public ComplexSellerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SolvComplexSellerCardView complexCard,
      @NonNull SellerShimmerBinding shimmerPlaceholder) {
    this.rootView = rootView;
    this.complexCard = complexCard;
    this.shimmerPlaceholder = shimmerPlaceholder;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplexSellerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.complexCard;
      SolvComplexSellerCardView complexCard = ViewBindings.findChildViewById(rootView, id);
      if (complexCard == null) {
        break missingId;
      }

      id = R.id.shimmerPlaceholder;
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }

      // The included placeholder must contain all of its own views too
      int placeholderId;
      // The inner labeled block mirrors the outer one but searches inside shimmerPlaceholder
      // rather than rootView, so placeholderId holds the missing child's ID when a check fails.
      missingPlaceholderId: {
        placeholderId = R.id.imgShopLogo;
        if (ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId) == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.rcvProducts;
        if (ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId) == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtDescription;
        if (ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId) == null) {
          break missingPlaceholderId;
        }

        placeholderId = R.id.txtSellerName;
        if (ViewBindings.findChildViewById(shimmerPlaceholder, placeholderId) == null) {
          break missingPlaceholderId;
        }

        // Only the placeholder root is passed in; the four children checked above are not kept, so
        // those checks only require that they exist. This fails with ClassCastException if the
        // placeholder root is not a ShimmerFrameLayout.
        SellerShimmerBinding binding_shimmerPlaceholder =
            new SellerShimmerBinding((ShimmerFrameLayout) shimmerPlaceholder);

        return new ComplexSellerCardBinding((ConstraintLayout) rootView, complexCard,
            binding_shimmerPlaceholder);
      }
      // The name is resolved through the placeholder's resources, and the message for a missing
      // inner view names only that inner ID, not shimmerPlaceholder itself.
      String missingPlaceholderName =
          shimmerPlaceholder.getResources().getResourceName(placeholderId);
      throw new NullPointerException(
          "Missing required view with ID: ".concat(missingPlaceholderName));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
