/*
 * Runs a one-step coach mark over the catalog screen: a bottom dialog with a title and a message,
 * plus one highlighted image. The constructor inflates coach_view_catalog and binds its two
 * required children by ID. It then puts the highlight in coachViews and calls advance once, so
 * step 1 is on screen as soon as the view is built. Each later advance call moves
 * currentCoachNumber on and hides the whole view once the steps run out or the arrays and
 * coachViews differ in length.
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
import com.obvevel.commerce.databinding.RelativeItemBinding;
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class CatalogCoachView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Step counter that becomes one-based once advance has run: it starts at 0, and the
     * constructor's advance call makes it 1, which reads titles[0].
     */
    public int currentCoachNumber;
    @NotNull
    public final String type;
    @NotNull
    public final String[] titles;
    @NotNull
    public final String[] descriptions;
    @NotNull
    public final ArrayList<View> coachViews;
    @NotNull
    public final FragmentClickListener clickListener;
    /**
     * Assigned only after both required children are found; advance reads binding.bottomDialog, so
     * advance must not run before this is set.
     */
    public RelativeItemBinding binding;

    public CatalogCoachView(@NotNull Context context) {
        super(context, null, 0);
        this.type = "Catalog";
        SolvApplication.Companion companion = SolvApplication.Companion;
        this.titles = companion.getInstance().getResources().getStringArray(R.array.catalog_tour_titles);
        this.descriptions = companion.getInstance().getResources().getStringArray(R.array.catalog_tour_desc);
        this.coachViews = new ArrayList<>();
        this.clickListener = new FragmentClickListener(this, 13);
        // Inflated with attachToRoot false and then added by hand, so root is the layout's own top
        // view, which the RelativeLayout cast in the binding needs.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.coach_view_catalog, this, false);
        addView(root);
        // Bind the inflated layout by hand, reporting the first child view that is missing
        int missingId = R.id.bottomDialog;
        View bottomDialogView = ViewBindings.findChildViewById(root, R.id.bottomDialog);
        if (bottomDialogView != null) {
            ImageGridBinding bottomDialog = ImageGridBinding.bind(bottomDialogView);
            AppCompatImageView catalogCoach = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.catalog_coach);
            if (catalogCoach != null) {
                this.binding = new RelativeItemBinding((RelativeLayout) root, bottomDialog, catalogCoach);
                this.coachViews.add(catalogCoach);
                advance();
                return;
            }
            missingId = R.id.catalog_coach;
        }
        // Reached only when a child is missing; missingId names bottomDialog if that is absent,
        // and catalog_coach otherwise.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Moves to the next step and redraws the dialog. With one highlight and one-entry arrays, the
     * first call shows step 1. The second makes the counter 2, which is past the array length, so
     * the view goes GONE instead of indexing out of range.
     */
    public final void advance() {
        ++this.currentCoachNumber;
        if (this.titles.length != this.descriptions.length || this.coachViews.size() != this.titles.length || this.titles.length < this.currentCoachNumber || this.descriptions.length < this.currentCoachNumber) {
            this.setVisibility(GONE);
            return;
        }

        ImageGridBinding bindingBottomDialog = this.binding.bottomDialog;
        this.setVisibility(VISIBLE);
        // Every step here hides the step counter, labels next ok and removes skip.
        bindingBottomDialog.textCoachNumber.setVisibility(GONE);
        bindingBottomDialog.textCoachTitle.setText(this.titles[this.currentCoachNumber - 1]);
        bindingBottomDialog.textCoachMessage.setText(this.descriptions[this.currentCoachNumber - 1]);
        bindingBottomDialog.btnCoachNext.setOnClickListener(this.clickListener);
        bindingBottomDialog.btnCoachSkip.setOnClickListener(this.clickListener);

        int activeIndex = this.currentCoachNumber - 1;
        int size = this.coachViews.size();
        for (int i = 0; i < size; i++) {
            if (i == activeIndex) {
                this.coachViews.get(i).setVisibility(VISIBLE);
            } else {
                this.coachViews.get(i).setVisibility(INVISIBLE);
            }
        }
        bindingBottomDialog.btnCoachNext.setText(R.string.ok);
        bindingBottomDialog.btnCoachSkip.setVisibility(GONE);
    }

    public final int getCurrentCoachNumber() {
        return this.currentCoachNumber;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    /**
     * Writes the counter without redrawing; the next advance increments first, so setting 0
     * restarts at step 1.
     */
    public final void setCurrentCoachNumber(int currentCoachNumber) {
        this.currentCoachNumber = currentCoachNumber;
    }
}
