/*
 * Binds the settlement dashboard layout: a ConstraintLayout root with text views, a settlement
 * RecyclerView, a filter date card, an app bar, an inner container and two included toolbars that
 * get their own nested bindings. inflate builds the view tree from
 * R.layout.settlement_dashboard_fragment and hands it to bind. bind looks up each required child
 * in a fixed order and builds the binding only when all are found. A missing child ends binding
 * with a NullPointerException naming its ID.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class SettlementDashboardFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView noRecordsText;

  @NonNull
  public final MaterialTextView totalSettledAmountValue;

  @NonNull
  public final MaterialTextView textBankAccount;

  @NonNull
  public final MaterialTextView settlementMessage;

  @NonNull
  public final RecyclerView settlementList;

  @NonNull
  public final MaterialTextView filterText;

  /**
   * Nested binding built by TitleToolbarBinding.bind from the included toolbar view; that
   * toolbar's children are reached through it, not through this class.
   */
  @NonNull
  public final TitleToolbarBinding toolBarMain;

  /**
   * Built by SearchToolbarBinding3.bind on the view found under R.id.toolBarSearch.
   */
  @NonNull
  public final SearchToolbarBinding3 toolBarSearch;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppBarLayout appBar;




  @NonNull
  public final MaterialCardView filterDateCard;

  /**
   * Parameter order matches field order. Five MaterialTextView parameters share a type, as do the
   * two ConstraintLayouts, so swapped arguments compile but bind the wrong view.
   */
  public SettlementDashboardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView noRecordsText, @NonNull MaterialTextView totalSettledAmountValue,
      @NonNull MaterialTextView textBankAccount, @NonNull MaterialTextView settlementMessage,
      @NonNull RecyclerView settlementList, @NonNull MaterialTextView filterText,
      @NonNull TitleToolbarBinding toolBarMain, @NonNull SearchToolbarBinding3 toolBarSearch,
      @NonNull ConstraintLayout clContainer, @NonNull AppBarLayout appBar,
      @NonNull MaterialCardView filterDateCard) {
    this.rootView = rootView;
    this.noRecordsText = noRecordsText;
    this.totalSettledAmountValue = totalSettledAmountValue;
    this.textBankAccount = textBankAccount;
    this.settlementMessage = settlementMessage;
    this.settlementList = settlementList;
    this.filterText = filterText;
    this.toolBarMain = toolBarMain;
    this.toolBarSearch = toolBarSearch;
    this.clContainer = clContainer;
    this.appBar = appBar;
    this.filterDateCard = filterDateCard;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementDashboardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes inflate return the layout's own root, which bind needs.
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.settlement_dashboard_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static SettlementDashboardFragmentBinding bind(@NonNull View rootView) {
    // id sits outside the labeled block so the failing lookup's ID is still there after break.
    int id;
    missingId: {
      id = R.id.noRecordsText;
      MaterialTextView noRecordsText = ViewBindings.findChildViewById(rootView, id);
      if (noRecordsText == null) {
        break missingId;
      }

      id = R.id.totalSettledAmountValue;
      MaterialTextView totalSettledAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (totalSettledAmountValue == null) {
        break missingId;
      }

      id = R.id.textBankAccount;
      MaterialTextView textBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (textBankAccount == null) {
        break missingId;
      }

      id = R.id.settlementMessage;
      MaterialTextView settlementMessage = ViewBindings.findChildViewById(rootView, id);
      if (settlementMessage == null) {
        break missingId;
      }

      id = R.id.settlementList;
      RecyclerView settlementList = ViewBindings.findChildViewById(rootView, id);
      if (settlementList == null) {
        break missingId;
      }

      id = R.id.filterText;
      MaterialTextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.toolBarMain;
      View toolBarMainView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMainView == null) {
        break missingId;
      }
      // Here only the included root's presence is checked; TitleToolbarBinding.bind then builds
      // the nested binding from that view.
      TitleToolbarBinding toolBarMain = TitleToolbarBinding.bind(toolBarMainView);

      id = R.id.toolBarSearch;
      View toolBarSearchView = ViewBindings.findChildViewById(rootView, id);
      if (toolBarSearchView == null) {
        break missingId;
      }
      SearchToolbarBinding3 toolBarSearch = SearchToolbarBinding3.bind(toolBarSearchView);

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }




      id = R.id.filterDateCard;
      MaterialCardView filterDateCard = ViewBindings.findChildViewById(rootView, id);
      if (filterDateCard == null) {
        break missingId;
      }

      // All eleven lookups have passed at this point; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new SettlementDashboardFragmentBinding((ConstraintLayout) rootView, noRecordsText,
          totalSettledAmountValue, textBankAccount, settlementMessage, settlementList, filterText,
          toolBarMain, toolBarSearch, clContainer, appBar, filterDateCard);
    }
    // Example: if the first six views are found but R.id.toolBarMain is absent, id still holds
    // that value and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
