/*
 * Holds the root ConstraintLayout of a panel together with the binding of the action bar nested
 * inside it, and returns that root from getRoot. There is no bind or inflate method, so the caller
 * builds both parts before constructing it.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActionBarPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ActionBarBinding3 panelBinding;

    public ActionBarPanelBinding(@NonNull ConstraintLayout rootLayout,
                                 @NonNull ActionBarBinding3 panelBinding) {
        this.rootLayout = rootLayout;
        this.panelBinding = panelBinding;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
