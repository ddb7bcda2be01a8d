package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for the inventory preference screen. The four CheckableEditBinding fields, the two
 * RadioSubtitleBinding fields and toolbar are nested bindings, each wrapping its own included
 * layout. The remaining fields are plain views.
 */
public final class FragmentInventoryPreferenceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton action;

    @NonNull
    public final CheckableEditBinding allowedLocations;

    @NonNull
    public final CheckableEditBinding devilverySLA;

    @NonNull
    public final RadioSubtitleBinding internationalAllow;

    @NonNull
    public final RadioSubtitleBinding internationalNoAllow;

    @NonNull
    public final CheckableEditBinding prohibtedItems;

    @NonNull
    public final CheckableEditBinding rating;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final MaterialTextView title;

    @NonNull
    public final SwitchMaterial topRated;

    /**
     * Several parameters share CheckableEditBinding or RadioSubtitleBinding as their type.
     * Swapping two of them compiles, but the wrong included layout is then stored under a field's
     * name.
     */
    public FragmentInventoryPreferenceBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull MaterialButton action, @NonNull CheckableEditBinding allowedLocations,
                                              @NonNull CheckableEditBinding devilverySLA,
                                              @NonNull RadioSubtitleBinding internationalAllow,
                                              @NonNull RadioSubtitleBinding internationalNoAllow,
                                              @NonNull CheckableEditBinding prohibtedItems,
                                              @NonNull CheckableEditBinding rating, @NonNull ToolbarBinding toolbar,
                                              @NonNull MaterialTextView title, @NonNull SwitchMaterial topRated) {
        this.rootView = rootView;
        this.action = action;
        this.allowedLocations = allowedLocations;
        this.devilverySLA = devilverySLA;
        this.internationalAllow = internationalAllow;
        this.internationalNoAllow = internationalNoAllow;
        this.prohibtedItems = prohibtedItems;
        this.rating = rating;
        this.toolbar = toolbar;
        this.title = title;
        this.topRated = topRated;
    }

    /**
     * Returns the ConstraintLayout root, not toolbar's root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
