/*
 * Keeps a list, a left and a right text, and a footer text under one ConstraintLayout root that
 * getRoot returns. With no bind or inflate method, the caller supplies each view.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ListFooterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView itemList;
    /**
     * leftText and rightText are AppCompatTextView while footerText is a MaterialTextView, so the
     * constructor's last three arguments are not interchangeable by type.
     */
    @NonNull
    public final AppCompatTextView leftText;
    @NonNull
    public final AppCompatTextView rightText;
    @NonNull
    public final MaterialTextView footerText;

    public ListFooterBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull RecyclerView itemList,
                             @NonNull AppCompatTextView leftText,
                             @NonNull AppCompatTextView rightText,
                             @NonNull MaterialTextView footerText) {
        this.rootLayout = rootLayout;
        this.itemList = itemList;
        this.leftText = leftText;
        this.rightText = rightText;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
