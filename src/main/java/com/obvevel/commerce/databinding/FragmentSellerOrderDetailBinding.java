/*
 * Wraps the views of R.layout.fragment_seller_order_detail. inflate builds that tree without
 * attaching it, optionally appends it to parent, then passes the root to bind. bind searches the
 * tree for thirty required ids in a fixed order and turns twelve of them into nested bindings
 * through each included type's own bind. It throws a NullPointerException naming the first id it
 * cannot find. Only when every lookup succeeds does bind cast the root to ConstraintLayout and
 * pass all thirty-one values to the constructor, which stores them as given for getRoot and
 * callers to read.
 */
package com.obvevel.commerce.databinding;

import com.obvevel.commerce.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * Names ending in Binding are nested bindings; the rest are views.
 */
public final class FragmentSellerOrderDetailBinding implements ViewBinding {
  /**
   * bind sets this to the root view it was given, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat bottomLayout;

  /**
   * headerBinding is an ActionBarBinding, a separate type from ActionBarBinding4. Their fields are
   * not interchangeable.
   */
  @NonNull
  public final ActionBarBinding headerBinding;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * primaryButton and secondaryButton are adjacent MaterialButton parameters, so a swap compiles
   * silently and makes each field refer to the other's view.
   */
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  /**
   * statusBinding, priceBinding and summaryBinding are nested bindings of types
   * CourierInfoBinding, CardDetailBinding and SummaryCardBinding. Go by those types, not the field
   * names, to see what each wraps.
   */
  @NonNull
  public final CourierInfoBinding statusBinding;

  @NonNull
  public final CardDetailBinding priceBinding;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final SummaryCardBinding summaryBinding;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * countDownView is a NormalCountDownView, a view. countdownBinding further down is an
   * IssueCardBinding wrapping a separate included view, and the two names differ only in the case
   * of the D.
   */
  @NonNull
  public final NormalCountDownView countDownView;

  /**
   * expandableBinding, a ProductDetailBinding, and expandableList, a NonScrollExpandableListView,
   * come from different ids. Only expandableList is itself a view.
   */
  @NonNull
  public final ProductDetailBinding expandableBinding;

  @NonNull
  public final NonScrollExpandableListView expandableList;

  @NonNull
  public final OrderDetailBinding5 footerBinding;

  @NonNull
  public final TripCardBinding buttonBarBinding;

  @NonNull
  public final IssueCardBinding countdownBinding;

  /**
   * emptyStateBinding is a CardGridBinding and tabBinding a ContactCardBinding. bind builds each
   * by passing the view at R.id.emptyStateBinding or R.id.tabBinding to that type's bind.
   */
  @NonNull
  public final CardGridBinding emptyStateBinding;

  @NonNull
  public final ContactCardBinding tabBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialCardView secondCard;

  /**
   * ShimmerFrameLayout, from the Facebook Shimmer library, animates a shimmer over its children
   * while started. bind requires it like any other view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShipmentInfoBinding infoBinding;

  /**
   * totalsBinding is a nested binding; the four labels are plain MaterialTextView.
   */
  @NonNull
  public final CardListItemBinding totalsBinding;

  @NonNull
  public final MaterialTextView labelOne;

  @NonNull
  public final MaterialTextView labelTwo;

  @NonNull
  public final MaterialTextView labelThree;

  @NonNull
  public final MaterialTextView labelFour;

  /**
   * contentLayout and innerLayout are ConstraintLayout, the same type as rootLayout, and are the
   * last two constructor arguments. bind finds them by their own ids, separately from the root it
   * casts.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout innerLayout;

  /**
   * This takes thirty-one arguments, and several same-typed ones sit together, such as the four
   * MaterialTextView near the end. A swapped pair compiles, so keep the order matched to the field
   * names.
   */
  public FragmentSellerOrderDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayoutCompat bottomLayout, @NonNull ActionBarBinding headerBinding,
      @NonNull MaterialCardView infoCard, @NonNull FrameLayout frameLayout,
      @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton,
      @NonNull CourierInfoBinding statusBinding, @NonNull CardDetailBinding priceBinding,
      @NonNull MaterialTextView titleText, @NonNull SummaryCardBinding summaryBinding,
      @NonNull NestedScrollView scrollView, @NonNull NormalCountDownView countDownView,
      @NonNull ProductDetailBinding expandableBinding,
      @NonNull NonScrollExpandableListView expandableList,
      @NonNull OrderDetailBinding5 footerBinding,
      @NonNull TripCardBinding buttonBarBinding,
      @NonNull IssueCardBinding countdownBinding,
      @NonNull CardGridBinding emptyStateBinding,
      @NonNull ContactCardBinding tabBinding,
      @NonNull RecyclerView recyclerView,
      @NonNull MaterialCardView secondCard,
      @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull ShipmentInfoBinding infoBinding,
      @NonNull CardListItemBinding totalsBinding,
      @NonNull MaterialTextView labelOne,
      @NonNull MaterialTextView labelTwo,
      @NonNull MaterialTextView labelThree,
      @NonNull MaterialTextView labelFour,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout innerLayout) {
    this.rootLayout = rootLayout;
    this.bottomLayout = bottomLayout;
    this.headerBinding = headerBinding;
    this.infoCard = infoCard;
    this.frameLayout = frameLayout;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.statusBinding = statusBinding;
    this.priceBinding = priceBinding;
    this.titleText = titleText;
    this.summaryBinding = summaryBinding;
    this.scrollView = scrollView;
    this.countDownView = countDownView;
    this.expandableBinding = expandableBinding;
    this.expandableList = expandableList;
    this.footerBinding = footerBinding;
    this.buttonBarBinding = buttonBarBinding;
    this.countdownBinding = countdownBinding;
    this.emptyStateBinding = emptyStateBinding;
    this.tabBinding = tabBinding;
    this.recyclerView = recyclerView;
    this.secondCard = secondCard;
    this.shimmerLayout = shimmerLayout;
    this.infoBinding = infoBinding;
    this.totalsBinding = totalsBinding;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.contentLayout = contentLayout;
    this.innerLayout = innerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   * When it is false, parent may be null and only supplies layout parameters during inflation.
   */
  @NonNull
  public static FragmentSellerOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, so bind
    // always receives that root even when the view is added below.
    View root = inflater.inflate(R.layout.fragment_seller_order_detail, parent, false);
    if (attachToParent) {
      // The view joins parent before bind runs, so if bind then throws for a missing id, the
      // inflated tree stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an already inflated tree. rootView must be a ConstraintLayout, and each required id is
   * searched among its descendants, not on rootView itself. A missing id produces the
   * NullPointerException below, while a root of another type passes every lookup and then fails
   * with ClassCastException at the cast.
   */
  @NonNull
  public static FragmentSellerOrderDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayoutCompat bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // Only the returned ActionBarBinding is kept. headerBindingView is dropped after this call,
      // so callers reach it only through what headerBinding exposes.
      ActionBarBinding headerBinding = ActionBarBinding.bind(headerBindingView);

      id = R.id.infoCard;
      MaterialCardView infoCard = ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.statusBinding;
      View statusBindingView = ViewBindings.findChildViewById(rootView, id);
      if (statusBindingView == null) {
        break missingId;
      }
      CourierInfoBinding statusBinding = CourierInfoBinding.bind(statusBindingView);

      id = R.id.priceBinding;
      View priceBindingView = ViewBindings.findChildViewById(rootView, id);
      if (priceBindingView == null) {
        break missingId;
      }
      CardDetailBinding priceBinding = CardDetailBinding.bind(priceBindingView);

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summaryBinding;
      View summaryBindingView = ViewBindings.findChildViewById(rootView, id);
      if (summaryBindingView == null) {
        break missingId;
      }
      SummaryCardBinding summaryBinding = SummaryCardBinding.bind(summaryBindingView);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.countDownView;
      NormalCountDownView countDownView = ViewBindings.findChildViewById(rootView, id);
      if (countDownView == null) {
        break missingId;
      }

      id = R.id.expandableBinding;
      View expandableBindingView = ViewBindings.findChildViewById(rootView, id);
      if (expandableBindingView == null) {
        break missingId;
      }
      ProductDetailBinding expandableBinding = ProductDetailBinding.bind(expandableBindingView);

      id = R.id.expandableList;
      NonScrollExpandableListView expandableList = ViewBindings.findChildViewById(rootView, id);
      if (expandableList == null) {
        break missingId;
      }

      id = R.id.footerBinding;
      View footerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (footerBindingView == null) {
        break missingId;
      }
      OrderDetailBinding5 footerBinding = OrderDetailBinding5.bind(footerBindingView);

      id = R.id.buttonBarBinding;
      View buttonBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarBindingView == null) {
        break missingId;
      }
      // buttonBarBinding is a TripCardBinding and countdownBinding an IssueCardBinding. Both are
      // built like the other nested bindings, from the view at their own id, despite what their
      // names suggest.
      TripCardBinding buttonBarBinding = TripCardBinding.bind(buttonBarBindingView);

      id = R.id.countdownBinding;
      View countdownBindingView = ViewBindings.findChildViewById(rootView, id);
      if (countdownBindingView == null) {
        break missingId;
      }
      IssueCardBinding countdownBinding = IssueCardBinding.bind(countdownBindingView);

      id = R.id.emptyStateBinding;
      View emptyStateBindingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateBindingView == null) {
        break missingId;
      }
      CardGridBinding emptyStateBinding = CardGridBinding.bind(emptyStateBindingView);

      id = R.id.tabBinding;
      View tabBindingView = ViewBindings.findChildViewById(rootView, id);
      if (tabBindingView == null) {
        break missingId;
      }
      ContactCardBinding tabBinding = ContactCardBinding.bind(tabBindingView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.secondCard;
      MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.infoBinding;
      View infoBindingView = ViewBindings.findChildViewById(rootView, id);
      if (infoBindingView == null) {
        break missingId;
      }
      ShipmentInfoBinding infoBinding = ShipmentInfoBinding.bind(infoBindingView);

      id = R.id.totalsBinding;
      View totalsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (totalsBindingView == null) {
        break missingId;
      }
      CardListItemBinding totalsBinding = CardListItemBinding.bind(totalsBindingView);

      id = R.id.labelOne;
      MaterialTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      MaterialTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      MaterialTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.labelFour;
      MaterialTextView labelFour = ViewBindings.findChildViewById(rootView, id);
      if (labelFour == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.innerLayout;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // Argument order follows the constructor, which matches the field order. Every value is
      // non-null here, because each lookup above returned without a break.
      return new FragmentSellerOrderDetailBinding((ConstraintLayout) rootView, bottomLayout, headerBinding, infoCard, frameLayout, primaryButton, secondaryButton, statusBinding, priceBinding, titleText, summaryBinding, scrollView, countDownView, expandableBinding, expandableList, footerBinding, buttonBarBinding, countdownBinding, emptyStateBinding, tabBinding, recyclerView, secondCard, shimmerLayout, infoBinding, totalsBinding, labelOne, labelTwo, labelThree, labelFour, contentLayout, innerLayout);
    }
    // This is reached only through a break, with id left at the failing lookup. Because the lookup
    // order is fixed, the message names the earliest missing view in that order, not every missing
    // one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
