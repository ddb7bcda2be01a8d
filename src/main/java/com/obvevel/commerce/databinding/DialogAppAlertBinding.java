/*
 * inflate creates dialog_app_alert, may attach it to a parent and then calls bind. bind finds an
 * OK button, a check box and two text views by id, and fails on the first one that is absent.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

/**
 * Holds the views of the alert dialog layout: its title, description, check box and button.
 */
public final class DialogAppAlertBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton btnOk;
    @NonNull
    public final MaterialCheckBox chkNoRemind;
    @NonNull
    public final MaterialTextView textTitle;
    @NonNull
    public final MaterialTextView description;

    /**
     * Arguments map by position: firstTextView becomes textTitle and secondTextView becomes
     * description. Passing them the other way round swaps the title and body text without any
     * error.
     */
    public DialogAppAlertBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialCheckBox checkBox, @NonNull MaterialTextView firstTextView,
            @NonNull MaterialTextView secondTextView) {
        this.rootView = rootView;
        this.btnOk = button;
        this.chkNoRemind = checkBox;
        this.textTitle = firstTextView;
        this.description = secondTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflating with the parent but without attaching lets the root pick up layout parameters for
     * that parent. The explicit addView then attaches it only when asked, and in that case parent
     * must be non-null.
     */
    @NonNull
    public static DialogAppAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_app_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAppAlertBinding bind(@NonNull View rootView) {
        int id;
        // Each break exits with id naming the child just looked up. The code after the block runs
        // only in that case, since a full pass returns inside it.
        missingId: {
            id = R.id.btnOk;
            MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }
            id = R.id.chkNoRemind;
            MaterialCheckBox chkNoRemind = ViewBindings.findChildViewById(rootView, id);
            if (chkNoRemind == null) {
                break missingId;
            }
            id = R.id.textTitle;
            MaterialTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.description;
            MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // The cast of the root to ConstraintLayout happens last, after all four lookups
            // succeed.
            return new DialogAppAlertBinding(
                    (ConstraintLayout) rootView, btnOk, chkNoRemind, textTitle, description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
