/*
 * Wraps an already inflated card that holds a name text and a value text under a MaterialCardView
 * root. bind builds it from an existing view tree: it checks both children in order and throws a
 * NullPointerException that names the first one absent.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class NameValueCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView nameText;

    @NonNull
    public final MaterialTextView valueText;

    public NameValueCardBinding(@NonNull MaterialCardView rootView,
            @NonNull MaterialTextView nameText, @NonNull MaterialTextView valueText) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static NameValueCardBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed. For
        // example, if txtName is found and txtValue is absent, the error names txtValue.
        missingId: {
            id = R.id.txtName;
            MaterialTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.txtValue;
            MaterialTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a layout with another root type
            // fails here with ClassCastException rather than the missing-view error.
            return new NameValueCardBinding((MaterialCardView) rootView, nameText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
