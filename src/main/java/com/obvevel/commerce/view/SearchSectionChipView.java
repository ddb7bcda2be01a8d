/*
 * Shows a search chip made of an image, a text label and a close button, inflated from
 * R.layout.search_section_item_chip_view into this LinearLayout. The constructor builds the
 * ImagePairCardBinding from the three child views and throws if any is missing. It also wires
 * clicks: the close button calls the delete listener, and the rest of the chip calls the chip
 * listener. Both listeners are plain fields read when a click happens, so they can be set or
 * replaced at any time after construction.
 */
package com.obvevel.commerce.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImagePairCardBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SearchSectionChipView extends LinearLayout {
    @Nullable
    public OnChipClickListener chipItemClickListener;
    @Nullable
    public OnDeleteChipClickListener deleteChipItemClickListener;
    public com.obvevel.commerce.databinding.ImagePairCardBinding binding;
    
    public final void setChipItemClickListener(@Nullable OnChipClickListener listener) {
        this.chipItemClickListener = listener;
    }
    
    public final void setChipImage(@Nullable String imageUrl, @Nullable Integer placeHolder) {
        ShapeableImageView imageView = this.binding.imageSecond;
        // Without a placeholder, the access-time drawable is used.
        int drawableRes = placeHolder != null ? placeHolder : R.drawable.access_time_24px;
        Drawable drawable = ContextCompat.getDrawable(this.binding.getRoot().getContext(), drawableRes);
        if (drawable != null) {
            // getDrawable may return null; in that case no tint is set and null is passed to the
            // loader.
            drawable.setTint(androidx.core.content.ContextCompat.getColor(
                    getContext(),
                    R.color.color_888888));
        }
        ImageLoaderUtils.INSTANCE.loadImageWithDrawable(imageView, imageUrl, drawable);
    }
    
    @SuppressLint("SetTextI18n")
    public final void setChipLabel(@NotNull String label) {
        // Labels over 32 characters are cut to their first 32 and given "...", so a 40-character
        // label shows as 35 characters. A label of exactly 32 is shown whole.
        if (label.length() > 32) {
            binding.textLabel.setText(
                    label.substring(0, 32) + "...");
        } else {
            binding.textLabel.setText(label);
        }
    }
    
    @Nullable
    public final OnChipClickListener getChipItemClickListener() {
        return this.chipItemClickListener;
    }
    
    @Nullable
    public final OnDeleteChipClickListener getDeleteChipItemClickListener() {
        return this.deleteChipItemClickListener;
    }
    
    public final void setDeleteChipItemClickListener(@Nullable com.obvevel.commerce.view.SearchSectionChipView.OnDeleteChipClickListener listener) {
        this.deleteChipItemClickListener = listener;
    }
    
    public interface OnChipClickListener {
        void onClick();
    }
    
    public interface OnDeleteChipClickListener {
        void onClick();
    }

    public SearchSectionChipView(@NotNull Context context) {

        super(context, null, 0);
        // The layout is inflated without attaching and then added as this view's child.
        View v = LayoutInflater.from(getContext())
                .inflate(R.layout.search_section_item_chip_view, this, false);
        addView(v);
        // id tracks the view being looked up, so the exception names the first of the three that
        // is missing.
        int id = R.id.imgCloseBtn;
        ShapeableImageView imgCloseBtnView = (ShapeableImageView) ViewBindings.findChildViewById(v, id);
        if (imgCloseBtnView != null) {
            id = R.id.imgRecentSearch;
            ShapeableImageView imgRecentSearchView = (ShapeableImageView) ViewBindings.findChildViewById(v, id);
            if (imgRecentSearchView != null) {
                id = R.id.txtLabel;
                MaterialTextView txtLaberdView = (MaterialTextView) ViewBindings.findChildViewById(v, id);
                if (txtLaberdView != null) {
                    this.binding = new com.obvevel.commerce.databinding.ImagePairCardBinding
                            ((ConstraintLayout) v, imgCloseBtnView, imgRecentSearchView, txtLaberdView);
                    // The null check runs on every click, so a click before any listener is set
                    // does nothing.
                    imgCloseBtnView.setOnClickListener((clickedView) -> {
                        if (SearchSectionChipView.this.deleteChipItemClickListener != null) {
                            SearchSectionChipView.this.deleteChipItemClickListener.onClick();
                        }
                    });

                    // The listener sits on the layout root, so a tap on the chip outside the close
                    // button, which has its own click listener, reaches the chip listener.
                    binding.getRoot().setOnClickListener((clickedView) -> {
                        if (SearchSectionChipView.this.chipItemClickListener != null) {
                            SearchSectionChipView.this.chipItemClickListener.onClick();
                        }
                    });

                    return;
                }
            }
        }

        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
