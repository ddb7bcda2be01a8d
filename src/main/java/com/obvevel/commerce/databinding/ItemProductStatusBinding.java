/*
 * Binds a two-text row on a ConstraintLayout root, one text for a product name and one for its
 * status. bind finds productName and then productStatus under the given root. It returns a binding
 * with both, or throws NullPointerException naming the first ID not found.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ItemProductStatusBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MaterialTextView productName;

    @NonNull
    public final MaterialTextView productStatus;

    /**
     * Both text arguments are MaterialTextView, so only their order tells the name from the
     * status.
     */
    public ItemProductStatusBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView productName, @NonNull MaterialTextView productStatus) {
        this.root = rootView;
        this.productName = productName;
        this.productStatus = productStatus;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemProductStatusBinding bind(@NonNull View rootView) {
        // The last ID assigned before a break identifies the missing view.
        int id;
        missingId: {
            id = R.id.productName;
            MaterialTextView productName = ViewBindings.findChildViewById(rootView, id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.productStatus;
            MaterialTextView productStatus = ViewBindings.findChildViewById(rootView, id);
            if (productStatus == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout fails at this cast.
            return new ItemProductStatusBinding((ConstraintLayout) rootView, productName, productStatus);
        }
        // Example: if productStatus is missing, the message ends with the resource name of
        // R.id.productStatus.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
