/*
 * BaseExpandableListAdapter for category filters. Each SubCategoryValueList in groups is a
 * collapsible section, and its Children are the rows. Children with a blank count and no
 * collection leaf ids render as plain sub-headers. All other children render as checkbox rows,
 * whose clicks are handled by CategoryCheckClickListener; that listener changes these same
 * Children objects and calls back through listener. A new view is inflated on every call and
 * convertView is never reused.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.api.model.dynamicFilter.SubCategoryValueList;
import com.obvevel.commerce.databinding.FilterCheckboxItemBinding;

import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Replaced as a whole by the caller; it starts as an empty list, so the group count is zero
     * until data arrives.
     */
    @NotNull
    public List<SubCategoryValueList>
    groups;

    @NotNull
    public final OnCategoryCheckedListener listener;

    public CategoryExpandableAdapter(@NotNull OnCategoryCheckedListener listener) {
        this.listener = listener;
        groups = CollectionsKt.emptyList();
    }

    public int getGroupCount() {
        return groups.size();
    }

    public int getChildrenCount(int groupPosition) {
        // A group whose children list is null reports zero rows.
        List<Children> groupChildren = (groups.get(groupPosition)).getChildren();

        return groupChildren != null ? groupChildren.size() : 0;
    }

    @NotNull
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @NotNull
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child index boxed as a Long, not the Children object;
        // CategoryCheckClickListener reads the model from groups instead.
        return (long) childPosition;
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are positions, so they are not stable across data changes.
     */
    public boolean hasStableIds() {
        return false;
    }

    @NotNull
    public View getGroupView(int groupPosition, boolean isExpanded, @Nullable View convertView, @Nullable ViewGroup parent) {
        View groupView;
        groupView = LayoutInflater.from(parent != null ? parent.getContext() : null).inflate(R.layout.category_filter_title, parent, false);
        // missingId records which lookup failed, so the exception names the first absent view:
        // imgIndicator is checked first, then txtTitle.
        int missingId = R.id.imgIndicator;
        AppCompatImageView imgIndicator = (AppCompatImageView) ViewBindings.findChildViewById(groupView, R.id.imgIndicator);
        if (imgIndicator != null) {
            missingId = R.id.txtTitle;
            TextView txtTitle = (MaterialTextView) ViewBindings.findChildViewById(groupView, R.id.txtTitle);
            if (txtTitle != null) {
                ConstraintLayout layout = (ConstraintLayout) groupView;
                txtTitle.setText(this.groups.get(groupPosition).getTitle());
                if (isExpanded) {
                    imgIndicator.setImageResource(R.drawable.arrow_drop_up_grey);
                } else {
                    imgIndicator.setImageResource(R.drawable.arrow_drop_down_grey);
                }
                return layout;
            }
        }
        String resourceName = groupView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NotNull
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, @Nullable View convertView, @Nullable ViewGroup parent) {
        View itemView;

        List<Children> groupChildren = groups.get(groupPosition).getChildren();

        Children child = groupChildren != null ? groupChildren.get(childPosition) : null;

        // A sub-header row needs both a blank count and null leaf ids; a blank count with leaf ids
        // still becomes a checkbox row.
        if (child != null && StringsKt.isBlank(child.getCount()) && child.getCollectionLeafIds() == null) {
            LayoutInflater inflater = LayoutInflater.from(parent != null ? parent.getContext() : null);
            itemView = inflater.inflate(R.layout.item_l3_header, parent, false);
            TextView tvL3Header = itemView.findViewById(R.id.l3Header);
            tvL3Header.setText(child.getTitle());
            return itemView;
        } else {
            FilterCheckboxItemBinding binding = FilterCheckboxItemBinding.inflate(LayoutInflater.from(parent != null ? parent.getContext() : null), parent);
            String count = child != null ? child.getCount() : null;
            // A missing child or a null count is shown as "0" in the bracketed count text.
            if (count == null) {
                count = "0";
            }
            binding.countText.setText(binding.countText.getContext().getString(R.string.count_with_bracket, count));
            TextView titleView = binding.optionCheckBox;
            String title = child != null ? child.getTitle() : null;
            if (title == null) {
                title = "";
            }
            // The first character is upper-cased and the rest lower-cased with Locale.ROOT, so the
            // result does not change with the device language. For "MEN's WEAR" the parts are "M"
            // and "en's wear"; an empty title is left as it is.
            if (!(title.length() == 0)) {
                String firstLetter = title.substring(0, 1);
                Locale locale = Locale.ROOT;
                title = androidx.activity.result.c.e(firstLetter.toUpperCase(locale), title.substring(1).toLowerCase(locale));
            }
            titleView.setText(title);
            // The checked state is taken from the model on every bind, which is how
            // notifyDataSetChanged shows the changes made by the click listener.
            if (child != null && child.isSelected()) {
                binding.optionCheckBox.setChecked(true);
            } else {
                binding.optionCheckBox.setChecked(false);
            }

            // A new listener on each bind carries the group index and this row's binding, which
            // the listener reads to get the post-click checkbox state.
            binding.optionCheckBox.setOnClickListener(new CategoryCheckClickListener(this, groupPosition, binding, child));
            return binding.rootView;
        }
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives the checkbox state, the clicked child and its group after the model has been
     * updated.
     */
    public interface OnCategoryCheckedListener {
        void onItemCheckedForCategory(boolean isChecked, @NotNull Children children, @NotNull SubCategoryValueList parentCategory);
    }
}
