/*
 * Runs a one-step coach mark on the product page: a bottom dialog with a title and a message, plus
 * one highlighted buy-now image. The constructor inflates coach_view_pdp and binds its two
 * required children, failing with the first missing ID. It then puts the highlight in coachViews
 * and calls advance, so step 1 shows at once. Later advance calls move the counter on and hide
 * this whole view once the steps run out or the arrays and coachViews differ in length.
 */
package com.obvevel.commerce.view.coach;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ImageGridBinding;
import com.obvevel.commerce.databinding.PdpCoachBinding;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PdpCoachView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Step counter, one-based once advance has run; 0 before the constructor's advance call, 1
     * after it.
     */
    public int currentCoachNumber;
    @NotNull
    public final String type;
    @NotNull
    public final String[] titles;
    /**
     * Loaded from the application-wide resources; advance needs it to match titles and coachViews
     * in length.
     */
    @NotNull
    public final String[] descriptions;
    /**
     * Holds the highlight for each step in order; here only buyNowCoach.
     */
    @NotNull
    public final ArrayList<View> coachViews;
    /**
     * Set on both dialog buttons on each advance; SmeProfileClickListener, built with this view,
     * handles the clicks.
     */
    @NotNull
    public final SmeProfileClickListener clickListener;
    /**
     * Assigned only after both required children are found, before the first advance reads it.
     */
    public PdpCoachBinding binding;

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final int getCurrentCoachNumber() {
        return this.currentCoachNumber;
    }

    /**
     * Sets the counter without redrawing; advance increments before checking, so 0 leads to step 1
     * on the next call.
     */
    public final void setCurrentCoachNumber(int currentCoachNumber) {
        this.currentCoachNumber = currentCoachNumber;
    }

    /**
     * Shows the next step or hides the view. With one highlight and one-entry arrays, the first
     * call shows step 1 and the second raises the counter to 2, past the length, so the view goes
     * GONE. If pdp_tour_titles had two entries, coachViews (size 1) would not match and the first
     * call would already hide it.
     */
    public final void advance() {
        ++this.currentCoachNumber;
        if (this.titles.length != this.descriptions.length || this.coachViews.size() != this.titles.length || this.titles.length < this.currentCoachNumber || this.descriptions.length < this.currentCoachNumber) {
            this.setVisibility(GONE);
        } else {
            ImageGridBinding bindingBottomDialog = this.binding.bottomDialog;
            // The show path makes only the dialog root VISIBLE; the guard above is what sets this
            // whole view GONE.
            bindingBottomDialog.root.setVisibility(VISIBLE);
            bindingBottomDialog.textCoachNumber.setVisibility(GONE);
            bindingBottomDialog.textCoachTitle.setText(this.titles[this.currentCoachNumber - 1]);
            bindingBottomDialog.textCoachMessage.setText(this.descriptions[this.currentCoachNumber - 1]);
            bindingBottomDialog.btnCoachNext.setOnClickListener(this.clickListener);
            bindingBottomDialog.btnCoachSkip.setOnClickListener(this.clickListener);
            // Only index currentCoachNumber - 1 stays visible; other highlights become INVISIBLE
            // and keep their layout space.
            int activeIndex = this.currentCoachNumber - 1;
            int size = this.coachViews.size();

            for (int i = 0; i < size; ++i) {
                if (i == activeIndex) {
                    this.coachViews.get(i).setVisibility(VISIBLE);
                } else {
                    this.coachViews.get(i).setVisibility(INVISIBLE);
                }
            }

            // Each step uses the same one-step look: an ok label, no skip button and no step
            // counter.
            bindingBottomDialog.btnCoachNext.setText(R.string.ok);
            bindingBottomDialog.btnCoachSkip.setVisibility(GONE);
        }
    }

    public PdpCoachView(@NotNull Context context) {
        super(context, null, 0);
        this.type = "PDP";
        SolvApplication.Companion companion = SolvApplication.Companion;
        this.titles = companion.getInstance().getResources().getStringArray(R.array.pdp_tour_titles);
        this.descriptions = companion.getInstance().getResources().getStringArray(R.array.pdp_tour_desc);
        this.coachViews = new ArrayList<>();
        this.clickListener = new SmeProfileClickListener(this, 14);
        // Inflated detached and then added, so root is the layout's own top view, which the
        // binding casts to RelativeLayout.
        View root = LayoutInflater.from(this.getContext()).inflate(R.layout.coach_view_pdp, this, false);
        this.addView(root);
        // Bind the inflated layout by hand, reporting the first child view that is missing
        int missingId = R.id.bottomDialog;
        View bottomDialogView = ViewBindings.findChildViewById(root, R.id.bottomDialog);
        if (bottomDialogView != null) {
            ImageGridBinding bottomDialog = ImageGridBinding.bind(bottomDialogView);
            AppCompatImageView buyNowCoach = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.buy_now_coach);
            if (buyNowCoach != null) {
                this.binding = new PdpCoachBinding((RelativeLayout) root, bottomDialog, buyNowCoach);
                this.coachViews.add(buyNowCoach);
                this.advance();
                return;
            }
            missingId = R.id.buy_now_coach;
        }
        // Reached only on a missing child: missingId is bottomDialog if that is absent, and
        // buy_now_coach otherwise.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
