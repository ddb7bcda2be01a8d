/*
 * Expandable-list adapter for the inventory filter: each group row carries a tri-state checkbox,
 * and each child row carries a checkbox bound to one ImsFilterItem's tempSelected flag.
 * getGroupView derives the group's SelectionState from its items on every render, stores it on the
 * ImsFilterGroup and picks the matching icon. GroupCheckClickListener later reads that stored
 * state to decide whether a tap clears the group or fills it through selectGroup. Taps on both
 * child and group rows end in notifyDataSetChanged, which reruns getGroupView so the stored states
 * and icons follow the flags. The groups list is held by reference, and its items are changed in
 * place.
 */
package com.obvevel.commerce.ui.ims.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AvailabilityOptionBinding;
import com.obvevel.commerce.databinding.ImagePairBinding;
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup;
import com.obvevel.commerce.ui.ims.model.ImsFilterItem;
import com.obvevel.commerce.ui.ims.model.SelectionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImsFilterExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Shared with GroupCheckClickListener, which reads selectionState and items straight from this
     * list.
     */
    @NotNull
    public final List<ImsFilterGroup> groups;
    public static final int DEFAULT_TYPE = 0;

    public ImsFilterExpandableAdapter(
            @NotNull List<ImsFilterGroup> groups
    ) {
        this.groups = groups;
    }

    /**
     * Marks every item of the group as tempSelected and shows the blue checked icon. It does not
     * set selectionState; the next getGroupView recomputes it, e.g. items [false,true,false] all
     * become true and the group then renders FULL. Items already selected are left untouched, and
     * a null item list changes only the icon.
     */
    public void selectGroup(int groupPosition, AppCompatImageView imgCheckmark) {
        imgCheckmark.setImageResource(R.drawable.selected_check_box_blue);
        Iterable<ImsFilterItem> mIterable = groups.get(groupPosition).items;
        if (mIterable != null) {
            ArrayList<ImsFilterItem> unselectedItems = new ArrayList<>();
            for (ImsFilterItem candidate : mIterable) {
                if (!candidate.tempSelected) {
                    unselectedItems.add(candidate);
                }
            }
            Collection<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unselectedItems, 10));
            Iterator<ImsFilterItem> iterator = unselectedItems.iterator();
            while (iterator.hasNext()) {
                ImsFilterItem item = iterator.next();
                item.tempSelected = true;
                results.add(Unit.INSTANCE);
            }
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ImsFilterItem> items = groups.get(groupPosition).items;
        // A group with no item list counts as having no children rather than failing.
        return items != null ? items.size() : 0;
    }

    @Override
    @NotNull
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        // The child is reported as its position boxed as a Long; item data is read from groups
        // instead.
        return (long)childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not consulted, so nothing
        // carries over between renders.
        LayoutInflater layoutInflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
        View rootView = layoutInflater.inflate(R.layout.ims_inventory_filter_parent_item, parent, false);

        // id tracks the view being looked up, so the exception below names the first missing one;
        // e.g. if imgIndicator is absent, the message gives the resource name of
        // R.id.imgIndicator.
        int id = R.id.imgCheckmark;
        AppCompatImageView imgCheckmark = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.imgCheckmark);
        if (imgCheckmark != null) {
            id = R.id.imgIndicator;
            AppCompatImageView imgIndicator = (AppCompatImageView)ViewBindings.findChildViewById(rootView, R.id.imgIndicator);
            if (imgIndicator != null) {
                id = R.id.txtTitle;
                MaterialTextView txtTitle = (MaterialTextView)ViewBindings.findChildViewById(rootView, R.id.txtTitle);
                if (txtTitle != null) {
                    // The three views are wrapped in an ImagePairBinding so
                    // GroupCheckClickListener can swap the checkbox icon through imageStart.
                    ImagePairBinding binding = new ImagePairBinding((ConstraintLayout)rootView, imgCheckmark, imgIndicator, txtTitle);
                    binding.title.setText(groups.get(groupPosition).subtitle);
                    // The listener captures this groupPosition, and a new one is attached on each
                    // render.
                    binding.imageStart.setOnClickListener(new GroupCheckClickListener(this, groupPosition, binding));

                    // Group checkbox shows whether all, some or none of its items are selected
                    Iterable<ImsFilterItem> groupItems = groups.get(groupPosition).items;
                    // Looks for the first item whose tempSelected is false; if none is found, the
                    // group counts as fully selected.
                    ImsFilterItem firstUnselected = null;
                    if (groupItems != null) {
                        Iterator groupIterator = groupItems.iterator();
                        Object candidate;
                        while (true) {
                            if (!groupIterator.hasNext()) {
                                candidate = null;
                                break;
                            }

                            candidate = groupIterator.next();
                            ImsFilterItem it = (ImsFilterItem)candidate;
                            if (!it.tempSelected) {
                                break;
                            }
                        }

                        firstUnselected = (ImsFilterItem)candidate;
                    }

                    // FULL also covers a group whose item list is empty or null, because no
                    // unselected item is found there.
                    if ((firstUnselected == null ? 1 : 0) != 0) {
                        binding.imageStart.setImageResource(R.drawable.selected_check_box_blue);
                        groups.get(groupPosition).selectionState = SelectionState.FULL;
                    } else {
                        groupItems = groups.get(groupPosition).items;

                        // In this branch at least one item is unselected, so finding any selected
                        // item makes the group PARTIAL; e.g. [true,false,true] gives PARTIAL and
                        // [false,false] gives NONE.
                        ImsFilterItem firstSelected = null;
                        Iterator itera;
                        Object next;
                        if (groupItems != null) {
                            itera = groupItems.iterator();
                            while (true) {
                                if (!itera.hasNext()) {
                                    next = null;
                                    break;
                                }

                                next = itera.next();
                                ImsFilterItem selectedCandidate = (ImsFilterItem)next;
                                if (selectedCandidate.tempSelected) {
                                    break;
                                }
                            }

                            firstSelected = (ImsFilterItem)next;
                        }

                        boolean isPartial;
                        if (firstSelected != null) {
                            ImsFilterItem remainingUnselected = null;
                            groupItems = groups.get(groupPosition).items;
                            if (groupItems != null) {
                                itera = groupItems.iterator();
                                while (true) {
                                    if (!itera.hasNext()) {
                                        next = null;
                                        break;
                                    }

                                    next = itera.next();
                                    ImsFilterItem unselectedCandidate = (ImsFilterItem)next;
                                    if (!unselectedCandidate.tempSelected) {
                                        break;
                                    }
                                }

                                remainingUnselected = (ImsFilterItem)next;
                            }

                            if (remainingUnselected != null) {
                                isPartial = true;
                            } else {
                                isPartial = false;
                            }
                        } else {
                            isPartial = false;
                        }

                        if (isPartial) {
                            binding.imageStart.setImageResource(R.drawable.ic_indeterminant_checkbox_blue);
                            groups.get(groupPosition).selectionState = SelectionState.PARTIAL;
                        } else {
                            binding.imageStart.setImageResource(R.drawable.unselected_check_box);
                            groups.get(groupPosition).selectionState = SelectionState.NONE;
                        }
                    }

                    // The end image only mirrors expansion, showing the up arrow while the group
                    // is open.
                    binding.imageEnd.setImageResource(isExpanded ? R.drawable.ic_arrow_up_grey : R.drawable.ic_arrow_down_grey);
                    return binding.getRoot();
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        // Reached only when one of the three required views is missing from the inflated group
        // layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View convertView, @Nullable ViewGroup parent) {
        ImsFilterItem item;
        LayoutInflater layoutInflater;
        layoutInflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
        // Each child row is freshly inflated, and its checkbox is bound to the item at
        // childPosition.
        AvailabilityOptionBinding itemBinding = AvailabilityOptionBinding.bind(layoutInflater.inflate(R.layout.ims_inventory_availability_filter_child_item, parent, false));

        List<ImsFilterItem> items = groups.get(groupPosition).items;
        if (items != null) {
            item = items.get(childPosition);
            // A null item list or a null item leaves the row blank with no listener.
            if (item != null) {
                AppCompatCheckBox checkbox = itemBinding.availabilityOption;
                checkbox.setText(item.subtitle);
                checkbox.setChecked(item.tempSelected);
                // A tap flips the item's flag and refreshes the whole list rather than one row, so
                // the parent group's icon and selectionState are recomputed too; e.g. unchecking
                // one item of a FULL group turns that group PARTIAL.
                checkbox.setOnClickListener(v -> {
                    item.tempSelected = !item.tempSelected;
                    checkbox.setChecked(item.tempSelected);
                    notifyDataSetChanged();
                });
            }
        }
        return itemBinding.rootLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


}
