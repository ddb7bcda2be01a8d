/*
 * Binds the fragment_color layout in one step: inflate builds it under the given parent and looks
 * up nine children by id. It keeps previous and next buttons, a RecyclerView, a ColorSelectView
 * and a Group, along with the root. A scroll container and three text views are checked only for
 * presence. There is no separate bind, so this class cannot wrap a view that was inflated
 * elsewhere.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.view.ColorSelectView;

public final class ColorFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final MaterialButton previousButton;
    @NonNull
    public final MaterialButton nextButton;
    @NonNull
    public final RecyclerView colorRecyclerView;
    @NonNull
    public final ColorSelectView selectedColorView;
    /**
     * Despite the name this is a constraint Group, not a layout; its visibility setting reaches
     * all the views it references.
     */
    @NonNull
    public final Group selectedColorLayout;

    public ColorFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton previousButton,
            @NonNull MaterialButton nextButton, @NonNull RecyclerView colorRecyclerView,
            @NonNull ColorSelectView selectedColorView, @NonNull Group selectedColorLayout) {
        this.rootView = rootView;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.colorRecyclerView = colorRecyclerView;
        this.selectedColorView = selectedColorView;
        this.selectedColorLayout = selectedColorLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag and no addView: parent only supplies layout parameters, and
     * the caller must add getRoot() to a container itself.
     */
    @NonNull
    public static ColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_color, parent, false);
        int id;
        // On a failed lookup, break leaves with id set to the last id tried; a complete pass
        // returns from inside the block.
        missingId: {
            id = R.id.previousButton;
            MaterialButton previousButton = ViewBindings.findChildViewById(root, id);
            if (previousButton == null) {
                break missingId;
            }

            id = R.id.nextButton;
            MaterialButton nextButton = ViewBindings.findChildViewById(root, id);
            if (nextButton == null) {
                break missingId;
            }

            // contentHolder must exist or inflate throws, although the binding keeps no reference
            // to it. The same holds for the three text views below.
            id = R.id.contentHolder;
            NestedScrollView contentHolder = ViewBindings.findChildViewById(root, id);
            if (contentHolder == null) {
                break missingId;
            }

            id = R.id.colorRecyclerView;
            RecyclerView colorRecyclerView = ViewBindings.findChildViewById(root, id);
            if (colorRecyclerView == null) {
                break missingId;
            }

            id = R.id.selectedColorView;
            ColorSelectView selectedColorView = ViewBindings.findChildViewById(root, id);
            if (selectedColorView == null) {
                break missingId;
            }

            id = R.id.selectedColorLayout;
            Group selectedColorLayout = ViewBindings.findChildViewById(root, id);
            if (selectedColorLayout == null) {
                break missingId;
            }

            id = R.id.txtChangeColorDesc;
            MaterialTextView txtChangeColorDesc = ViewBindings.findChildViewById(root, id);
            if (txtChangeColorDesc == null) {
                break missingId;
            }

            id = R.id.txtPopularLabel;
            AppCompatTextView txtPopularLabel = ViewBindings.findChildViewById(root, id);
            if (txtPopularLabel == null) {
                break missingId;
            }

            id = R.id.txtSelectedColorLabel;
            MaterialTextView txtSelectedColorLabel = ViewBindings.findChildViewById(root, id);
            if (txtSelectedColorLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast is reached only after all nine
            // children have been found.
            return new ColorFragmentBinding((ConstraintLayout) root, previousButton, nextButton, colorRecyclerView,
                    selectedColorView, selectedColorLayout);
        }
        // The message gives the full resource name of the first absent child, for example
        // previousButton's when the layout lacks it, since that lookup runs first.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
