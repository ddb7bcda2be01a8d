/*
 * Bundles a card root with an icon and five text views, all passed to the constructor. Nothing is
 * looked up, so callers must supply views from a layout that is already inflated. getRoot returns
 * the card.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class AddressViewBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    
    @NonNull
    public final AppCompatImageView imgIcon;

    @NonNull
    public final MaterialTextView txtDate;

    @NonNull
    public final MaterialTextView txtStatus;

    @NonNull
    public final MaterialTextView txtSubtitle;

    @NonNull
    public final MaterialTextView txtTitle;

    @NonNull
    public final MaterialTextView txtValue;

    /**
     * The parameter order differs from the field declaration order: title, subtitle, value, status
     * and date follow the icon. Positional callers must follow this signature, not the field list,
     * or texts land in the wrong fields.
     */
    public AddressViewBinding(@NonNull CardView root, @NonNull AppCompatImageView imgIcon, @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtSubtitle, @NonNull MaterialTextView txtValue, @NonNull MaterialTextView txtStatus, @NonNull MaterialTextView txtDate) {
        this.cardRoot = root;
        this.imgIcon = imgIcon;
        this.txtTitle = txtTitle;
        this.txtSubtitle = txtSubtitle;
        this.txtValue = txtValue;
        this.txtStatus = txtStatus;
        this.txtDate = txtDate;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardRoot;
    }
}
