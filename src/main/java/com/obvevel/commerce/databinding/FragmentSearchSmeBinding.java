/*
 * inflate creates fragment_search_sme and passes its root to bind. bind finds a nested layout, a
 * progress bar and a RecyclerView by id. The nested layout is wrapped in its own NoResultBinding
 * before the other two are looked up. The first absent child ends bind with an exception naming
 * it.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class FragmentSearchSmeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * noResultLayout is a binding of a nested layout. Show or hide the empty state through its
     * getRoot(), not through a view field here.
     */
    @NonNull
    public final NoResultBinding noResultLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView searchBusinessList;

    public FragmentSearchSmeBinding(@NonNull ConstraintLayout rootView, @NonNull NoResultBinding noResultLayout,
            @NonNull ProgressBar progressBar, @NonNull RecyclerView searchBusinessList) {
        this.rootView = rootView;
        this.noResultLayout = noResultLayout;
        this.progressBar = progressBar;
        this.searchBusinessList = searchBusinessList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSearchSmeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent without attaching, so the root gets layout
        // parameters for that parent. When attachToParent is true, parent must be non-null for the
        // addView call.
        View root = inflater.inflate(R.layout.fragment_search_sme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSearchSmeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.noResultLayout;
            View noResultLayout = ViewBindings.findChildViewById(rootView, id);
            if (noResultLayout == null) {
                break missingId;
            }
            // Called as soon as the nested root is found, so anything NoResultBinding.bind throws
            // surfaces before the progress bar and the list are checked.
            NoResultBinding binding_noResultLayout = NoResultBinding.bind(noResultLayout);

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.searchBusinessList;
            RecyclerView searchBusinessList = ViewBindings.findChildViewById(rootView, id);
            if (searchBusinessList == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after
            // every lookup has passed.
            return new FragmentSearchSmeBinding((ConstraintLayout) rootView, binding_noResultLayout,
                    progressBar, searchBusinessList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
