/*
 * Shows an empty-state layout with no injection: onCreateView inflates it, confirms the icon,
 * description and title views are present, and only then keeps an EmptyLayoutBinding.
 * onDestroyView drops that binding, so it lives only as long as the view.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.EmptyLayoutBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ErrorFilterFragment extends Fragment {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Non-null only from a successful onCreateView until onDestroyView; getBinding hands it back
     * without a null check.
     */
    @Nullable
    private EmptyLayoutBinding _binding;

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // True only when all three lookups find their view.
        boolean allViewsFound;
        // Id of the last view that was looked up; names the missing one on failure.
        int id;
        View view = inflater.inflate(R.layout.fragment_error_fragment, container, false);
        // Lookups run icon, then description, then title; the first miss stops the chain with id
        // left on that view.
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgEmptyListIcon)) == null) {
            allViewsFound = false;
            id = R.id.imgEmptyListIcon;
        } else {
            id = R.id.txtNoRecordFoundDesc;
            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtNoRecordFoundDesc)) == null) {
                allViewsFound = false;
            } else {
                id = R.id.txtNoRecordFoundTitle;
                if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.txtNoRecordFoundTitle)) == null) {
                    allViewsFound = false;
                } else {
                    allViewsFound = true;
                }
            }
        }
        if (allViewsFound) {
            // Requires the inflated root to be a ConstraintLayout, else ClassCastException.
            this._binding = new EmptyLayoutBinding((ConstraintLayout) view);
            return getBinding().rootLayout;
        }
        // Example: if only the title is absent, id is txtNoRecordFoundTitle and the message names
        // that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, getBinding returns null until the next onCreateView.
        this._binding = null;
    }

    private final EmptyLayoutBinding getBinding() {
        return this._binding;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
