/*
 * Shows four chip groups of size choices, each filled with a fixed option set from
 * SchemaConstants, and preselects values from selectionMap. Values also found in checkedValues are
 * marked checked and non-editable. One shared DataModifiedClickListener on every group keeps
 * selections to a single group and forwards each selection to dataModifiedListener. Callers read
 * the result with hasAnySelection, hasValidSelection and getSelectedSizeList, whose group labels
 * match the selectionMap keys. The binding is built in the constructor and used unchecked
 * afterwards.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.databinding.ChipRowBinding;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SizeOptionsView extends LinearLayout {

    /**
     * Values to show as checked and locked; null makes filterCheckedValues return an empty list,
     * so nothing is locked.
     */
    @Nullable
    public ArrayList<String> checkedValues;

    /**
     * Set only by the constructor once all four groups are found; later methods use it without a
     * null check.
     */
    @Nullable
    public ChipRowBinding binding;

    /**
     * Told through onViewSelected, with this view as the source, whenever any group gets a
     * selection.
     */
    @Nullable
    public ViewActionListener dataModifiedListener;

    /**
     * One instance serves all four groups; it is detached and reattached through bindDataListeners
     * around each selection.
     */
    @NotNull
    public final DataModifiedClickListener changeListener = new DataModifiedClickListener(this);

    /**
     * Maps a group label to the values offered in that group; it is read only while constructing.
     */
    @Nullable
    public HashMap<String, HashSet<String>> selectionMap;

    /**
     * One chosen size: name is the group label and value is the chosen chip value.
     */
    public static final class SelectedSize {
        @NotNull
        public String name;
        @NotNull
        public String value;

        public SelectedSize(@NotNull String name, @NotNull String value) {
            this.name = name;
            this.value = value;
        }
    }

    public SizeOptionsView(@NotNull Context context, @Nullable HashMap<String, HashSet<String>> selectionMap, @Nullable ArrayList<String> checkedValues) {
        super(context, null, 0);
        this.selectionMap = selectionMap;
        this.checkedValues = checkedValues;
        // Inflated with attachToRoot false and then added explicitly, so rootView is the inflated
        // layout itself, not this view.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.my_size_holder, this, false);
        addView(rootView);
        // id always holds the ID being looked up, so if a lookup fails the exception below names
        // that view; a failure on the third group, for example, reports size_otpion_3.
        int id = R.id.size_otpion_1;
        MyChipView option1 = (MyChipView) ViewBindings.findChildViewById(rootView, R.id.size_otpion_1);
        if (option1 != null) {
            id = R.id.size_otpion_2;
            MyChipView option2 = (MyChipView) ViewBindings.findChildViewById(rootView, R.id.size_otpion_2);
            if (option2 != null) {
                id = R.id.size_otpion_3;
                MyChipView option3 = (MyChipView) ViewBindings.findChildViewById(rootView, R.id.size_otpion_3);
                if (option3 != null) {
                    id = R.id.size_otpion_4;
                    MyChipView option4 = (MyChipView) ViewBindings.findChildViewById(rootView, R.id.size_otpion_4);
                    if (option4 != null) {
                        // Reached only when all four lookups succeed.
                        this.binding = new ChipRowBinding((LinearLayout) rootView, option1, option2, option3, option4);
                        bindDataListeners();
                        ChipRowBinding binding = getBinding();
                        MyChipView firstChips = binding.chipView1;
                        SchemaConstants.Companion companion = SchemaConstants.Companion;
                        // Each group gets its fixed option set and is marked colored before any
                        // preselection is applied.
                        firstChips.setChips(Arrays.asList(companion.getSIZE_OPTION_1()));
                        firstChips.setIsColored(true);
                        MyChipView secondChips = binding.chipView2;
                        secondChips.setChips(Arrays.asList(companion.getSIZE_OPTION_2()));
                        secondChips.setIsColored(true);
                        MyChipView thirdChips = binding.chipView3;
                        thirdChips.setChips(Arrays.asList(companion.getSIZE_OPTION_3()));
                        thirdChips.setIsColored(true);
                        MyChipView fourthChips = binding.chipView4;
                        fourthChips.setChips(Arrays.asList(companion.getSIZE_OPTION_4()));
                        fourthChips.setIsColored(true);
                        HashMap<String, HashSet<String>> selections = this.selectionMap;
                        if (selections != null) {
                            Set<Map.Entry<String, HashSet<String>>> entries = selections.entrySet();
                            if (entries != null) {
                                for (Map.Entry<String, HashSet<String>> entry : entries) {
                                    String key = entry.getKey();
                                    HashSet<String> value = entry.getValue();
                                    // Keys pick a group: "Size Option 1" goes to group 1, the
                                    // adults label to group 2, the kids label to group 3 and "Size
                                    // Option 4" to group 4; other keys are ignored.
                                    switch (key) {
                                        case "For Adults ( Size in Inches)": {
                                            List<String> values = kotlin.collections.CollectionsKt.toList(value);
                                            binding.chipView2.setSelectionList(values);
                                            // All values become the group's selection list, and
                                            // the subset also in checkedValues becomes its
                                            // non-editable checked list.
                                            binding.chipView2.setNonEditableCheckedList(filterCheckedValues(values));
                                            break;
                                        }
                                        case "Size Option 1": {
                                            List<String> values = kotlin.collections.CollectionsKt.toList(value);
                                            binding.chipView1.setSelectionList(values);
                                            binding.chipView1.setNonEditableCheckedList(filterCheckedValues(values));
                                            break;
                                        }
                                        case "Size Option 4": {
                                            List<String> values = kotlin.collections.CollectionsKt.toList(value);
                                            binding.chipView4.setSelectionList(values);
                                            binding.chipView4.setNonEditableCheckedList(filterCheckedValues(values));
                                            break;
                                        }
                                        case "For Kids( Select the age)": {
                                            List<String> values = kotlin.collections.CollectionsKt.toList(value);
                                            binding.chipView3.setSelectionList(values);
                                            binding.chipView3.setNonEditableCheckedList(filterCheckedValues(values));
                                            break;
                                        }
                                        default:
                                            break;
                                    }
                                }
                                // Each path that builds the binding returns here or just below,
                                // skipping the throw; a null selectionMap leaves the groups
                                // without preselection.
                                return;
                            }
                            return;
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four child lookups returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Gives static access to the private binding and is used by DataModifiedClickListener.
     */
    public static final ChipRowBinding bindingOf(SizeOptionsView view) {
        return view.getBinding();
    }

    private final ChipRowBinding getBinding() {
        return this.binding;
    }

    /**
     * Attaches the shared changeListener to all four groups; it runs in the constructor and again
     * after each selection handled by DataModifiedClickListener.
     */
    public final void bindDataListeners() {
        ChipRowBinding binding = getBinding();
        binding.chipView1.setDataModifiedListener(this.changeListener);
        binding.chipView2.setDataModifiedListener(this.changeListener);
        binding.chipView3.setDataModifiedListener(this.changeListener);
        binding.chipView4.setDataModifiedListener(this.changeListener);
    }

    // Keeps the entries of the list that also appear in checkedValues.
    public final List<String> filterCheckedValues(List<String> list) {
        // Order and duplicates follow the input list: for list [S, M, L] and checkedValues [M, XL]
        // the result is [M].
        ArrayList<String> result = new ArrayList<>();
        for (String str : list) {
            ArrayList<String> checked = this.checkedValues;
            // A null checkedValues adds nothing for any entry.
            if (checked != null) {
                String match = null;
                for (String candidate : checked) {
                    if (ch.qos.logback.core.net.ssl.f.g(candidate, str)) {
                        match = candidate;
                        break;
                    }
                }
                if (match != null) {
                    result.add(str);
                }
            }
        }
        return result;
    }

    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return this.dataModifiedListener;
    }

    /**
     * Returns true if any group has at least one selected value, checking groups 1 to 4 and
     * stopping at the first hit.
     */
    public final boolean hasAnySelection() {
        if (!getBinding().chipView1.getSelectedValues().isEmpty()) {
            return true;
        }
        if (!getBinding().chipView2.getSelectedValues().isEmpty()) {
            return true;
        }
        if (!getBinding().chipView3.getSelectedValues().isEmpty()) {
            return true;
        }
        // Reached only when groups 1 to 3 are empty, so group 4 decides.
        return !getBinding().chipView4.getSelectedValues().isEmpty();
    }

    // False whenever any three of the four size groups have no selection.
    public final boolean hasValidSelection() {
        // Sizes (1, 3, 0, 0) pass all three checks and return true via size2, while sizes (0, 2,
        // 0, 0) fail the third check.
        int size = getBinding().chipView1.getSelectedValues().size();
        int size2 = getBinding().chipView2.getSelectedValues().size();
        int size3 = getBinding().chipView3.getSelectedValues().size();
        int size4 = getBinding().chipView4.getSelectedValues().size();
        if (size == 0 && size2 == 0 && size3 == 0) {
            return false;
        }
        if (size == 0 && size2 == 0 && size4 == 0) {
            return false;
        }
        if (size == 0 && size3 == 0 && size4 == 0) {
            return false;
        }
        return size2 != 0 || size3 != 0 || size4 != 0;
    }

    // Returns the selections of the first size group that has any.
    @NotNull
    public final ArrayList<SelectedSize> getSelectedSizeList() {
        // Groups are tried in order 1 to 4, and the labels match the selectionMap keys read by the
        // constructor; with no selections the list is empty.
        ArrayList<SelectedSize> arrayList = new ArrayList<>();
        if (getBinding().chipView1.getSelectedValues().size() > 0) {
            for (String selected : getBinding().chipView1.getSelectedValues()) {
                arrayList.add(new SelectedSize("Size Option 1", selected));
            }
        } else {
            if (getBinding().chipView2.getSelectedValues().size() > 0) {
                for (String selected : getBinding().chipView2.getSelectedValues()) {
                    arrayList.add(new SelectedSize("For Adults ( Size in Inches)", selected));
                }
            } else {
                if (getBinding().chipView3.getSelectedValues().size() > 0) {
                    for (String selected : getBinding().chipView3.getSelectedValues()) {
                        arrayList.add(new SelectedSize("For Kids( Select the age)", selected));
                    }
                } else {
                    if (getBinding().chipView4.getSelectedValues().size() > 0) {
                        for (String selected : getBinding().chipView4.getSelectedValues()) {
                            arrayList.add(new SelectedSize("Size Option 4", selected));
                        }
                    }
                }
            }
        }
        return arrayList;
    }

    /**
     * Replaces any earlier listener; null stops notifications, since DataModifiedClickListener
     * checks for null.
     */
    public final void setDataModifiedListener(@Nullable ViewActionListener viewActionListener) {
        this.dataModifiedListener = viewActionListener;
    }
}
