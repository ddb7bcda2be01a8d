/*
 * Gives typed access to the views of the fragment_profile_review layout: a logo, owner name and
 * position texts, an ID text, four cards, four expandable lists and a nudge view. Three inflate
 * overloads funnel into the full one, which inflates the tree, adds it to a parent if asked and
 * passes the root to bind. bind searches for the thirteen child views in constructor order and
 * throws on the first one absent. Otherwise it returns a binding with every field set.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;

public final class FragmentProfileReviewBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind casts the layout's top view to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView logoPic;

  @NonNull
  public final MaterialTextView textProfileOwnerName;

  @NonNull
  public final MaterialTextView txtSolvId;

  @NonNull
  public final MaterialTextView textProfileOwnerPosition;

  @NonNull
  public final MaterialCardView cardPersonalDetails;

  @NonNull
  public final MaterialCardView bankDetailsCard;

  @NonNull
  public final ExpandableListView listOrderCatalogDetails;

  @NonNull
  public final MaterialCardView cardCatalogOrderDetails;

  @NonNull
  public final MaterialCardView cardCompanyDetails;

  @NonNull
  public final ExpandableListView listCompanyDetails;

  @NonNull
  public final ExpandableListView listPersonalDetails;

  @NonNull
  public final ExpandableListView bankDetailsList;

  /**
   * Its class comes from an imported widget library. bind requires it like any other child, so the
   * layout must hold that widget under this ID.
   */
  @NonNull
  public final NudgeView nudge;

  /**
   * Arguments are matched by position. Four MaterialCardViews, four ExpandableListViews and three
   * MaterialTextViews share types, so a swap compiles but wires the wrong view.
   */
  public FragmentProfileReviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView logoPic, @NonNull MaterialTextView textProfileOwnerName, @NonNull MaterialTextView txtSolvId, @NonNull MaterialTextView textProfileOwnerPosition, @NonNull MaterialCardView cardPersonalDetails, @NonNull MaterialCardView bankDetailsCard, @NonNull ExpandableListView listOrderCatalogDetails, @NonNull MaterialCardView cardCatalogOrderDetails, @NonNull MaterialCardView cardCompanyDetails, @NonNull ExpandableListView listCompanyDetails, @NonNull ExpandableListView listPersonalDetails, @NonNull ExpandableListView bankDetailsList, @NonNull NudgeView nudge) {
    this.rootView = rootView;
    this.logoPic = logoPic;
    this.textProfileOwnerName = textProfileOwnerName;
    this.txtSolvId = txtSolvId;
    this.textProfileOwnerPosition = textProfileOwnerPosition;
    this.cardPersonalDetails = cardPersonalDetails;
    this.bankDetailsCard = bankDetailsCard;
    this.listOrderCatalogDetails = listOrderCatalogDetails;
    this.cardCatalogOrderDetails = cardCatalogOrderDetails;
    this.cardCompanyDetails = cardCompanyDetails;
    this.listCompanyDetails = listCompanyDetails;
    this.listPersonalDetails = listPersonalDetails;
    this.bankDetailsList = bankDetailsList;
    this.nudge = nudge;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is not attached.
   */
  @NonNull
  public static FragmentProfileReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches the view; parent only supplies layout params and may be null.
   */
  @NonNull
  public static FragmentProfileReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when attachToParent is true, which
   * needs a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static FragmentProfileReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileReviewBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so the shared error path after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.logoPic;
      // Searches below rootView and casts on assignment; a view of another class under this ID
      // throws ClassCastException.
      AppCompatImageView logoPic = ViewBindings.findChildViewById(rootView, id);
      if (logoPic == null) {
        break missingId;
      }

      id = R.id.textProfileOwnerName;
      MaterialTextView textProfileOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textProfileOwnerName == null) {
        break missingId;
      }

      id = R.id.txtSolvId;
      MaterialTextView txtSolvId = ViewBindings.findChildViewById(rootView, id);
      if (txtSolvId == null) {
        break missingId;
      }

      id = R.id.textProfileOwnerPosition;
      MaterialTextView textProfileOwnerPosition = ViewBindings.findChildViewById(rootView, id);
      if (textProfileOwnerPosition == null) {
        break missingId;
      }

      id = R.id.cardPersonalDetails;
      MaterialCardView cardPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardPersonalDetails == null) {
        break missingId;
      }

      id = R.id.bankDetailsCard;
      MaterialCardView bankDetailsCard = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsCard == null) {
        break missingId;
      }

      id = R.id.listOrderCatalogDetails;
      ExpandableListView listOrderCatalogDetails = ViewBindings.findChildViewById(rootView, id);
      if (listOrderCatalogDetails == null) {
        break missingId;
      }

      id = R.id.cardCatalogOrderDetails;
      MaterialCardView cardCatalogOrderDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardCatalogOrderDetails == null) {
        break missingId;
      }

      id = R.id.cardCompanyDetails;
      MaterialCardView cardCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardCompanyDetails == null) {
        break missingId;
      }

      id = R.id.listCompanyDetails;
      ExpandableListView listCompanyDetails = ViewBindings.findChildViewById(rootView, id);
      if (listCompanyDetails == null) {
        break missingId;
      }

      id = R.id.listPersonalDetails;
      ExpandableListView listPersonalDetails = ViewBindings.findChildViewById(rootView, id);
      if (listPersonalDetails == null) {
        break missingId;
      }

      id = R.id.bankDetailsList;
      ExpandableListView bankDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsList == null) {
        break missingId;
      }

      id = R.id.nudge;
      NudgeView nudge = ViewBindings.findChildViewById(rootView, id);
      if (nudge == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a ConstraintLayout
      // makes this cast throw ClassCastException.
      return new FragmentProfileReviewBinding((ConstraintLayout) rootView, logoPic, textProfileOwnerName, txtSolvId, textProfileOwnerPosition, cardPersonalDetails, bankDetailsCard, listOrderCatalogDetails, cardCatalogOrderDetails, cardCompanyDetails, listCompanyDetails, listPersonalDetails, bankDetailsList, nudge);
    }
    // Example: if logoPic and nudge are both absent, the checks stop at logoPic, so only that ID
    // appears in the message and nudge is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
