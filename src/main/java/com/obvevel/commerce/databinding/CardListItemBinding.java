/*
 * Binds an already inflated card view to a title, six nested DescriptionTitleBinding rows and a
 * constraint Group. bind walks the ids in a fixed order and wraps each row view in its own binding
 * as soon as it is found. It then builds the instance with a MaterialCardView cast of the root.
 * The first absent id stops the walk and is reported by name in a NullPointerException. The class
 * offers only bind, so the layout has to be inflated by the caller and its root passed in.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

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

  /**
   * A ConstraintLayout Group does not hold the views it references as children. Setting its
   * visibility applies that visibility to each view the layout assigns to it.
   */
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

  @NonNull
  public static CardListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was not found.
    missingId: {
      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.firstItem;
      View firstItemView = ViewBindings.findChildViewById(rootView, id);
      if (firstItemView == null) {
        break missingId;
      }
      // Each row is bound right after its lookup. DescriptionTitleBinding.bind therefore already
      // runs for the earlier rows even when a later id turns out to be absent.
      DescriptionTitleBinding firstItem = DescriptionTitleBinding.bind(firstItemView);

      id = R.id.secondItem;
      View secondItemView = ViewBindings.findChildViewById(rootView, id);
      if (secondItemView == null) {
        break missingId;
      }
      DescriptionTitleBinding secondItem = DescriptionTitleBinding.bind(secondItemView);

      id = R.id.thirdItem;
      View thirdItemView = ViewBindings.findChildViewById(rootView, id);
      if (thirdItemView == null) {
        break missingId;
      }
      DescriptionTitleBinding thirdItem = DescriptionTitleBinding.bind(thirdItemView);

      id = R.id.fourthItem;
      View fourthItemView = ViewBindings.findChildViewById(rootView, id);
      if (fourthItemView == null) {
        break missingId;
      }
      DescriptionTitleBinding fourthItem = DescriptionTitleBinding.bind(fourthItemView);

      id = R.id.group;
      // group is found on the same root as the rows and is not wrapped in a binding. The Group
      // object itself is stored.
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.fifthItem;
      View fifthItemView = ViewBindings.findChildViewById(rootView, id);
      if (fifthItemView == null) {
        break missingId;
      }
      DescriptionTitleBinding fifthItem = DescriptionTitleBinding.bind(fifthItemView);

      id = R.id.sixthItem;
      View sixthItemView = ViewBindings.findChildViewById(rootView, id);
      if (sixthItemView == null) {
        break missingId;
      }
      DescriptionTitleBinding sixthItem = DescriptionTitleBinding.bind(sixthItemView);

      // The constructor puts group between fourthItem and fifthItem. Six arguments share the
      // DescriptionTitleBinding type, so a swap among them compiles without error and binds rows
      // to the wrong fields. Keep this call in step with the parameter list.
      return new CardListItemBinding((MaterialCardView) rootView, titleText, firstItem, secondItem, thirdItem, fourthItem, group, fifthItem, sixthItem);
    }
    // This line is reached only through a break. For example, a missing sixthItem reports that
    // entry's name after the title, five rows and the group were all found and the rows already
    // bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
