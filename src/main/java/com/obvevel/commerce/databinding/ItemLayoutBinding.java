package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Groups three nested bindings under one ConstraintLayout root. getRoot returns only this outer
 * layout, never the root of a nested binding.
 */
public final class ItemLayoutBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final SelectableOptionBinding sectionBinding;

    @NonNull public final RecyclerCardTextBinding summaryBinding;

    @NonNull public final ActionListHeaderBinding actionBinding;

    public ItemLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull SelectableOptionBinding sectionBinding,
            @NonNull RecyclerCardTextBinding summaryBinding,
            @NonNull ActionListHeaderBinding actionBinding) {
        this.root = root;
        this.sectionBinding = sectionBinding;
        this.summaryBinding = summaryBinding;
        this.actionBinding = actionBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

}
