/*
 * Inflates and binds a preview screen: a ConstraintLayout holding an included action bar, a
 * ViewPager2 with a DotsIndicator, two RecyclerViews, a positive button and a set of
 * AppCompatTextViews for brand, name, description, prices, margin, discount percentage and MOQ.
 * inflate is the entry point. It inflates fragment_set_preview without attaching it, then looks up
 * each required view by ID in a fixed order. It either builds the binding from the found views or
 * throws on the first view that is absent. The constructor only stores its arguments, and getRoot
 * returns the inflated root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class FragmentSetPreviewBinding implements ViewBinding {
    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final DotsIndicator dotsIndicator;

    /**
     * The view that inflate creates and getRoot returns. Here it is named rootLayout rather than
     * rootView.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * colorDetailsList and productInfoList share a type; they differ only by the IDs inflate found
     * them under, recyclerViewColorDetailsList and recyclerViewProductInfo.
     */
    @NonNull
    public final RecyclerView colorDetailsList;

    @NonNull
    public final RecyclerView productInfoList;

    /**
     * Nothing in this class attaches dotsIndicator to this pager, so the two are linked elsewhere
     * if at all.
     */
    @NonNull
    public final ViewPager2 productPager;

    @NonNull
    public final AppCompatTextView brandText;

    @NonNull
    public final AppCompatTextView descText;

    @NonNull
    public final AppCompatTextView moqText;

    @NonNull
    public final AppCompatTextView mrpText;

    @NonNull
    public final AppCompatTextView marginText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final AppCompatTextView offPercentText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView sellingPriceText;

    @NonNull
    public final AppCompatTextView setNameText;

    /**
     * Child binding for the included action bar layout. inflate builds it through
     * ActionsBinding.bind instead of receiving it as a raw view.
     */
    @NonNull
    public final ActionsBinding actionBar;

    /**
     * Constructor order differs from field declaration order. Ten arguments are
     * AppCompatTextViews, so a swapped pair such as priceText and sellingPriceText compiles and
     * silently shows values in the wrong place.
     */
    public FragmentSetPreviewBinding(@NonNull ConstraintLayout rootLayout, @NonNull ActionsBinding actionBar,
            @NonNull MaterialButton positiveButton, @NonNull DotsIndicator dotsIndicator,
            @NonNull ViewPager2 productPager, @NonNull RecyclerView colorDetailsList,
            @NonNull RecyclerView productInfoList, @NonNull AppCompatTextView brandText,
            @NonNull AppCompatTextView descText, @NonNull AppCompatTextView moqText,
            @NonNull AppCompatTextView mrpText, @NonNull AppCompatTextView marginText,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView offPercentText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView sellingPriceText,
            @NonNull AppCompatTextView setNameText) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.positiveButton = positiveButton;
        this.dotsIndicator = dotsIndicator;
        this.productPager = productPager;
        this.colorDetailsList = colorDetailsList;
        this.productInfoList = productInfoList;
        this.brandText = brandText;
        this.descText = descText;
        this.moqText = moqText;
        this.mrpText = mrpText;
        this.marginText = marginText;
        this.nameText = nameText;
        this.offPercentText = offPercentText;
        this.priceText = priceText;
        this.sellingPriceText = sellingPriceText;
        this.setNameText = setNameText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static FragmentSetPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, the view is not added to parent. parent, which may be null,
        // only supplies layout parameters, so the returned root still has to be placed in the
        // hierarchy by the caller.
        View root = inflater.inflate(R.layout.fragment_set_preview, parent, false);
        // id tracks the view currently being sought, so the exception at the end names the first
        // one missing. For example, if txtMOQ and txtName are both absent, the nesting stops at
        // txtMOQ and only R.id.txtMOQ appears in the message.
        int id = R.id.actionBar;
        // The action bar is checked first, so a layout without it fails before any other lookup.
        View actionBarView = ViewBindings.findChildViewById(root, R.id.actionBar);
        if (actionBarView != null) {
            // The included layout is bound as soon as it is found, before the remaining checks
            // run. If ActionsBinding.bind throws, that exception leaves inflate in place of the
            // one below.
            ActionsBinding actionBar = ActionsBinding.bind(actionBarView);
            id = R.id.btnPositive;
            // Each lookup casts to the expected class, so a view found under the right ID but of
            // another type throws ClassCastException rather than the missing-view exception.
            MaterialButton positiveButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnPositive);
            if (positiveButton != null) {
                id = R.id.contentHolder;
                // contentHolder, and pagerContainer further down, are presence checks: the cast
                // result is only compared with null. A missing one still ends the bind with the
                // exception below.
                if (((NestedScrollView) ViewBindings.findChildViewById(root, R.id.contentHolder)) != null) {
                    id = R.id.dotsIndicator;
                    DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(root, R.id.dotsIndicator);
                    if (dotsIndicator != null) {
                        id = R.id.pagerContainer;
                        if (((RelativeLayout) ViewBindings.findChildViewById(root, R.id.pagerContainer)) != null) {
                            id = R.id.productPager;
                            ViewPager2 productPager = (ViewPager2) ViewBindings.findChildViewById(root, R.id.productPager);
                            if (productPager != null) {
                                id = R.id.recyclerViewColorDetailsList;
                                RecyclerView colorDetailsList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewColorDetailsList);
                                if (colorDetailsList != null) {
                                    id = R.id.recyclerViewProductInfo;
                                    RecyclerView productInfoList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.recyclerViewProductInfo);
                                    if (productInfoList != null) {
                                        id = R.id.txtBrand;
                                        AppCompatTextView brandText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtBrand);
                                        if (brandText != null) {
                                            id = R.id.txtDesc;
                                            AppCompatTextView descText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtDesc);
                                            if (descText != null) {
                                                id = R.id.txtDescLabel;
                                                // Required like its neighbours: if txtDescLabel is
                                                // absent, the nesting stops here and the message
                                                // names it.
                                                AppCompatTextView descLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtDescLabel);
                                                if (descLabel != null) {
                                                    id = R.id.txtInclusiveOfTax;
                                                    // Required in the same way: a missing
                                                    // txtInclusiveOfTax ends the bind before txtMOQ is
                                                    // even looked up.
                                                    AppCompatTextView taxLabel = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtInclusiveOfTax);
                                                    if (taxLabel != null) {
                                                        id = R.id.txtMOQ;
                                                        AppCompatTextView moqText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtMOQ);
                                                        if (moqText != null) {
                                                            id = R.id.txtMRP;
                                                            AppCompatTextView mrpText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtMRP);
                                                            if (mrpText != null) {
                                                                id = R.id.txtMargin;
                                                                AppCompatTextView marginText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtMargin);
                                                                if (marginText != null) {
                                                                    id = R.id.txtName;
                                                                    AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtName);
                                                                    if (nameText != null) {
                                                                        id = R.id.txtOffPercent;
                                                                        AppCompatTextView offPercentText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtOffPercent);
                                                                        if (offPercentText != null) {
                                                                            id = R.id.txtPrice;
                                                                            AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtPrice);
                                                                            if (priceText != null) {
                                                                                id = R.id.txtProductInfoLabel;
                                                                                // txtProductInfoLabel must exist for the bind to
                                                                                // continue to txtSellingPrice.
                                                                                AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtProductInfoLabel);
                                                                                if (label != null) {
                                                                                    id = R.id.txtSellingPrice;
                                                                                    AppCompatTextView sellingPriceText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtSellingPrice);
                                                                                    if (sellingPriceText != null) {
                                                                                        id = R.id.txtSetDetails;
                                                                                        // txtSetDetails and txtSetDetailsDesc are both
                                                                                        // required before the final txtSetName lookup.
                                                                                        AppCompatTextView setDetails = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtSetDetails);
                                                                                        if (setDetails != null) {
                                                                                            id = R.id.txtSetDetailsDesc;
                                                                                            AppCompatTextView setDetailsDesc = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtSetDetailsDesc);
                                                                                            if (setDetailsDesc != null) {
                                                                                                id = R.id.txtSetName;
                                                                                                AppCompatTextView setNameText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.txtSetName);
                                                                                                if (setNameText != null) {
                                                                                                    // This line is reached only when all 23 lookups
                                                                                                    // succeed. The root is cast to ConstraintLayout only
                                                                                                    // here, so a layout whose root is another type
                                                                                                    // throws ClassCastException after every child check
                                                                                                    // has passed.
                                                                                                    return new FragmentSetPreviewBinding((ConstraintLayout) root, actionBar, positiveButton, dotsIndicator, productPager, colorDetailsList, productInfoList, brandText, descText, moqText, mrpText, marginText, nameText, offPercentText, priceText, sellingPriceText, setNameText);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this point. getResourceName turns the numeric id
        // into its readable package:type/entry name for the message, and the inflated root is
        // dropped along with the exception.
        String missingId = root.getResources().getResourceName(id);
        // NullPointerException is unchecked, so inflate declares nothing and a missing view
        // surfaces only at run time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
