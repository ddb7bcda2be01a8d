/*
 * Inflates a filter layout and binds its RecyclerView. inflate builds the tree without attaching
 * it, checks that the list exists, and then returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class MultiSelectFilterCheckBoxBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerList;

    public MultiSelectFilterCheckBoxBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attach flag: the returned root is never added to parent, so a caller that wants
     * it shown must attach it.
     */
    @NonNull
    public static MultiSelectFilterCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Here parent is used only for layout params, so it may be null.
        View root = inflater.inflate(R.layout.fragment_multi_select_filter_check_box, parent, false);
        int id;
        missingId: {
            id = R.id.rvCheckBoxes;
            // The list is looked up under R.id.rvCheckBoxes but stored in recyclerList.
            RecyclerView rvCheckBoxes = ViewBindings.findChildViewById(root, id);
            if (rvCheckBoxes == null) {
                break missingId;
            }

            return new MultiSelectFilterCheckBoxBinding((ConstraintLayout) root, rvCheckBoxes);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
