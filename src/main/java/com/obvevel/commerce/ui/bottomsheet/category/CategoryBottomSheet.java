/*
 * A BottomSheetDialog is built and shown with a category list backed by CategoryAdapter. This
 * class acts as the adapter's listener, so a selection is forwarded to the outer listener and then
 * the sheet is dismissed. show inflates a fresh layout and dialog each time, and it first
 * dismisses any earlier one. updateCategories reads the binding that show creates, so show must be
 * called first. Both methods apply the same rule: the progress bar is visible while the category
 * list is empty and hidden once it has items.
 */
package com.obvevel.commerce.ui.bottomsheet.category;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory;
import com.obvevel.commerce.databinding.ListLoadingBinding;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.ActivityHolder;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryBottomSheet implements CategorySelectListener {

    /**
     * Null until show inflates the layout; updateCategories dereferences it.
     */
    public ListLoadingBinding binding;

    @Nullable
    public BottomSheetDialog dialog;

    @NotNull
    public final Context context;

    @Nullable
    public final CategorySelectListener listener;

    /**
     * This value, not the flag coming from the adapter, is what the outer listener receives.
     */
    @Nullable
    public final Boolean preselected;

    @Nullable
    public final String pageName;

    @Nullable
    public final Activity activity;

    @NotNull
    public final CategoryAdapter adapter;

    // Set bits in mask replace the matching arguments with null
    public CategoryBottomSheet(
            Context context,
            String selectedCategoryId,
            CategorySelectListener listener,
            Boolean preselected,
            String pageName,
            Activity activity,
            int mask
    ) {
        // Mask bits clear arguments: 2 clears selectedCategoryId, 8 clears preselected, 0x10
        // clears pageName and 0x20 clears activity. Context and listener are always kept. For
        // example, mask 0x28 clears preselected and activity.
        String selectedId = (mask & 2) != 0 ? null : selectedCategoryId;
        Boolean preselectedValue = (mask & 8) != 0 ? null : preselected;
        String pageNameValue = (mask & 0x10) != 0 ? null : pageName;
        Activity activityValue = (mask & 0x20) != 0 ? null : activity;
        this.context = context;
        this.listener = listener;
        this.preselected = preselectedValue;
        this.pageName = pageNameValue;
        this.activity = activityValue;
        // Passing this as the listener sends every row click through onCategorySelected below.
        adapter = new CategoryAdapter(selectedId, this);
    }

    @Override
    public void onCategorySelected(@NotNull BusinessCategory category, @Nullable Boolean preselected) {
        CategorySelectListener l = listener;
        if (l != null) {
            l.onCategorySelected(category, this.preselected);
        }

        BottomSheetDialog bottomSheet = dialog;
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }

        dialog = null;
    }

    /**
     * The adapter's list is replaced and then notified. An empty list is treated as still loading
     * and shows the progress bar.
     */
    public final void updateCategories(@NotNull List<BusinessCategory> categories) {
        CategoryAdapter categoryAdapter = adapter;
        categoryAdapter.categories = categories;
        categoryAdapter.notifyDataSetChanged();

        if (categories.isEmpty()) {
            ListLoadingBinding b = binding;
            b.progressBar.setVisibility(View.VISIBLE);
        } else {
            ListLoadingBinding b = binding;
            ViewUtils2.hide(b.progressBar);
        }
    }

    @SuppressLint("InflateParams")
    public final void show(boolean cancelable) {
        BottomSheetDialog bottomSheet = dialog;
        // Dismissing the earlier sheet ensures that only one dialog from this instance is on
        // screen.
        if (bottomSheet != null) bottomSheet.dismiss();
        BottomSheetBehavior<FrameLayout> behavior = null;
        dialog = null;

        // The view is inflated with no parent because the dialog attaches it later through
        // setContentView.
        View v = LayoutInflater.from(context).inflate(R.layout.select_category_bottom_sheet, null, false);

        // id tracks the view currently being checked. If a lookup fails, the exception below names
        // the first missing view.
        int id = R.id.progress;
        ProgressBar bar = ViewBindings.findChildViewById(v, R.id.progress);

        if (bar != null) {
            id = R.id.recyclerView;
            RecyclerView list = ViewBindings.findChildViewById(v, R.id.recyclerView);
            if (list != null) {
                id = R.id.textTitle;
                if ((MaterialTextView) ViewBindings.findChildViewById(v, R.id.textTitle) != null) {

                    // The title view is required to exist, but it is not stored in the binding.
                    binding = new ListLoadingBinding((RelativeLayout) v, bar, list);

                    dialog = new BottomSheetDialog(context, R.style.BottomSheetDialogTheme);
                    dialog.setCancelable(cancelable);

                    ListLoadingBinding rv = binding;
                    rv.recyclerView.setAdapter(adapter);

                    // Orientation 1 means vertical, so a divider is drawn between list rows. If
                    // the drawable is missing, the default divider is kept.
                    DividerItemDecoration divider = new DividerItemDecoration(context, 1);
                    Drawable dividerDrawable = ContextCompat.getDrawable(context, R.drawable.line_divider);
                    if (dividerDrawable != null) {
                        divider.setDrawable(dividerDrawable);
                    }

                    ListLoadingBinding b = binding;
                    b.recyclerView.addItemDecoration(divider);

                    // Categories supplied to the adapter before show hide the progress bar
                    // straight away.
                    if (adapter.categories.isEmpty()) {
                        ListLoadingBinding progressBinding = binding;
                        progressBinding.progressBar.setVisibility(View.VISIBLE);
                    } else {
                        ListLoadingBinding progressBinding = binding;
                        ViewUtils2.hide(progressBinding.progressBar);
                    }

                    BottomSheetDialog sheet = dialog;
                    if (sheet != null) {
                        ListLoadingBinding b2 = binding;
                        sheet.setContentView(b2.rootView);
                    }

                    BottomSheetDialog behaviorDialog = dialog;
                    if (behaviorDialog != null) {
                        behavior = behaviorDialog.getBehavior();
                    }
                    if (behavior != null) {
                        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully
                        // expanded rather than peeking.
                        behavior.setState(3);
                    }

                    Dialog shown = dialog;
                    if (shown != null) {
                        shown.show();
                    }

                    Activity act = activity;
                    // Analytics are recorded only when an activity was given; the trailing nulls
                    // and 120 are passed as they are.
                    if (act != null) {
                        ActivityHolder holder = new ActivityHolder(act);
                        AnalyticsTracker.trackCategoryChangeWithDefaults(
                                "p_select_category_page",
                                pageName,
                                holder,
                                null,
                                null,
                                null,
                                null,
                                120
                        );
                    }
                    return;
                }
            }
        }
        // Reached when any of the three required views is missing from the inflated layout.
        String name = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
