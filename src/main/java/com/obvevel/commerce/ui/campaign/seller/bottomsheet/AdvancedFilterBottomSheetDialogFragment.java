/*
 * Builds a bottom sheet for advanced campaign filters, with a menu list beside a non-swipeable
 * pager of filter pages. Both are backed by the view model's selectedFilters list. Tapping a menu
 * row moves the pager to that page. Apply reads the isSelected flags in every filter type, stores
 * the chosen sort, status and category ids on that type, then tells the listener and dismisses;
 * Clear All resets the flags and choices instead. The binding exists only from onCreateView to
 * onDestroyView, and the view model must be set before initViews runs, since every setup step
 * reads it.
 */
package com.obvevel.commerce.ui.campaign.seller.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.PagerWithButtonsBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.FilterOptionAdapter;
import com.obvevel.commerce.ui.campaign.seller.adaptor.FilterOptionListener;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterCategory;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;
import com.obvevel.commerce.ui.campaign.seller.model.FilterOption;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.AdvancedFiltersViewModel;
import com.obvevel.commerce.ui.campaign.seller.viewpager.SellerFilterPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdvancedFilterBottomSheetDialogFragment extends Hilt_AdvancedFilterBottomSheetDialogFragment implements FilterOptionListener {

    /**
     * Told after the sheet writes or resets the choices, just before it dismisses itself. With no
     * listener set, the sheet still applies or clears and closes.
     */
    public interface AdvancedFilterListener {
        void onFilterApplied();
        void onFilterCleared();
    }

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding returns it unchecked, so
     * calls made outside that window get null.
     */
    @Nullable
    private PagerWithButtonsBinding _binding;

    private PagerWithButtonsBinding getBinding() {
        return _binding;
    }

    /**
     * Source of selectedFilters, the one list that both adapters receive and that the click
     * handlers read and write; getViewModel returns whatever is stored here, which is null if
     * never set.
     */
    public AdvancedFiltersViewModel viewModel;

    private @Nullable AdvancedFilterListener onAdvancedFilterApplied;

    public final @Nullable AdvancedFilterListener getOnAdvancedFilterApplied() {
        return onAdvancedFilterApplied;
    }

    public final void setOnAdvancedFilterApplied(@Nullable AdvancedFilterListener advancedFilterListener) {
        onAdvancedFilterApplied = advancedFilterListener;
    }

    /**
     * Styles the dialog with the app's bottom sheet theme.
     */
    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    /**
     * Inflates the layout, then looks up each required child in turn. Several children are only
     * checked for presence; the binding keeps just the apply button as firstButton, the clear
     * button as secondButton, the menu list and the pager.
     */
    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_seller_advanced_filter_bottomsheet, viewGroup, false);
        int i = R.id.appBarLayout;
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.appBarLayout)) != null) {
            i = R.id.btApplyFilter;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btApplyFilter);
            if (materialButton != null) {
                i = R.id.btClearAll;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.btClearAll);
                if (materialButton2 != null) {
                    i = R.id.rvAdvancedFilterMenu;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.rvAdvancedFilterMenu);
                    if (recyclerView != null) {
                        i = R.id.separator;
                        if (((Guideline) ViewBindings.findChildViewById(inflate, R.id.separator)) != null) {
                            i = R.id.toolbarAdvance;
                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbarAdvance);
                            if (toolbar != null) {
                                i = R.id.tvTitle;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tvTitle)) != null) {
                                    i = R.id.vEnd;
                                    if (ViewBindings.findChildViewById(inflate, R.id.vEnd) != null) {
                                        i = R.id.vOptionEnd;
                                        View optionEndView = ViewBindings.findChildViewById(inflate, R.id.vOptionEnd);
                                        if (optionEndView != null) {
                                            i = R.id.vStart;
                                            View startView = ViewBindings.findChildViewById(inflate, R.id.vStart);
                                            if (startView != null) {
                                                i = R.id.vpFilterScreen;
                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.vpFilterScreen);
                                                if (viewPager2 != null) {
                                                    _binding = new PagerWithButtonsBinding((CoordinatorLayout) inflate, materialButton, materialButton2, recyclerView, viewPager2);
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
        // Reached only when a lookup failed; i still holds the id of that view, so the message
        // names the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews();
    }

    /**
     * Drops the binding so the sheet holds no views once they are destroyed; getBinding returns
     * null from here on.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _binding = null;
    }

    /**
     * The pager gets its adapter first, then the menu list, then the button handlers; all three
     * read the binding, so this runs from onViewCreated.
     */
    public final void initViews() {
        setupViewPager();
        initRecyclerView();
        listeners();
    }

    private final void initRecyclerView() {
        RecyclerView recyclerView = getBinding().recyclerView;
        // Vertical menu of filter types; its adapter gets the same selectedFilters list the pager
        // shows and reports row taps back through onFilterOptionClick.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(new FilterOptionAdapter(getViewModel().selectedFilters, this));
    }

    private final void listeners() {
        getBinding().firstButton.setOnClickListener(v -> onApplyFilterClick(this, v));
        getBinding().secondButton.setOnClickListener(v -> onClearAllClick(this, v));
    }

    /**
     * For every filter type, unticks all sort, status and category options and sets the three
     * stored choices to null, skipping any null option list, then calls onFilterCleared and
     * dismisses. Afterwards selectedCategories is null, whereas an apply with nothing ticked
     * stores an empty list.
     */
    private static final void onClearAllClick$lambda$2(AdvancedFilterBottomSheetDialogFragment advancedFilterBottomSheetDialogFragment, View view) {
        for (AdvancedFilterType advancedFilterType : advancedFilterBottomSheetDialogFragment.getViewModel().selectedFilters) {
            List<FilterOption> list = advancedFilterType.sortingOptions;
            if (list != null) {
                Iterator<FilterOption> it = list.iterator();
                while (it.hasNext()) {
                    it.next().isSelected = false;
                }
            }
            List<FilterOption> list2 = advancedFilterType.statues;
            if (list2 != null) {
                Iterator<FilterOption> it2 = list2.iterator();
                while (it2.hasNext()) {
                    it2.next().isSelected = false;
                }
            }
            List<AdvancedFilterCategory> list3 = advancedFilterType.categories;
            if (list3 != null) {
                Iterator<AdvancedFilterCategory> it3 = list3.iterator();
                while (it3.hasNext()) {
                    it3.next().isSelected = false;
                }
            }
            advancedFilterType.selectedStatus = null;
            advancedFilterType.selectedSortBy = null;
            advancedFilterType.selectedCategories = null;
        }
        AdvancedFilterListener advancedFilterListener = advancedFilterBottomSheetDialogFragment.onAdvancedFilterApplied;
        if (advancedFilterListener != null) {
            advancedFilterListener.onFilterCleared();
        }
        advancedFilterBottomSheetDialogFragment.dismiss();
    }

    /**
     * For every filter type, stores the first ticked sort option, the first ticked status (null
     * when none is ticked or the list is null) and the ids of all ticked categories in list order.
     * Example: categories A ticked, B not, C ticked gives selectedCategories [A.id, C.id]; none
     * ticked gives an empty list; a null category list gives null. Then it calls onFilterApplied
     * and dismisses.
     */
    private static final void onApplyFilterClick$lambda$5(AdvancedFilterBottomSheetDialogFragment advancedFilterBottomSheetDialogFragment, View view) {
        for (AdvancedFilterType advancedFilterType : advancedFilterBottomSheetDialogFragment.getViewModel().selectedFilters) {
            List<FilterOption> list = advancedFilterType.sortingOptions;
            Object obj = null;
            if (list != null) {
                Iterator<FilterOption> it = list.iterator();
                // Linear scan that stops at the first ticked option; later ticked ones are
                // ignored, so at most one sort is kept.
                while (true) {
                    if (!it.hasNext()) {
                        obj = null;
                        break;
                    } else {
                        obj = it.next();
                        if (((FilterOption) obj).isSelected) {
                            break;
                        }
                    }
                }
            }
            advancedFilterType.selectedSortBy = (FilterOption) obj;
            List<FilterOption> list2 = advancedFilterType.statues;
            Object obj2 = null;
            if (list2 != null) {
                Iterator<FilterOption> it2 = list2.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        obj2 = null;
                        break;
                    } else {
                        obj2 = it2.next();
                        if (((FilterOption) obj2).isSelected) {
                            break;
                        }
                    }
                }
            }
            advancedFilterType.selectedStatus = (FilterOption) obj2;
            List<AdvancedFilterCategory> list3 = advancedFilterType.categories;
            ArrayList<String> selectedIds = null;
            if (list3 != null) {
                ArrayList<AdvancedFilterCategory> checkedCategories = new ArrayList<>();
                Iterator<AdvancedFilterCategory> it3 = list3.iterator();
                while (it3.hasNext()) {
                    AdvancedFilterCategory next = it3.next();
                    if (next.isSelected) {
                        checkedCategories.add(next);
                    }
                }
                // collectionSizeOrDefault returns the size of checkedCategories here, so the id
                // list is sized exactly for the ticked categories.
                selectedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedCategories, 10));
                Iterator<AdvancedFilterCategory> it4 = checkedCategories.iterator();
                while (it4.hasNext()) {
                    selectedIds.add(it4.next().getId());
                }
            }
            advancedFilterType.selectedCategories = selectedIds;
        }
        AdvancedFilterListener advancedFilterListener = advancedFilterBottomSheetDialogFragment.onAdvancedFilterApplied;
        if (advancedFilterListener != null) {
            advancedFilterListener.onFilterApplied();
        }
        advancedFilterBottomSheetDialogFragment.dismiss();
    }

    /**
     * Static bridges called by the click lambdas set in listeners.
     */
    public static void onApplyFilterClick(AdvancedFilterBottomSheetDialogFragment fragment, View view) {
        onApplyFilterClick$lambda$5(fragment, view);
    }

    public static void onClearAllClick(AdvancedFilterBottomSheetDialogFragment fragment, View view) {
        onClearAllClick$lambda$2(fragment, view);
    }

    /**
     * Runs only while the sheet is attached to an activity; otherwise the pager stays without an
     * adapter. Swiping is turned off, so the menu is the only way to change page.
     */
    private final void setupViewPager() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            getBinding().viewPager.setAdapter(new SellerFilterPagerAdapter(activity, getViewModel().selectedFilters));
            getBinding().viewPager.setUserInputEnabled(false);
        }
    }

    /**
     * Called with the tapped menu position, which is used directly as the pager page index, so
     * menu rows and pages must keep the same order; the jump is not animated.
     */
    @Override
    public void onFilterOptionClick(int i) {
        getBinding().viewPager.setCurrentItem(i, false);
    }

    @NotNull
    public final AdvancedFiltersViewModel getViewModel() {
        AdvancedFiltersViewModel advancedFiltersViewModel = this.viewModel;
        if (advancedFiltersViewModel != null) {
            return advancedFiltersViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull AdvancedFiltersViewModel advancedFiltersViewModel) {
        this.viewModel = advancedFiltersViewModel;
    }
}
