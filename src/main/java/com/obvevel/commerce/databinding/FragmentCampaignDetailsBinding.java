/*
 * Holds typed references to the views of the fragment_campaign_details layout. Under a
 * ConstraintLayout root it has text views, two images, two buttons, a search field, a
 * swipe-to-refresh container, a product RecyclerView, three ConstraintLayout Groups and two
 * included layouts wrapped in their own bindings. inflate builds the view tree and passes its root
 * to bind, which resolves the twenty-six required children one by one in field order and throws on
 * the first id it cannot find. The resulting object exposes every view through final fields, and
 * getRoot returns the root that bind was given.
 */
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.ui.components.button.SvButton;

public final class FragmentCampaignDetailsBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; it is the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SvButton btnJoinCampaign;

  @NonNull
  public final AppCompatImageView imgAddIcon;

  @NonNull
  public final MaterialTextView textTermsHint;

  @NonNull
  public final MaterialTextView textShowMore;

  @NonNull
  public final MaterialButton buttonAdd;

  /**
   * Binding for an included layout, found by R.id.includeTimerValue and bound with
   * CountDownItemBinding.bind; the views inside it live on that object, not on this class.
   */
  @NonNull
  public final CountDownItemBinding includeTimerValue;

  @NonNull
  public final MaterialTextView textAddHint;

  @NonNull
  public final MaterialTextView textOffer;

  @NonNull
  public final AppCompatImageView imgCampaign;

  @NonNull
  public final MaterialTextView textCampaignTitle;

  @NonNull
  public final MaterialTextView textCategories;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references in the layout.
   */
  @NonNull
  public final Group descriptionGroup;

  @NonNull
  public final MaterialTextView textDescriptionHint;

  /**
   * Also a Group, so visibility set on it applies to the views it references.
   */
  @NonNull
  public final Group termsGroup;

  @NonNull
  public final TextInputEditText searchTextFeild;

  @NonNull
  public final ConstraintLayout emptyProductsLayout;

  @NonNull
  public final MaterialTextView txtAdvancedFilter;

  @NonNull
  public final SwipeRefreshLayout swipeCampaignLayout;

  /**
   * A third Group, handled the same way as descriptionGroup and termsGroup.
   */
  @NonNull
  public final Group groupShowMore;

  @NonNull
  public final MaterialCardView bottomCardLayout;

  @NonNull
  public final ConstraintLayout stickLayout;

  @NonNull
  public final MaterialTextView textProducts;

  @NonNull
  public final MaterialTextView textCampaignStatus;

  @NonNull
  public final RecyclerView campaignProductList;

  @NonNull
  public final MaterialTextView textCampaignDate;

  /**
   * Binding for the included layout found by R.id.campaignsUrlNotAvaibale and bound with
   * CampaignsBinding.bind.
   */
  @NonNull
  public final CampaignsBinding campaignsUrlNotAvaibale;

  /**
   * Each argument is stored unchanged in the field of the same name, and bind passes them in this
   * same order. Adding a view therefore means extending the fields, parameters, assignments, bind
   * lookups and the final constructor call together.
   */
  public FragmentCampaignDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SvButton btnJoinCampaign, @NonNull AppCompatImageView imgAddIcon,
      @NonNull MaterialTextView textTermsHint, @NonNull MaterialTextView textShowMore,
      @NonNull MaterialButton buttonAdd, @NonNull CountDownItemBinding includeTimerValue,
      @NonNull MaterialTextView textAddHint, @NonNull MaterialTextView textOffer,
      @NonNull AppCompatImageView imgCampaign, @NonNull MaterialTextView textCampaignTitle,
      @NonNull MaterialTextView textCategories, @NonNull Group descriptionGroup,
      @NonNull MaterialTextView textDescriptionHint, @NonNull Group termsGroup,
      @NonNull TextInputEditText searchTextFeild, @NonNull ConstraintLayout emptyProductsLayout,
      @NonNull MaterialTextView txtAdvancedFilter, @NonNull SwipeRefreshLayout swipeCampaignLayout,
      @NonNull Group groupShowMore, @NonNull MaterialCardView bottomCardLayout,
      @NonNull ConstraintLayout stickLayout, @NonNull MaterialTextView textProducts,
      @NonNull MaterialTextView textCampaignStatus, @NonNull RecyclerView campaignProductList,
      @NonNull MaterialTextView textCampaignDate,
      @NonNull CampaignsBinding campaignsUrlNotAvaibale) {
    this.rootView = rootView;
    this.btnJoinCampaign = btnJoinCampaign;
    this.imgAddIcon = imgAddIcon;
    this.textTermsHint = textTermsHint;
    this.textShowMore = textShowMore;
    this.buttonAdd = buttonAdd;
    this.includeTimerValue = includeTimerValue;
    this.textAddHint = textAddHint;
    this.textOffer = textOffer;
    this.imgCampaign = imgCampaign;
    this.textCampaignTitle = textCampaignTitle;
    this.textCategories = textCategories;
    this.descriptionGroup = descriptionGroup;
    this.textDescriptionHint = textDescriptionHint;
    this.termsGroup = termsGroup;
    this.searchTextFeild = searchTextFeild;
    this.emptyProductsLayout = emptyProductsLayout;
    this.txtAdvancedFilter = txtAdvancedFilter;
    this.swipeCampaignLayout = swipeCampaignLayout;
    this.groupShowMore = groupShowMore;
    this.bottomCardLayout = bottomCardLayout;
    this.stickLayout = stickLayout;
    this.textProducts = textProducts;
    this.textCampaignStatus = textCampaignStatus;
    this.campaignProductList = campaignProductList;
    this.textCampaignDate = textCampaignDate;
    this.campaignsUrlNotAvaibale = campaignsUrlNotAvaibale;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is the
    // view bind expects. Parent is still used to create the root's layout params.
    View root = inflater.inflate(R.layout.fragment_campaign_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking any required id fails here with
    // NullPointerException instead of returning a binding.
    return bind(root);
  }

  @NonNull
  public static FragmentCampaignDetailsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup; after a break out of the labelled block it names the view
    // that was not found.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing id is reported; once one fails,
      // later ids are not checked.
      id = R.id.btnJoinCampaign;
      // findChildViewById is generic and its result is typed by the variable it is assigned to. A
      // view with this id but a different class makes that assignment throw ClassCastException.
      SvButton btnJoinCampaign = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinCampaign == null) {
        break missingId;
      }

      id = R.id.imgAddIcon;
      AppCompatImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.id.textTermsHint;
      MaterialTextView textTermsHint = ViewBindings.findChildViewById(rootView, id);
      if (textTermsHint == null) {
        break missingId;
      }

      id = R.id.textShowMore;
      MaterialTextView textShowMore = ViewBindings.findChildViewById(rootView, id);
      if (textShowMore == null) {
        break missingId;
      }

      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      // An included layout is first found as a plain View by its include id, then handed to its
      // own binding's bind.
      id = R.id.includeTimerValue;
      View includeTimerValueView = ViewBindings.findChildViewById(rootView, id);
      if (includeTimerValueView == null) {
        break missingId;
      }
      // The included root is bound right away, before textAddHint and the remaining ids are looked
      // up.
      CountDownItemBinding includeTimerValue = CountDownItemBinding.bind(includeTimerValueView);

      id = R.id.textAddHint;
      MaterialTextView textAddHint = ViewBindings.findChildViewById(rootView, id);
      if (textAddHint == null) {
        break missingId;
      }

      id = R.id.textOffer;
      MaterialTextView textOffer = ViewBindings.findChildViewById(rootView, id);
      if (textOffer == null) {
        break missingId;
      }

      id = R.id.imgCampaign;
      AppCompatImageView imgCampaign = ViewBindings.findChildViewById(rootView, id);
      if (imgCampaign == null) {
        break missingId;
      }

      id = R.id.textCampaignTitle;
      MaterialTextView textCampaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignTitle == null) {
        break missingId;
      }

      id = R.id.textCategories;
      MaterialTextView textCategories = ViewBindings.findChildViewById(rootView, id);
      if (textCategories == null) {
        break missingId;
      }

      // A Group is found like any other child, since it is itself a View in the ConstraintLayout
      // hierarchy.
      id = R.id.descriptionGroup;
      Group descriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (descriptionGroup == null) {
        break missingId;
      }

      id = R.id.textDescriptionHint;
      MaterialTextView textDescriptionHint = ViewBindings.findChildViewById(rootView, id);
      if (textDescriptionHint == null) {
        break missingId;
      }

      id = R.id.termsGroup;
      Group termsGroup = ViewBindings.findChildViewById(rootView, id);
      if (termsGroup == null) {
        break missingId;
      }

      id = R.id.searchTextFeild;
      TextInputEditText searchTextFeild = ViewBindings.findChildViewById(rootView, id);
      if (searchTextFeild == null) {
        break missingId;
      }

      id = R.id.emptyProductsLayout;
      ConstraintLayout emptyProductsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyProductsLayout == null) {
        break missingId;
      }

      id = R.id.txtAdvancedFilter;
      MaterialTextView txtAdvancedFilter = ViewBindings.findChildViewById(rootView, id);
      if (txtAdvancedFilter == null) {
        break missingId;
      }

      id = R.id.swipeCampaignLayout;
      SwipeRefreshLayout swipeCampaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeCampaignLayout == null) {
        break missingId;
      }

      id = R.id.groupShowMore;
      Group groupShowMore = ViewBindings.findChildViewById(rootView, id);
      if (groupShowMore == null) {
        break missingId;
      }

      id = R.id.bottomCardLayout;
      MaterialCardView bottomCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCardLayout == null) {
        break missingId;
      }

      id = R.id.stickLayout;
      ConstraintLayout stickLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickLayout == null) {
        break missingId;
      }

      id = R.id.textProducts;
      MaterialTextView textProducts = ViewBindings.findChildViewById(rootView, id);
      if (textProducts == null) {
        break missingId;
      }

      id = R.id.textCampaignStatus;
      MaterialTextView textCampaignStatus = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignStatus == null) {
        break missingId;
      }

      id = R.id.campaignProductList;
      RecyclerView campaignProductList = ViewBindings.findChildViewById(rootView, id);
      if (campaignProductList == null) {
        break missingId;
      }

      id = R.id.textCampaignDate;
      MaterialTextView textCampaignDate = ViewBindings.findChildViewById(rootView, id);
      if (textCampaignDate == null) {
        break missingId;
      }

      // Last required child; if it is found, every id has been resolved and only the nested bind
      // and construction remain.
      id = R.id.campaignsUrlNotAvaibale;
      View campaignsUrlNotAvaibaleView = ViewBindings.findChildViewById(rootView, id);
      if (campaignsUrlNotAvaibaleView == null) {
        break missingId;
      }
      CampaignsBinding campaignsUrlNotAvaibale = CampaignsBinding.bind(campaignsUrlNotAvaibaleView);

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-view exception.
      return new FragmentCampaignDetailsBinding((ConstraintLayout) rootView, btnJoinCampaign,
          imgAddIcon, textTermsHint, textShowMore, buttonAdd, includeTimerValue, textAddHint,
          textOffer, imgCampaign, textCampaignTitle, textCategories, descriptionGroup,
          textDescriptionHint, termsGroup, searchTextFeild, emptyProductsLayout, txtAdvancedFilter,
          swipeCampaignLayout, groupShowMore, bottomCardLayout, stickLayout, textProducts,
          textCampaignStatus, campaignProductList, textCampaignDate, campaignsUrlNotAvaibale);
    }
    // For example, if searchTextFeild were absent, the break leaves id equal to
    // R.id.searchTextFeild. getResourceName then yields its full name with package and type, which
    // follows the fixed prefix in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
