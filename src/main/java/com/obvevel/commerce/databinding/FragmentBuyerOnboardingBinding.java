/*
 * Groups a CoordinatorLayout root with a nested CheckableListItemBinding, a back button, a
 * thumbnail image, a progress bar and a VideoView. All of them are handed to the constructor with
 * no lookup and no checks.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentBuyerOnboardingBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    
    /**
     * This is a nested binding object rather than a View, so the included layout's views are
     * reached through its fields.
     */
    @NonNull
    public final CheckableListItemBinding includedAppBar;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageView imgThumbnail;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final VideoView videoView;

    /**
     * The arguments follow the field declaration order; the constructor stores each one as given.
     */
    public FragmentBuyerOnboardingBinding(@NonNull CoordinatorLayout root, @NonNull CheckableListItemBinding includedAppBar, @NonNull AppCompatImageButton btnBack, @NonNull AppCompatImageView imgThumbnail, @NonNull ProgressBar progressBar, @NonNull VideoView videoView) {
        this.rootLayout = root;
        this.includedAppBar = includedAppBar;
        this.btnBack = btnBack;
        this.imgThumbnail = imgThumbnail;
        this.progressBar = progressBar;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the CoordinatorLayout, not the nested binding's root.
        return rootLayout;
    }
}
