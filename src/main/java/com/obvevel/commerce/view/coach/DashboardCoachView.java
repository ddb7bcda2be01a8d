/*
 * Drives a multi-step coach tour over the dashboard screen. Each step highlights one image in
 * coachViews and fills one of four dialog layouts (top, bottom, nav top, nav bottom) with a step
 * counter, a title and a message. The constructor inflates coach_view_dashboard and binds every
 * required child, failing with the first missing ID. It builds coachViews in a fixed order that
 * depends on the stored onboarding status, then calls nextCoach. nextCoach bumps
 * currentCoachNumber, checks the counts, picks a dialog by step number and hands it to showCoach,
 * which redraws that dialog and the highlight.
 */
package com.obvevel.commerce.view.coach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ImageGridBinding;
import com.obvevel.commerce.databinding.QuadSlotBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DashboardCoachView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Step counter, one-based after the first nextCoach; it indexes titles, descriptions and
     * coachViews at currentCoachNumber - 1.
     */
    public int currentCoachNumber;
    @Nullable
    public DashboardCoachView.NavigationMenuListener mOpenNavigationMenu;
    @NotNull
    public final String type;
    /**
     * Its length is also the total shown in the step counter text, and nextCoach requires it to
     * equal descriptions and coachViews in length.
     */
    @NotNull
    public final String[] titles;
    @NotNull
    public final String[] descriptions;
    /**
     * Highlights in step order as added by the constructor: category picker, search, one of the
     * two notification views, orders, nav menu, profile update.
     */
    @NotNull
    public final ArrayList<View> coachViews;
    /**
     * Shared by both buttons of whichever dialog is showing; IndexedClickDispatcher, built with
     * this view, decides what a click does.
     */
    @NotNull
    public final IndexedClickDispatcher clickListener;
    /**
     * Assigned at the end of a successful constructor pass; showCoach and nextCoach read its four
     * dialog roots.
     */
    public QuadSlotBinding binding;

    public final void setMOpenNavigationMenu(@Nullable DashboardCoachView.NavigationMenuListener listener) {
        this.mOpenNavigationMenu = listener;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final int getCurrentCoachNumber() {
        return this.currentCoachNumber;
    }

    @Nullable
    public final DashboardCoachView.NavigationMenuListener getMOpenNavigationMenu() {
        return this.mOpenNavigationMenu;
    }

    public final void setCurrentCoachNumber(int currentCoachNumber) {
        this.currentCoachNumber = currentCoachNumber;
    }

    /**
     * Makes coachView the only visible dialog and fills it for the current step. All four dialogs
     * are hidden first, so a dialog used by an earlier step does not stay on screen. The child
     * views are looked up by ID inside coachView itself, so the same code works for any of the
     * four ImageGridBinding layouts.
     */
    public final void showCoach(View coachView) {
        this.binding.topDialog.root.setVisibility(GONE);
        this.binding.bottomDialog.root.setVisibility(GONE);
        this.binding.navTopDialog.root.setVisibility(GONE);
        this.binding.navBottomDialog.root.setVisibility(GONE);
        coachView.setVisibility(VISIBLE);
        // Formats coach_number with the one-based step and titles.length, for example step 2 of 6.
        String text = SolvApplication.Companion.getInstance().getResources()
                .getString(R.string.coach_number, Integer.valueOf(this.currentCoachNumber), Integer.valueOf(this.titles.length));
        ((TextView) coachView.findViewById(R.id.textCoachNumber)).setText(text);
        ((TextView) coachView.findViewById(R.id.textCoachTitle)).setText(this.titles[this.currentCoachNumber - 1]);
        ((TextView) coachView.findViewById(R.id.textCoachMessage)).setText(this.descriptions[this.currentCoachNumber - 1]);
        coachView.findViewById(R.id.btnCoachNext).setOnClickListener(this.clickListener);
        coachView.findViewById(R.id.btnCoachSkip).setOnClickListener(this.clickListener);
        // Shows only the highlight for this step; the rest go INVISIBLE rather than GONE, so the
        // layout keeps their space.
        int activeIndex = this.currentCoachNumber - 1;
        int size = this.coachViews.size();

        for (int i = 0; i < size; ++i) {
            if (i == activeIndex) {
                this.coachViews.get(i).setVisibility(VISIBLE);
            } else {
                this.coachViews.get(i).setVisibility(INVISIBLE);
            }
        }

        // The last coach mark finishes the tour instead of offering a skip
        if (this.currentCoachNumber == this.coachViews.size()) {
            MaterialButton btnCoachNext = (MaterialButton) coachView.findViewById(R.id.btnCoachNext);
            btnCoachNext.setText(R.string.done);
            ((MaterialButton) coachView.findViewById(R.id.btnCoachSkip)).setVisibility(GONE);
        }
    }

    /**
     * Advances one step, or hides the whole view when the counter passes the array length or
     * titles, descriptions and coachViews differ in size. With the six highlights added by the
     * constructor, the first call makes the counter 1 and shows the category picker with
     * topDialog.
     */
    public final void nextCoach() {
        ++this.currentCoachNumber;
        if (this.titles.length != this.descriptions.length || this.coachViews.size() != this.titles.length || this.titles.length < this.currentCoachNumber || this.descriptions.length < this.currentCoachNumber) {
            this.setVisibility(GONE);
        } else {
            // Show the dialog placed next to the highlighted view
            if (this.currentCoachNumber <= 3) {
                this.showCoach(this.binding.topDialog.root);
            } else if (this.currentCoachNumber == 4) {
                this.showCoach(this.binding.bottomDialog.root);
            } else if (this.currentCoachNumber == 5) {
                this.showCoach(this.binding.topDialog.root);
            } else if (this.currentCoachNumber == 6) {
                this.showCoach(this.binding.navTopDialog.root);
            } else if (this.currentCoachNumber == 7) {
                this.showCoach(this.binding.navBottomDialog.root);
            }
        }
    }

    public DashboardCoachView(@NotNull Context context) {
        super(context, null, 0);
        this.type = "Dashboard";
        // Read through this view's own resources, unlike the tour text in the other coach views,
        // which comes from the application instance.
        this.titles = this.getResources().getStringArray(R.array.dashboard_tour_titles);
        this.descriptions = this.getResources().getStringArray(R.array.dashboard_tour_desc);
        this.coachViews = new ArrayList<>();
        this.clickListener = new IndexedClickDispatcher(this, 29);
        // Inflated detached and then added, so root is the layout's own top view; the binding
        // casts it to ConstraintLayout.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.coach_view_dashboard, this, false);
        this.addView(root);
        // Bind the inflated layout by hand, reporting the first child view that is missing
        int missingId = R.id.barrierBottomCoachIndicator;
        Barrier barrierBottom = (Barrier) ViewBindings.findChildViewById(root, R.id.barrierBottomCoachIndicator);
        // Holds the ID to report for the last three lookups; it starts as profileUpdateCoach and
        // is moved on as each of those is found, then copied into missingId at the shared failure
        // point.
        int pendingId = R.id.profileUpdateCoach;
        if (barrierBottom != null) {
            missingId = R.id.barrierTopCoachIndicator;
            // The top barrier is only checked for presence; neither barrier is kept in the
            // binding.
            if (ViewBindings.findChildViewById(root, R.id.barrierTopCoachIndicator) != null) {
                missingId = R.id.bottomDialog;
                View bottomDialogView = ViewBindings.findChildViewById(root, R.id.bottomDialog);
                if (bottomDialogView != null) {
                    ImageGridBinding bottomDialog = ImageGridBinding.bind(bottomDialogView);
                    missingId = R.id.categoryPickerCoach;
                    AppCompatImageView categoryPickerCoach = (AppCompatImageView) ViewBindings.findChildViewById(root,
                            R.id.categoryPickerCoach);
                    if (categoryPickerCoach != null) {
                        missingId = R.id.chatCoach;
                        // chatCoach, helpCoach and homeCoach must exist but are not bound or used
                        // as steps.
                        if (ViewBindings.findChildViewById(root, R.id.chatCoach) != null) {
                            missingId = R.id.helpCoach;
                            if (ViewBindings.findChildViewById(root, R.id.helpCoach) != null) {
                                missingId = R.id.homeCoach;
                                if (ViewBindings.findChildViewById(root, R.id.homeCoach) != null) {
                                    missingId = R.id.navBottomDialog;
                                    View navBottomDialogView = ViewBindings.findChildViewById(root, R.id.navBottomDialog);
                                    if (navBottomDialogView != null) {
                                        ImageGridBinding navBottomDialog = ImageGridBinding.bind(navBottomDialogView);
                                        missingId = R.id.navMenuCoach;
                                        AppCompatImageView navMenuCoach = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                                R.id.navMenuCoach);
                                        if (navMenuCoach != null) {
                                            missingId = R.id.navTopDialog;
                                            View navTopDialogView = ViewBindings.findChildViewById(root, R.id.navTopDialog);
                                            if (navTopDialogView != null) {
                                                ImageGridBinding navTopDialog = ImageGridBinding.bind(navTopDialogView);
                                                missingId = R.id.notificationCoach;
                                                AppCompatImageView notificationCoach = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                                        R.id.notificationCoach);
                                                if (notificationCoach != null) {
                                                    // From here the branch that fails sets missingId: a
                                                    // missing ordersCoach sets it below. A missing
                                                    // notificationCoachForUnVerified leaves this value
                                                    // in place.
                                                    missingId = R.id.notificationCoachForUnVerified;
                                                    AppCompatImageView notificationCoachForUnVerified = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                                            R.id.notificationCoachForUnVerified);
                                                    if (notificationCoachForUnVerified != null) {
                                                        AppCompatImageView ordersCoach = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                                                R.id.ordersCoach);
                                                        if (ordersCoach != null) {
                                                            AppCompatImageView profileUpdateCoach = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                                                    R.id.profileUpdateCoach);
                                                            if (profileUpdateCoach != null) {
                                                                pendingId = R.id.searchCoach;
                                                                AppCompatImageView searchCoach = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                                                        R.id.searchCoach);
                                                                if (searchCoach != null) {
                                                                    pendingId = R.id.topDialog;
                                                                    View topDialogView = ViewBindings.findChildViewById(root,
                                                                            R.id.topDialog);
                                                                    if (topDialogView != null) {
                                                                        ImageGridBinding topDialog = ImageGridBinding.bind(topDialogView);
                                                                        this.binding = new QuadSlotBinding((ConstraintLayout) root, bottomDialog,
                                                                                categoryPickerCoach, navBottomDialog, navMenuCoach, navTopDialog,
                                                                                notificationCoach, notificationCoachForUnVerified, ordersCoach,
                                                                                profileUpdateCoach, searchCoach, topDialog);
                                                                        // The order of these adds fixes which highlight
                                                                        // belongs to each step number and so which dialog
                                                                        // nextCoach picks for it.
                                                                        this.coachViews.add(categoryPickerCoach);
                                                                        this.coachViews.add(searchCoach);
                                                                        // Only one of the two notification highlights joins
                                                                        // the tour: notificationCoach when either f.g check
                                                                        // on the status against REGISTERED or SELLER holds,
                                                                        // otherwise notificationCoachForUnVerified. The list
                                                                        // has six entries either way.
                                                                        String onboardingStatus = Pref.INSTANCE.getOnboardingStatus();
                                                                        boolean visibleVerify = f.g(onboardingStatus, "REGISTERED") || f.g(onboardingStatus, "SELLER");
                                                                        if (visibleVerify) {
                                                                            this.coachViews.add(notificationCoach);
                                                                        } else {
                                                                            this.coachViews.add(notificationCoachForUnVerified);
                                                                        }
                                                                        this.coachViews.add(ordersCoach);
                                                                        this.coachViews.add(navMenuCoach);
                                                                        this.coachViews.add(profileUpdateCoach);
                                                                        // Shows step 1 at once, so the view is live without
                                                                        // any call from outside.
                                                                        this.nextCoach();
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                            // Profile update, search or top dialog was not
                                                            // found, and pendingId already names whichever of
                                                            // them failed.
                                                            missingId = pendingId;
                                                        } else {
                                                            missingId = R.id.ordersCoach;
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
        // Turns the first missing ID into its resource name for the exception message.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Callback type for the nav menu opening or closing; this class only stores an instance of it.
     */
    public interface NavigationMenuListener {
        void onMenuToggled(boolean isOpen);
    }
}
