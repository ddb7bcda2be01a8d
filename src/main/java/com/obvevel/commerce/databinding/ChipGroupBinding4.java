/*
 * Groups a constraint root, a chip group and a title text view so they travel together; the
 * constructor only stores the three references and getRoot hands back the root.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;

public final class ChipGroupBinding4 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final MaterialTextView titleText;

    public ChipGroupBinding4(@NonNull ConstraintLayout rootLayout, @NonNull ChipGroup chipGroup, @NonNull MaterialTextView titleText) {
        this.rootLayout = rootLayout;
        this.chipGroup = chipGroup;
        this.titleText = titleText;
    }

    /**
     * The view returned here is the same instance passed in as rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
