/*
 * Wraps a LinearLayout root and one RecyclerView, both passed to the constructor; getRoot returns
 * the LinearLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCustomAppChooserShareBottomSheetBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final LinearLayout rootView;

    /**
     * Arguments are stored unchanged; nothing here checks that recyclerList is a descendant of
     * rootView.
     */
    public FragmentCustomAppChooserShareBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
