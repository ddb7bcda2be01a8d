/*
 * Gathers the views of a product details screen rooted in a ConstraintLayout. These are two
 * SvButton actions, a toolbar, a close icon, an image, a progress bar, four Groups and ten text
 * views. The constructor stores its twenty-one arguments and getRoot returns the root. With no
 * lookup step here, the caller must resolve all of them.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class ProductDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * SvButton comes from the shared UI components package, unlike the Material buttons held by
     * the other bindings here.
     */
    @NonNull
    public final SvButton primaryButton;
    @NonNull
    public final SvButton secondaryButton;
    @NonNull
    public final MaterialTextView titleText;
    /**
     * Each Group applies its visibility to the views it references in the layout, so toggling
     * groupOne through groupFour shows or hides several views at once.
     */
    @NonNull
    public final Group groupOne;
    @NonNull
    public final Group groupTwo;
    @NonNull
    public final Group groupThree;
    @NonNull
    public final Group groupFour;
    @NonNull
    public final ShapeableImageView imageView;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialTextView labelOne;
    @NonNull
    public final MaterialTextView labelTwo;
    @NonNull
    public final MaterialTextView labelThree;
    @NonNull
    public final MaterialTextView labelFour;
    @NonNull
    public final MaterialTextView labelFive;
    @NonNull
    public final MaterialTextView labelSix;
    /**
     * Filled from the constructor's labelSeven parameter, not from an argument of the same name.
     */
    @NonNull
    public final MaterialTextView textVideoDuration;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialTextView footerText;

    /**
     * Positional and type-heavy: ten MaterialTextView parameters sit in this list, so moving one
     * still compiles and silently binds the wrong text.
     */
    public ProductDetailsBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull SvButton primaryButton,
                                 @NonNull SvButton secondaryButton,
                                 @NonNull MaterialTextView titleText,
                                 @NonNull Group groupOne,
                                 @NonNull Group groupTwo,
                                 @NonNull Group groupThree,
                                 @NonNull Group groupFour,
                                 @NonNull ShapeableImageView imageView,
                                 @NonNull AppCompatImageView closeIcon,
                                 @NonNull MaterialTextView subtitleText,
                                 @NonNull ProgressBar progressBar,
                                 @NonNull MaterialTextView labelOne,
                                 @NonNull MaterialTextView labelTwo,
                                 @NonNull MaterialTextView labelThree,
                                 @NonNull MaterialTextView labelFour,
                                 @NonNull MaterialTextView labelFive,
                                 @NonNull MaterialTextView labelSix,
                                 @NonNull MaterialTextView labelSeven,
                                 @NonNull MaterialToolbar toolbar,
                                 @NonNull MaterialTextView footerText) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.groupOne = groupOne;
        this.groupTwo = groupTwo;
        this.groupThree = groupThree;
        this.groupFour = groupFour;
        this.imageView = imageView;
        this.closeIcon = closeIcon;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.textVideoDuration = labelSeven;
        this.toolbar = toolbar;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root ConstraintLayout so the screen can be attached; the toolbar is a child
        // of it, not the root.
        return rootLayout;
    }
}
