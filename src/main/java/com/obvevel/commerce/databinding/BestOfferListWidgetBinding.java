/*
 * Gives typed access to the views of the best-offer list widget layout, by inflating that layout
 * or by binding a view already inflated. The inflate overloads all end in the three-argument form,
 * which inflates the layout and hands its root to bind. bind looks up each required child by id
 * and builds the binding only when all six are found; otherwise it throws, naming the first one
 * not found.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvRecyclerView;

public final class BestOfferListWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group seeAllGroup;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subTitleText;

  @NonNull
  public final MaterialTextView seeAllText;

  @NonNull
  public final SolvRecyclerView bestOfferList;

  @NonNull
  public final MaterialTextView bottomSeeAllText;

  /**
   * Same object as rootView, because bind casts the one root view to fill both fields.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  public BestOfferListWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Group seeAllGroup, @NonNull MaterialTextView titleText, @NonNull MaterialTextView subTitleText, @NonNull MaterialTextView seeAllText, @NonNull SolvRecyclerView bestOfferList, @NonNull MaterialTextView bottomSeeAllText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.seeAllGroup = seeAllGroup;
    this.titleText = titleText;
    this.subTitleText = subTitleText;
    this.seeAllText = seeAllText;
    this.bestOfferList = bestOfferList;
    this.bottomSeeAllText = bottomSeeAllText;
    this.rootLayout = rootLayout;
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
  public static BestOfferListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BestOfferListWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static BestOfferListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, because LayoutInflater returns the parent rather than
    // the inflated view when it attaches, and bind needs the layout root; the parent still
    // supplies layout params. With attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_best_offer_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BestOfferListWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out leaves id naming the first view not
    // found; for example, a layout lacking titleText stops at the second check with id equal to
    // R.id.titleText.
    missingId: {
      id = R.id.seeAllGroup;
      Group seeAllGroup = ViewBindings.findChildViewById(rootView, id);
      if (seeAllGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subTitleText;
      MaterialTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.seeAllText;
      MaterialTextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      id = R.id.bestOfferList;
      SolvRecyclerView bestOfferList = ViewBindings.findChildViewById(rootView, id);
      if (bestOfferList == null) {
        break missingId;
      }

      id = R.id.bottomSeeAllText;
      MaterialTextView bottomSeeAllText = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeeAllText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after all six
      // children have been found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new BestOfferListWidgetBinding((ConstraintLayout) rootView, seeAllGroup, titleText, subTitleText, seeAllText, bestOfferList, bottomSeeAllText, rootLayout);
    }
    // Reached only through a break; turns the numeric id into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
