package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a MaterialCardView root, a title, a Group and six nested DescriptionTitleBinding rows.
 * Each row is a binding of its own, so its views are reached through that field. There is no
 * bind() here, and the constructor checks nothing.
 */
public final class CardListItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final DescriptionTitleBinding firstItem;

  @NonNull
  public final DescriptionTitleBinding secondItem;

  @NonNull
  public final DescriptionTitleBinding thirdItem;

  @NonNull
  public final DescriptionTitleBinding fourthItem;

  @NonNull
  public final Group group;

  @NonNull
  public final DescriptionTitleBinding fifthItem;

  @NonNull
  public final DescriptionTitleBinding sixthItem;

  public CardListItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView titleText, @NonNull DescriptionTitleBinding firstItem,
      @NonNull DescriptionTitleBinding secondItem, @NonNull DescriptionTitleBinding thirdItem,
      @NonNull DescriptionTitleBinding fourthItem, @NonNull Group group,
      @NonNull DescriptionTitleBinding fifthItem, @NonNull DescriptionTitleBinding sixthItem) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.group = group;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
