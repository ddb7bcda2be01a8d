/*
 * Reacts to state changes of a bottom sheet in NewOnboardingActivity. Each new state code is
 * posted to the onboarding view model's stepIndex, and the divider is visible only while the sheet
 * is fully expanded. Slide offsets are ignored.
 */
package com.obvevel.commerce.ui.onboarding;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.obvevel.commerce.databinding.ActivityNewOnboardingBinding;
import com.obvevel.commerce.ui.onboarding.viewmodel.NewOnboardingViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;

public final class OnboardingBottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final NewOnboardingActivity activity;

    @Override
    public final void onSlide(@NotNull View view, float slideOffset) {
    }

    @Override
    public final void onStateChanged(@NotNull View view, int newState) {
        NewOnboardingViewModel viewModel = activity.onboardingViewModel;
        if (viewModel == null) {
            viewModel = null;
        }

        // postValue hands the value to observers later on the main thread, so it works from any
        // thread. Observers get the raw BottomSheetBehavior state constant.
        viewModel.stepIndex.postValue(newState);
        ActivityNewOnboardingBinding binding = activity.binding;
        if (binding == null) {
            binding = null;
        }

        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            binding.divider.setVisibility(View.VISIBLE);
        } else {
            // Every other state, including dragging, settling and collapsed, hides the divider.
            ViewUtils2.hide(binding.divider);
        }
    }

    public OnboardingBottomSheetCallback(NewOnboardingActivity act) {
        super();
        this.activity = act;
    }
}
