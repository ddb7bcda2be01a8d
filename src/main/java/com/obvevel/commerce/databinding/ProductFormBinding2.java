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

/**
 * This class has no bind or inflate method. The caller hands every view to the constructor, so the
 * non-null guarantee rests on that caller rather than on id lookups.
 */
public final class ProductFormBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextInputEditText firstEditText;

    @NonNull
    public final TextInputEditText secondEditText;

    @NonNull
    public final TextInputEditText thirdEditText;

    /**
     * productEditText is a ProductEditText, unlike the other edit fields, which are
     * TextInputEditText.
     */
    @NonNull
    public final ProductEditText productEditText;

    @NonNull
    public final TextInputEditText fourthEditText;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatImageView thirdImage;

    @NonNull
    public final AppCompatImageView fourthImage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView firstText;

    @NonNull
    public final TextInputLayout firstInputLayout;

    @NonNull
    public final TextInputLayout secondInputLayout;

    @NonNull
    public final MaterialTextView secondText;

    /**
     * Typed as plain View, so callers get no view-specific methods through this field.
     */
    @NonNull
    public final View view;

    /**
     * Argument order must match the field order. Many parameters share a type, so a swapped
     * argument compiles and binds the wrong view.
     */
    public ProductFormBinding2(@NonNull ConstraintLayout rootView,
            @NonNull TextInputEditText firstEditText, @NonNull TextInputEditText secondEditText,
            @NonNull TextInputEditText thirdEditText, @NonNull ProductEditText productEditText,
            @NonNull TextInputEditText fourthEditText, @NonNull AppCompatImageView firstImage,
            @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage,
            @NonNull AppCompatImageView fourthImage, @NonNull RecyclerView recyclerView,
            @NonNull MaterialTextView firstText, @NonNull TextInputLayout firstInputLayout,
            @NonNull TextInputLayout secondInputLayout, @NonNull MaterialTextView secondText,
            @NonNull View view) {
        this.rootView = rootView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.productEditText = productEditText;
        this.fourthEditText = fourthEditText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.secondText = secondText;
        this.view = view;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the root exactly as given; nothing checks that it contains the other views.
        return this.rootView;
    }
}
