/*
 * Binds a view tree that holds three included sections, each wrapped in its own FooterBinding,
 * plus a title text view. bind searches under the given root for each id in turn and stops at the
 * first one absent. It then reports that id by name in a NullPointerException. Each nested footer
 * binding is created as soon as its include is found, so its own lookups run before the next
 * include is checked.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ContactOptionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FooterBinding chatWithUs;

    @NonNull
    public final FooterBinding mail;

    @NonNull
    public final FooterBinding phone;

    public ContactOptionsBinding(@NonNull ConstraintLayout rootLayout, @NonNull FooterBinding chatWithUs, @NonNull FooterBinding mail, @NonNull FooterBinding phone) {
        this.rootLayout = rootLayout;
        this.chatWithUs = chatWithUs;
        this.mail = mail;
        this.phone = phone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * rootView must be a ConstraintLayout. The cast runs only after every lookup succeeds, so a
     * wrong root type gives a ClassCastException rather than the missing-id exception.
     */
    @NonNull
    public static ContactOptionsBinding bind(@NonNull View rootView) {
        // id is set just before each lookup, so at any break it holds the failing id and the
        // shared message after the block can name it.
        int id;
        missingId: {
            id = R.id.includeChatWithUs;
            View includeChatWithUs = ViewBindings.findChildViewById(rootView, id);
            if (includeChatWithUs == null) {
                break missingId;
            }
            FooterBinding binding_includeChatWithUs = FooterBinding.bind(includeChatWithUs);

            id = R.id.includeMail;
            View includeMail = ViewBindings.findChildViewById(rootView, id);
            if (includeMail == null) {
                break missingId;
            }
            FooterBinding binding_includeMail = FooterBinding.bind(includeMail);

            id = R.id.includePhone;
            View includePhone = ViewBindings.findChildViewById(rootView, id);
            if (includePhone == null) {
                break missingId;
            }
            FooterBinding binding_includePhone = FooterBinding.bind(includePhone);

            // The title must be present for binding to succeed, yet the binding keeps no reference
            // to it.
            id = R.id.txtTitle;
            MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ContactOptionsBinding((ConstraintLayout) rootView, binding_includeChatWithUs,
                binding_includeMail, binding_includePhone);
        }
        // Example: if includeChatWithUs and includeMail are found but includePhone is not, id
        // equals R.id.includePhone here and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
