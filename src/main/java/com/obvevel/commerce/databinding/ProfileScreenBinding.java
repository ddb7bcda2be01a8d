/*
 * Inflates or binds the profile_screen layout, whose root is a CoordinatorLayout, and exposes its
 * views, two of which are included layouts wrapped in their own binding classes. Both inflate
 * overloads lead into bind, which looks up each id in a fixed order. It stops at the first id that
 * is missing and reports it by resource name in a NullPointerException. The included sections are
 * found as plain views first and only then handed to IncludedContentBinding.bind and
 * CartIconBinding.bind.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyCircleImageView;

public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView cardSearchContainer;

  @NonNull
  public final MaterialCardView soCheckInBar;

  /**
   * The capitalized name matches the R.id used in bind; the layout id and that reference must
   * change together.
   */
  @NonNull
  public final MyCircleImageView SoCheckInProfilePic;

  @NonNull
  public final MaterialTextView userNameMessage;

  @NonNull
  public final ConstraintLayout viewActionRequestLayout;

  @NonNull
  public final MaterialTextView textRequestOrderQuantity;

  @NonNull
  public final MaterialTextView textRequestView;

  @NonNull
  public final AppCompatImageView imgRequestFlagClose;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshHome;

  @NonNull
  public final RecyclerView recyclerViewHome;

  @NonNull
  public final ConstraintLayout layoutComing;

  @NonNull
  public final ShapeableImageView imgCategory;

  /**
   * Held as a binding object, not a View, so its inner views are reached through
   * IncludedContentBinding; bind builds it from the view found under R.id.svLoadingProgress.
   */
  @NonNull
  public final IncludedContentBinding svLoadingProgress;

  /**
   * Built the same way from the view under R.id.cartBadge, via CartIconBinding.bind.
   */
  @NonNull
  public final CartIconBinding cartBadge;

  /**
   * Arguments map one to one onto fields by position; several share the MaterialTextView,
   * MaterialCardView or ConstraintLayout types, so a swap among those compiles but wires the wrong
   * view.
   */
  public ProfileScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull ProgressBar progressBar, @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView cardSearchContainer, @NonNull MaterialCardView soCheckInBar, @NonNull MyCircleImageView SoCheckInProfilePic, @NonNull MaterialTextView userNameMessage, @NonNull ConstraintLayout viewActionRequestLayout, @NonNull MaterialTextView textRequestOrderQuantity, @NonNull MaterialTextView textRequestView, @NonNull AppCompatImageView imgRequestFlagClose, @NonNull SwipeRefreshLayout swipeRefreshHome, @NonNull RecyclerView recyclerViewHome, @NonNull ConstraintLayout layoutComing, @NonNull ShapeableImageView imgCategory, @NonNull IncludedContentBinding svLoadingProgress, @NonNull CartIconBinding cartBadge) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.appBarLayout = appBarLayout;
    this.cardSearchContainer = cardSearchContainer;
    this.soCheckInBar = soCheckInBar;
    this.SoCheckInProfilePic = SoCheckInProfilePic;
    this.userNameMessage = userNameMessage;
    this.viewActionRequestLayout = viewActionRequestLayout;
    this.textRequestOrderQuantity = textRequestOrderQuantity;
    this.textRequestView = textRequestView;
    this.imgRequestFlagClose = imgRequestFlagClose;
    this.swipeRefreshHome = swipeRefreshHome;
    this.recyclerViewHome = recyclerViewHome;
    this.layoutComing = layoutComing;
    this.imgCategory = imgCategory;
    this.svLoadingProgress = svLoadingProgress;
    this.cartBadge = cartBadge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false while still passing the parent, so the inflater can
    // build layout params for that parent. Attaching is then done by hand below, which means bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.profile_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException; the one-argument overload avoids this by passing false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      // Each lookup searches below the root; a view with the id but of another class fails with
      // ClassCastException here rather than being reported as missing.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cardSearchContainer;
      MaterialCardView cardSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardSearchContainer == null) {
        break missingId;
      }

      id = R.id.soCheckInBar;
      MaterialCardView soCheckInBar = ViewBindings.findChildViewById(rootView, id);
      if (soCheckInBar == null) {
        break missingId;
      }

      id = R.id.SoCheckInProfilePic;
      MyCircleImageView SoCheckInProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (SoCheckInProfilePic == null) {
        break missingId;
      }

      id = R.id.userNameMessage;
      MaterialTextView userNameMessage = ViewBindings.findChildViewById(rootView, id);
      if (userNameMessage == null) {
        break missingId;
      }

      id = R.id.viewActionRequestLayout;
      ConstraintLayout viewActionRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewActionRequestLayout == null) {
        break missingId;
      }

      id = R.id.textRequestOrderQuantity;
      MaterialTextView textRequestOrderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (textRequestOrderQuantity == null) {
        break missingId;
      }

      id = R.id.textRequestView;
      MaterialTextView textRequestView = ViewBindings.findChildViewById(rootView, id);
      if (textRequestView == null) {
        break missingId;
      }

      id = R.id.imgRequestFlagClose;
      AppCompatImageView imgRequestFlagClose = ViewBindings.findChildViewById(rootView, id);
      if (imgRequestFlagClose == null) {
        break missingId;
      }

      id = R.id.swipeRefreshHome;
      SwipeRefreshLayout swipeRefreshHome = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHome == null) {
        break missingId;
      }

      id = R.id.recyclerViewHome;
      RecyclerView recyclerViewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHome == null) {
        break missingId;
      }

      id = R.id.layoutComing;
      ConstraintLayout layoutComing = ViewBindings.findChildViewById(rootView, id);
      if (layoutComing == null) {
        break missingId;
      }

      id = R.id.imgCategory;
      ShapeableImageView imgCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgCategory == null) {
        break missingId;
      }

      id = R.id.svLoadingProgress;
      View svLoadingProgressView = ViewBindings.findChildViewById(rootView, id);
      if (svLoadingProgressView == null) {
        break missingId;
      }
      // Only the include's root is checked here; whatever IncludedContentBinding.bind does with it
      // happens outside this method, and any exception it throws propagates to the caller.
      IncludedContentBinding svLoadingProgress = IncludedContentBinding.bind(svLoadingProgressView);

      id = R.id.cartBadge;
      View cartBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (cartBadgeView == null) {
        break missingId;
      }
      // Same two-step pattern as svLoadingProgress: a null check on the include's root, then the
      // nested bind.
      CartIconBinding cartBadge = CartIconBinding.bind(cartBadgeView);

      // The root is cast to CoordinatorLayout only after all 16 lookups and both nested binds
      // succeed, so a root of another class fails here with ClassCastException.
      return new ProfileScreenBinding((CoordinatorLayout) rootView, progressBar, appBarLayout, cardSearchContainer, soCheckInBar, SoCheckInProfilePic, userNameMessage, viewActionRequestLayout, textRequestOrderQuantity, textRequestView, imgRequestFlagClose, swipeRefreshHome, recyclerViewHome, layoutComing, imgCategory, svLoadingProgress, cartBadge);
    }
    // For example, if userNameMessage and imgCategory are both absent, the earlier userNameMessage
    // lookup breaks out first, so id is R.id.userNameMessage and its full name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
