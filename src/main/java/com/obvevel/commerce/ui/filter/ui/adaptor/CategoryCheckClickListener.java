/*
 * Click handler for one checkbox row of CategoryExpandableAdapter. It reads the checkbox state
 * after the toggle and writes it into the Children model. It keeps the "Select All" entry and the
 * counted children sharing its header consistent in both directions. It then reports the change to
 * the adapter's listener and redraws the whole list. Children with an empty count are left out of
 * the group toggling and out of the all-selected check.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.FilterCheckboxItemBinding;

import java.util.ArrayList;
import java.util.List;

import ch.qos.logback.core.net.ssl.f;

public final class CategoryCheckClickListener implements View.OnClickListener {
    public CategoryCheckClickListener(CategoryExpandableAdapter adapter, int position, FilterCheckboxItemBinding binding, Children child) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.child = child;
    }

    @Override
    public void onClick(View v) {
        // With only one group, and that group holding exactly two children, a deselecting click is refused.
        // The CheckBox has already toggled by the time onClick runs, so it is forced back to
        // checked and neither the model nor the listener is updated.
        if (this.adapter.groups.size() == 1) {
            // Children list of the group this row belongs to; position is the group index, not the
            // child index.
            List<Children> groupChildren = this.adapter.groups.get(this.position).getChildren();
            if (groupChildren != null && groupChildren.size() == 2 && !this.binding.optionCheckBox.isChecked()) {
                String message = this.binding.countText.getContext().getString(R.string.you_can_not_deselect_category);
                Looper.getMainLooper();
                Toast.makeText(SolvApplication.Companion.getAppContext(), message, Toast.LENGTH_SHORT).show();
                this.binding.optionCheckBox.setChecked(true);
                return;
            }
        }
        // Read only after the refusal above, so it holds the state the user has just set.
        boolean isChecked = this.binding.optionCheckBox.isChecked();
        if (f.g(this.child == null ? null : this.child.getTitle(), "Select All")) {
            // "Select All" toggles every counted child under the same header
            String headerObj = this.child.getHeader();
            // Collects the counted children of the same header, leaving out the Select All entry
            // itself and rows with an empty count.
            List<Children> groupChildren = this.adapter.groups.get(this.position).getChildren();
            ArrayList<Children> headerChildren = null;
            if (groupChildren != null) {
                headerChildren = new ArrayList<>();
                for (Children item : groupChildren) {
                    if (f.g(item.getHeader(), headerObj)
                            && !f.g(item.getTitle(), "Select All")
                            && item.getCount().length() > 0) {
                        headerChildren.add(item);
                    }
                }
            }
            if (headerChildren != null) {
                for (Children selectAllChildren : headerChildren) {
                    selectAllChildren.setSelected(isChecked);
                }
            }

            // The Select All entry is updated last, so it matches the state applied to its
            // children.
            this.child.setSelected(isChecked);
        } else {
            // A null child skips the model update, and subCatHeaderTitle is then null for the
            // matching below.
            if (this.child != null) {
                this.child.setSelected(isChecked);
            }

            String subCatHeaderTitle;
            if (this.child != null) {
                subCatHeaderTitle = this.child.getHeader();
            } else {
                subCatHeaderTitle = null;
            }

            List<Children> groupChildren = this.adapter.groups.get(this.position).getChildren();
            ArrayList<Children> headerChildren;
            if (groupChildren != null) {
                headerChildren = new ArrayList<>();
                for (Children item : groupChildren) {
                    if (f.g(item.getHeader(), subCatHeaderTitle)
                            && !f.g(item.getTitle(), "Select All")
                            && item.getCount().length() > 0) {
                        headerChildren.add(item);
                    }
                }
            } else {
                headerChildren = null;
            }

            // Stays false when the group has no children list, while an empty matching list leaves
            // it true. Example: a header has three counted children, two of them already selected,
            // and this click checks the third. The result is true, so Select All becomes checked;
            // unchecking any one of them gives false.
            boolean allHeaderChildrenSelected = false;
            if (headerChildren != null) {
                allHeaderChildrenSelected = true;
                for (Children item : headerChildren) {
                    if (!item.isSelected()) {
                        allHeaderChildrenSelected = false;
                        break;
                    }
                }
            }

            // The "Select All" entry of the same header follows its children
            List<Children> childList = this.adapter.groups.get(this.position).getChildren();
            Children selectAll = null;
            if (childList != null) {
                for (Children heading : childList) {
                    if (f.g(heading.getHeader(), subCatHeaderTitle) && f.g(heading.getTitle(), "Select All")) {
                        selectAll = heading;
                        break;
                    }
                }
            }
            if (selectAll != null) {
                selectAll.setSelected(allHeaderChildrenSelected);
            }
        }
        // Reports the click state, the clicked child and its group. notifyDataSetChanged then
        // rebinds every row, so sibling and Select All checkboxes show the model changes made
        // above.
        this.adapter.listener.onItemCheckedForCategory(isChecked, this.child, this.adapter.groups.get(this.position));
        this.adapter.notifyDataSetChanged();
    }


    /**
     * Captured on each bind by getChildView: the owning adapter, the group index, the row binding
     * and the row's model, which may be null.
     */
    public final CategoryExpandableAdapter adapter;
    public final int position;
    public final FilterCheckboxItemBinding binding;
    public final Children child;
}
