/*
 * Binds a card layout holding one image: bind casts the given root to CardView, finds the image by
 * ID beneath it, and throws an exception naming the ID if the image is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class FactoryCardBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;
    
    @NonNull
    public final AppCompatImageView imgFactory;

    public FactoryCardBinding(@NonNull CardView root, @NonNull AppCompatImageView imgFactory) {
        this.cardRoot = root;
        this.imgFactory = imgFactory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return cardRoot;
    }

    @NonNull
    public static FactoryCardBinding bind(@NonNull View rootView) {
        // The cast runs before the child lookup, so a root that is not a CardView throws
        // ClassCastException before any missing-image check.
        CardView cardRoot = (CardView) rootView;
        AppCompatImageView imgFactory = ViewBindings.findChildViewById(rootView, R.id.factoryView);
        if (imgFactory == null) {
            // getResourceName yields text of the form package:id/factoryView, so the message names
            // the absent view.
            String missingId =
                    rootView.getResources().getResourceName(R.id.factoryView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FactoryCardBinding(cardRoot, imgFactory);
    }
}
