/*
 * Inflates an order list layout and binds its views, including an included filter layout that is
 * turned into a nested ListStateBinding on the spot. inflate walks the required ids in a fixed
 * order: first the top-level button and container, then the included filter view and its five
 * children, then the remaining top-level views. Two labelled blocks separate the failures, so a
 * missing child of the filter view is reported through that view's resources and any other missing
 * view through the root's. The constructor only stores what inflate gathered.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView okButton;

  @NonNull
  public final ConstraintLayout onHoldLayout;

  /**
   * This is a nested binding that inflate makes from the included filter view, not a View itself.
   */
  @NonNull
  public final ListStateBinding filterLayout;

  /**
   * The Group sets the visibility of all the views it references at once.
   */
  @NonNull
  public final Group noResultsGroup;

  @NonNull
  public final AppCompatImageView onHoldClose;

  @NonNull
  public final AppCompatImageView onHoldIcon;

  @NonNull
  public final RecyclerView orderList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout returnSuccessMessage;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final MaterialTextView noResultDesc;

  @NonNull
  public final MaterialTextView noResultTitle;

  @NonNull
  public final MaterialTextView onHoldText;

  @NonNull
  public final MaterialTextView showOnHoldOrders;

  /**
   * The root plus fourteen views arrive as arguments, and several share a type: four
   * MaterialTextViews, two AppCompatImageViews and two ConstraintLayouts besides the root.
   * Argument order therefore decides which field gets which view.
   */
  public OrderListBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView okButton,
      @NonNull ConstraintLayout onHoldLayout, @NonNull ListStateBinding filterLayout,
      @NonNull Group noResultsGroup, @NonNull AppCompatImageView onHoldClose,
      @NonNull AppCompatImageView onHoldIcon, @NonNull RecyclerView orderList,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout returnSuccessMessage,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull MaterialTextView noResultDesc,
      @NonNull MaterialTextView noResultTitle, @NonNull MaterialTextView onHoldText,
      @NonNull MaterialTextView showOnHoldOrders) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.onHoldLayout = onHoldLayout;
    this.filterLayout = filterLayout;
    this.noResultsGroup = noResultsGroup;
    this.onHoldClose = onHoldClose;
    this.onHoldIcon = onHoldIcon;
    this.orderList = orderList;
    this.progressBar = progressBar;
    this.returnSuccessMessage = returnSuccessMessage;
    this.swipeRefresh = swipeRefresh;
    this.noResultDesc = noResultDesc;
    this.noResultTitle = noResultTitle;
    this.onHoldText = onHoldText;
    this.showOnHoldOrders = showOnHoldOrders;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The layout is inflated detached from parent, so the caller must add getRoot() to a container
    // itself.
    View rootView = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // id tracks the top-level lookup in progress so that the code after the outer block can name
    // the view that was missing.
    int id;
    missingId: {
      id = R.id.btnOk;
      AppCompatTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.consOnHold;
      ConstraintLayout onHoldLayout = ViewBindings.findChildViewById(rootView, id);
      if (onHoldLayout == null) {
        break missingId;
      }

      id = R.id.dynamicFilterView;
      View dynamicFilterView = ViewBindings.findChildViewById(rootView, id);
      if (dynamicFilterView == null) {
        break missingId;
      }

      // Views of the included filter layout are looked up inside it and reported by its own id.
      ConstraintLayout filterRoot = (ConstraintLayout) dynamicFilterView;
      // filterId plays the role of id for the included layout: it holds the child id being looked
      // up so the error after the inner block can name it.
      int filterId;
      // A check below that breaks to missingId leaves both labelled blocks at once, because that
      // label encloses this one. It skips the filter error and reaches the root error instead.
      missingFilterId: {
        filterId = R.id.filterIconView;
        // Searches start at dynamicFilterView, so only views inside the included layout match
        // these ids.
        ConstraintLayout filterIconView = ViewBindings.findChildViewById(dynamicFilterView,
            filterId);
        if (filterIconView == null) {
          break missingFilterId;
        }

        filterId = R.id.ivFilterIconOrders;
        ImageView filterIcon = ViewBindings.findChildViewById(dynamicFilterView, filterId);
        if (filterIcon == null) {
          break missingFilterId;
        }

        filterId = R.id.recyclerViewFilterChips;
        RecyclerView filterChips = ViewBindings.findChildViewById(dynamicFilterView, filterId);
        if (filterChips == null) {
          break missingFilterId;
        }

        filterId = R.id.sortingView;
        MaterialTextView sortingView = ViewBindings.findChildViewById(dynamicFilterView, filterId);
        if (sortingView == null) {
          break missingFilterId;
        }

        filterId = R.id.tvBadgeCount;
        TextView badgeCount = ViewBindings.findChildViewById(dynamicFilterView, filterId);
        if (badgeCount == null) {
          break missingFilterId;
        }
        // The nested binding is complete before any remaining top-level view is checked, so a
        // fault in the filter layout is reported even when later views are missing too.
        ListStateBinding binding_filterLayout = new ListStateBinding(filterRoot, filterRoot,
            filterIconView, filterChips, sortingView, badgeCount);

        id = R.id.groupNoResults;
        Group noResultsGroup = ViewBindings.findChildViewById(rootView, id);
        if (noResultsGroup == null) {
          break missingId;
        }

        // This view must be present for inflate to return, though no field of the binding keeps
        // it.
        id = R.id.imgNoOrders;
        AppCompatImageView noOrdersImage = ViewBindings.findChildViewById(rootView, id);
        if (noOrdersImage == null) {
          break missingId;
        }

        id = R.id.imgOnHoldClose;
        AppCompatImageView onHoldClose = ViewBindings.findChildViewById(rootView, id);
        if (onHoldClose == null) {
          break missingId;
        }

        id = R.id.imgOnHoldIcon;
        AppCompatImageView onHoldIcon = ViewBindings.findChildViewById(rootView, id);
        if (onHoldIcon == null) {
          break missingId;
        }

        id = R.id.orderList;
        RecyclerView orderList = ViewBindings.findChildViewById(rootView, id);
        if (orderList == null) {
          break missingId;
        }

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
          break missingId;
        }

        id = R.id.returnSuccessMessage;
        ConstraintLayout returnSuccessMessage = ViewBindings.findChildViewById(rootView, id);
        if (returnSuccessMessage == null) {
          break missingId;
        }

        id = R.id.swipeOrdersRefresh;
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
        if (swipeRefresh == null) {
          break missingId;
        }

        id = R.id.textNoResultDesc;
        MaterialTextView noResultDesc = ViewBindings.findChildViewById(rootView, id);
        if (noResultDesc == null) {
          break missingId;
        }

        id = R.id.textNoResultTitle;
        MaterialTextView noResultTitle = ViewBindings.findChildViewById(rootView, id);
        if (noResultTitle == null) {
          break missingId;
        }

        id = R.id.txtOnHold;
        MaterialTextView onHoldText = ViewBindings.findChildViewById(rootView, id);
        if (onHoldText == null) {
          break missingId;
        }

        id = R.id.txtShowOnHoldOrders;
        MaterialTextView showOnHoldOrders = ViewBindings.findChildViewById(rootView, id);
        if (showOnHoldOrders == null) {
          break missingId;
        }

        // The root cast assumes the layout's top element is a ConstraintLayout. Reaching this line
        // means all twenty lookups succeeded.
        return new OrderListBinding((ConstraintLayout) rootView, okButton, onHoldLayout,
            binding_filterLayout, noResultsGroup, onHoldClose, onHoldIcon, orderList, progressBar,
            returnSuccessMessage, swipeRefresh, noResultDesc, noResultTitle, onHoldText,
            showOnHoldOrders);
      }
      // Example: if the filter layout has filterIconView and ivFilterIconOrders but no
      // recyclerViewFilterChips, filterId holds R.id.recyclerViewFilterChips and the message names
      // it. The outer id, still R.id.dynamicFilterView, plays no part.
      String missingFilterId = dynamicFilterView.getResources().getResourceName(filterId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingFilterId));
    }
    // This is reached only by a break to missingId, from either block. For example, a missing
    // progressBar leaves id at R.id.progressBar, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
