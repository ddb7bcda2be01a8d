package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.ui.order.NonScrollExpandableListView;
import com.obvevel.commerce.view.countdowntimer.NormalCountDownView;

/**
 * Final references to one order-detail layout. Its fields mix plain views with nested bindings for
 * included layouts, and those nested bindings expose their inner views through their own fields.
 * Field names often do not reflect the type, so check the declared type before use.
 */
public final class OrderDetailBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * headerView is an ActionBarBinding, a separate type from ActionBarBinding4. Their fields are
   * not interchangeable.
   */
  @NonNull
  public final ActionBarBinding headerView;

  @NonNull
  public final MaterialCardView infoLayout;

  @NonNull
  public final FrameLayout llDispatchedDetailLayout;

  @NonNull
  public final MaterialButton primaryBtn;

  @NonNull
  public final MaterialButton secondaryBtn;

  @NonNull
  public final CourierInfoBinding statusView;

  @NonNull
  public final CardDetailBinding summaryView;

  @NonNull
  public final MaterialTextView tvToPickTitle;

  @NonNull
  public final SummaryCardBinding viewAWBTrack;

  @NonNull
  public final NestedScrollView viewNestedScrollview;

  @NonNull
  public final NormalCountDownView viewTimer;

  @NonNull
  public final ProductDetailBinding viewToPickProductDetail;

  @NonNull
  public final NonScrollExpandableListView viewTopickListDetail;

  @NonNull
  public final OrderDetailBinding5 viewTotalQuantity;

  /**
   * The four viewdedispatchedDetails fields differ only by suffix but are four distinct binding
   * types. The suffix alone does not tell which include each one wraps.
   */
  @NonNull
  public final TripCardBinding viewdedispatchedDetails;

  @NonNull
  public final IssueCardBinding viewdedispatchedDetails1;

  @NonNull
  public final CardGridBinding viewdedispatchedDetails2;

  @NonNull
  public final ContactCardBinding viewdedispatchedDetails3;

  /**
   * These four fields share a base name but hold a RecyclerView, a MaterialCardView, a
   * ShimmerFrameLayout and a ShipmentInfoBinding. The name says nothing about the type.
   */
  @NonNull
  public final RecyclerView viewtopickprodDetailRecyclerview;

  @NonNull
  public final MaterialCardView viewtopickprodDetailRecyclerview2;

  @NonNull
  public final ShimmerFrameLayout viewtopickprodDetailRecyclerview3;

  @NonNull
  public final ShipmentInfoBinding viewtopickprodDetailRecyclerview4;

  /**
   * wholeScrollviewinclude is a nested binding. Suffixes 1 to 4 are plain MaterialTextView and 5
   * is a ConstraintLayout.
   */
  @NonNull
  public final CardListItemBinding wholeScrollviewinclude;

  @NonNull
  public final MaterialTextView wholeScrollviewinclude1;

  @NonNull
  public final MaterialTextView wholeScrollviewinclude2;

  @NonNull
  public final MaterialTextView wholeScrollviewinclude3;

  @NonNull
  public final MaterialTextView wholeScrollviewinclude4;

  @NonNull
  public final ConstraintLayout wholeScrollviewinclude5;

  /**
   * This takes thirty arguments, and several same-typed ones sit together, such as the four
   * MaterialTextView near the end. A swapped pair compiles, so keep the order matched to the field
   * names.
   */
  public OrderDetailBinding4(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ActionBarBinding headerView,
      @NonNull MaterialCardView infoLayout, @NonNull FrameLayout llDispatchedDetailLayout,
      @NonNull MaterialButton primaryBtn, @NonNull MaterialButton secondaryBtn,
      @NonNull CourierInfoBinding statusView, @NonNull CardDetailBinding summaryView,
      @NonNull MaterialTextView tvToPickTitle, @NonNull SummaryCardBinding viewAWBTrack,
      @NonNull NestedScrollView viewNestedScrollview, @NonNull NormalCountDownView viewTimer,
      @NonNull ProductDetailBinding viewToPickProductDetail,
      @NonNull NonScrollExpandableListView viewTopickListDetail,
      @NonNull OrderDetailBinding5 viewTotalQuantity,
      @NonNull TripCardBinding viewdedispatchedDetails,
      @NonNull IssueCardBinding viewdedispatchedDetails1,
      @NonNull CardGridBinding viewdedispatchedDetails2,
      @NonNull ContactCardBinding viewdedispatchedDetails3,
      @NonNull RecyclerView viewtopickprodDetailRecyclerview,
      @NonNull MaterialCardView viewtopickprodDetailRecyclerview2,
      @NonNull ShimmerFrameLayout viewtopickprodDetailRecyclerview3,
      @NonNull ShipmentInfoBinding viewtopickprodDetailRecyclerview4,
      @NonNull CardListItemBinding wholeScrollviewinclude,
      @NonNull MaterialTextView wholeScrollviewinclude1,
      @NonNull MaterialTextView wholeScrollviewinclude2,
      @NonNull MaterialTextView wholeScrollviewinclude3,
      @NonNull MaterialTextView wholeScrollviewinclude4,
      @NonNull ConstraintLayout wholeScrollviewinclude5) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.headerView = headerView;
    this.infoLayout = infoLayout;
    this.llDispatchedDetailLayout = llDispatchedDetailLayout;
    this.primaryBtn = primaryBtn;
    this.secondaryBtn = secondaryBtn;
    this.statusView = statusView;
    this.summaryView = summaryView;
    this.tvToPickTitle = tvToPickTitle;
    this.viewAWBTrack = viewAWBTrack;
    this.viewNestedScrollview = viewNestedScrollview;
    this.viewTimer = viewTimer;
    this.viewToPickProductDetail = viewToPickProductDetail;
    this.viewTopickListDetail = viewTopickListDetail;
    this.viewTotalQuantity = viewTotalQuantity;
    this.viewdedispatchedDetails = viewdedispatchedDetails;
    this.viewdedispatchedDetails1 = viewdedispatchedDetails1;
    this.viewdedispatchedDetails2 = viewdedispatchedDetails2;
    this.viewdedispatchedDetails3 = viewdedispatchedDetails3;
    this.viewtopickprodDetailRecyclerview = viewtopickprodDetailRecyclerview;
    this.viewtopickprodDetailRecyclerview2 = viewtopickprodDetailRecyclerview2;
    this.viewtopickprodDetailRecyclerview3 = viewtopickprodDetailRecyclerview3;
    this.viewtopickprodDetailRecyclerview4 = viewtopickprodDetailRecyclerview4;
    this.wholeScrollviewinclude = wholeScrollviewinclude;
    this.wholeScrollviewinclude1 = wholeScrollviewinclude1;
    this.wholeScrollviewinclude2 = wholeScrollviewinclude2;
    this.wholeScrollviewinclude3 = wholeScrollviewinclude3;
    this.wholeScrollviewinclude4 = wholeScrollviewinclude4;
    this.wholeScrollviewinclude5 = wholeScrollviewinclude5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
