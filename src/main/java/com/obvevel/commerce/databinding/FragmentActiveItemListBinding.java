/*
 * Inflates a list screen layout and wraps its views. inflate builds the view tree, attaches it to
 * the parent if asked, then gathers the header, buttons, group, list, progress bar and empty text
 * by id into one binding. The header is itself bound by ActionBarBinding3.bind, so this binding
 * holds that one as a field.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.MyButton;

public final class FragmentActiveItemListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final MyButton customButton;

    @NonNull
    public final Group group;

    @NonNull
    public final ActionBarBinding3 header;

    @NonNull
    public final MaterialTextView emptyText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Arguments follow lookup order rather than field order: header, actionButton, group,
     * customButton, recyclerList, progressBar, emptyText.
     */
    public FragmentActiveItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarBinding3 header,
            @NonNull MaterialButton actionButton, @NonNull Group group, @NonNull MyButton customButton,
            @NonNull RecyclerView recyclerList, @NonNull ProgressBar progressBar,
            @NonNull MaterialTextView emptyText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.customButton = customButton;
        this.group = group;
        this.header = header;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates fragment_active_item_list, whose header is an included action bar. */
    @NonNull
    public static FragmentActiveItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the inflated layout root rather than parent, which
        // the ConstraintLayout cast below needs; parent still supplies the layout params.
        View root = inflater.inflate(R.layout.fragment_active_item_list, parent, false);
        if (attachToParent) {
            // Adding the view by hand after inflation places it in parent while keeping the
            // returned view as the layout root.
            parent.addView(root);
        }
        // root.findViewById(R.id.header) is handed to ActionBarBinding3.bind; every other view is
        // looked up on the root and passed in as returned.
        return new FragmentActiveItemListBinding((ConstraintLayout) root, ActionBarBinding3.bind(root.findViewById(R.id.header)),
                root.findViewById(R.id.actionButton), root.findViewById(R.id.group), root.findViewById(R.id.customButton),
                root.findViewById(R.id.recyclerList), root.findViewById(R.id.progressBar),
                root.findViewById(R.id.emptyText));
    }

}
