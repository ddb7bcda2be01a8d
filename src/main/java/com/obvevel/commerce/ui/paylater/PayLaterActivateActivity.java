/*
 * Screen for activating pay later. onCreate inflates the activate_pay_later layout and checks, one
 * ID at a time, that every required child view exists. It then builds the binding, installs the
 * content view, hands the view model the progress controller, subscribes to the activation status,
 * and wires one click listener to three views. If a stored preference says a request was already
 * sent, it shows a snackbar and hides the action button. onPostResume closes the screen when a
 * feature flag is off, and onStart sets up the nudge view on every start. Injection through the
 * generated base class has to assign viewModel before onCreate reads it.
 */
package com.obvevel.commerce.ui.paylater;

import android.os.Bundle;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textview.MaterialTextView;
import com.moengage.widgets.NudgeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SvBaseViewModel;
import com.obvevel.commerce.databinding.ScrollNudgeBinding;
import com.obvevel.commerce.ui.filter.ui.fragments.FragmentEventObserver;
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener;
import com.obvevel.commerce.ui.paylater.viewmodel.PayLaterViewModel;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PayLaterActivateActivity extends GeneratedComponentActivity {

    public static final int DEFAULT_FLAG = 0;

    @NotNull
    public final String screenName = "PayLaterActivateActivity";

    /**
     * Assigned near the end of onCreate. onStart and the click wiring rely on it, and they only
     * run after onCreate has completed without throwing.
     */
    public ScrollNudgeBinding binding;

    /**
     * Read only through getViewModel. Nothing in this class assigns it, so it must be set before
     * onCreate runs its body.
     */
    public PayLaterViewModel viewModel;

    /**
     * Observes the activation status
     */
    @NotNull
    public final FragmentEventObserver statusObserver = new FragmentEventObserver(this, 22);

    /**
     * Handles clicks on the back, help and activate buttons
     */
    @NotNull
    public final IndexedClickListener clickListener = new IndexedClickListener(this, 19);

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached. setSvChildContentView below places the
        // resulting root view in the screen.
        View inflateLayout = getLayoutInflater().inflate(R.layout.activate_pay_later, null, false);
        // i always holds the ID being looked up, so when a lookup returns null the code falls out
        // of the nested checks and the error below names exactly that view.
        int i = R.id.activateButton;
        // Each nested check requires one view in a fixed order. The first missing view stops the
        // chain, so later views are not looked up at all.
        MaterialButton activateButton = ViewBindings.findChildViewById(inflateLayout, i);
        if (activateButton != null) {
            i = R.id.bottomSpace;
            Space space = ViewBindings.findChildViewById(inflateLayout, i);
            if (space != null) {
                i = R.id.imgAmount;
                AppCompatImageView startImage = ViewBindings.findChildViewById(inflateLayout, i);
                if (startImage != null) {
                    i = R.id.imgBack;
                    AppCompatImageView backButton = ViewBindings.findChildViewById(inflateLayout, i);
                    if (backButton != null) {
                        i = R.id.imgEmi;
                        AppCompatImageView endImage = ViewBindings.findChildViewById(inflateLayout, i);
                        if (endImage != null) {
                            i = R.id.imgHelp;
                            AppCompatImageView helpIcon = ViewBindings.findChildViewById(inflateLayout, i);
                            if (helpIcon != null) {
                                i = R.id.imgOut;
                                AppCompatImageView actionImage = ViewBindings.findChildViewById(inflateLayout, i);
                                if (actionImage != null) {
                                    i = R.id.nudge;
                                    NudgeView nudge = ViewBindings.findChildViewById(inflateLayout, i);
                                    if (nudge != null) {
                                        // The layout root must be a NestedScrollView, or this cast
                                        // throws ClassCastException. It runs only after every
                                        // earlier view has been found.
                                        NestedScrollView rootView = (NestedScrollView) inflateLayout;
                                        i = R.id.stepOneHints;
                                        MaterialTextView stepOne = ViewBindings.findChildViewById(inflateLayout, i);
                                        if (stepOne != null) {
                                            i = R.id.stepTwoHint;
                                            AppCompatTextView stepTwo = ViewBindings.findChildViewById(inflateLayout, i);
                                            if (stepTwo != null) {
                                                i = R.id.textFlexibleRepaymentLabel;
                                                MaterialTextView textFlexibleRepaymentLabel = ViewBindings.findChildViewById(inflateLayout, i);
                                                if (textFlexibleRepaymentLabel != null) {
                                                    i = R.id.textHeader;
                                                    MaterialTextView textHeader = ViewBindings.findChildViewById(inflateLayout, i);
                                                    if (textHeader != null) {
                                                        i = R.id.textHint;
                                                        AppCompatTextView textHint = ViewBindings.findChildViewById(inflateLayout, i);
                                                        if (textHint != null) {
                                                            i = R.id.textIntroduce;
                                                            MaterialTextView textIntroduce = ViewBindings.findChildViewById(inflateLayout, i);
                                                            if (textIntroduce != null) {
                                                                i = R.id.textQuickLimitActivationLabel;
                                                                MaterialTextView textQuickLimitActivationLabel = ViewBindings.findChildViewById(inflateLayout, i);
                                                                if (textQuickLimitActivationLabel != null) {
                                                                    i = R.id.textStepOneHeading;
                                                                    MaterialTextView stepOneHeading = ViewBindings.findChildViewById(inflateLayout, i);
                                                                    // Many of the views found here are never used
                                                                    // afterwards. They are still required, because a
                                                                    // missing one makes onCreate throw.
                                                                    if (stepOneHeading != null) {
                                                                        i = R.id.textStepTwoHeading;
                                                                        MaterialTextView stepTwoHeading = ViewBindings.findChildViewById(inflateLayout, i);
                                                                        if (stepTwoHeading != null) {
                                                                            i = R.id.textTitle;
                                                                            AppCompatTextView textTitle = ViewBindings.findChildViewById(inflateLayout, i);
                                                                            if (textTitle != null) {
                                                                                i = R.id.txtEasy;
                                                                                MaterialTextView txtEasy = ViewBindings.findChildViewById(inflateLayout, i);
                                                                                if (txtEasy != null) {
                                                                                    i = R.id.txtOne;
                                                                                    MaterialTextView txtOne = ViewBindings.findChildViewById(inflateLayout, i);
                                                                                    if (txtOne != null) {
                                                                                        i = R.id.txtSteps;
                                                                                        MaterialTextView txtSteps = ViewBindings.findChildViewById(inflateLayout, i);
                                                                                        if (txtSteps != null) {
                                                                                            i = R.id.txtTwo;
                                                                                            MaterialTextView txtTwo = ViewBindings.findChildViewById(inflateLayout, i);
                                                                                            if (txtTwo != null) {
                                                                                                i = R.id.viewSpace;
                                                                                                View viewSpace = ViewBindings.findChildViewById(inflateLayout, i);
                                                                                                if (viewSpace != null) {
                                                                                                    // Only the activate button, back button, help icon,
                                                                                                    // nudge view and the root are passed on, and the
                                                                                                    // root is passed twice.
                                                                                                    binding = new ScrollNudgeBinding(rootView, activateButton, backButton, helpIcon, nudge, rootView);
                                                                                                    // The layout's root view becomes the activity's
                                                                                                    // content, so every view above comes from the screen
                                                                                                    // that is shown.
                                                                                                    super.setSvChildContentView(rootView);

                                                                                                    setActionBarVisible(false);

                                                                                                    // The view model is given this screen's progress
                                                                                                    // controller through its loadingState field.
                                                                                                    // getViewModel must not return null here.
                                                                                                    getViewModel().loadingState = getProgressController();

                                                                                                    // Observe the activation status
                                                                                                    getViewModel().rupifiActivationStatus.observe(this, statusObserver);

                                                                                                    // Listen to click event
                                                                                                    binding.topImage.setOnClickListener(clickListener);
                                                                                                    // The same listener instance, created when the
                                                                                                    // activity is constructed, serves all three views.
                                                                                                    binding.bottomImage.setOnClickListener(clickListener);
                                                                                                    binding.actionButton.setOnClickListener(clickListener);

                                                                                                    // The stored flag decides whether a request already
                                                                                                    // went out. If so, the user sees a wait message and
                                                                                                    // the activate button is hidden, so the request
                                                                                                    // cannot be sent again from here.
                                                                                                    if (Pref.INSTANCE.loadBoolean("KEY_RUPIFI_REQUEST_SEND")) {
                                                                                                        SnackbarHelper.SnackbarBuilder2 snackbarHelper = SnackbarHelper.Companion;
                                                                                                        // The message is anchored on the binding's scroll
                                                                                                        // content view. The snackbar is shown only if make
                                                                                                        // returns one.
                                                                                                        BaseTransientBottomBar snackbar = SnackbarHelper.SnackbarBuilder2.make(binding.contentScroll, getString(R.string.request_already_send_please_wait), 0, false, 56);
                                                                                                        if (snackbar != null) {
                                                                                                            snackbar.show();
                                                                                                        }
                                                                                                        ViewUtils2.hide(binding.actionButton);
                                                                                                    }
                                                                                                    // Reaching this point means every view was found.
                                                                                                    // Falling out of the nested checks means one was
                                                                                                    // missing.
                                                                                                    return;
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
        }
        // getResourceName gives the full resource name of the missing ID held in i, for example
        // the name for imgHelp when only that view is absent.
        String missingId = inflateLayout.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onPostResume() {
        // When the flag is false the activity finishes right after resuming. super.onPostResume
        // still runs, because finish() does not end this method.
        if (!ch.qos.logback.core.joran.conditional.FeatureToggles.d_3) {
            finish();
        }
        super.onPostResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, so the nudge view is set up again each time the screen returns to
        // the foreground. It relies on binding set in onCreate.
        binding.nudgeView.initialiseNudgeView(this);
    }

    @Override
    @NotNull
    public final String getAnalyticsScreenName() {
        // Always the fixed name held in screenName.
        return screenName;
    }

    @NotNull
    public final PayLaterViewModel getViewModel() {
        // Both branches return the field's current value, so callers receive null when it has not
        // been assigned.
        PayLaterViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }

    public final ScrollNudgeBinding getBinding() {
        return binding;
    }
}
