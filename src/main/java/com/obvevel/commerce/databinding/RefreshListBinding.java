package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a list screen with a SwipeRefreshLayout. content is a ConstraintLayout Group, so its
 * visibility applies to every view it references.
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ManifestActionsBinding confirmOrCancel;

  @NonNull
  public final Group content;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshContainerId;

  @NonNull
  public final MaterialTextView textView;

  @NonNull
  public final MaterialTextView txtId;

  @NonNull
  public final MaterialTextView txtPickupDate;

  /**
   * Stores the arguments unchanged. confirmOrCancel is kept as the ManifestActionsBinding passed
   * in, so callers reach those views through that object.
   */
  public RefreshListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ManifestActionsBinding confirmOrCancel, @NonNull Group content,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshContainerId,
      @NonNull MaterialTextView textView, @NonNull MaterialTextView txtId,
      @NonNull MaterialTextView txtPickupDate) {
    this.rootView = rootView;
    this.confirmOrCancel = confirmOrCancel;
    this.content = content;
    this.recyclerView = recyclerView;
    this.refreshContainerId = refreshContainerId;
    this.textView = textView;
    this.txtId = txtId;
    this.txtPickupDate = txtPickupDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
