/*
 * Binds an existing ConstraintLayout holding a shimmer placeholder and a thumbnail view. bind
 * finds the placeholder and builds a ShimmerThumbnailBinding from it and the thumbnail found
 * inside it. It then finds the thumbnail from the outer root. Any view it cannot find produces an
 * exception carrying that view's resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvThumbnailView;

public final class ThumbnailItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShimmerThumbnailBinding shimmerThumbnail;

  @NonNull
  public final SolvThumbnailView thumbnail;

  public ThumbnailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerThumbnailBinding shimmerThumbnail, @NonNull SolvThumbnailView thumbnail) {
    this.rootView = rootView;
    this.shimmerThumbnail = shimmerThumbnail;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ThumbnailItemBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before any ID is checked.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.shimmerPlaceholder;
      View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPlaceholder == null) {
        break missingId;
      }
      // The shimmer placeholder carries its own thumbnail view.
      ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) shimmerPlaceholder;
      // The search is scoped to the placeholder's subtree, so only a thumbnail nested inside the
      // shimmer view can match.
      SolvThumbnailView placeholderThumbnail =
          (SolvThumbnailView) ViewBindings.findChildViewById(shimmerPlaceholder, R.id.thumbnail);
      // This failure throws directly instead of breaking out, because id still holds
      // R.id.shimmerPlaceholder and would name the wrong view.
      if (placeholderThumbnail == null) {
        String missingPlaceholderId =
            shimmerPlaceholder.getResources().getResourceName(R.id.thumbnail);
        throw new NullPointerException(
            "Missing required view with ID: ".concat(missingPlaceholderId));
      }
      // Built with the constructor rather than a bind call, so the only check on this pair is the
      // lookup above.
      ShimmerThumbnailBinding shimmerBinding =
          new ShimmerThumbnailBinding(shimmerLayout, placeholderThumbnail);

      // Uses the same ID as the nested lookup, but searches from the outer root instead of the
      // placeholder.
      id = R.id.thumbnail;
      SolvThumbnailView thumbnail =
          (SolvThumbnailView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new ThumbnailItemBinding(layout, shimmerBinding, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
