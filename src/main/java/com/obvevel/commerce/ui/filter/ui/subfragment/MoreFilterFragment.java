/*
 * Shows a panel with a category button inside the filter screen, on top of the Hilt wiring of
 * Hilt_MoreFilterFragment. onCreateView inflates the layout, checks for the button and the title,
 * and keeps them in a ButtonBarBinding. onViewCreated then sets up the button so a click opens the
 * right panel of the shared filter ViewModel and sets its selected filter to "category". The
 * ViewModel must be in appliedFilterViewModel before a click arrives.
 */
package com.obvevel.commerce.ui.filter.ui.subfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ButtonBarBinding;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MoreFilterFragment extends Hilt_MoreFilterFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    private ButtonBarBinding _binding;
    public SharedFilterViewModel appliedFilterViewModel;

    /**
     * The panel is shown first, then the selection is set; setValue needs the main thread, which
     * is where click listeners run.
     */
    private static final void onViewCreated$lambda$0(MoreFilterFragment moreFilterFragment, View view) {
        moreFilterFragment.getAppliedFilterViewModel().showRightPanel();
        moreFilterFragment.getAppliedFilterViewModel().selectedFilterLiveData.setValue("category");
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_filter, container, false);
        // Id of the last view that was looked up; names the missing one on failure.
        int i = R.id.selectCategory;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.selectCategory);
        // Without the button there is no binding, and i still names selectCategory for the
        // message.
        if (materialButton != null) {
            i = R.id.textTitle;
            if (((MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle)) != null) {
                this._binding = new ButtonBarBinding((ConstraintLayout) view, materialButton);
                return getBinding().rootView;
            }
        }
        // Example: button found but title missing leaves i at textTitle, so the message names it.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view so it is not held across view recreation.
        this._binding = null;
    }

    private final ButtonBarBinding getBinding() {
        return this._binding;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getBinding is non-null here because onViewCreated follows a successful onCreateView.
        getBinding().actionButton.setOnClickListener(clickedView -> onViewCreated$lambda$0(this, clickedView));
    }

    @NotNull
    public final SharedFilterViewModel getAppliedFilterViewModel() {
        SharedFilterViewModel sharedFilterViewModel = this.appliedFilterViewModel;
        if (sharedFilterViewModel != null) {
            return sharedFilterViewModel;
        }
        return null;
    }

    /**
     * The only setter; nothing else in this class assigns the field.
     */
    public final void setAppliedFilterViewModel(@NotNull SharedFilterViewModel sharedFilterViewModel) {
        this.appliedFilterViewModel = sharedFilterViewModel;
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
