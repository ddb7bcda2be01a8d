/*
 * Holds final references to the views of one layout whose root is a CoordinatorLayout. The public
 * constructor is the only way to fill them, since this class has no bind or inflate method, and
 * getRoot hands that root back to whoever shows the layout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.ui.components.button.SvButton;

public final class BottomsheetSellerLinkGstBinding implements ViewBinding {
    @NonNull
    public final SvButton btnProceed;
    @NonNull
    public final Group grpMultipleGst;
    @NonNull
    public final Group grpSingleGst;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final MaterialTextView subTitle;
    @NonNull
    public final MaterialTextView title;
    @NonNull
    public final MaterialTextView tvGstNumber;
    @NonNull
    public final MaterialTextView tvPanNumber;
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Arguments are taken by position and their names do not match the fields, so the third
     * argument (childGroup) becomes grpSingleGst and the last (labelTitle) becomes tvPanNumber;
     * swapping two arguments of the same type still compiles but wires the wrong views.
     */
    public BottomsheetSellerLinkGstBinding(@NonNull CoordinatorLayout rootView, @NonNull SvButton actionButton, @NonNull Group checkboxGroup, @NonNull Group childGroup, @NonNull RecyclerView itemList, @NonNull MaterialTextView label, @NonNull MaterialTextView labelChild, @NonNull MaterialTextView labelReturn, @NonNull MaterialTextView labelTitle) {
        this.rootView = rootView;
        this.btnProceed = actionButton;
        this.grpMultipleGst = checkboxGroup;
        this.grpSingleGst = childGroup;
        this.recyclerView = itemList;
        this.subTitle = label;
        this.title = labelChild;
        this.tvGstNumber = labelReturn;
        this.tvPanNumber = labelTitle;
    }

    /**
     * Returns the same CoordinatorLayout given to the constructor, as the ViewBinding contract
     * requires.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
