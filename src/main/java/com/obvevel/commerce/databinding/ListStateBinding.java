/*
 * Holds a list screen's root layout together with two further layouts, a list, a header and a
 * fallback text, all handed in by the caller; getRoot returns only the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * This class holds references to the views inside the attached list layout.
 */
public final class ListStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Neither of these layouts is returned by getRoot; callers reach them only through these
     * fields.
     */
    @NonNull
    public final ConstraintLayout secondaryLayout;
    @NonNull
    public final ConstraintLayout tertiaryLayout;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final MaterialTextView headerText;
    /**
     * Typed as a plain TextView, unlike headerText, so only TextView methods are available without
     * a cast.
     */
    @NonNull
    public final TextView fallbackText;

    /**
     * Assigns each view as given, with no null or type checks beyond the parameter types.
     */
    public ListStateBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ConstraintLayout secondaryLayout,
                            @NonNull ConstraintLayout tertiaryLayout,
                            @NonNull RecyclerView listView,
                            @NonNull MaterialTextView headerText,
                            @NonNull TextView fallbackText) {
        this.rootLayout = rootLayout;
        this.secondaryLayout = secondaryLayout;
        this.tertiaryLayout = tertiaryLayout;
        this.listView = listView;
        this.headerText = headerText;
        this.fallbackText = fallbackText;
    }


    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
