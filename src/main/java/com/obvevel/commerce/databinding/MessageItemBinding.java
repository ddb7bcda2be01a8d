/*
 * Binds a message list row holding title, message, timestamp and "view now" texts under a
 * constraint root. bind casts the root first, then checks five child ids in a fixed order and
 * builds the binding from four of them. The first missing id is named in a NullPointerException.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class MessageItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialTextView message;

    @NonNull
    public final MaterialTextView timestamp;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final MaterialTextView viewNowText;

    public MessageItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialTextView message, @NonNull MaterialTextView timestamp, @NonNull MaterialTextView titleText, @NonNull MaterialTextView viewNowText) {
        this.rootLayout = rootLayout;
        this.message = message;
        this.timestamp = timestamp;
        this.titleText = titleText;
        this.viewNowText = viewNowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static MessageItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even if children are also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            // The inner cons layout must exist, but this is only a presence check; the binding
            // stores no field for it.
            id = R.id.cons;
            ConstraintLayout cons = ViewBindings.findChildViewById(rootView, id);
            if (cons == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvTimestamp;
            MaterialTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
            if (tvTimestamp == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // This is the last required lookup. tvTitle is passed as titleText and txtViewNow as
            // viewNowText, so field names differ from the layout ids.
            id = R.id.txtViewNow;
            MaterialTextView txtViewNow = ViewBindings.findChildViewById(rootView, id);
            if (txtViewNow == null) {
                break missingId;
            }

            return new MessageItemBinding(rootLayout, tvMessage, tvTimestamp, tvTitle,
                txtViewNow);
        }
        // Example: if tvMessage and tvTimestamp exist but tvTitle does not, id still holds
        // R.id.tvTitle and the message reports that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
