/*
 * Handles taps on a filter group's checkbox in the expandable filter list by inverting the group's
 * tri-state selection. It reads the group's selectionState, which
 * ImsFilterExpandableAdapter.getGroupView stored on the last render. It then flips the
 * tempSelected flags of the group's items. Finally it asks the adapter to redraw, so getGroupView
 * recomputes the stored state and the icon from the new flags.
 */
package com.obvevel.commerce.ui.ims.adapter;

import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImagePairBinding;
import com.obvevel.commerce.ui.ims.model.ImsFilterItem;
import com.obvevel.commerce.ui.ims.model.SelectionState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class GroupCheckClickListener implements View.OnClickListener {
    public final ImsFilterExpandableAdapter parentAdapter;
    public final int groupPosition;
    public final ImagePairBinding binding;

    public GroupCheckClickListener(
            ImsFilterExpandableAdapter parentAdapter, int groupPosition,
            ImagePairBinding binding
    ) {
        this.parentAdapter = parentAdapter;
        this.groupPosition = groupPosition;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // selectionState is only as fresh as the last getGroupView call for this group; the switch
        // relies on it rather than rescanning the items.
        SelectionState groupSelection = parentAdapter.groups.get(groupPosition).selectionState;
        switch (groupSelection) {
            case FULL:
                // Selection state was all -> must be inverted -> all unselected
                binding.imageStart.setImageResource(R.drawable.unselected_check_box);
                // Only items that are currently selected are collected and cleared, so a group of
                // three selected items ends with all three false; a null item list leaves just the
                // icon change.
                Iterable<ImsFilterItem> mFullIterable = parentAdapter.groups.get(groupPosition).items;
                if (mFullIterable != null) {
                    ArrayList<ImsFilterItem> selectedItems = new ArrayList<>();
                    for (ImsFilterItem mFullItem : mFullIterable) {
                        if (mFullItem.tempSelected) {
                            selectedItems.add(mFullItem);
                        }
                    }
                    ArrayList<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedItems, 10));
                    Iterator<ImsFilterItem> iterator = selectedItems.iterator();
                    while (iterator.hasNext()) {
                        ImsFilterItem mFullItem = iterator.next();
                        mFullItem.tempSelected = false;
                        results.add(Unit.INSTANCE);
                    }
                }
                break;
            case PARTIAL:
                // Selection state was some -> must be inverted -> all selected
                parentAdapter.selectGroup(groupPosition, binding.imageStart);
                break;
            case NONE:
                // Selection state was none -> must be inverted -> all selected
                parentAdapter.selectGroup(groupPosition, binding.imageStart);
                break;
            default:
                break;
        }
        // The redraw is what stores the new selectionState; without it a second tap would act on
        // the old state and, for FULL, clear an already empty group again.
        parentAdapter.notifyDataSetChanged();
    }
}
