/*
 * Binds a filter panel whose root is a LinearLayout, pairing its direct child views with two
 * nested bindings for a date range and a value range section. bind searches the root for each
 * child, hands the date range view to WeightRangeBinding.bind, and builds the value range binding
 * itself by searching inside that section with a second ID variable and label. Two labeled blocks
 * let a failure at either level skip construction and reach an error path that reports the ID from
 * the level where it happened. Only a fully resolved panel yields an instance.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * This class holds references to the views inside the filter panel layout.
 */
public final class ItemFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatImageView arrowIcon;
    /**
     * Built by WeightRangeBinding.bind from the view found under R.id.layoutDateRange.
     */
    @NonNull
    public final WeightRangeBinding dateRangeLayout;
    /**
     * Assembled directly in bind from views found inside the layoutValueRange section, not by a
     * bind method of CardFormBinding.
     */
    @NonNull
    public final CardFormBinding valueRangeLayout;
    /**
     * Both lists are only located here; this class sets no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView checkBoxList;
    @NonNull
    public final RecyclerView filterList;
    @NonNull
    public final MaterialTextView selectedCountText;
    /**
     * Filled from the view under R.id.textError, and filterTitleText below from
     * R.id.textFilterTitle, so field names differ from their IDs.
     */
    @NonNull
    public final MaterialTextView errorText;
    @NonNull
    public final MaterialTextView filterTitleText;
    @NonNull
    public final View dividerView;

    /**
     * Stores the arguments as given, without checking them for null or against each other.
     */
    public ItemFilterBinding(@NonNull LinearLayout rootLayout,
                               @NonNull AppCompatImageView arrowIcon,
                               @NonNull WeightRangeBinding dateRangeLayout,
                               @NonNull CardFormBinding valueRangeLayout,
                               @NonNull RecyclerView checkBoxList,
                               @NonNull RecyclerView filterList,
                               @NonNull MaterialTextView selectedCountText,
                               @NonNull MaterialTextView errorText,
                               @NonNull MaterialTextView filterTitleText,
                               @NonNull View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
        this.dateRangeLayout = dateRangeLayout;
        this.valueRangeLayout = valueRangeLayout;
        this.checkBoxList = checkBoxList;
        this.filterList = filterList;
        this.selectedCountText = selectedCountText;
        this.errorText = errorText;
        this.filterTitleText = filterTitleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * Requires rootView to be a LinearLayout and the value range section to be a ConstraintLayout;
     * each cast happens only after every lookup it depends on has succeeded.
     */
    @NonNull
    public static ItemFilterBinding bind(@NonNull View rootView) {
        // A missing view is reported by its resource name; views of the value range
        // layout are looked up and reported through that layout.
        int id;
        // Breaking out of this outer block, from either level of nesting, jumps to the root-level
        // error path at the end.
        missingId: {
            id = R.id.ivArrow;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            // The date range view must exist before its binding is built; an exception raised
            // inside WeightRangeBinding.bind propagates from that call instead of reaching the
            // messages here.
            id = R.id.layoutDateRange;
            View layoutDateRange = ViewBindings.findChildViewById(rootView, id);
            if (layoutDateRange == null) {
                break missingId;
            }
            WeightRangeBinding dateRangeLayout = WeightRangeBinding.bind(layoutDateRange);

            // id keeps this value for the whole inner section, because the inner lookups record
            // their ID in id1 instead.
            id = R.id.layoutValueRange;
            View layoutValueRange = ViewBindings.findChildViewById(rootView, id);
            if (layoutValueRange == null) {
                break missingId;
            }

            // Kept separate from id so an inner failure can be reported against the section view
            // without overwriting the outer ID.
            int id1;
            // A break to this label lands on the section error path just after the block; the
            // block never falls through, because it ends with a return.
            missingValueRangeId: {
                // These lookups search within layoutValueRange only, so a view with the same ID
                // elsewhere in the panel does not satisfy them.
                id1 = R.id.cardEndValue;
                MaterialCardView cardEndValue = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (cardEndValue == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.cardStartValue;
                MaterialCardView cardStartValue = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (cardStartValue == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.etEndValue;
                EditText etEndValue = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (etEndValue == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.etStartValue;
                EditText etStartValue = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (etStartValue == null) {
                    break missingValueRangeId;
                }

                // Like every inner lookup, a missing guideline stops binding and is reported
                // through the section's resources.
                id1 = R.id.guideline;
                Guideline guideline = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (guideline == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.textErrorEnd;
                MaterialTextView textErrorEnd = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (textErrorEnd == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.textErrorStart;
                MaterialTextView textErrorStart = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (textErrorStart == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.titleEndValue;
                MaterialTextView titleEndValue = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (titleEndValue == null) {
                    break missingValueRangeId;
                }

                id1 = R.id.titleEnterWeight;
                MaterialTextView titleEnterWeight = ViewBindings.findChildViewById(layoutValueRange, id1);
                if (titleEnterWeight == null) {
                    break missingValueRangeId;
                }

                // The section view is cast to ConstraintLayout here, after all its required
                // children were found.
                CardFormBinding valueRangeLayout = new CardFormBinding((ConstraintLayout) layoutValueRange,
                    cardEndValue, cardStartValue, etEndValue, etStartValue, textErrorEnd, textErrorStart
                );

                // Although nested inside the inner block, the remaining root-level lookups break
                // to the outer label, so their failures are reported with id and the root's
                // resources, not the section's.
                id = R.id.rvCheckBox;
                RecyclerView checkBoxList = ViewBindings.findChildViewById(rootView, id);
                if (checkBoxList == null) {
                    break missingId;
                }

                id = R.id.rvSelectedFilters;
                RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
                if (filterList == null) {
                    break missingId;
                }

                id = R.id.selectedReasonCount;
                MaterialTextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
                if (selectedCountText == null) {
                    break missingId;
                }

                id = R.id.textError;
                MaterialTextView textError = ViewBindings.findChildViewById(rootView, id);
                if (textError == null) {
                    break missingId;
                }

                id = R.id.textFilterTitle;
                MaterialTextView textFilterTitle = ViewBindings.findChildViewById(rootView, id);
                if (textFilterTitle == null) {
                    break missingId;
                }

                id = R.id.viewDivider;
                View viewDivider = ViewBindings.findChildViewById(rootView, id);
                if (viewDivider == null) {
                    break missingId;
                }

                // Reached only when both nested bindings exist and every root-level view was
                // found; the root cast to LinearLayout happens here.
                return new ItemFilterBinding((LinearLayout) rootView, arrowIcon, dateRangeLayout,
                    valueRangeLayout, checkBoxList, filterList, selectedCountText, textError, textFilterTitle,
                    viewDivider);
            }
            // Only reached by a break to the inner label, with id1 naming the missing section
            // child. Example: if etStartValue is absent, the message carries the resource name of
            // R.id.etStartValue, while id still equals R.id.layoutValueRange.
            String missingValueRangeId = layoutValueRange.getResources().getResourceName(id1);
            throw new NullPointerException("Missing required view with ID: ".concat(missingValueRangeId));
        }
        // Reached by any break to the outer label, including those from the root-level lookups
        // that follow the value range section.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
