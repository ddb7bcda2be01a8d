/*
 * Shows inventory sort options in a bottom-sheet list and writes the user's choice into the shared
 * ImsViewModel. Each time the view is created, initViews rebuilds the sort groups: the
 * repository's default group first, then availability and allocated, plus return and bad stock
 * when isApob is true. It stores them in viewModel.sortGroups, restores the earlier selection onto
 * them and binds them to ImsSummaryAdapter. Selection is held in the enabled flag of each
 * InventoryEntry. onApplyClick stores the first group holding an enabled entry as
 * viewModel.selectedSort, while onDefaultClick falls back to the view model's applySort. Both then
 * notify the SortingApplyListener and dismiss.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImsInventorySortingBottomSheetBinding;
import com.obvevel.commerce.ui.filter.ui.subfragment.FilterClickDispatcher;
import com.obvevel.commerce.ui.ims.adapter.ImsSummaryAdapter;
import com.obvevel.commerce.ui.ims.model.InventoryEntry;
import com.obvevel.commerce.ui.ims.model.InventoryQuery;
import com.obvevel.commerce.ui.ims.model.InventorySortKey;
import com.obvevel.commerce.ui.ims.model.SortType;
import com.obvevel.commerce.ui.ims.model.SortValue;
import com.obvevel.commerce.ui.ims.repositories.DefaultSortRepository;
import com.obvevel.commerce.ui.ims.viewmodel.ImsViewModel;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Hilt generates the superclass that performs injection, so the hosting activity must also be a
 * Hilt entry point.
 */
@AndroidEntryPoint
public final class ImsInventorySortingBottomSheet extends Hilt_ImsInventorySortingBottomSheet {

    /**
     * Set in onCreateView and read unchecked through getBinding.
     */
    @Nullable
    private ImsInventorySortingBottomSheetBinding _binding;
    /**
     * Notified after apply or reset; when null, the sheet only dismisses.
     */
    @Nullable
    private SortingApplyListener onSortingApplyListener;
    /**
     * Must be set before onViewCreated, because initViews reads sortRepository and sortGroups from
     * it right away.
     */
    public ImsViewModel viewModel;
    /**
     * When true, initViews adds the return-stock and bad-stock groups, giving five groups instead
     * of three.
     */
    private final boolean isApob;

    public ImsInventorySortingBottomSheet(boolean isApob) {
        this.isApob = isApob;
    }

    /**
     * Called after initViews, so the buttons are wired only once the list is bound.
     */
    private void initListeners() {
        getBinding().applyButton.setOnClickListener(new IndexedClickListener(this, 1));
        getBinding().resetText.setOnClickListener(new FilterClickDispatcher(this, 5));
    }

    private void initViews() {
        ImsViewModel viewModel = getViewModel();
        final ImsViewModel viewModelForRepository = getViewModel();
        final boolean isApob = this.isApob;
        DefaultSortRepository sortRepository = viewModelForRepository.sortRepository;
        ArrayList<InventoryQuery> groups = new ArrayList<>();
        // The repository's default group always comes first, ahead of the fixed groups.
        groups.add(sortRepository.defaultSort());

        // Each fixed group holds two entries: index 0 is low to high with ascending true and an
        // upward arrow, and index 1 is high to low with ascending false and a downward arrow.
        // showPreviousSelectedData copies flags by position, so this order must stay the same
        // across groups and across openings.
        InventoryQuery availability = new InventoryQuery();
        availability.query = SortType.SORT_TYPE_AVAILABILITY.getValue();
        ArrayList<InventoryEntry> availabilityOptions = new ArrayList<>();
        InventoryEntry availabilityAsc = new InventoryEntry();
        SortValue lowToHigh = SortValue.SORT_TYPE_VALUE_LOW_TO_HIGH;
        availabilityAsc.title = lowToHigh.getValue();
        availabilityAsc.ascending = true;
        availabilityAsc.sortKey = InventorySortKey.AVAILABLE_DATE_ASC.getValue();
        availabilityAsc.icon = R.drawable.ic_arrow_upward;
        availabilityOptions.add(availabilityAsc);
        InventoryEntry availabilityDesc = new InventoryEntry();
        SortValue highToLow = SortValue.SORT_TYPE_VALUE_HIGH_TO_LOW;
        availabilityDesc.title = highToLow.getValue();
        availabilityDesc.ascending = false;
        availabilityDesc.sortKey = InventorySortKey.AVAILABLE_DATE_DESC.getValue();
        availabilityDesc.icon = R.drawable.ic_arrow_downward;
        availabilityOptions.add(availabilityDesc);
        availability.items = availabilityOptions;
        groups.add(availability);

        InventoryQuery allocated = new InventoryQuery();
        allocated.query = SortType.SORT_TYPE_ALLOCATED.getValue();
        ArrayList<InventoryEntry> allocatedOptions = new ArrayList<>();
        InventoryEntry allocatedAsc = new InventoryEntry();
        allocatedAsc.title = lowToHigh.getValue();
        allocatedAsc.ascending = true;
        allocatedAsc.sortKey = InventorySortKey.ALLOCATED_STOCK_ASC.getValue();
        allocatedAsc.icon = R.drawable.ic_arrow_upward;
        allocatedOptions.add(allocatedAsc);
        InventoryEntry allocatedDesc = new InventoryEntry();
        allocatedDesc.title = highToLow.getValue();
        allocatedDesc.sortKey = InventorySortKey.ALLOCATED_STOCK_DESC.getValue();
        allocatedDesc.ascending = false;
        allocatedDesc.icon = R.drawable.ic_arrow_downward;
        allocatedOptions.add(allocatedDesc);
        allocated.items = allocatedOptions;
        groups.add(allocated);

        if (isApob) {
            InventoryQuery returned = new InventoryQuery();
            returned.query = SortType.SORT_TYPE_RETURN.getValue();
            ArrayList<InventoryEntry> returnOptions = new ArrayList<>();
            InventoryEntry returnAsc = new InventoryEntry();
            returnAsc.title = lowToHigh.getValue();
            returnAsc.ascending = true;
            returnAsc.sortKey = InventorySortKey.RETURN_STOCK_ASC.getValue();
            returnAsc.icon = R.drawable.ic_arrow_upward;
            returnOptions.add(returnAsc);
            InventoryEntry returnDesc = new InventoryEntry();
            returnDesc.title = highToLow.getValue();
            returnDesc.sortKey = InventorySortKey.RETURN_STOCK_DESC.getValue();
            returnDesc.ascending = false;
            returnDesc.icon = R.drawable.ic_arrow_downward;
            returnOptions.add(returnDesc);
            returned.items = returnOptions;
            groups.add(returned);

            InventoryQuery badStock = new InventoryQuery();
            badStock.query = SortType.SORT_TYPE_BAD_STOCK.getValue();
            ArrayList<InventoryEntry> badStockOptions = new ArrayList<>();
            InventoryEntry badStockAsc = new InventoryEntry();
            badStockAsc.title = lowToHigh.getValue();
            badStockAsc.ascending = true;
            badStockAsc.sortKey = InventorySortKey.BAD_STOCK_STOCK_ASC.getValue();
            badStockAsc.icon = R.drawable.ic_arrow_upward;
            badStockOptions.add(badStockAsc);
            InventoryEntry badStockDesc = new InventoryEntry();
            badStockDesc.title = highToLow.getValue();
            badStockDesc.sortKey = InventorySortKey.BAD_STOCK_STOCK_DESC.getValue();
            badStockDesc.ascending = false;
            badStockDesc.icon = R.drawable.ic_arrow_downward;
            badStockOptions.add(badStockDesc);
            badStock.items = badStockOptions;
            groups.add(badStock);
        }
        // Replaces any earlier list with new objects, so enabled flags come only from
        // showPreviousSelectedData below.
        viewModel.sortGroups = groups;
        List<InventoryQuery> list = getViewModel().sortGroups;
        if (list != null) {
            // Restores the selection before the adapter is created, so the first rendering already
            // shows it.
            showPreviousSelectedData();
            getBinding().sortingList.setAdapter(new ImsSummaryAdapter(list));
            getBinding().sortingList.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /**
     * The view model's applySort decides what the default sort is.
     */
    private void showDefaultSortType() {
        getViewModel().applySort();
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        _binding = ImsInventorySortingBottomSheetBinding.inflate(inflater, container);
        return getBinding().getRoot();
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
    }

    private ImsInventorySortingBottomSheetBinding getBinding() {
        return _binding;
    }

    public interface SortingApplyListener {
        void onApply();
    }

    @Nullable
    public final SortingApplyListener getOnSortingApplyListener() {
        return onSortingApplyListener;
    }

    public final void setOnSortingApplyListener(@Nullable SortingApplyListener onSortingApplyListener) {
        this.onSortingApplyListener = onSortingApplyListener;
    }

    @NotNull
    public final ImsViewModel getViewModel() {
        ImsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull ImsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the first enabled entry of viewModel.selectedSort, or null when there is no selected
     * sort, its items are null, or none of them is enabled.
     */
    private InventoryEntry getSelectedOptionValue() {
        InventoryEntry question = null;
        List<InventoryEntry> options;
        if (getViewModel().selectedSort != null) {
            options = getViewModel().selectedSort.items;
        } else {
            options = null;
        }
        if (options != null) {
            Iterator<InventoryEntry> it = options.iterator();
            while (true) {
                if (it.hasNext()) {
                    InventoryEntry item = it.next();
                    if (item.enabled) {
                        question = item;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return question;
    }

    /**
     * Scans sortGroups in order and returns the first group with an enabled entry. For example, if
     * only the allocated group's high-to-low entry is enabled, that allocated group object is
     * returned with its flags as they are. Returns null when sortGroups is null or nothing is
     * enabled.
     */
    private InventoryQuery getSelectedOptionFromList() {
        InventoryQuery question = null;
        List<InventoryQuery> questions = getViewModel().sortGroups;
        if (questions != null) {
            Iterator<InventoryQuery> it = questions.iterator();
            while (true) {
                if (it.hasNext()) {
                    InventoryQuery question1 = it.next();
                    List<InventoryEntry> options;
                    if (question1.items != null) {
                        options = question1.items;
                    } else {
                        options = null;
                    }
                    InventoryEntry selectedItem = null;
                    if (options != null) {
                        Iterator<InventoryEntry> optionIterator = options.iterator();
                        while (true) {
                            if (optionIterator.hasNext()) {
                                InventoryEntry item = optionIterator.next();
                                if (item.enabled) {
                                    selectedItem = item;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    if (selectedItem != null) {
                        question = question1;
                        break;
                    }
                } else {
                    question = null;
                    break;
                }
            }
        }
        return question;
    }

    /**
     * The stored group is an element of the current sortGroups list, so its enabled flags are what
     * showPreviousSelectedData reads the next time the sheet opens; with nothing enabled,
     * selectedSort becomes null.
     */
    public static void onApplyClick(ImsInventorySortingBottomSheet sheet, View view) {
        sheet.getViewModel().selectedSort = sheet.getSelectedOptionFromList();
        if (sheet.onSortingApplyListener != null) {
            sheet.getSelectedOptionValue();
            sheet.onSortingApplyListener.onApply();
        }
        sheet.dismiss();
    }

    /**
     * Reset path: applySort in the view model decides the sort and selectedSort is not touched
     * here; then the listener is notified and the sheet closes.
     */
    public static void onDefaultClick(ImsInventorySortingBottomSheet sheet, View view) {
        sheet.showDefaultSortType();
        if (sheet.onSortingApplyListener != null) {
            sheet.getSelectedOptionValue();
            sheet.onSortingApplyListener.onApply();
        }
        sheet.dismiss();
    }

    /**
     * Clears every entry's enabled flag first. If a sort was selected before, it then copies that
     * group's flags by position onto the newly built group whose query matches. value records that
     * an earlier selection existed; without one, the default sort is applied instead.
     */
    private void showPreviousSelectedData() {
        List<InventoryQuery> questions = getViewModel().sortGroups;
        // Stays null when there is no previous selection to restore
        Unit value = null;
        if (questions != null) {
            for (InventoryQuery question : questions) {
                List<InventoryEntry> options;
                if (question.items != null) {
                    options = question.items;
                } else {
                    options = null;
                }
                if (options != null) {
                    for (InventoryEntry item : options) {
                        // Clearing first means that only a restored selection, if any, ends up
                        // enabled.
                        item.enabled = false;
                    }
                }
            }
            if (getViewModel().selectedSort != null) {
                InventoryQuery selectedQuestion = getViewModel().selectedSort;
                for (InventoryQuery question : questions) {
                    if (ch.qos.logback.core.net.ssl.f.g(question.query, selectedQuestion.query)) {
                        List<InventoryEntry> options;
                        if (selectedQuestion.items != null) {
                            options = selectedQuestion.items;
                        } else {
                            options = null;
                        }
                        if (options != null) {
                            // Position matching relies on both lists using the same entry order;
                            // for example, an earlier allocated high-to-low choice enables index 1
                            // of the new allocated group.
                            int index = 0;
                            for (InventoryEntry item : options) {
                                InventoryEntry entry;
                                if (question.items != null) {
                                    entry = question.items.get(index);
                                } else {
                                    entry = null;
                                }
                                if (entry != null) {
                                    entry.enabled = item.enabled;
                                }
                                index++;
                            }
                        }
                    }
                }
                // Set whenever selectedSort exists, even if no group matched its query, so the
                // default is skipped in that case.
                value = Unit.INSTANCE;
            }
        }
        if (value == null) {
            showDefaultSortType();
        }
    }

}
