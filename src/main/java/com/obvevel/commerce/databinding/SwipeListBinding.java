/*
 * Holds a list screen with a SwipeRefreshLayout, two RecyclerViews, a Group and four texts, filled
 * only through the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class SwipeListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView gridView;

    /**
     * A ConstraintLayout Group: setting its visibility sets the visibility of each view it
     * references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final MaterialTextView footerText;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The argument order is emptyText, footerText, group, gridView, listView, subtitleText,
     * refreshLayout, titleText. Four MaterialTextView arguments share a type, and so do the two
     * RecyclerView ones, so a swapped pair compiles and binds the wrong view.
     */
    public SwipeListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView emptyText,
            @NonNull MaterialTextView footerText, @NonNull Group group, @NonNull RecyclerView gridView,
            @NonNull RecyclerView listView, @NonNull MaterialTextView subtitleText,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView titleText) {
        this.rootView = rootView;
        this.gridView = gridView;
        this.group = group;
        this.listView = listView;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.refreshLayout = refreshLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
