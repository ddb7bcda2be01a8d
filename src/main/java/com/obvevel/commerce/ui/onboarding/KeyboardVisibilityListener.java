/*
 * Runs on every global layout pass of the onboarding root view and guesses whether the soft
 * keyboard is open by comparing the window's visible frame with the root view's height. While the
 * keyboard seems open, the activity's tabLayout is hidden. Otherwise it is made visible again. The
 * binding is read fresh from the activity on each pass.
 */
package com.obvevel.commerce.ui.onboarding;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obvevel.commerce.databinding.ActivityNewOnboardingBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final CoordinatorLayout rootView;
    public final NewOnboardingActivity activity;

    @Override
    public final void onGlobalLayout() {
        CoordinatorLayout rootLayout = rootView;
        NewOnboardingActivity act = activity;

        // The keyboard counts as shown when it covers more than 15% of the root view's height
        Rect visibleBounds = new Rect();
        rootLayout.getWindowVisibleDisplayFrame(visibleBounds);
        int totalHeight = rootLayout.getRootView().getHeight();
        // With a root height of 2000 and a visible bottom of 1400, the difference is 600, which is
        // above 300 (15% of 2000), so the keyboard counts as shown. A bottom of 1950 gives 50, and
        // the tabs are shown.
        double heightDiff = (double) (totalHeight - visibleBounds.bottom);
        boolean isVisible = heightDiff > 0.15 * (double) totalHeight;

        ActivityNewOnboardingBinding binding;
        // Both branches run on every layout pass, so the tab visibility is set again even when the
        // keyboard state has not changed.
        if (isVisible) {
            binding = act.binding;
            if (binding == null) {
                binding = null;
            }
            ViewUtils2.hide(binding.tabLayout);
        } else {
            binding = act.binding;
            if (binding == null) {
                binding = null;
            }
            binding.tabLayout.setVisibility(View.VISIBLE);
        }
    }

    public KeyboardVisibilityListener(@NotNull CoordinatorLayout view, @NotNull NewOnboardingActivity activityRef) {
        this.rootView = view;
        this.activity = activityRef;
    }
}
