/*
 * Binds a layout that shows a return reason as two texts, a main reason and a sub-reason, under a
 * ConstraintLayout root. bind looks up returnMainReason first and returnSubReason second, and
 * throws naming the first id that is missing. When both are found, it casts the root and passes
 * everything to the constructor.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ReturnReasonBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialTextView returnMainReasonText;

    @NonNull public final MaterialTextView returnSubReasonText;

    public ReturnReasonBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialTextView returnMainReasonText,
            @NonNull MaterialTextView returnSubReasonText) {
        this.root = root;
        this.returnMainReasonText = returnMainReasonText;
        this.returnSubReasonText = returnSubReasonText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ReturnReasonBinding bind(@NonNull View rootView) {
        // Because id is set before each lookup, the throw below reports returnMainReason when the
        // first view is missing. It reports returnSubReason only when the first view resolved and
        // the second did not.
        int id;
        missingId: {
            id = R.id.returnMainReason;
            MaterialTextView returnMainReasonText = ViewBindings.findChildViewById(rootView, id);
            if (returnMainReasonText == null) {
                break missingId;
            }

            id = R.id.returnSubReason;
            MaterialTextView returnSubReasonText = ViewBindings.findChildViewById(rootView, id);
            if (returnSubReasonText == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, because the cast is unchecked. Otherwise
            // ClassCastException is thrown here, after both children were found.
            return new ReturnReasonBinding((ConstraintLayout) rootView, returnMainReasonText,
                    returnSubReasonText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
