/*
 * Fragment for the size step of building a set: it shows four chip groups, one per size scheme in
 * SchemaConstants, and records the chosen sizes on the shared SetRevampViewModel. onViewCreated
 * runs initPostActivityCreated, which makes the view model's validationLiveData rerun initViews
 * and then calls initViews itself; initViews rebuilds every chip through resetAllSize and restores
 * checks from currentColorGroup.sizes. Checking a chip narrows the screen to its group via
 * hideAllSizesExcept, whose enable check calls isSizePresent, and that method writes the checked
 * labels, categoryName and tags back to the view model. The positive button repeats those checks
 * before calling navigationListener.onNext; the negative button calls onPrevious.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.lifecycle.Observer;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.FragmentSizeBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.ColorRectangleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SizeRevampFragment extends Hilt_SizeRevampFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding returns it unchecked, so every
     * view access must happen while the view exists.
     */
    @Nullable
    private FragmentSizeBinding _binding;
    @NotNull
    private String pageName;
    @NotNull
    private String path;
    /**
     * Receives onNext after a positive click passes both checks, and onPrevious from the negative
     * button.
     */
    @NotNull
    private final AddColorDetailsRevampFragment.NavigationListener navigationListener;
    /**
     * Shared state for the whole flow: currentColorGroup, selectedVariant, setData and
     * validationLiveData are all read or written through it. It must be assigned before
     * onViewCreated, since getViewModel returns null while this is unset.
     */
    public SetRevampViewModel viewModel;

    /**
     * Observer and listeners are built once in the constructor, so the same instances are
     * reattached each time initViews or addChipList runs.
     */
    @NotNull
    private final Observer<Resource<Boolean>> refreshScreenObserver;
    @NotNull
    private final View.OnClickListener onClickListener;
    @NotNull
    private final View.OnClickListener onChipClickListener;

    public SizeRevampFragment(@NotNull AddColorDetailsRevampFragment.NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        pageName = "SizeRevampFragment";
        path = "/SizeRevampFragment";

        this.refreshScreenObserver = resource -> refreshScreen(this, resource);
        this.onClickListener = view -> handleClick(this, view);
        this.onChipClickListener = view -> handleChipClick(this, view);
    }

    /**
     * Ignores the emitted Resource entirely; any emission just rebuilds the screen from the view
     * model.
     */
    private static final void refreshScreen(SizeRevampFragment fragment, Resource resource) {
        fragment.initViews();
    }

    private static final void handleClick(SizeRevampFragment fragment, View view) {
        // Each branch passes the clicked view and one binding widget to f.g, and only the first
        // branch whose call returns true runs.
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().changeSizeOption)) {
            // Change-size clears both the chosen sizes and the per-size quantities of the current
            // color group before rebuilding the chips, so no quantity remains for a size that is
            // no longer picked.
            SetRevampViewModel.ColorGroup colorGroup = fragment.getViewModel().currentColorGroup;
            List<String> sizes = colorGroup == null ? null : colorGroup.sizes;
            if (sizes != null) {
                sizes.clear();
            }

            SetRevampViewModel.ColorGroup colorGroup2 = fragment.getViewModel().currentColorGroup;
            ArrayList<kotlin.Pair<String, Object>> sizeQuantities = colorGroup2 == null ? null : colorGroup2.sizeQuantities;
            if (sizeQuantities != null) {
                sizeQuantities.clear();
            }

            fragment.resetAllSize();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().btnPositive)) {
            // A missing color name is reported before a missing size, and isSizePresent only runs
            // once the color is known, because it also saves the selection into the view model.
            if (!fragment.arePreviousDataFilled()) {
                fragment.showError(fragment.getString(R.string.data_not_filled));
            } else if (fragment.isSizePresent()) {
                fragment.navigationListener.onNext(fragment);
            } else {
                fragment.showError(fragment.getString(R.string.please_select_size));
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().btnNegative)) {
            fragment.navigationListener.onPrevious(fragment);
        }
    }

    private static final void handleChipClick(SizeRevampFragment fragment, View view) {
        // The click arrives after the chip has toggled, so isChecked false means the user just
        // unchecked it.
        if (view instanceof Chip) {
            Chip chip = (Chip) view;
            if (!chip.isChecked()) {
                // If another chip in the same group is still checked, the current layout is kept;
                // only clearing the last one calls resetAllSize, which recreates every chip
                // unchecked.
                if (chip.getParent() instanceof ChipGroup) {
                    ChipGroup chipGroup = (ChipGroup) chip.getParent();
                    int childCount = chipGroup.getChildCount();
                    int index = 0;

                    while (index < childCount) {
                        int next = index + 1;

                        if ((chipGroup.getChildAt(index) instanceof Chip) && ((Chip) chipGroup.getChildAt(index)).isChecked()) {
                            return;
                        }

                        index = next;
                    }
                }
                fragment.resetAllSize();
                return;
            }

            // A newly checked chip narrows the screen to the group holding its ChipGroup; a chip
            // whose parent matches none of the four groups changes nothing.
            ViewParent parent = chip.getParent();
            if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeOption1)) {
                fragment.hideAllSizesExcept(fragment.getBinding().groupSizeOption1);
            } else if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeInInches)) {
                fragment.hideAllSizesExcept(fragment.getBinding().groupSizeInInches);
            } else if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeInAges)) {
                fragment.hideAllSizesExcept(fragment.getBinding().groupSizeInAges);
            } else if (ch.qos.logback.core.net.ssl.f.g(parent, fragment.getBinding().sizeOption4)) {
                fragment.hideAllSizesExcept(fragment.getBinding().groupSizeOption4);
            }
        }
    }

    // Entry points used by the listener objects created in the constructor.
    public static void dispatchRefreshScreen(SizeRevampFragment fragment, Resource resource) {
        refreshScreen(fragment, resource);
    }

    public static void dispatchClick(SizeRevampFragment fragment, View view) {
        handleClick(fragment, view);
    }

    public static void dispatchChipClick(SizeRevampFragment fragment, View view) {
        handleChipClick(fragment, view);
    }

    /**
     * True only when a current color group exists and has a color name; both the positive button
     * and the enable check in hideAllSizesExcept depend on it.
     */
    private final boolean arePreviousDataFilled() {
        SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
        if ((colorGroup == null ? null : colorGroup.colorName) == null) {
            return false;
        }
        return true;
    }

    private final void initObservers() {
        // Bound to the view lifecycle owner, so the observation ends when the view is destroyed
        // and a fresh one is added on the next onViewCreated.
        getViewModel().validationLiveData.observe(getViewLifecycleOwner(), refreshScreenObserver);
    }

    private final void initViews() {
        getBinding().previewHolder.descriptionText.setText(getString(R.string.sets_select_color_desc));
        // resetAllSize must come first because it recreates every chip unchecked; the loop below
        // then checks chips again from the stored sizes.
        resetAllSize();
        SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
        if (colorGroup != null && !colorGroup.sizes.isEmpty()) {
            // The first stored size found in any scheme decides the group, tested against option
            // 1, inches, ages and option 4 in that order, then the loop stops. Example: if the
            // first stored size is in SIZE_OPTION_3, the ages chips matching any stored size are
            // checked and only groupSizeInAges stays visible.
            Iterator<String> it = colorGroup.sizes.iterator();
            while (it.hasNext()) {
                String next = it.next();
                if (Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_1()).contains(next)) {
                    preselectSizesFromViewModel(getBinding().sizeOption1);
                    hideAllSizesExcept(getBinding().groupSizeOption1);
                    break;
                } else if (Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_2()).contains(next)) {
                    preselectSizesFromViewModel(getBinding().sizeInInches);
                    hideAllSizesExcept(getBinding().groupSizeInInches);
                    break;
                } else if (Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_3()).contains(next)) {
                    preselectSizesFromViewModel(getBinding().sizeInAges);
                    hideAllSizesExcept(getBinding().groupSizeInAges);
                    break;
                } else if (Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_4()).contains(next)) {
                    preselectSizesFromViewModel(getBinding().sizeOption4);
                    hideAllSizesExcept(getBinding().groupSizeOption4);
                    break;
                }
            }
        }

        SetRevampViewModel.ColorGroup colorGroup2 = getViewModel().currentColorGroup;
        // The color preview is drawn only when a color name exists, using an empty code when
        // colorCode is null.
        String colorName = colorGroup2 == null ? null : colorGroup2.colorName;
        if (colorName != null) {
            ColorRectangleView colorRectangleView = getBinding().previewHolder.colorView;
            SetRevampViewModel.ColorGroup colorGroup3 = getViewModel().currentColorGroup;
            ColorRectangleView.setColor(colorRectangleView, colorName, colorGroup3 != null && colorGroup3.colorCode != null ? colorGroup3.colorCode : "", null, 4, null);
        }
        // Setting the listeners again on each refresh replaces the earlier ones, so the shared
        // onClickListener stays the only handler for these buttons.
        getBinding().btnPositive.setOnClickListener(this.onClickListener);
        getBinding().btnNegative.setOnClickListener(this.onClickListener);
        getBinding().changeSizeOption.setOnClickListener(this.onClickListener);
    }

    private final void preselectSizesFromViewModel(ChipGroup chipGroup) {
        // Checks every chip whose label is in currentColorGroup.sizes but never unchecks one,
        // relying on resetAllSize having just built unchecked chips.
        int childCount = chipGroup.getChildCount();
        int index = 0;

        while (index < childCount) {
            int next = index + 1;

            if (chipGroup.getChildAt(index) instanceof Chip) {
                Chip chip = (Chip) chipGroup.getChildAt(index);
                SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
                if (colorGroup != null && colorGroup.sizes.contains(chip.getText().toString())) {
                    chip.setChecked(true);
                }
            }
            index = next;
        }
    }

    private final void resetAllSize() {
        // Returns the screen to its unpicked state: all four groups visible, change-size hidden,
        // positive button off, and every chip recreated unchecked.
        ViewUtils2.hide(getBinding().changeSizeOption);
        getBinding().groupSizeOption1.setVisibility(View.VISIBLE);
        getBinding().groupSizeInInches.setVisibility(View.VISIBLE);
        getBinding().groupSizeInAges.setVisibility(View.VISIBLE);
        getBinding().groupSizeOption4.setVisibility(View.VISIBLE);
        getBinding().btnPositive.setEnabled(false);

        addChipList(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_1()), getBinding().sizeOption1);
        addChipList(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_2()), getBinding().sizeInInches);
        addChipList(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_3()), getBinding().sizeInAges);
        addChipList(Arrays.asList(SchemaConstants.Companion.getSIZE_OPTION_4()), getBinding().sizeOption4);

        // If the variant already has a categoryName and other color groups fix the scheme, only
        // that category's group stays visible; a categoryName matching none of the four cases
        // leaves all groups shown.
        SetRevampViewModel.SetVariant setVariant = getViewModel().selectedVariant;
        String categoryName = setVariant == null ? null : setVariant.categoryName;
        if (categoryName != null) {
            SetRevampViewModel.SetVariant setVariant2 = getViewModel().selectedVariant;
            ArrayList<SetRevampViewModel.ColorGroup> colorGroups = setVariant2 == null ? null : setVariant2.colorGroups;
            if (colorGroups != null) {
                SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
                if (colorGroup != null) {

                    // Example: 2 color groups with the current one selected, or 1 group with it
                    // unselected, pass the test; 1 group with the current one selected does not,
                    // so every scheme stays open.
                    if ((colorGroup.isSelected && colorGroups.size() > 1) || (!colorGroup.isSelected && colorGroups.size() > 0)) {
                        switch (categoryName) {
                            case "Size Option 1":
                                hideAllSizesExcept(getBinding().groupSizeOption1);
                                break;
                            case "For Adults ( Size in Inches)":
                                hideAllSizesExcept(getBinding().groupSizeInInches);
                                break;
                            case "For Kids( Select the age)":
                                hideAllSizesExcept(getBinding().groupSizeInAges);
                                break;
                            case "Size Option 4":
                                hideAllSizesExcept(getBinding().groupSizeOption4);
                                break;
                        }
                    }
                }
            }
        }


    }

    private final void hideAllSizesExcept(View view) {
        // Shows only the given group, enables the positive button from arePreviousDataFilled and
        // isSizePresent, and shows change-size unless the scheme is fixed.
        ViewUtils2.hide(getBinding().groupSizeOption1);
        ViewUtils2.hide(getBinding().groupSizeInInches);
        ViewUtils2.hide(getBinding().groupSizeInAges);
        ViewUtils2.hide(getBinding().groupSizeOption4);

        view.setVisibility(View.VISIBLE);

        // The && matters: isSizePresent, which writes the selection into the view model, runs only
        // when the color name is set. This is where each newly checked chip gets saved.
        getBinding().btnPositive.setEnabled(arePreviousDataFilled() && isSizePresent());
        getBinding().changeSizeOption.setVisibility(View.VISIBLE);

        SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
        if (colorGroup != null) {
            SetRevampViewModel.SetVariant setVariant = getViewModel().selectedVariant;
            if (setVariant != null) {
                // This is the negation of the lock test in resetAllSize, so change-size is hidden
                // exactly when other color groups fix the scheme, such as 2 groups with the
                // current one selected. If the group or the variant is null, the VISIBLE set above
                // stands.
                if ((!colorGroup.isSelected || setVariant.colorGroups.size() <= 1) && (colorGroup.isSelected || setVariant.colorGroups.size() <= 0)) {
                    getBinding().changeSizeOption.setVisibility(View.VISIBLE);
                } else {
                    ViewUtils2.hide(getBinding().changeSizeOption);
                }
            }
        }

    }

    private final void addChipList(List<String> list, ChipGroup chipGroup) {
        // Replaces the group's children with one checkable chip per label, inflated from
        // single_chip_layout. Each id is the label's hashCode, so equal labels in different groups
        // get equal ids.
        chipGroup.removeAllViews();
        Iterator<String> it = list.iterator();

        while (it.hasNext()) {
            Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.single_chip_layout, chipGroup, false);
            String next = it.next();
            chip.setId(next.hashCode());
            chip.setText(next);
            chip.setCheckable(true);
            chip.setOnClickListener(this.onChipClickListener);
            chipGroup.addView(chip);
        }
    }

    private final boolean isSizePresent() {
        // Scans all four groups; when nothing is checked it returns false without writing
        // anything. categoryName ends as the last scanned group with a checked chip, and these
        // strings must match the cases resetAllSize switches on.
        HashSet checkedSizes = new HashSet();
        String categoryName = "";
        int childCount2 = getBinding().sizeOption1.getChildCount();
        int i2 = 0;
        while (i2 < childCount2) {
            int i3 = i2 + 1;

            if ((getBinding().sizeOption1.getChildAt(i2) instanceof Chip) && ((Chip) getBinding().sizeOption1.getChildAt(i2)).isChecked()) {
                checkedSizes.add(((Chip) getBinding().sizeOption1.getChildAt(i2)).getText().toString());
                categoryName = "Size Option 1";
            }

            i2 = i3;
        }
        int childCount3 = getBinding().sizeInInches.getChildCount();
        int i4 = 0;

        while (i4 < childCount3) {
            i2 = i4 + 1;

            if ((getBinding().sizeInInches.getChildAt(i4) instanceof Chip) && ((Chip) getBinding().sizeInInches.getChildAt(i4)).isChecked()) {
                checkedSizes.add(((Chip) getBinding().sizeInInches.getChildAt(i4)).getText().toString());
                categoryName = "For Adults ( Size in Inches)";

            }
            i4 = i2;
        }
        int childCount4 = getBinding().sizeInAges.getChildCount();
        int i5 = 0;

        while (i5 < childCount4) {
            i4 = i5 + 1;

            if ((getBinding().sizeInAges.getChildAt(i5) instanceof Chip) && ((Chip) getBinding().sizeInAges.getChildAt(i5)).isChecked()) {
                checkedSizes.add(((Chip) getBinding().sizeInAges.getChildAt(i5)).getText().toString());
                categoryName = "For Kids( Select the age)";
            }

            i5 = i4;
        }
        int childCount5 = getBinding().sizeOption4.getChildCount();
        int i6 = 0;

        while (i6 < childCount5) {
            i5 = i6 + 1;

            if ((getBinding().sizeOption4.getChildAt(i6) instanceof Chip) && ((Chip) getBinding().sizeOption4.getChildAt(i6)).isChecked()) {
                checkedSizes.add(((Chip) getBinding().sizeOption4.getChildAt(i6)).getText().toString());
                categoryName = "Size Option 4";
            }

            i6 = i5;

        }

        // Example: two checked chips in sizeInInches give categoryName "For Adults ( Size in
        // Inches)", tags as a new list copied from SIZE_OPTION_2, and sizes replaced by those two
        // labels. Size Option 1 takes its tags from SIZE_OPTION_1_SHORT rather than SIZE_OPTION_1.
        if (!checkedSizes.isEmpty()) {
            switch (categoryName) {
                case "For Adults ( Size in Inches)":
                    getViewModel().setData.tags = new ArrayList(Arrays.asList(Arrays.copyOf(SchemaConstants.Companion.getSIZE_OPTION_2(), SchemaConstants.Companion.getSIZE_OPTION_2().length)));
                    break;
                case "Size Option 1":
                    getViewModel().setData.tags = new ArrayList(Arrays.asList(Arrays.copyOf(SchemaConstants.Companion.getSIZE_OPTION_1_SHORT(), SchemaConstants.Companion.getSIZE_OPTION_1_SHORT().length)));
                    break;
                case "For Kids( Select the age)":
                    getViewModel().setData.tags = new ArrayList(Arrays.asList(Arrays.copyOf(SchemaConstants.Companion.getSIZE_OPTION_3(), SchemaConstants.Companion.getSIZE_OPTION_3().length)));
                    break;
                case "Size Option 4":
                    getViewModel().setData.tags = new ArrayList(Arrays.asList(Arrays.copyOf(SchemaConstants.Companion.getSIZE_OPTION_4(), SchemaConstants.Companion.getSIZE_OPTION_4().length)));
                    break;
            }


            SetRevampViewModel.SetVariant setVariant = getViewModel().selectedVariant;
            if (setVariant != null) {
                setVariant.categoryName = categoryName;
            }

            // sizes is cleared and then refilled from a HashSet, so its order follows the set's
            // iteration rather than chip order, and repeated labels appear once.
            SetRevampViewModel.ColorGroup colorGroup = getViewModel().currentColorGroup;
            if (colorGroup != null) {
                List<String> list = colorGroup.sizes;
                if (list != null) {
                    list.clear();
                }
            }

            SetRevampViewModel.ColorGroup colorGroup2 = getViewModel().currentColorGroup;
            if (colorGroup2 != null) {
                List<String> list2 = colorGroup2.sizes;
                if (list2 != null) {
                    list2.addAll(checkedSizes);
                }
            }
            return true;
        }

        return false;

    }

    public final void initPostActivityCreated() {
        // progressController is assigned before observing and drawing, so the view model already
        // has it when the first screen build runs.
        getViewModel().progressController = getSvBaseViewModel();
        initObservers();
        initViews();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this._binding = FragmentSizeBinding.inflate(layoutInflater, viewGroup);
        return getBinding().rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the inflated views be released once the view is gone; any
        // later getBinding call returns null.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initPostActivityCreated();
    }

    private final FragmentSizeBinding getBinding() {
        return this._binding;
    }

    /**
     * Default page name and path are set in the constructor and can be replaced through
     * setPageName and setPath.
     */
    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    /**
     * Returns the assigned view model, or null when setViewModel has not been called.
     */
    @NotNull
    public final SetRevampViewModel getViewModel() {
        SetRevampViewModel setRevampViewModel = this.viewModel;
        if (setRevampViewModel != null) {
            return setRevampViewModel;
        }
        return null;
    }

    public void setPageName(@NotNull String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setViewModel(@NotNull SetRevampViewModel setRevampViewModel) {
        this.viewModel = setRevampViewModel;
    }
}
