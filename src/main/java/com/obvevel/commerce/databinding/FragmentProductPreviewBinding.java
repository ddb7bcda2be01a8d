/*
 * Inflates the product preview layout and gathers its views into one binding, including a nested
 * ActionsBinding for the view with id actions. inflate looks up each id in a fixed order inside a
 * labeled block. The first missing id ends the lookups and triggers an exception naming that id.
 * If every id is found, the views are passed by position to the constructor, which stores them in
 * final fields. getRoot exposes the ConstraintLayout root for the caller to attach.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentProductPreviewBinding implements ViewBinding {
  /**
   * The top of the inflated tree; nothing in this class adds it to a parent.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps the view with id actions, whose own children are resolved by ActionsBinding.bind rather
   * than here.
   */
  @NonNull
  public final ActionsBinding actionsBinding;

  /**
   * Comes from the view with id btnBack.
   */
  @NonNull
  public final MaterialButton backButton;

  /**
   * Comes from indicatorDots, a view from the third-party dots indicator library.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ViewPager2 productPager;

  /**
   * Comes from recyclerProductInfoTable, while itemTableRecycler below comes from
   * recyclerViewItemTable; both share one type, so only the id distinguishes them.
   */
  @NonNull
  public final RecyclerView productInfoRecycler;

  @NonNull
  public final RecyclerView itemTableRecycler;

  @NonNull
  public final AppCompatTextView descriptionDetailText;

  /**
   * Comes from txtMOQSet; each text field below maps to the id with the txt prefix, for example
   * mrpText from txtMRP and totalPieceText from txtTotalPieceInSet.
   */
  @NonNull
  public final AppCompatTextView moqText;

  @NonNull
  public final AppCompatTextView mrpText;

  @NonNull
  public final AppCompatTextView marginText;

  @NonNull
  public final AppCompatTextView percentOffText;

  @NonNull
  public final AppCompatTextView pricePerSetText;

  @NonNull
  public final AppCompatTextView seeMoreText;

  @NonNull
  public final AppCompatTextView setDescriptionText;

  @NonNull
  public final AppCompatTextView setPriceText;

  @NonNull
  public final AppCompatTextView setTitleText;

  /**
   * Unlike the neighbouring text fields this is a MaterialTextView, matching the type looked up
   * for txtSizeChart.
   */
  @NonNull
  public final MaterialTextView sizeChartText;

  @NonNull
  public final AppCompatTextView totalPieceText;

  /**
   * Parameters are matched by position, and thirteen of them are AppCompatTextView. Reordering
   * them, or the arguments in inflate, still compiles but silently binds the wrong text views.
   */
  public FragmentProductPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionsBinding actionsBinding, @NonNull MaterialButton backButton,
      @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager2 productPager,
      @NonNull RecyclerView productInfoRecycler, @NonNull RecyclerView itemTableRecycler,
      @NonNull AppCompatTextView descriptionDetailText, @NonNull AppCompatTextView moqText,
      @NonNull AppCompatTextView mrpText, @NonNull AppCompatTextView marginText,
      @NonNull AppCompatTextView percentOffText, @NonNull AppCompatTextView pricePerSetText,
      @NonNull AppCompatTextView seeMoreText, @NonNull AppCompatTextView setDescriptionText,
      @NonNull AppCompatTextView setPriceText, @NonNull AppCompatTextView setTitleText,
      @NonNull MaterialTextView sizeChartText, @NonNull AppCompatTextView totalPieceText) {
    this.rootView = rootView;
    this.actionsBinding = actionsBinding;
    this.backButton = backButton;
    this.dotsIndicator = dotsIndicator;
    this.productPager = productPager;
    this.productInfoRecycler = productInfoRecycler;
    this.itemTableRecycler = itemTableRecycler;
    this.descriptionDetailText = descriptionDetailText;
    this.moqText = moqText;
    this.mrpText = mrpText;
    this.marginText = marginText;
    this.percentOffText = percentOffText;
    this.pricePerSetText = pricePerSetText;
    this.seeMoreText = seeMoreText;
    this.setDescriptionText = setDescriptionText;
    this.setPriceText = setPriceText;
    this.setTitleText = setTitleText;
    this.sizeChartText = sizeChartText;
    this.totalPieceText = totalPieceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Takes no attach flag. The view is inflated with attachToRoot false, so parent only supplies
   * layout parameters and may be null; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static FragmentProductPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.fragment_product_preview, parent, false);
    int id;
    // Within this block, id always holds the id currently being looked up. A break therefore
    // leaves exactly the missing id for the error message below.
    missingId: {
      // Like btnRequestForQC, priceOfferHolder, productDescriptionHolder, txtAvailableSizeColor,
      // txtDescription, txtInclusiveAllTax, txtProductInformation and txtSetDetails, this id must
      // exist for inflation to succeed even though no field keeps it.
      id = R.id.actionBar;
      ConstraintLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.actions;
      // Found as a plain View because its structure is handled by ActionsBinding.bind on the next
      // step.
      View actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested binding is built even if a later id turns
      // out to be missing.
      ActionsBinding binding_actions = ActionsBinding.bind(actions);

      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRequestForQC;
      MaterialButton btnRequestForQC = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestForQC == null) {
        break missingId;
      }

      id = R.id.indicatorDots;
      DotsIndicator indicatorDots = ViewBindings.findChildViewById(rootView, id);
      if (indicatorDots == null) {
        break missingId;
      }

      id = R.id.priceOfferHolder;
      LinearLayout priceOfferHolder = ViewBindings.findChildViewById(rootView, id);
      if (priceOfferHolder == null) {
        break missingId;
      }

      id = R.id.productDescriptionHolder;
      ConstraintLayout productDescriptionHolder = ViewBindings.findChildViewById(rootView, id);
      if (productDescriptionHolder == null) {
        break missingId;
      }

      id = R.id.productPager;
      ViewPager2 productPager = ViewBindings.findChildViewById(rootView, id);
      if (productPager == null) {
        break missingId;
      }

      id = R.id.recyclerProductInfoTable;
      RecyclerView recyclerProductInfoTable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProductInfoTable == null) {
        break missingId;
      }

      id = R.id.recyclerViewItemTable;
      RecyclerView recyclerViewItemTable = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewItemTable == null) {
        break missingId;
      }

      id = R.id.txtAvailableSizeColor;
      AppCompatTextView txtAvailableSizeColor = ViewBindings.findChildViewById(rootView, id);
      if (txtAvailableSizeColor == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtDescriptionDetail;
      AppCompatTextView txtDescriptionDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionDetail == null) {
        break missingId;
      }

      id = R.id.txtInclusiveAllTax;
      AppCompatTextView txtInclusiveAllTax = ViewBindings.findChildViewById(rootView, id);
      if (txtInclusiveAllTax == null) {
        break missingId;
      }

      id = R.id.txtMOQSet;
      AppCompatTextView txtMOQSet = ViewBindings.findChildViewById(rootView, id);
      if (txtMOQSet == null) {
        break missingId;
      }

      id = R.id.txtMRP;
      AppCompatTextView txtMRP = ViewBindings.findChildViewById(rootView, id);
      if (txtMRP == null) {
        break missingId;
      }

      id = R.id.txtMargin;
      AppCompatTextView txtMargin = ViewBindings.findChildViewById(rootView, id);
      if (txtMargin == null) {
        break missingId;
      }

      id = R.id.txtPercentOff;
      AppCompatTextView txtPercentOff = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentOff == null) {
        break missingId;
      }

      id = R.id.txtPricePerSet;
      AppCompatTextView txtPricePerSet = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerSet == null) {
        break missingId;
      }

      id = R.id.txtProductInformation;
      AppCompatTextView txtProductInformation = ViewBindings.findChildViewById(rootView, id);
      if (txtProductInformation == null) {
        break missingId;
      }

      id = R.id.txtSeeMore;
      AppCompatTextView txtSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeMore == null) {
        break missingId;
      }

      id = R.id.txtSetDescription;
      AppCompatTextView txtSetDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtSetDescription == null) {
        break missingId;
      }

      id = R.id.txtSetDetails;
      AppCompatTextView txtSetDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtSetDetails == null) {
        break missingId;
      }

      id = R.id.txtSetPrice;
      AppCompatTextView txtSetPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtSetPrice == null) {
        break missingId;
      }

      id = R.id.txtSetTitle;
      AppCompatTextView txtSetTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSetTitle == null) {
        break missingId;
      }

      id = R.id.txtSizeChart;
      MaterialTextView txtSizeChart = ViewBindings.findChildViewById(rootView, id);
      if (txtSizeChart == null) {
        break missingId;
      }

      id = R.id.txtTotalPieceInSet;
      AppCompatTextView txtTotalPieceInSet = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalPieceInSet == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException. Arguments follow the constructor's field order, not the lookup order
      // above.
      return new FragmentProductPreviewBinding((ConstraintLayout) rootView, binding_actions,
          btnBack, indicatorDots, productPager, recyclerProductInfoTable, recyclerViewItemTable,
          txtDescriptionDetail, txtMOQSet, txtMRP, txtMargin, txtPercentOff, txtPricePerSet,
          txtSeeMore, txtSetDescription, txtSetPrice, txtSetTitle, txtSizeChart, txtTotalPieceInSet
          );
    }
    // Reached only through a break. getResourceName converts the numeric id into its readable
    // resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
