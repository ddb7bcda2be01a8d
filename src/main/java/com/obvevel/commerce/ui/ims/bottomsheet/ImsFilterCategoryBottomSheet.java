/*
 * Shows a full-height bottom sheet that lists a filter section's groups and their items in an
 * expandable list backed by a private copy. initViews copies the section passed to the constructor
 * into dummyCategories and gives that copy to ImsFilterExpandableAdapter. The original section is
 * left alone, and onApplyClick passes the copy to the CategoriesSelectionListener. onViewCreated
 * registers a FragmentShowListener of type 0, which calls back into onDialogShow to expand the
 * sheet once the dialog is on screen. Each close of the dialog also reports onClear through
 * onDismiss.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ExpandableListBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.ims.ViewClickRouter;
import com.obvevel.commerce.ui.ims.adapter.ImsFilterExpandableAdapter;
import com.obvevel.commerce.ui.ims.model.ImsFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup;
import com.obvevel.commerce.ui.ims.model.ImsFilterItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImsFilterCategoryBottomSheet extends BottomSheetDialogFragment {

    /**
     * Source section; null when the sheet is built with the no-argument constructor, in which case
     * initViews leaves the title and list empty and dummyCategories stays null.
     */
    @Nullable
    private final ImsFilter filterSection;
    /**
     * Set in onCreateView; getBinding returns it unchecked, so it must not be used before
     * onCreateView has run.
     */
    @Nullable
    private ExpandableListBinding _binding;
    /**
     * Gets onApply with the edited copy and onClear on clear and on dismiss; may stay null, and
     * each call site checks for that.
     */
    @Nullable
    private CategoriesSelectionListener onCategoriesSelectionListener;
    /**
     * Deep copy of filterSection.groups built in initViews; the adapter is given this copy and
     * onApplyClick reports it. Null when the section or its groups are null.
     */
    @Nullable
    private List<ImsFilterGroup> dummyCategories;

    /**
     * The framework recreates fragments through a public no-argument constructor; a sheet made
     * this way has no section and shows no title or list.
     */
    public ImsFilterCategoryBottomSheet() {
        this(null);
    }

    public ImsFilterCategoryBottomSheet(@Nullable ImsFilter filterSection) {
        this.filterSection = filterSection;
    }


    private void initViews() {
        if (filterSection != null) {
            // The title comes from the section's type; a null type sets the text to null.
            getBinding().txtTitle.setText(filterSection.type != null ? filterSection.type.getTitle() : null);
            if (filterSection.groups != null) {
                // Work on a deep copy of the section's categories and sub-categories
                dummyCategories = new ArrayList<>();
                for (ImsFilterGroup category : filterSection.groups) {
                    if (dummyCategories != null) {
                        // Only title, subtitle and items are copied for each group, so any other
                        // group fields keep their defaults in the copy.
                        ImsFilterGroup categories = new ImsFilterGroup();
                        categories.title = category.title;
                        categories.subtitle = category.subtitle;
                        List<ImsFilterItem> subCategories = new ArrayList<>();
                        // A source group with null items gets an empty list in the copy, so each
                        // copied group has a non-null items list.
                        if (category.items != null) {
                            for (ImsFilterItem subCategory : category.items) {
                                // New item objects keep edits made through the adapter away from
                                // the source section; both isSelected and tempSelected carry over.
                                ImsFilterItem filterSubCategory = new ImsFilterItem();
                                filterSubCategory.isSelected = subCategory.isSelected;
                                filterSubCategory.tempSelected = subCategory.tempSelected;
                                filterSubCategory.title = subCategory.title;
                                filterSubCategory.subtitle = subCategory.subtitle;
                                subCategories.add(filterSubCategory);
                            }
                        }
                        categories.items = subCategories;
                        dummyCategories.add(categories);
                    }
                }
                if (dummyCategories != null) {
                    getBinding().expandableListCategory.setAdapter(new ImsFilterExpandableAdapter(dummyCategories));
                }
            }
        }
    }

    private void listener() {
        // The done and back buttons are each handed this sheet and index 2 by their dispatcher
        // objects.
        getBinding().btnDone.setOnClickListener(new ClickDispatcher(this, 2));
        getBinding().imgBack.setOnClickListener(new ViewClickRouter(this, 2));
    }


    /**
     * Sets the sheet container to MATCH_PARENT so the expanded state fills its parent instead of
     * wrapping the list.
     */
    private void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }


    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ims_category_filter_bottom_sheet, container, false);
        // i holds the ID of the view being looked up, so a failed lookup names it in the
        // exception; for example, if imgBack is absent, i is R.id.imgBack when the chain falls
        // through.
        int i = R.id.btnDone;
        MaterialButton btnDone = ViewBindings.findChildViewById(view, R.id.btnDone);
        if (btnDone != null) {
            i = R.id.expandableListCategory;
            ExpandableListView expandableListCategory = ViewBindings.findChildViewById(view, R.id.expandableListCategory);
            if (expandableListCategory != null) {
                i = R.id.imgBack;
                AppCompatImageView imgBack = ViewBindings.findChildViewById(view, R.id.imgBack);
                if (imgBack != null) {
                    i = R.id.txtTitle;
                    MaterialTextView txtTitle = ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {
                        i = R.id.vwFirstBorder;
                        View vwFirstBorder = ViewBindings.findChildViewById(view, R.id.vwFirstBorder);
                        // vwFirstBorder must exist in the layout even though the binding does not
                        // keep it.
                        if (vwFirstBorder != null) {
                            // The root is cast to CoordinatorLayout, so the layout's root has to
                            // be one.
                            _binding = new ExpandableListBinding((CoordinatorLayout) view, btnDone, expandableListCategory, imgBack, txtTitle);
                            return getBinding().getRoot();
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDismiss(@NotNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onCategoriesSelectionListener != null) {
            onCategoriesSelectionListener.onClear();
        }
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }


    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The show listener is registered here, before the dialog appears; getDialog is null when
        // the fragment is not shown as a dialog, and then no expansion happens.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new FragmentShowListener(this, 0));
        }
        // initViews relies on the binding created in onCreateView.
        initViews();
        listener();
    }

    /**
     * Called through FragmentShowListener type 0 once the dialog is visible. It finds Material's
     * design_bottom_sheet container, makes the sheet hideable, keeps the collapsed state
     * reachable, sets full height and then expands. The height is set before STATE_EXPANDED so the
     * expansion uses the full-height layout.
     */
    public static void onDialogShow(ImsFilterCategoryBottomSheet sheet, DialogInterface dialogInterface) {
        BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        dialog.getBehavior().setSkipCollapsed(false);
        dialog.getBehavior().setHideable(true);
        sheet.setupFullHeight(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Notifies onClear and then dismisses, which in turn runs onDismiss.
     */
    public static void onClearClick(ImsFilterCategoryBottomSheet sheet, View view) {
        if (sheet.onCategoriesSelectionListener != null) {
            sheet.onCategoriesSelectionListener.onClear();
        }
        sheet.dismiss();
    }

    /**
     * Hands the edited copy, which may be null, to the listener; filterSection itself is not
     * changed here.
     */
    public static void onApplyClick(ImsFilterCategoryBottomSheet sheet, View view) {
        if (sheet.onCategoriesSelectionListener != null) {
            sheet.onCategoriesSelectionListener.onApply(sheet.dummyCategories);
        }
        sheet.dismiss();
    }
    private ExpandableListBinding getBinding() {
        return _binding;
    }

    /**
     * Reports the sheet's outcome: onApply with the edited groups, and onClear when cleared or
     * closed.
     */
    public interface CategoriesSelectionListener {

        /**
         * @param category Nullable
         */
        void onApply(@Nullable List<ImsFilterGroup> category);

        void onClear();
    }

    @Nullable
    public final CategoriesSelectionListener getOnCategoriesSelectionListener() {
        return onCategoriesSelectionListener;
    }

    public final void setOnCategoriesSelectionListener(@Nullable CategoriesSelectionListener onCategoriesSelectionListener) {
        this.onCategoriesSelectionListener = onCategoriesSelectionListener;
    }
}
