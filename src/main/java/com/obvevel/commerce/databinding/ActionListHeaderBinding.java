/*
 * Binds the views of a header card to typed fields. bind looks up each required child of the given
 * root by id and stops at the first one it cannot find, throwing an exception that carries that
 * id's resource name. Otherwise it wraps the root and three of the children in a new instance. Two
 * more children are looked up only so that their absence fails the bind; they are not kept in any
 * field.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ActionListHeaderBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;
    @NonNull
    public final FrameLayout flCross;
    @NonNull
    public final MaterialTextView textOrderId;
    @NonNull
    public final MaterialTextView titleTextView;

    public ActionListHeaderBinding(@NonNull MaterialCardView rootView, @NonNull FrameLayout flCross,
            @NonNull MaterialTextView textOrderId, @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.flCross = flCross;
        this.textOrderId = textOrderId;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionListHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the id it just tried,
        // so the code after the block knows which view was absent. A complete pass returns from
        // inside the block and never reaches the throw.
        missingId: {
            id = R.id.flCross;
            FrameLayout flCross = ViewBindings.findChildViewById(rootView, id);
            if (flCross == null) {
                break missingId;
            }

            // This child and viewDivider below are checked only for presence: a layout without
            // either id makes bind throw, although the binding holds neither.
            id = R.id.ivCross;
            AppCompatImageView ivCross = ViewBindings.findChildViewById(rootView, id);
            if (ivCross == null) {
                break missingId;
            }

            id = R.id.textOrderId;
            MaterialTextView textOrderId = ViewBindings.findChildViewById(rootView, id);
            if (textOrderId == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast runs only after all five children are found, so a root that is not a
            // MaterialCardView fails with ClassCastException instead of the missing-view message.
            return new ActionListHeaderBinding((MaterialCardView) rootView, flCross, textOrderId, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
