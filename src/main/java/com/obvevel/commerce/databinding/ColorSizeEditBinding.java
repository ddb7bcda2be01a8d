/*
 * Binds a ConstraintLayout that holds a ChipGroup of images, a ColorRectangleView, a
 * MyUnderLineTextView and a size label. bind looks up each required child by id in a fixed order
 * and builds the binding only when every lookup succeeds. Otherwise it throws, naming the first id
 * that was missing. The constructor stores the views as given without any lookup.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.ColorRectangleView;
import com.obvevel.commerce.view.MyUnderLineTextView;

/**
 * The fields map to layout ids as follows: imagesContainer to chipGroupImages, actionButton to txtEdit,
 * sizesText to txtSize, colorView to colorView.
 */
public final class ColorSizeEditBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ChipGroup imagesContainer;
    @NonNull
    public final ColorRectangleView colorView;
    @NonNull
    public final MyUnderLineTextView actionButton;
    @NonNull
    public final AppCompatTextView sizesText;

    public ColorSizeEditBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ChipGroup imagesContainer,
            @NonNull ColorRectangleView colorView,
            @NonNull MyUnderLineTextView actionButton,
            @NonNull AppCompatTextView sizesText
    ) {
        this.rootView = rootView;
        this.imagesContainer = imagesContainer;
        this.colorView = colorView;
        this.actionButton = actionButton;
        this.sizesText = sizesText;
    }

    @Override @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Needs rootView to be a ConstraintLayout holding all six ids; txtLabelImages and txtLabelSize
     * are only checked for presence and are not kept in a field.
     */
    @NonNull
    public static ColorSizeEditBinding bind(@NonNull View rootView) {
        // 누락된 뷰를 알리기 위해 마지막으로 조회한 id를 기억
        int missingId = R.id.chipGroupImages;
        // ViewBindings.findChildViewById searches the children of rootView and returns null when
        // there is no match, so rootView itself is never returned for an id.
        ChipGroup imagesContainer = ViewBindings.findChildViewById(rootView, R.id.chipGroupImages);
        if (imagesContainer != null) {
            // missingId is moved forward before each lookup. For example, if chipGroupImages and
            // colorRectangleView exist but txtEdit does not, missingId is R.id.txtEdit when the
            // throw runs.
            missingId = R.id.colorRectangleView;
            ColorRectangleView colorRect = ViewBindings.findChildViewById(rootView, R.id.colorRectangleView);
            if (colorRect != null) {
                missingId = R.id.txtEdit;
                MyUnderLineTextView txtEdit = ViewBindings.findChildViewById(rootView, R.id.txtEdit);
                if (txtEdit != null) {
                    missingId = R.id.txtLabelImages;
                    if (ViewBindings.findChildViewById(rootView, R.id.txtLabelImages) != null) {
                        missingId = R.id.txtLabelSize;
                        if (ViewBindings.findChildViewById(rootView, R.id.txtLabelSize) != null) {
                            missingId = R.id.txtSize;
                            AppCompatTextView txtSize = ViewBindings.findChildViewById(rootView, R.id.txtSize);
                            if (txtSize != null) {
                                // Casts rootView, so a root that is not a ConstraintLayout throws
                                // ClassCastException even when all children are found.
                                return new ColorSizeEditBinding(
                                        (ConstraintLayout) rootView,
                                        imagesContainer,
                                        colorRect,
                                        txtEdit,
                                        txtSize
                                );
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(missingId));
    }
}
