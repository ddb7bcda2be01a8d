/*
 * Builds a selectable chip: the constructor inflates a layout holding one required label, wraps it
 * in a SingleTextBinding and reads two background drawables and two text colours from styled
 * attributes, falling back to built-in resources. Callers switch between the states with
 * applySelectedStyle and applyUnselectedStyle, which both read the stored fields, and set the text
 * through setLabel. Every styling method goes through the binding, so it must be non-null when
 * they are called.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.databinding.SingleTextBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvCategoryChipView extends LinearLayout {
    /**
     * -1 is only the value before the constructor runs; the constructor always replaces both
     * backgrounds, with a real resource or the drawable default.
     */
    public int selectedBackgroundRes = -1;
    public int unselectedBackgroundRes = -1;
    @Nullable
    public SingleTextBinding binding;
    public int selectedTextColor;
    public int unselectedTextColor;

    public SolvCategoryChipView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout is inflated with attachToRoot false and then added by hand, so this chip is
        // its parent.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.solv_category_chip_view, this, false);
        addView(inflate);
        int i = R.id.txtLabel;
        MaterialTextView txtLabel = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.txtLabel);
        // A layout without txtLabel fails at once with the resource name of the missing id rather
        // than later on first use.
        if (txtLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
        }
        binding = new SingleTextBinding((ConstraintLayout) inflate, txtLabel);
        // Indices 0 and 2 are the selected and unselected backgrounds and 1 and 3 the selected and
        // unselected text colours; each getter falls back to the drawable or colour given when the
        // attribute is absent, and the array is recycled because it must not be used after being
        // returned to the pool.
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, StyleableAttrs.SolvSuggestionChipView, 0, 0);
        selectedBackgroundRes = typedArray.getResourceId(0, R.drawable.chip_view_category_selected);
        unselectedBackgroundRes = typedArray.getResourceId(2, R.drawable.chip_view_unselected);
        selectedTextColor = typedArray.getColor(1, getContext().getColor(R.color.white));
        unselectedTextColor = typedArray.getColor(3, getContext().getColor(R.color.hint_color));
        typedArray.recycle();
    }

    /**
     * Sets colour and background together so the label and the chip shape never show mixed states.
     */
    public final void applySelectedStyle() {
        SingleTextBinding singleTextBinding = getBinding();
        singleTextBinding.txtLabel.setTextColor(selectedTextColor);
        singleTextBinding.rootLayout.setBackgroundResource(selectedBackgroundRes);
    }

    public final void applyUnselectedStyle() {
        SingleTextBinding singleTextBinding = getBinding();
        singleTextBinding.txtLabel.setTextColor(unselectedTextColor);
        singleTextBinding.rootLayout.setBackgroundResource(unselectedBackgroundRes);
    }

    /* Labels longer than 32 characters are cut and end with "..." */
    public final void setLabel(@NotNull String str) {
        // A label of exactly 32 characters fails this test and is shown unchanged by the plain
        // setText below.
        if (str.length() > 32) {
            MaterialTextView materialTextView = getBinding().txtLabel;
            androidx.appcompat.graphics.drawable.a.i(str.substring(0, 32), "...", materialTextView);
            return;
        }
        getBinding().txtLabel.setText(str);
    }

    private final SingleTextBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final SingleTextBinding get_binding() {
        return this.binding;
    }

    /**
     * A binding set here replaces the one the style and label methods write to; null makes those
     * methods fail.
     */
    public final void set_binding(@Nullable SingleTextBinding binding) {
        this.binding = binding;
    }
}
