/*
 * Wraps a ConstraintLayout root only after bind confirms that it holds a child with the container
 * id. The check's only lasting effect is that bind throws when that child is missing.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;

public final class ContainerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ContainerBinding2(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The child is looked up before the root is cast, so a missing child is reported by resource
     * name before any ClassCastException can arise.
     */
    @NonNull
    public static ContainerBinding2 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container view is required even though the binding keeps no reference to it
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ContainerBinding2((ConstraintLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
