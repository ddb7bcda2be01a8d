/*
 * Holds a ConstraintLayout root and four nested ImageGridBinding instances for the top, bottom,
 * navTop and navBottom slots. All are supplied to the constructor, and getRoot returns the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class QuadSlotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * Four fields share one type, so only their names tell the slots apart.
     */
    @NonNull
    public final ImageGridBinding topDialog;

    @NonNull
    public final ImageGridBinding bottomDialog;

    @NonNull
    public final ImageGridBinding navTopDialog;

    @NonNull
    public final ImageGridBinding navBottomDialog;

    /**
     * Arguments are positional and mix nested bindings with image views. Each ImageGridBinding
     * must sit in its exact slot: bottomDialog second, navBottomDialog fourth, navTopDialog sixth
     * and topDialog twelfth, which is last.
     */
    public QuadSlotBinding(@NonNull ConstraintLayout root, @NonNull ImageGridBinding bottomDialog, @NonNull AppCompatImageView imgOneVarientRight, @NonNull ImageGridBinding navBottomDialog, @NonNull AppCompatImageView twoVarientImg, @NonNull ImageGridBinding navTopDialog, @NonNull AppCompatImageView threeVarientImg, @NonNull AppCompatImageView imgViewMore, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imgVarientRight, @NonNull AppCompatImageView imgVarientRightelevenImg, @NonNull ImageGridBinding topDialog) {
        this.rootLayout = root;
        this.bottomDialog = bottomDialog;
        this.navBottomDialog = navBottomDialog;
        this.navTopDialog = navTopDialog;
        this.topDialog = topDialog;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
