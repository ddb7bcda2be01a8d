package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.MyCircleImageView;

/**
 * Holds the views of a profile screen. No bind method is defined here, so the caller must supply
 * all sixteen arguments.
 */
public final class ProfileScreenBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final MaterialCardView cardFooter;

  @NonNull
  public final MyCircleImageView circleAvatar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MaterialTextView textThree;

  @NonNull
  public final MaterialTextView textTwo;

  /**
   * includedContent is a binding object, not a view. Its views are reached through its own fields.
   */
  @NonNull
  public final IncludedContentBinding includedContent;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final MaterialTextView textOne;

  /**
   * Parameter order differs from field order: avatarImage precedes appBar and cardFooter comes
   * last. The three MaterialTextViews, two MaterialCardViews and two ConstraintLayouts are
   * positional, so a swap still compiles.
   */
  public ProfileScreenBinding(
      @NonNull CoordinatorLayout rootView,
      @NonNull ShapeableImageView avatarImage,
      @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView avatarCard,
      @NonNull MyCircleImageView circleAvatar,
      @NonNull AppCompatImageView iconImage,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView itemList,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull IncludedContentBinding includedContent,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MaterialTextView textOne,
      @NonNull MaterialTextView textTwo,
      @NonNull MaterialTextView textThree,
      @NonNull MaterialCardView cardFooter) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.appBar = appBar;
    this.avatarCard = avatarCard;
    this.circleAvatar = circleAvatar;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.itemList = itemList;
    this.bottomLayout = bottomLayout;
    this.includedContent = includedContent;
    this.refreshLayout = refreshLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.cardFooter = cardFooter;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the CoordinatorLayout, not contentLayout or bottomLayout.
    return rootView;
  }
}
