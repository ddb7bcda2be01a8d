/*
 * Wraps a layout whose ConstraintLayout root holds a plain view and a RecyclerView. bind finds
 * both by id, in that order, and builds the binding only if both exist.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class SavedListLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final RecyclerView searchList;

    public SavedListLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View backgroundView,
            @NonNull RecyclerView searchList) {
        this.rootView = rootView;
        this.backgroundView = backgroundView;
        this.searchList = searchList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedListLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to the absent child. The message after the block
        // therefore names backgroundView or searchList, whichever failed first.
        missingId: {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.searchList;
            RecyclerView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            // The root cast comes last, so a root of another type throws ClassCastException only
            // after both children have been found.
            return new SavedListLayoutBinding((ConstraintLayout) rootView, backgroundView, searchList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
