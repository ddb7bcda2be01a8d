/*
 * Ties the children of the activity_dynamic_campaign_listing layout to typed final fields, so
 * callers reach them without repeated lookups. inflate builds the view tree and hands its root to
 * bind. bind looks up six children by id in a fixed order and throws at the first one that is
 * absent. Only when all six are found does it pass them, with the cast root, to the constructor.
 * The object holds nothing beyond these references.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.multiselectionthumbnail.SolvMultiSelectThumbnailView;

public final class ActivityDynamicCampaignListingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final SolvMultiSelectThumbnailView thumbnailView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final LinearLayout layouEmpty;

  @NonNull
  public final ProgressBar progressBar;

  public ActivityDynamicCampaignListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull MaterialTextView titleText,
      @NonNull SolvMultiSelectThumbnailView thumbnailView, @NonNull RecyclerView rvItems,
      @NonNull LinearLayout layouEmpty, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.thumbnailView = thumbnailView;
    this.rvItems = rvItems;
    this.layouEmpty = layouEmpty;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicCampaignListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false leaves the new tree detached, and its root
    // gets no layout params from a parent. The caller must attach getRoot() itself, for example as
    // the activity content.
    return bind(inflater.inflate(R.layout.activity_dynamic_campaign_listing, null, false));
  }

  @NonNull
  public static ActivityDynamicCampaignListingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. id still holds
    // the failing id, so the throw below names it. Example: if titleText is absent, the message
    // names titleText even when progressBar is missing too, because the later lookups never run.
    missingId: {
      id = R.id.imageView;
      // findChildViewById returns null when no view carries this id. Its generic result is cast to
      // the declared type on assignment, so a view of another class with this id throws
      // ClassCastException instead of breaking out.
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.thumbnailView;
      SolvMultiSelectThumbnailView thumbnailView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailView == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.layouEmpty;
      LinearLayout layouEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layouEmpty == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new ActivityDynamicCampaignListingBinding((ConstraintLayout) rootView, imageView,
          titleText, thumbnailView, rvItems, layouEmpty, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
