package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes four ImageGridBinding slots; each slot is its own nested binding with its own root.
 */
public final class QuadSlotBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final ImageGridBinding slotFour;

    @NonNull
    public final ImageGridBinding slotOne;

    @NonNull
    public final ImageGridBinding slotThree;

    @NonNull
    public final ImageGridBinding slotTwo;

    /**
     * Slots arrive at positions 2, 4, 6 and 12, between image-view arguments. ImageGridBinding and
     * AppCompatImageView differ in type, so a slot passed in an image position fails to compile.
     */
    public QuadSlotBinding(@NonNull ConstraintLayout root, @NonNull ImageGridBinding slotOne, @NonNull AppCompatImageView imgOneVarientRight, @NonNull ImageGridBinding slotTwo, @NonNull AppCompatImageView twoVarientImg, @NonNull ImageGridBinding slotThree, @NonNull AppCompatImageView threeVarientImg, @NonNull AppCompatImageView imgViewMore, @NonNull AppCompatImageView imageView, @NonNull AppCompatImageView imgVarientRight, @NonNull AppCompatImageView imgVarientRightelevenImg, @NonNull ImageGridBinding slotFour) {
        this.rootLayout = root;
        this.slotOne = slotOne;
        this.slotTwo = slotTwo;
        this.slotThree = slotThree;
        this.slotFour = slotFour;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
