/*
 * Inflates a group header layout and binds an edit text, a group icon and a group name beneath a
 * RelativeLayout root. inflate performs the lookups in order and throws a NullPointerException
 * naming the first missing ID. Otherwise the views it found and the cast root form the binding.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class ProfileExpandGroupBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    
    @NonNull
    public final AppCompatImageView imgGroupIcon;

    @NonNull
    public final MaterialTextView txtEdit;

    @NonNull
    public final MaterialTextView txtGroupName;

    /**
     * Takes txtEdit before imgGroupIcon, matching the lookup order in inflate rather than the
     * field declaration order.
     */
    public ProfileExpandGroupBinding(@NonNull RelativeLayout root, @NonNull MaterialTextView txtEdit, @NonNull AppCompatImageView imgGroupIcon, @NonNull MaterialTextView txtGroupName) {
        this.rootLayout = root;
        this.txtEdit = txtEdit;
        this.imgGroupIcon = imgGroupIcon;
        this.txtGroupName = txtGroupName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ProfileExpandGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent) {
        // The layout is inflated unattached, so the caller decides where to add the root; parent
        // may be null and only supplies layout params.
        View rootView = inflater.inflate(R.layout.profile_expand_group, parent, false);
        int id;
        missingId: {
            // The fields carry txt and img prefixes, but the layout IDs are edit, groupIcon and
            // groupName; renaming a field does not change which view is found.
            id = R.id.edit;
            MaterialTextView txtEdit = ViewBindings.findChildViewById(rootView, id);
            if (txtEdit == null) {
                break missingId;
            }
            id = R.id.groupIcon;
            AppCompatImageView imgGroupIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgGroupIcon == null) {
                break missingId;
            }
            id = R.id.groupName;
            MaterialTextView txtGroupName = ViewBindings.findChildViewById(rootView, id);
            if (txtGroupName == null) {
                break missingId;
            }
            return new ProfileExpandGroupBinding((RelativeLayout) rootView, txtEdit, imgGroupIcon, txtGroupName);
        }
        // Reached only through a break, with id naming the missing view. For example, if groupIcon
        // is absent, edit is found first, and the message ends with id/groupIcon.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
