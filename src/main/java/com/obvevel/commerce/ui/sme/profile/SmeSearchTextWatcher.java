/*
 * Reruns the activity's search after every edit of the search text, first collapsing the app bar
 * with animation if it is not already collapsed. The before and during-change callbacks do
 * nothing.
 */
package com.obvevel.commerce.ui.sme.profile;

import android.text.Editable;
import android.text.TextWatcher;


import org.jetbrains.annotations.Nullable;

public final class SmeSearchTextWatcher implements TextWatcher {

    public final SmeProfileActivity activity;

    public SmeSearchTextWatcher(SmeProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(@Nullable Editable editable) {
        // Checking first skips setExpanded on each keystroke once the bar is already collapsed.
        if (!activity.isAppBarCollapsed(activity.binding.appBarLayout)) {
            this.activity.binding.appBarLayout.setExpanded(false, true);
        }
        // Runs on every change, including deleting back to empty text.
        this.activity.applySearchFilter();
    }

    @Override
    public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {

    }
}
