/*
 * Inflates the add color details fragment layout and gathers its action bar, view pager and tab
 * strip into one object whose getRoot returns the inflated ConstraintLayout. inflate looks each
 * view up beneath the new root in a fixed order. It stops at the first absent one with a
 * NullPointerException naming that ID, so a returned binding always has all three references set.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obvevel.commerce.R;

/**
 * Layout binding for the AddColorDetails layout.
 */
public final class AddColorDetailsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ActionsBinding2 actionBar;
    @NonNull
    public final ViewPager2 detailsPager;
    @NonNull
    public final TabLayout tabs;

    public AddColorDetailsBinding(@NonNull ConstraintLayout rootLayout,
                                  @NonNull ActionsBinding2 actionBar,
                                  @NonNull ViewPager2 detailsPager,
                                  @NonNull TabLayout tabs) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.detailsPager = detailsPager;
        this.tabs = tabs;
    }

    @NonNull
    public static AddColorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // With attachToRoot false, parent only supplies layout parameters and the new view is not
        // added to it, so the caller must attach getRoot where it belongs.
        View root = inflater.inflate(R.layout.fragment_add_color_details, parent, false);
        int id = R.id.actionBar;
        View actionBarView = ViewBindings.findChildViewById(root, id);
        if (actionBarView == null) {
            // getResourceName turns the integer ID into its package:type/entry name. For example,
            // a layout lacking the action bar gives a message ending in id/actionBar, and the
            // pager and tabs lookups never run.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        // The action bar is kept as the binding of its included layout, built from the found view,
        // rather than as a bare View.
        ActionsBinding2 actionBar = ActionsBinding2.bind(actionBarView);

        id = R.id.detailsPager;
        ViewPager2 detailsPager = ViewBindings.findChildViewById(root, id);
        if (detailsPager == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(root, id);
        if (tabs == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // The cast requires the layout's root element to be a ConstraintLayout; any other root
        // type throws ClassCastException here.
        return new AddColorDetailsBinding((ConstraintLayout) root, actionBar, detailsPager, tabs);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
