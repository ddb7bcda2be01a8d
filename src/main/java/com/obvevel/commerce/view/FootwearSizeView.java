package com.obvevel.commerce.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Footwear sizes in four groups (men, women, boys, girls), each a chip group of its fixed sizes.
 * The sizes of one group make the variants, so a choice spread over two groups is refused by the
 * caller (hasValidSelection).
 */
public final class FootwearSizeView extends LinearLayout {
    @Nullable
    public ViewActionListener dataModifiedListener;
    private final String[] keys = {
            SchemaConstants.MENS_FOOTWEAR_SIZE_KEY, SchemaConstants.WOMENS_FOOTWEAR_SIZE_KEY,
            SchemaConstants.BOYS_FOOTWEAR_SIZE_KEY, SchemaConstants.GIRLS_FOOTWEAR_SIZE_KEY};
    private final MyChipView[] groups = new MyChipView[keys.length];

    /** selectionMap: the sizes chosen earlier, by group key. */
    public FootwearSizeView(@NotNull Context context, @Nullable HashMap<String, HashSet<String>> selectionMap) {
        super(context);
        setOrientation(VERTICAL);
        SchemaConstants.Companion constants = SchemaConstants.Companion;
        String[][] options = {
                constants.getMENS_FOOTWEAR_SIZE(), constants.getWOMENS_FOOTWEAR_SIZE(),
                constants.getBOYS_FOOTWEAR_SIZE(), constants.getGIRLS_FOOTWEAR_SIZE()};
        ViewActionListener forward = new ViewActionListener() {
            @Override
            public void onViewSelected(@NotNull android.view.View view) {
                if (dataModifiedListener != null) {
                    dataModifiedListener.onViewSelected(FootwearSizeView.this);
                }
            }

            @Override
            public void onViewDeselected(@NotNull android.view.View view) {
            }
        };
        for (int i = 0; i < keys.length; i++) {
            MyChipView group = new MyChipView(context, null);
            group.setLabel(keys[i]);
            group.setChips(Arrays.asList(options[i]));
            group.setIsColored(true);
            HashSet<String> selected = selectionMap != null ? selectionMap.get(keys[i]) : null;
            if (selected != null) {
                group.setSelectionList(new ArrayList<>(selected));
            }
            group.setDataModifiedListener(forward);
            groups[i] = group;
            addView(group);
        }
    }

    private int groupsWithSelection() {
        int count = 0;
        for (MyChipView group : groups) {
            if (!group.getSelectedValues().isEmpty()) {
                count++;
            }
        }
        return count;
    }

    /** At least one size is chosen. */
    public boolean hasAnySelection() {
        return groupsWithSelection() > 0;
    }

    /** Sizes are chosen in more than one group. */
    public boolean hasValidSelection() {
        return groupsWithSelection() > 1;
    }

    /** The chosen sizes of the first group that has any, named by the group key. */
    @NotNull
    public List<SizeOptionsView.SelectedSize> getSelectedSizeList() {
        ArrayList<SizeOptionsView.SelectedSize> list = new ArrayList<>();
        for (int i = 0; i < groups.length && list.isEmpty(); i++) {
            for (String value : groups[i].getSelectedValues()) {
                list.add(new SizeOptionsView.SelectedSize(keys[i], value));
            }
        }
        return list;
    }

    public void setDataModifiedListener(@Nullable ViewActionListener dataModifiedListener) {
        this.dataModifiedListener = dataModifiedListener;
    }
}
