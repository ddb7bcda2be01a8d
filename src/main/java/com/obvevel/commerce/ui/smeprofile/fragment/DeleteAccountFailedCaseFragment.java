/*
 * Shows a static result screen with two ways out: a button that starts DashboardActivity and
 * closes the stacked activities of the task, and a header back button that performs a normal back
 * press. onCreateView inflates the layout, checks that each expected view is present and keeps
 * only the button and the header in the binding. onViewCreated then registers the fragment as
 * click listener for both, so the binding must exist before initObserver runs. onClick tells the
 * two sources apart and ignores any other view.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.FailedCaseBinding;
import com.obvevel.commerce.databinding.SearchHeaderBinding;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;

import dagger.hilt.android.AndroidEntryPoint;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class DeleteAccountFailedCaseFragment extends Hilt_DeleteAccountFailedCaseFragment implements View.OnClickListener {
    @Nullable
    private FailedCaseBinding _binding;
    /**
     * Mutable page name, read through getPageName and replaceable with setPageName.
     */
    @NotNull
    private String pageName = "FailedCaseFragment";

    private final void initObserver() {
        getBinding().backHomeButton.setOnClickListener(this);
        getBinding().includeLayout.backButton.setOnClickListener(this);
    }

    /**
     * Returns the field unchecked, so calling it before onCreateView yields null and the caller's
     * dereference throws.
     */
    private final FailedCaseBinding getBinding() {
        FailedCaseBinding failedCaseBinding = this._binding;
        return failedCaseBinding;
    }

    @Override
    public void onClick(@Nullable View v) {
        // The clicked view is checked against the home button first, then against the header back
        // button; a view that matches neither does nothing.
        if (ch.qos.logback.core.net.ssl.f.g(v, getBinding().backHomeButton)) {
            startActivity(new Intent(getActivity(), DashboardActivity.class));
            Activity activity = getActivity();
            if (activity != null) {
                // finishAffinity closes this activity and those below it with the same affinity,
                // so back from the new dashboard does not return here; the null check skips this
                // when the fragment is detached.
                activity.finishAffinity();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(v, getBinding().includeLayout.backButton)) {
            // Hands off to the activity's back handling; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            requireActivity().onBackPressed();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_failed_cases, container, false);
        // i holds the id being checked, so the exception names the first missing view; most views
        // here are only checked for presence and are not kept.
        int i = R.id.back__home_button;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.back__home_button);
        if (materialButton != null) {
            i = R.id.deleteAccountSecondTitle;
            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.deleteAccountSecondTitle)) != null) {
                i = R.id.img_alert;
                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.img_alert)) != null) {
                    i = R.id.includeLayout;
                    View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.includeLayout);
                    if (findChildViewById != null) {
                        // The included header gets its own binding, and its backButton is the one
                        // wired in initObserver.
                        SearchHeaderBinding bind = SearchHeaderBinding.bind(findChildViewById);
                        i = R.id.open_order_txt;
                        if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.open_order_txt)) != null) {
                            i = R.id.pointer;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.pointer)) != null) {
                                i = R.id.pointerOne;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.pointerOne)) != null) {
                                    i = R.id.pointerTwo;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.pointerTwo)) != null) {
                                        i = R.id.term;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.term)) != null) {
                                            i = R.id.termOne;
                                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.termOne)) != null) {
                                                i = R.id.termTwo;
                                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.termTwo)) != null) {
                                                    this._binding = new FailedCaseBinding((ConstraintLayout) inflate, materialButton, bind);
                                                    return getBinding().rootView;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, after onCreateView has assigned _binding.
        initObserver();
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    public void setPageName(@NotNull String str) {
        this.pageName = str;
    }
}
