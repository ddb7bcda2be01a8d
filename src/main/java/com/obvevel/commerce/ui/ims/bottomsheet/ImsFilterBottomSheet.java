/*
 * A full-height bottom sheet for editing the inventory filters held in ImsViewModel.filters. It
 * has an availability list in a collapsible RecyclerView and the chosen categories shown as
 * removable chips. onCreateView builds the binding by checking each required child view.
 * onViewCreated registers a show listener that expands the sheet, seeds the draft flags
 * (initViews) and wires the click handlers (listener). Apply copies drafts into the applied flags,
 * while Reset clears the view model's selections; both then call OnFilterApplyListener and
 * dismiss. Category editing hides this dialog and opens ImsFilterCategoryBottomSheet, whose result
 * comes back through FilterCategoriesSelectionListener.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ChipFilterListBinding;
import com.obvevel.commerce.databinding.TitleEditRowBinding;
import com.obvevel.commerce.ui.catalog.adapters.MultiActionClickListener;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.ims.ViewClickRouter;
import com.obvevel.commerce.ui.ims.adapter.ImsFilterChildAdapter;
import com.obvevel.commerce.ui.ims.model.ImsAvailabilityFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup;
import com.obvevel.commerce.ui.ims.model.ImsFilterItem;
import com.obvevel.commerce.ui.ims.model.ImsFilterType;
import com.obvevel.commerce.ui.ims.model.ImsFilters;
import com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Edits are drafts: on opening, tempSelected is copied from isSelected, and only Apply copies it
 * back. Closing without Apply leaves the applied selection as it was.
 */
public final class ImsFilterBottomSheet extends Hilt_ImsFilterBottomSheet {
    /**
     * Assigned at the end of onCreateView. getBinding returns it without a check, so every handler
     * assumes the view has been created.
     */
    @Nullable
    private ChipFilterListBinding _binding;

    /**
     * Must be assigned before onViewCreated runs, because initViews reads its filters straight
     * away.
     */
    public ImsViewModel viewModel;

    /**
     * Null until the show listener stores the dialog. The category header hides it, and
     * FilterCategoriesSelectionListener.onClear shows it again.
     */
    @Nullable
    BottomSheetDialog dialogFragment;

    /**
     * Called by both Apply and Reset just before dismiss. When it is unset, those buttons still
     * update the filters and close the sheet.
     */
    @Nullable
    private OnFilterApplyListener onFilterApplyListener;

    public interface OnFilterApplyListener {
        void onApply();
    }

    private final ChipFilterListBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final ImsViewModel getViewModel() {
        ImsViewModel imsViewModel = this.viewModel;
        if (imsViewModel != null) {
            return imsViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull ImsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public final OnFilterApplyListener getOnFilterApplyListener() {
        return this.onFilterApplyListener;
    }

    public final void setOnFilterApplyListener(@Nullable OnFilterApplyListener listener) {
        this.onFilterApplyListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The apply listener is set by the opening screen and is not kept, so a sheet recreated
        // after rotation or process restore closes; its Apply would leave the list unfiltered.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet container and its behavior are read from the dialog, so that work is deferred
        // to the show listener.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new SheetShowListener(this, 0));
        }
        // Drafts are seeded on every view creation, so each opening starts from the currently
        // applied selection.
        initViews();
        listener();
    }

    // Expands the shown sheet to full height.
    private static final void onViewCreated$lambda$0(ImsFilterBottomSheet imsFilterBottomSheet, DialogInterface dialog) {
        // Stored so that later handlers can hide and re-show this same dialog.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        imsFilterBottomSheet.dialogFragment = bottomSheetDialog;
        // design_bottom_sheet is the Material frame that holds the sheet's content; its behavior
        // is used to force the expanded state.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        BottomSheetDialog bottomSheetDialog2 = imsFilterBottomSheet.dialogFragment;
        BottomSheetBehavior<FrameLayout> dialogBehavior;
        if (bottomSheetDialog2 != null) {
            dialogBehavior = bottomSheetDialog2.getBehavior();
        } else {
            dialogBehavior = null;
        }
        if (dialogBehavior != null) {
            // The collapsed state stays allowed and the sheet can be hidden by dragging, while the
            // code below opens it at full height and expanded.
            dialogBehavior.setSkipCollapsed(false);
        }
        BottomSheetDialog bottomSheetDialog3 = imsFilterBottomSheet.dialogFragment;
        BottomSheetBehavior<FrameLayout> dialogBehavior2 = null;
        if (bottomSheetDialog3 != null) {
            dialogBehavior2 = bottomSheetDialog3.getBehavior();
        }
        if (dialogBehavior2 != null) {
            dialogBehavior2.setHideable(true);
        }
        imsFilterBottomSheet.setupFullHeight(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Seeding and chip drawing both read getViewModel().filters, so the view model must already
     * hold the filters.
     */
    private final void initViews() {
        showAvailabilityData();
        showCategoryData();
    }

    private final void listener() {
        ChipFilterListBinding binding = getBinding();
        binding.imgClose.setOnClickListener(new ClickDispatcher(this, 1));
        binding.btApplyFilter.setOnClickListener(new ViewClickRouter(this, 1));
        binding.incFilterAvailability.root.setOnClickListener(new com.payu.ui.model.adapters.d(binding, this, 20));
        binding.incFilterCategory.root.setOnClickListener(new IndexedClickListener(this, 0));
        binding.txtReset.setOnClickListener(new FilterClickDispatcher(this, 4));
    }

    /**
     * Reset acts on the view model's applied selections at once rather than on drafts. The apply
     * listener is notified without the Apply button, so the list refreshes with no filters.
     */
    private static final void listener$lambda$13$lambda$12(ImsFilterBottomSheet imsFilterBottomSheet, View view) {
        imsFilterBottomSheet.getViewModel().clearSelections();
        OnFilterApplyListener listener = imsFilterBottomSheet.onFilterApplyListener;
        if (listener != null) {
            listener.onApply();
        }
        imsFilterBottomSheet.dismiss();
    }

    /**
     * Only the availability row has a toggling arrow; the category row hides its arrow and shows
     * an edit icon instead.
     */
    private final void setGroupSelectionArrow(int img) {
        getBinding().incFilterAvailability.imgArrow.setImageResource(img);
        getBinding().incFilterAvailability.imgArrow.setBackgroundTintList(ContextCompat.getColorStateList(getBinding().incFilterAvailability.imgArrow.getContext(), R.color.grey_900));
    }

    private final void showAvailabilityData() {
        ChipFilterListBinding binding = getBinding();
        // When no availability filter exists, the list, its adapter and the row title are all left
        // unset.
        ImsFilter availabilityFilter = ImsFilters.findAvailabilityFilter(getViewModel().filters);
        if (availabilityFilter != null) {
            List<ImsAvailabilityFilter> list = availabilityFilter.availabilityOptions;
            if (list != null) {
                for (ImsAvailabilityFilter imsAvailabilityFilter : list) {
                    // Draft copy: the list edits tempSelected, and isSelected changes only when
                    // Apply copies the drafts back.
                    imsAvailabilityFilter.tempSelected = imsAvailabilityFilter.isSelected;
                }
            }
            List<ImsAvailabilityFilter> srcList = availabilityFilter.availabilityOptions;
            if (srcList != null) {
                binding.rcvAvailability.setLayoutManager(new LinearLayoutManager(getContext()));
                // The adapter receives the same option objects whose tempSelected was just seeded,
                // so the draft lives on the shared filter objects.
                binding.rcvAvailability.setAdapter(new ImsFilterChildAdapter(srcList));
            }
            ImsFilterType type = availabilityFilter.type;
            // A missing type leaves the row title empty.
            binding.incFilterAvailability.txtTitle.setText(type != null ? type.getTitle() : null);
        }
    }

    private final void showCategoryData() {
        ChipFilterListBinding binding = getBinding();
        ImsFilter categoryFilter = ImsFilters.findCategoryFilter(getViewModel().filters);
        if (categoryFilter != null) {
            List<ImsFilterGroup> groupList = categoryFilter.groups;
            if (groupList != null) {
                for (ImsFilterGroup group : groupList) {
                    List<ImsFilterItem> items = group.items;
                    if (items != null) {
                        for (ImsFilterItem item : items) {
                            // Each item in each group gets its draft reset to the applied value,
                            // so chips removed during an earlier session that was closed without
                            // Apply reappear.
                            item.tempSelected = item.isSelected;
                        }
                    }
                }
            }
            // The chips are drawn after seeding because addCategoryChips shows only items whose
            // tempSelected is true.
            addCategoryChips(categoryFilter.groups);
            ViewUtils2.hide(binding.incFilterCategory.imgArrow);
            binding.incFilterCategory.imgEdit.setVisibility(View.VISIBLE);
            ImsFilterType type = categoryFilter.type;
            binding.incFilterCategory.txtTitle.setText(type != null ? type.getTitle() : null);
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each lookup first stores its id in i. When a view is missing, the chain falls through
        // and the exception names that first missing id; for example, without txtReset the message
        // ends with the resource name of R.id.txtReset.
        View rootView = inflater.inflate(R.layout.ims_inventory_filter_bottom_sheet, container, false);
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.btApplyFilter;
            MaterialButton btApplyFilter = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btApplyFilter);
            if (btApplyFilter != null) {
                i = R.id.chipGroupCategories;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, R.id.chipGroupCategories);
                if (chipGroup != null) {
                    i = R.id.imgClose;
                    AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.imgClose);
                    if (imgClose != null) {
                        i = R.id.incFilterAvailability;
                        View incFilterAvailability = ViewBindings.findChildViewById(rootView, R.id.incFilterAvailability);
                        if (incFilterAvailability != null) {
                            TitleEditRowBinding titleEditRowBinding = TitleEditRowBinding.bind(incFilterAvailability);
                            i = R.id.incFilterCategory;
                            View incFilterCategory = ViewBindings.findChildViewById(rootView, R.id.incFilterCategory);
                            if (incFilterCategory != null) {
                                TitleEditRowBinding titleEditRowBinding2 = TitleEditRowBinding.bind(incFilterCategory);
                                i = R.id.nestedScroll;
                                NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestedScroll);
                                if (nestedScroll != null) {
                                    i = R.id.rcvAvailability;
                                    RecyclerView rcvAvailability = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rcvAvailability);
                                    if (rcvAvailability != null) {
                                        i = R.id.toolbarInventoryFilter;
                                        Toolbar toolbarInventoryFilter = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbarInventoryFilter);
                                        if (toolbarInventoryFilter != null) {
                                            i = R.id.txtFilterTitle;
                                            AppCompatTextView txtFilterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.txtFilterTitle);
                                            if (txtFilterTitle != null) {
                                                i = R.id.txtReset;
                                                MaterialTextView txtReset = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.txtReset);
                                                if (txtReset != null) {
                                                    i = R.id.vwFirstBorder;
                                                    View vwFirstBorder = ViewBindings.findChildViewById(rootView, R.id.vwFirstBorder);
                                                    if (vwFirstBorder != null) {
                                                        i = R.id.vwSecondBorder;
                                                        View vwSecondBorder = ViewBindings.findChildViewById(rootView, R.id.vwSecondBorder);
                                                        if (vwSecondBorder != null) {
                                                            i = R.id.vwThirdBorder;
                                                            View vwThirdBorder = ViewBindings.findChildViewById(rootView, R.id.vwThirdBorder);
                                                            if (vwThirdBorder != null) {
                                                                // appBarLayout, the toolbar, txtFilterTitle and the
                                                                // three borders are only required to exist; they are
                                                                // not passed into the binding.
                                                                ChipFilterListBinding chipFilterListBinding = new ChipFilterListBinding((CoordinatorLayout) rootView, btApplyFilter, chipGroup, imgClose, titleEditRowBinding, titleEditRowBinding2, nestedScroll, rcvAvailability, txtReset);
                                                                this._binding = chipFilterListBinding;
                                                                CoordinatorLayout coordinatorLayout = getBinding().root;
                                                                return coordinatorLayout;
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
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    final void addCategoryChips(List<ImsFilterGroup> categories) {
        // All chips are removed first, so repeated calls, such as the one from
        // FilterCategoriesSelectionListener.onApply, do not duplicate chips.
        getBinding().chipGroupCategories.removeAllViews();
        if (categories != null) {
            for (ImsFilterGroup category2 : categories) {
                List<ImsFilterItem> list = category2.items;
                if (list != null) {
                    for (ImsFilterItem item : list) {
                        // One chip is drawn for each draft-selected item across all groups. The
                        // label is the group subtitle, a slash and the item subtitle; a group
                        // "Shoes" with item "Sneakers" gives "Shoes/Sneakers".
                        if (item.tempSelected) {
                            // The chip is inflated against the chip group for layout params, not
                            // attached, then added explicitly below.
                            final Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.ims_category_chip_item, getBinding().chipGroupCategories, false);
                            chip.setText(category2.subtitle + "/" + item.subtitle);
                            chip.setOnCloseIconClickListener(new MultiActionClickListener(item, this, chip, 3));
                            getBinding().chipGroupCategories.addView(chip);
                        }
                    }
                }
            }
        }
    }

    /**
     * Closing a chip clears only the item's draft and removes that chip view; isSelected stays
     * unchanged until Apply.
     */
    private static final void addCategoryChips$lambda$24$lambda$23$lambda$22(ImsFilterItem selection, ImsFilterBottomSheet imsFilterBottomSheet, Chip chip, View it) {
        selection.tempSelected = false;
        imsFilterBottomSheet.getBinding().chipGroupCategories.removeView(chip);
    }

    private static final void listener$lambda$13$lambda$1(ImsFilterBottomSheet imsFilterBottomSheet, View view) {
        imsFilterBottomSheet.dismiss();
    }

    /**
     * Apply copies drafts into isSelected for categories first, then for availability. It notifies
     * the listener only afterwards, so the listener sees the new selections, and then it
     * dismisses.
     */
    private static final void listener$lambda$13$lambda$6(ImsFilterBottomSheet imsFilterBottomSheet, View view) {
        ImsFilter categoryFilter = ImsFilters.findCategoryFilter(imsFilterBottomSheet.getViewModel().filters);
        if (categoryFilter != null) {
            List<ImsFilterGroup> categoryGroup = categoryFilter.groups;
            if (categoryGroup != null) {
                for (ImsFilterGroup group : categoryGroup) {
                    List<ImsFilterItem> childItem = group.items;
                    if (childItem != null) {
                        for (ImsFilterItem child : childItem) {
                            child.isSelected = child.tempSelected;
                        }
                    }
                }
            }
        }
        ImsFilter availabilityFilter = ImsFilters.findAvailabilityFilter(imsFilterBottomSheet.getViewModel().filters);
        if (availabilityFilter != null) {
            List<ImsAvailabilityFilter> availabilityGroup = availabilityFilter.availabilityOptions;
            if (availabilityGroup != null) {
                for (ImsAvailabilityFilter imsAvailabilityFilter : availabilityGroup) {
                    imsAvailabilityFilter.isSelected = imsAvailabilityFilter.tempSelected;
                }
            }
        }
        // A null listener still lets the sheet close, but nothing outside learns that the filters
        // changed.
        OnFilterApplyListener onFilterApplyListener = imsFilterBottomSheet.onFilterApplyListener;
        if (onFilterApplyListener != null) {
            onFilterApplyListener.onApply();
        }
        imsFilterBottomSheet.dismiss();
    }

    /**
     * The visibility of the list decides the branch. Opening it shows the rows, scrolls to the
     * bottom and points the arrow up; closing hides the list and points the arrow right.
     */
    private static final void listener$lambda$13$lambda$8(ChipFilterListBinding binding, ImsFilterBottomSheet imsFilterBottomSheet, View view) {
        if (binding.rcvAvailability.getVisibility() == View.GONE) {
            binding.rcvAvailability.setVisibility(View.VISIBLE);
            // The scroll is posted so it runs after the newly visible rows are laid out; scrolling
            // earlier would stop at the old bottom.
            imsFilterBottomSheet.getBinding().nestedScroll.post(() -> scrollToBottom(imsFilterBottomSheet));
            imsFilterBottomSheet.setGroupSelectionArrow(R.drawable.ic_arrow_up);
        } else {
            ViewUtils2.hide(binding.rcvAvailability);
            imsFilterBottomSheet.setGroupSelectionArrow(R.drawable.ic_arrow_right);
        }
    }

    /**
     * Opening the picker needs both a category filter and an attached activity. Otherwise the
     * click does nothing.
     */
    private static final void listener$lambda$13$lambda$11(ImsFilterBottomSheet imsFilterBottomSheet, View view) {
        ImsFilter categoryFilter = ImsFilters.findCategoryFilter(imsFilterBottomSheet.getViewModel().filters);
        if (categoryFilter != null) {
            FragmentActivity fragmentActivity = imsFilterBottomSheet.getActivity();
            if (fragmentActivity != null) {
                BottomSheetDialog bottomSheetDialog = imsFilterBottomSheet.dialogFragment;
                if (bottomSheetDialog != null) {
                    // The dialog is hidden rather than dismissed, so this fragment, its drafts and
                    // its chips survive while the picker is open, and onClear can show it again.
                    bottomSheetDialog.hide();
                }
                // The picker receives the same category filter object, so draft flags it changes
                // are the ones this sheet reads.
                ImsFilterCategoryBottomSheet imsFilterCategoryBottomSheet = new ImsFilterCategoryBottomSheet(categoryFilter);
                imsFilterCategoryBottomSheet.show(fragmentActivity.getSupportFragmentManager(), "");
                imsFilterCategoryBottomSheet.setOnCategoriesSelectionListener(new FilterCategoriesSelectionListener(imsFilterBottomSheet));
            }
        }
    }

    private final void setupFullHeight(View bottomSheet) {
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        // MATCH_PARENT makes the sheet container fill the screen height instead of wrapping its
        // content.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        bottomSheet.setLayoutParams(layoutParams);
    }

    private static final void listener$lambda$13$lambda$8$lambda$7(ImsFilterBottomSheet imsFilterBottomSheet) {
        // FOCUS_DOWN scrolls the nested scroll view to its end, bringing the newly expanded
        // availability rows into view.
        imsFilterBottomSheet.getBinding().nestedScroll.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public int getTheme() {
        // The sheet style is supplied here, so every instance uses BottomSheetDialogTheme whatever
        // the caller's theme.
        return R.style.BottomSheetDialogTheme;
    }

    // Entry points used by the show and click listener classes.
    public static void onSheetShown(ImsFilterBottomSheet sheet, DialogInterface dialog) {
        onViewCreated$lambda$0(sheet, dialog);
    }

    public static void onResetClicked(ImsFilterBottomSheet sheet, View view) {
        listener$lambda$13$lambda$12(sheet, view);
    }

    public static void onCloseClicked(ImsFilterBottomSheet sheet, View view) {
        listener$lambda$13$lambda$1(sheet, view);
    }

    public static void scrollToBottom(ImsFilterBottomSheet sheet) {
        listener$lambda$13$lambda$8$lambda$7(sheet);
    }

    public static void onApplyClicked(ImsFilterBottomSheet sheet, View view) {
        listener$lambda$13$lambda$6(sheet, view);
    }

    public static void onAvailabilityHeaderClicked(ChipFilterListBinding binding, ImsFilterBottomSheet sheet, View view) {
        listener$lambda$13$lambda$8(binding, sheet, view);
    }

    public static void onChipClosed(ImsFilterItem item, ImsFilterBottomSheet sheet, Chip chip, View view) {
        addCategoryChips$lambda$24$lambda$23$lambda$22(item, sheet, chip, view);
    }

    public static void onCategoryHeaderClicked(ImsFilterBottomSheet sheet, View view) {
        listener$lambda$13$lambda$11(sheet, view);
    }
}
