/*
 * Holds typed references to a product form's views: a ConstraintLayout root, four
 * TextInputEditText inputs, two TextInputLayouts, a ProductEditText, four image icons, a
 * RecyclerView, two text views and a divider. Instances come from the public constructor, so the
 * caller must find each view and pass it in. The constructor stores the views as given and does
 * not check them against the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.view.selection.ProductEditText;

public final class ProductFormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText firstInput;

    @NonNull
    public final TextInputEditText secondInput;

    @NonNull
    public final TextInputEditText thirdInput;

    @NonNull
    public final ProductEditText productEditText;

    @NonNull
    public final TextInputEditText fourthInput;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatImageView thirdIcon;

    @NonNull
    public final AppCompatImageView fourthIcon;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialTextView hintText;

    /**
     * Typed as a plain View, so any view type can be passed as the divider.
     */
    @NonNull
    public final View divider;

    public ProductFormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText firstInput, @NonNull TextInputEditText secondInput,
            @NonNull TextInputEditText thirdInput, @NonNull ProductEditText productEditText,
            @NonNull TextInputEditText fourthInput, @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon,
            @NonNull AppCompatImageView fourthIcon, @NonNull RecyclerView itemList,
            @NonNull MaterialTextView firstText, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull MaterialTextView hintText,
            @NonNull View divider) {
        this.rootView = rootView;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.productEditText = productEditText;
        this.fourthInput = fourthInput;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.itemList = itemList;
        this.firstText = firstText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.hintText = hintText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
