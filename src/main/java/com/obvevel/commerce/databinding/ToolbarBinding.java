/*
 * Binds an app bar whose root is an AppBarLayout holding a title text, an arrow image and a menu
 * image. bind finds actionbarTitle, casts the root, then finds imgArrow and menu, and builds the
 * binding from the cast root and the three views. The first missing ID ends the lookups and raises
 * NullPointerException with that ID's resource name.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ToolbarBinding implements ViewBinding {
    /**
     * Named rootView rather than root, unlike most bindings here; getRoot returns it.
     */
    @NonNull
    public final AppBarLayout rootView;

    @NonNull
    public final MaterialTextView actionbarTitle;

    @NonNull
    public final AppCompatImageView imgArrow;

    @NonNull
    public final AppCompatImageView menu;

    public ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull MaterialTextView actionbarTitle,
            @NonNull AppCompatImageView imgArrow, @NonNull AppCompatImageView menu) {
        this.rootView = rootView;
        this.actionbarTitle = actionbarTitle;
        this.imgArrow = imgArrow;
        this.menu = menu;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.actionbarTitle;
            MaterialTextView actionbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (actionbarTitle == null) {
                break missingId;
            }

            // The cast comes after the first lookup. A non-AppBarLayout root that lacks
            // actionbarTitle reports the missing view, while one that has it fails here with
            // ClassCastException.
            AppBarLayout appbar = (AppBarLayout) rootView;

            id = R.id.imgArrow;
            AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            // imgArrow and menu are both AppCompatImageView; the constructor expects the arrow
            // before the menu.
            id = R.id.menu;
            AppCompatImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            return new ToolbarBinding(appbar, actionbarTitle, imgArrow, menu);
        }
        // Example: with menu absent, id still equals R.id.menu and the message carries its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
