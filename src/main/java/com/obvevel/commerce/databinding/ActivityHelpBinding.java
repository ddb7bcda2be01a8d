/*
 * Holds a CoordinatorLayout root and a NudgeView, both handed in by the caller; nothing is looked
 * up here, and getRoot returns the CoordinatorLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.moengage.widgets.NudgeView;

public final class ActivityHelpBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;
    
    @NonNull
    public final NudgeView nudgeView;

    public ActivityHelpBinding(@NonNull CoordinatorLayout root, @NonNull NudgeView nudgeView) {
        this.rootLayout = root;
        this.nudgeView = nudgeView;
    }

    /**
     * Returns the CoordinatorLayout stored at construction, typed as View to satisfy the
     * ViewBinding contract.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
