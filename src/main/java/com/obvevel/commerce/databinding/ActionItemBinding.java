/*
 * Holds the views of a list row whose root is a ConstraintLayout, so callers reach its description
 * and title text views without repeated lookups. bind searches the row by resource ID in a fixed
 * order and passes the views it found to the constructor. It throws as soon as one required view
 * is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActionItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView description;

    @NonNull
    public final MaterialTextView title;

    public ActionItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView description, @NonNull MaterialTextView title) {
        this.root = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so after a break it names the view that
        // was not found.
        int id;
        missingId: {
            // Lookups run in this order, so when several views are missing the exception names the
            // first of action, description, icon and textTitle.
            id = R.id.action;
            AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.description;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textTitle;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type fails
            // here with ClassCastException rather than the missing-view error.
            return new ActionItemBinding((ConstraintLayout) rootView, description, title);
        }
        // Reached only through a break; getResourceName turns the failing ID into a readable name
        // in package:type/entry form, and the error is raised as NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
