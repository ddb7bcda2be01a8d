/*
 * Holds the views of one layout as public final fields under a ConstraintLayout root: fourteen
 * MaterialTextViews, four AppCompatImageViews, one MaterialButton and one Group. The constructor
 * only stores its twenty-one arguments in declaration order and does no lookup, so whatever builds
 * it decides which view lands in which field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class OrderDetailBinding6 implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;

    /**
     * The fields come in blocks: header texts and button, image and tag, grouped info rows, and
     * trailing texts. The constructor's parameter list repeats them in the same order.
     */
    @NonNull public final MaterialTextView titleText;
    @NonNull public final MaterialTextView subtitleText;
    @NonNull public final MaterialTextView priceText;
    @NonNull public final MaterialTextView oldPriceText;
    @NonNull public final MaterialButton actionButton;

    @NonNull public final AppCompatImageView imageView;
    @NonNull public final MaterialTextView tagText;
    @NonNull public final AppCompatImageView badgeImage;

    /**
     * A ConstraintLayout Group; setting its visibility applies it to the views it references in
     * the layout.
     */
    @NonNull public final Group infoGroup;
    @NonNull public final MaterialTextView labelText;
    @NonNull public final AppCompatImageView leftIcon;
    @NonNull public final AppCompatImageView rightIcon;
    @NonNull public final MaterialTextView statusText;
    @NonNull public final MaterialTextView dateText;
    @NonNull public final MaterialTextView quantityText;
    @NonNull public final MaterialTextView totalText;

    @NonNull public final MaterialTextView noteText;
    @NonNull public final MaterialTextView refundText;
    @NonNull public final MaterialTextView codeText;
    @NonNull public final MaterialTextView footerText;

    /**
     * Fourteen parameters share the MaterialTextView type and four share AppCompatImageView. A
     * swapped pair still compiles and only shows up as text or images in the wrong place, so match
     * each argument to the field of the same name.
     */
    public OrderDetailBinding6(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView titleText,
            @NonNull MaterialTextView subtitleText,
            @NonNull MaterialTextView priceText,
            @NonNull MaterialTextView oldPriceText,
            @NonNull MaterialButton actionButton,
            @NonNull AppCompatImageView imageView,
            @NonNull MaterialTextView tagText,
            @NonNull AppCompatImageView badgeImage,
            @NonNull Group infoGroup,
            @NonNull MaterialTextView labelText,
            @NonNull AppCompatImageView leftIcon,
            @NonNull AppCompatImageView rightIcon,
            @NonNull MaterialTextView statusText,
            @NonNull MaterialTextView dateText,
            @NonNull MaterialTextView quantityText,
            @NonNull MaterialTextView totalText,
            @NonNull MaterialTextView noteText,
            @NonNull MaterialTextView refundText,
            @NonNull MaterialTextView codeText,
            @NonNull MaterialTextView footerText
    ) {
        // Plain stores with no null checks; the @NonNull marks are annotations for tools, not
        // runtime guards.
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.actionButton = actionButton;

        this.imageView = imageView;
        this.tagText = tagText;
        this.badgeImage = badgeImage;

        this.infoGroup = infoGroup;
        this.labelText = labelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.statusText = statusText;
        this.dateText = dateText;
        this.quantityText = quantityText;
        this.totalText = totalText;

        this.noteText = noteText;
        this.refundText = refundText;
        this.codeText = codeText;
        this.footerText = footerText;
    }

    /**
     * Returns rootView, the first constructor argument, which is the view to attach or set as
     * content.
     */
    @Override @NonNull
    public View getRoot() {
        return rootView;
    }
}
