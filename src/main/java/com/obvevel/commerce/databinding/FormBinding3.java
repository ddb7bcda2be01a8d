package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

/**
 * Holds a form's views under a NestedScrollView root. The three sections share
 * ShipmentWeightBinding and the two contacts share TitleValueBinding, so each is a separate nested
 * binding reached only through its own field.
 */
public final class FormBinding3 implements ViewBinding {
    @NonNull public final NestedScrollView scrollView;

    @NonNull public final SvButton saveButton;

    @NonNull public final MaterialCardView cardView;

    @NonNull public final AppCompatCheckBox checkBox;

    @NonNull public final ConstraintLayout contentLayout;

    @NonNull public final AppCompatEditText firstEditText;

    @NonNull public final ShipmentWeightBinding sectionOne;

    @NonNull public final ShipmentWeightBinding sectionTwo;

    @NonNull public final ShipmentWeightBinding sectionThree;

    @NonNull public final AppCompatImageView imageView;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final MaterialTextView labelOne;

    @NonNull public final AppCompatSpinner spinner;

    @NonNull public final MaterialTextView labelTwo;

    @NonNull public final MaterialTextView valueText;

    @NonNull public final AppCompatEditText secondEditText;

    @NonNull public final MaterialTextView hintText;

    @NonNull public final MaterialTextView errorText;

    @NonNull public final MaterialTextView captionText;

    @NonNull public final View divider;

    @NonNull public final TitleValueBinding contactOne;

    @NonNull public final TitleValueBinding contactTwo;

    @NonNull public final View spacer;

    /**
     * Takes twenty-three arguments and stores them as given. Many share a type: two
     * AppCompatEditText, six MaterialTextView, two plain View, three ShipmentWeightBinding and two
     * TitleValueBinding. Swapping two neighbours of the same type still compiles and binds the
     * wrong view.
     */
    public FormBinding3(@NonNull NestedScrollView scrollView, @NonNull SvButton saveButton,
            @NonNull MaterialCardView cardView, @NonNull AppCompatCheckBox checkBox,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText firstEditText,
            @NonNull ShipmentWeightBinding sectionOne,
            @NonNull ShipmentWeightBinding sectionTwo,
            @NonNull ShipmentWeightBinding sectionThree, @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView labelOne,
            @NonNull AppCompatSpinner spinner, @NonNull MaterialTextView labelTwo,
            @NonNull MaterialTextView valueText, @NonNull AppCompatEditText secondEditText,
            @NonNull MaterialTextView hintText, @NonNull MaterialTextView errorText,
            @NonNull MaterialTextView captionText, @NonNull View divider,
            @NonNull TitleValueBinding contactOne, @NonNull TitleValueBinding contactTwo,
            @NonNull View spacer) {
        this.scrollView = scrollView;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.contentLayout = contentLayout;
        this.firstEditText = firstEditText;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.labelOne = labelOne;
        this.spinner = spinner;
        this.labelTwo = labelTwo;
        this.valueText = valueText;
        this.secondEditText = secondEditText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.captionText = captionText;
        this.divider = divider;
        this.contactOne = contactOne;
        this.contactTwo = contactTwo;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The root is the scroll view, so adding getRoot to a parent adds the whole scrolling
        // form.
        return scrollView;
    }

}
