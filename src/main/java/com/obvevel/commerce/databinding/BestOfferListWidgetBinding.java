package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.SolvRecyclerView;

/**
 * Fields are assigned once in the constructor and never reassigned; bind fills them only after
 * every required child is found.
 */
public final class BestOfferListWidgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Group grpSeeAll;

  @NonNull
  public final SolvRecyclerView rcvBestOfferList;

  @NonNull
  public final MaterialTextView txtBottomSeeAll;

  @NonNull
  public final MaterialTextView txtSeeAll;

  @NonNull
  public final MaterialTextView txtSubTitle;

  @NonNull
  public final MaterialTextView txtTitle;

  public BestOfferListWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull Group grpSeeAll,
      @NonNull SolvRecyclerView rcvBestOfferList, @NonNull MaterialTextView txtBottomSeeAll,
      @NonNull MaterialTextView txtSeeAll, @NonNull MaterialTextView txtSubTitle,
      @NonNull MaterialTextView txtTitle) {
    this.rootView = rootView;
    this.grpSeeAll = grpSeeAll;
    this.rcvBestOfferList = rcvBestOfferList;
    this.txtBottomSeeAll = txtBottomSeeAll;
    this.txtSeeAll = txtSeeAll;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BestOfferListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the parent only supplies layout params and the caller must add the
    // returned root itself. With a null parent, the root's layout params from the XML are not
    // applied.
    return bind(inflater.inflate(R.layout.layout_best_offer_list_widget, parent, false));
  }

  @NonNull
  public static BestOfferListWidgetBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    missingId: {
      Group grpSeeAll = ViewBindings.findChildViewById(rootView, R.id.grpSeeAll);
      if (grpSeeAll == null) {
        id = R.id.grpSeeAll;
        break missingId;
      }

      // imgSeeAll and rcvCityList are presence checks only and are not kept, but a layout lacking
      // either still fails here.
      AppCompatImageView imgSeeAll = ViewBindings.findChildViewById(rootView, R.id.imgSeeAll);
      if (imgSeeAll == null) {
        id = R.id.imgSeeAll;
        break missingId;
      }

      // The result is assigned as SolvRecyclerView, so a different view type under this id throws
      // ClassCastException at this assignment.
      SolvRecyclerView rcvBestOfferList = ViewBindings.findChildViewById(rootView, R.id.rcvBestOfferList);
      if (rcvBestOfferList == null) {
        id = R.id.rcvBestOfferList;
        break missingId;
      }

      RecyclerView rcvCityList = ViewBindings.findChildViewById(rootView, R.id.rcvCityList);
      if (rcvCityList == null) {
        id = R.id.rcvCityList;
        break missingId;
      }

      MaterialTextView txtBottomSeeAll = ViewBindings.findChildViewById(rootView, R.id.txtBottomSeeAll);
      if (txtBottomSeeAll == null) {
        id = R.id.txtBottomSeeAll;
        break missingId;
      }

      MaterialTextView txtSeeAll = ViewBindings.findChildViewById(rootView, R.id.txtSeeAll);
      if (txtSeeAll == null) {
        id = R.id.txtSeeAll;
        break missingId;
      }

      MaterialTextView txtSubTitle = ViewBindings.findChildViewById(rootView, R.id.txtSubTitle);
      if (txtSubTitle == null) {
        id = R.id.txtSubTitle;
        break missingId;
      }

      MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      // Casts the root to ConstraintLayout. The four text-view arguments share a type, so their
      // order must match the constructor exactly.
      return new BestOfferListWidgetBinding((ConstraintLayout) rootView, grpSeeAll,
          rcvBestOfferList, txtBottomSeeAll, txtSeeAll, txtSubTitle, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
