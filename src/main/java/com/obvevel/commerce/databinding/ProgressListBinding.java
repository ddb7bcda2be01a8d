/*
 * Holds the views of a list screen on a ConstraintLayout root: a title, a left and a right image,
 * a progress bar, a RecyclerView, and three nested section bindings. Two of those sections are
 * EmptyRootBinding and one is SummarySectionBinding. With no bind or inflate method, construction
 * relies on a caller supplying every view and nested binding.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ProgressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView imageLeft;

    @NonNull
    public final AppCompatImageView imageRight;

    @NonNull
    public final EmptyRootBinding firstSection;

    @NonNull
    public final EmptyRootBinding secondSection;

    @NonNull
    public final SummarySectionBinding listSection;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView title;

    /**
     * firstSection and secondSection share a type, so passing them in reverse compiles but swaps
     * the sections; the same holds for imageLeft and imageRight.
     */
    public ProgressListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
            @NonNull EmptyRootBinding firstSection, @NonNull EmptyRootBinding secondSection,
            @NonNull SummarySectionBinding listSection, @NonNull ProgressBar progress,
            @NonNull RecyclerView recyclerView, @NonNull MaterialTextView title) {
        this.root = rootView;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.listSection = listSection;
        this.progress = progress;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer ConstraintLayout; the nested sections are reached through their
        // binding fields.
        return root;
    }
}
