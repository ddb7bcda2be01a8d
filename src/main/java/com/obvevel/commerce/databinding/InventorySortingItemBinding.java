/*
 * Inflates a sorting-item row and binds its views. inflate loads the layout without attaching it,
 * then looks up a Group, an indication image and two text views in a fixed order. The first
 * missing view stops the lookups and is named in a NullPointerException. When all four are found,
 * they and the cast root go into a new binding whose getRoot returns that root.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class InventorySortingItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * A ConstraintLayout Group holds no children; it applies visibility to the views it
     * references.
     */
    @NonNull
    public final Group grpOptionValue;

    @NonNull
    public final AppCompatImageView imgIndication;

    @NonNull
    public final MaterialTextView txtTitle;

    @NonNull
    public final MaterialTextView txtValue;

    public InventorySortingItemBinding(@NonNull ConstraintLayout root, @NonNull Group grpOptionValue, @NonNull AppCompatImageView imgIndication, @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtValue) {
        this.rootLayout = root;
        this.grpOptionValue = grpOptionValue;
        this.imgIndication = imgIndication;
        this.txtTitle = txtTitle;
        this.txtValue = txtValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InventorySortingItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and the caller must add
        // the returned root itself; a null parent is allowed.
        View rootView = inflater.inflate(R.layout.layout_inventory_sorting_item, parent, false);
        // Holds the ID searched most recently, so after a break it names exactly the view that was
        // missing.
        int id;
        // Any break jumps past this block to the throw below; only a full pass reaches the return.
        missingId: {
            id = R.id.grpOptionValue;
            Group grpOptionValue = ViewBindings.findChildViewById(rootView, id);
            if (grpOptionValue == null) {
                break missingId;
            }
            id = R.id.imgIndication;
            AppCompatImageView imgIndication = ViewBindings.findChildViewById(rootView, id);
            if (imgIndication == null) {
                break missingId;
            }
            id = R.id.txtTitle;
            MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }
            id = R.id.txtValue;
            MaterialTextView txtValue = ViewBindings.findChildViewById(rootView, id);
            if (txtValue == null) {
                break missingId;
            }
            // The cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException.
            return new InventorySortingItemBinding((ConstraintLayout) rootView, grpOptionValue, imgIndication, txtTitle, txtValue);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
