/*
 * Inflates the navigation host layout and wraps its ConstraintLayout root. inflate checks that the
 * FragmentContainerView child exists but does not keep it in a field, so the binding exposes only
 * the root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public  final class NavHostBinding implements ViewBinding {

    @NonNull public final ConstraintLayout rootView;

    public NavHostBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override @NonNull
    public View getRoot() { return rootView; }

    @NonNull
    public static NavHostBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the view comes back unattached and the caller must attach it,
        // for example with setContentView.
        View v = inflater.inflate(R.layout.activity_nav_host, null, false);

        FragmentContainerView navHostFragment =
                ViewBindings.findChildViewById(v, R.id.navHostFragment);
        if (navHostFragment == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + v.getResources().getResourceName(R.id.navHostFragment));
        }

        // Casts the inflated root, so the layout's root must be a ConstraintLayout.
        return new NavHostBinding((ConstraintLayout) v);
    }
}
