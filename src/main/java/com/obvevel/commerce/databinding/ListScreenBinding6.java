/*
 * Holds references to a list screen rooted in a ConstraintLayout: a toolbar with a back image, a
 * swipe-to-refresh container around a RecyclerView, a progress bar, and an action button from the
 * app's button component. The constructor only stores the views, and getRoot returns the
 * ConstraintLayout for attaching.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.obvevel.ui.components.button.SvButton;

public final class ListScreenBinding6 implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final SvButton actionButton;

    @NonNull public final AppCompatImageView backImage;

    @NonNull public final ProgressBar progressBar;

    @NonNull public final RecyclerView recyclerView;

    /**
     * refreshLayout is bound separately from recyclerView, so the refresh indicator and the list
     * contents are each controlled through their own field.
     */
    @NonNull public final SwipeRefreshLayout refreshLayout;

    @NonNull public final Toolbar toolbar;

    public ListScreenBinding6(@NonNull ConstraintLayout root, @NonNull SvButton actionButton,
            @NonNull AppCompatImageView backImage, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull Toolbar toolbar) {
        this.root = root;
        this.actionButton = actionButton;
        this.backImage = backImage;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
