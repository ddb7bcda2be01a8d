package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

/**
 * Holds the views of a list screen. No bind method is defined here, so every view must be supplied
 * to the constructor.
 */
public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    public final SvButton actionButton;
    @NonNull
    public final Group checkboxGroup;
    @NonNull
    public final Group childGroup;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final MaterialTextView label;
    @NonNull
    public final MaterialTextView labelChild;
    @NonNull
    public final MaterialTextView labelReturn;
    @NonNull
    public final MaterialTextView labelTitle;
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * rootView comes first, then the rest in field order. Both Groups and all four
     * MaterialTextViews are positional, so swapping same-typed arguments compiles but mis-wires
     * fields.
     */
    public ListScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull SvButton actionButton, @NonNull Group checkboxGroup, @NonNull Group childGroup, @NonNull RecyclerView itemList, @NonNull MaterialTextView label, @NonNull MaterialTextView labelChild, @NonNull MaterialTextView labelReturn, @NonNull MaterialTextView labelTitle) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkboxGroup = checkboxGroup;
        this.childGroup = childGroup;
        this.itemList = itemList;
        this.label = label;
        this.labelChild = labelChild;
        this.labelReturn = labelReturn;
        this.labelTitle = labelTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
