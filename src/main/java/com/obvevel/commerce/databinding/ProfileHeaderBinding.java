/*
 * Holds a header layout with three FrameLayouts, six images, two texts and a nested
 * ReturnReasonBinding, all passed in through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ProfileHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final FrameLayout frameThird;

    /**
     * A whole binding rather than a single view, so whatever it holds is reached through this
     * field.
     */
    @NonNull
    public final ReturnReasonBinding includedLayout;

    @NonNull
    public final AppCompatImageView imageFifth;

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageFourth;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final AppCompatImageView imageSixth;

    @NonNull
    public final AppCompatImageView imageThird;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Argument order differs from field order: the frames come first, then imageFirst to
     * imageThird, includedLayout, subtitleText and titleText, and only then imageFourth to
     * imageSixth. Six AppCompatImageView arguments share a type, and so do the two
     * MaterialTextView ones, so a misordered call compiles and binds the wrong views.
     */
    public ProfileHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameFirst,
            @NonNull FrameLayout frameSecond, @NonNull FrameLayout frameThird,
            @NonNull AppCompatImageView imageFirst, @NonNull AppCompatImageView imageSecond,
            @NonNull AppCompatImageView imageThird, @NonNull ReturnReasonBinding includedLayout,
            @NonNull MaterialTextView subtitleText, @NonNull MaterialTextView titleText,
            @NonNull AppCompatImageView imageFourth, @NonNull AppCompatImageView imageFifth,
            @NonNull AppCompatImageView imageSixth) {
        this.rootView = rootView;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.frameThird = frameThird;
        this.includedLayout = includedLayout;
        this.imageFifth = imageFifth;
        this.imageFirst = imageFirst;
        this.imageFourth = imageFourth;
        this.imageSecond = imageSecond;
        this.imageSixth = imageSixth;
        this.imageThird = imageThird;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
