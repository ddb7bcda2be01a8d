/*
 * Shows a selectable suggestion chip with a product image, a text label and a checkmark, inflated
 * from R.layout.layout_solv_suggestion_chip_view into this LinearLayout. The constructor builds
 * the ShapedImageBinding, throwing if a child view is missing, and reads the selected and
 * unselected backgrounds and text colors from the theme. select and deselect then swap the label
 * color and root background between those two sets and show or hide the checkmark.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ShapedImageBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SolvSuggestionChipView extends LinearLayout {
    @Nullable
    public com.obvevel.commerce.databinding.ShapedImageBinding binding;

    /**
     * The -1 holds only until the constructor replaces both fields with a theme value or the
     * default chip drawable.
     */
    public int selectedBackgroundRes = -1;
    public int unselectedBackgroundRes = -1;
    public int selectedTextColor;
    public int unselectedTextColor;
    
    public final void select() {
        ShapedImageBinding binding = this.getBinding();
        binding.nameText.setTextColor(this.selectedTextColor);
        binding.getRoot().setBackgroundResource(this.selectedBackgroundRes);
        binding.iconImage.setVisibility(View.VISIBLE);
    }
    
    /**
     * GONE hides the checkmark without leaving space for it.
     */
    public final void deselect() {
        ShapedImageBinding binding = this.getBinding();
        binding.nameText.setTextColor(this.unselectedTextColor);
        binding.getRoot().setBackgroundResource(this.unselectedBackgroundRes);
        binding.iconImage.setVisibility(View.GONE);
    }
    
    public final void setLabel(@NotNull String label) {
        // A label longer than 32 characters shows its first 32 plus "...", so 50 characters become
        // 35.
        if (label.length() > 32) {
            MaterialTextView labelView = this
                    .getBinding().nameText;
            labelView.setText(
                    label.substring(0, 32) + "...");
        } else {
            this.getBinding().nameText.setText(label);
        }
    }
    
    public final void setProductImage(@Nullable String imageUrl) {
        // A null or empty URL shows R.drawable.default_image instead of calling the loader. A
        // whitespace-only URL still goes to the loader.
        boolean isValidImageUrl = imageUrl != null && imageUrl.length() > 0;
        if (isValidImageUrl) {
            ImageLoaderUtils.loadImageWithCallback(this.getBinding().photoImage, imageUrl, 0, null, null, 28);
        } else {
            this.getBinding().photoImage.setImageResource(R.drawable.default_image);
        }
    }
    
    private ShapedImageBinding getBinding() {
        return this.binding;
    }
    
    @Nullable
    public final ShapedImageBinding get_binding() {
        return this.binding;
    }
    
    public final void setCheckmarkColor(int color) {
        this.getBinding().iconImage.setColorFilter(color);
    }
    
    /**
     * Every method here reads this field through getBinding, so a binding set here is used by all
     * later calls.
     */
    public final void set_binding(@Nullable ShapedImageBinding binding) {
        this.binding = binding;
    }


    public SolvSuggestionChipView(@NotNull Context context) {
        super(context, null, 0);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_solv_suggestion_chip_view, this, false);
        this.addView(v);
        int id = R.id.imgCheckmark;
        AppCompatImageView imgCheckmark = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (imgCheckmark != null) {
            id = R.id.imgProduct;
            ShapeableImageView imgProduct = (ShapeableImageView) ViewBindings
                    .findChildViewById(v, id);
            if (imgProduct != null) {
                id = R.id.txtLabel;
                MaterialTextView txtLabel = (MaterialTextView) ViewBindings.findChildViewById(v, id);
                if (txtLabel != null) {
                    this.binding = new com.obvevel.commerce.databinding.ShapedImageBinding
                            ((ConstraintLayout) v, imgCheckmark, imgProduct, txtLabel);
                    // With no attribute set and no default style, the values come only from the
                    // theme. Indices 0 to 3 are positions in R.styleable.SolvSuggestionChipView,
                    // and each getter falls back to its second argument when the theme gives
                    // nothing.
                    TypedArray typedArray = this.getContext().getTheme()
                            .obtainStyledAttributes(null, R.styleable.SolvSuggestionChipView, 0, 0);
                    this.selectedBackgroundRes = typedArray.getResourceId(0, R.drawable.chip_view_selected);
                    this.unselectedBackgroundRes = typedArray.getResourceId(2, R.drawable.chip_view_unselected);
                    this.selectedTextColor = typedArray.getColor(1, this.getContext().getColor(R.color.white));
                    this.unselectedTextColor = typedArray.getColor(3, this.getContext().getColor(R.color.hint_color));
                    // The TypedArray must be recycled once its values have been read.
                    typedArray.recycle();
                    return;
                }
            }
        }

        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
