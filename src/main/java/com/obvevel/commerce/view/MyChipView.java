/*
 * Compound view that shows a title above a Material chip group and tracks which chip texts are
 * checked. The constructor reads the label and single-selection flag from XML attributes, inflates
 * the layout and builds the binding that every other method reads through getBinding, so a missing
 * child view makes construction fail. Chips are created from strings by addChip or setChips,
 * checked by setCheckedList, setSelectionList or setNonEditableCheckedList, and read back by
 * getSelectedIds or getSelectedValues. When colored is true, setChipColor repaints chips to match
 * their checked state, and uncheckAll, setCheckedList, setNonEditableCheckedList and onChipClick
 * notify dataModifiedListener with this view.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.databinding.ChipGroupBinding;
import com.obvevel.commerce.ui.order.adapter.ActionClickListener;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyChipView extends LinearLayout {
    /**
     * Assigned only when the constructor finds both required child views; otherwise the
     * constructor throws, so once construction returns this is set.
     */
    @Nullable
    public ChipGroupBinding binding;
    /**
     * When true, setChipColor repaints chips after check changes: blue100 background with white
     * text when checked, white with black text otherwise. Starts false and changes only through
     * setIsColored.
     */
    public boolean colored;
    @Nullable
    public ViewActionListener dataModifiedListener;
    /**
     * Starts empty and is replaced by the XML attribute at index 2 or by setLabel.
     */
    @NotNull
    public String label;
    /**
     * Read from XML attribute index 1 with a false default and pushed to the chip group, here and
     * in setSingleSelection.
     */
    public boolean singleSelection;
    @NotNull
    public final SmeProfileClickListener chipClickListener;
    @Nullable
    public Boolean isMandatory;

    public MyChipView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        this.label = "";
        this.chipClickListener = new SmeProfileClickListener(this, 9);
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, StyleableAttrs.MyChipView);
        CharSequence value = typedArray.getText(0);
        if (value != null && value instanceof String) {
            String text = (String) value;
        }

        // Only a String value replaces the empty default label; any other CharSequence, such as
        // styled text, leaves it empty.
        value = typedArray.getText(2);
        if (value != null && value instanceof String) {
            this.label = (String) value;
        }

        this.singleSelection = typedArray.getBoolean(1, false);
        // The TypedArray must be recycled once all attributes are read; no attribute is read after
        // this point.
        typedArray.recycle();
        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflated with attachToRoot false and then added explicitly, so the inflated LinearLayout
        // becomes a child of this view.
        View view = inflater.inflate(R.layout.my_chip_view, this, false);
        this.addView(view);
        // missingId records which lookup failed so the exception after the if-blocks names it: it
        // starts as chipGroup and becomes textTitle only when the chip group was found but the
        // title was not.
        int missingId = R.id.chipGroup;
        ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, missingId);
        if (chipGroup != null) {
            MaterialTextView textTitle = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textTitle);
            if (textTitle != null) {
                this.binding = new ChipGroupBinding((LinearLayout) view, chipGroup, textTitle);
                this.getBinding().titleText.setText(this.label);
                this.getBinding().chipGroup.setSingleSelection(this.singleSelection);
                // Returning here is the only way out of the constructor that skips the exception
                // below.
                return;
            }

            missingId = R.id.textTitle;
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return this.dataModifiedListener;
    }

    public final void setDataModifiedListener(@Nullable ViewActionListener listener) {
        this.dataModifiedListener = listener;
    }

    /**
     * Empty strings are ignored. The chip takes the text's hashCode as its id, so getSelectedIds
     * returns these hash values and two chips with equal text share an id; unlike setChips, the
     * new chip starts checked.
     */
    public final void addChip(@NotNull String item) {
        if (item.length() == 0) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        Chip chip = (Chip) inflater.inflate(R.layout.single_chip_layout, this.getBinding().chipGroup, false);
        chip.setId(item.hashCode());
        chip.setText(item);
        chip.setCheckable(true);
        chip.setChecked(true);
        // Colouring runs after setChecked because setChipColor reads the checked state, so the
        // chip shows the checked palette.
        if (this.colored) {
            setChipColor(chip);
        }

        chip.setOnClickListener(this.chipClickListener);
        this.getBinding().chipGroup.addView(chip);
    }

    /**
     * Replaces every child of the chip group with one unchecked, checkable chip per string, in
     * list order. Unlike addChip it does not filter empty strings or apply colours, and it does
     * not notify the listener.
     */
    public final void setChips(@NotNull List<String> chips) {
        this.getBinding().chipGroup.removeAllViews();
        Iterator iterator = chips.iterator();

        while (iterator.hasNext()) {
            String chipText = (String) iterator.next();
            LayoutInflater inflater = LayoutInflater.from(this.getContext());
            Chip chip = (Chip) inflater.inflate(R.layout.single_chip_layout, this.getBinding().chipGroup, false);
            chip.setId(chipText.hashCode());
            chip.setText(chipText);
            chip.setCheckable(true);

            chip.setOnClickListener(this.chipClickListener);
            this.getBinding().chipGroup.addView(chip);
        }

    }

    /**
     * Unchecks every chip, then repaints only chips that are still checkable when colored, so
     * chips locked by setNonEditableCheckedList keep their grey styling. The listener is notified
     * once, after the loop.
     */
    public final void uncheckAll() {
        Iterator iterator = ViewGroupKt.getChildren(this.getBinding().chipGroup).iterator();

        while (iterator.hasNext()) {
            View view = (View) iterator.next();
            if (view instanceof Chip) {
                Chip chip = (Chip) view;
                chip.setChecked(false);
                if (this.colored && chip.isCheckable()) {
                    this.setChipColor(chip);
                }
            }
        }
        if (this.dataModifiedListener != null) {
            this.dataModifiedListener.onViewSelected(this);
        }

    }

    @NotNull
    public final ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> listem = new ArrayList();

        for (int i = 0; i < this.getBinding().chipGroup.getChildCount(); i++) {
            if (this.getBinding().chipGroup.getChildAt(i) instanceof Chip) {
                View child = this.getBinding().chipGroup.getChildAt(i);
                Chip chip = (Chip) child;
                if (chip.isChecked()) {
                    listem.add(chip.getId());
                }
            }
        }

        return listem;
    }

    @NotNull
    public final ArrayList<String> getSelectedValues() {
        ArrayList<String> listem = new ArrayList();

        for (int i = 0; i < this.getBinding().chipGroup.getChildCount(); i++) {
            View child = this.getBinding().chipGroup.getChildAt(i);
            Chip chip;
            if (child instanceof Chip) {
                chip = (Chip) child;
            } else {
                chip = null;
            }

            if (chip != null && chip.isChecked()) {
                listem.add(chip.getText().toString());
            }
        }

        return listem;
    }

    /**
     * Sets each chip's checked state to whether its text is listed, so chips not in the list are
     * cleared, and records every shown text in chips. Example: chips A and B with list [B, C]
     * leaves A unchecked and B checked, then appends C through addChip, which creates it already
     * checked and coloured.
     */
    public final void setCheckedList(@NotNull List<String> listem) {
        ArrayList chips = new ArrayList();

        for (int i = 0; i < this.getBinding().chipGroup.getChildCount(); i++) {
            if (this.getBinding().chipGroup.getChildAt(i) instanceof Chip) {
                View child = this.getBinding().chipGroup.getChildAt(i);
                Chip chip = (Chip) child;
                chip.setChecked(listem.contains(chip.getText().toString()));
                if (this.colored) {
                    this.setChipColor(chip);
                }

                chips.add(chip.getText().toString());
            }
        }

        // The append step runs only when some listed text is not yet shown as a chip.
        if (!chips.containsAll(listem)) {
            Iterator iterator = listem.iterator();

            while (iterator.hasNext()) {
                String chip1 = (String) iterator.next();
                if (!chips.contains(chip1)) {
                    this.addChip(chip1);
                }
            }
        }
        // Notified once, after both the check pass and any appended chips.
        if (this.dataModifiedListener != null) {
            this.dataModifiedListener.onViewSelected(this);
        }

    }

    public final void setIsColored(boolean colored) {
        this.colored = colored;
    }

    /**
     * Reads the chip's current checked state, so callers must change that state before calling
     * this.
     */
    private final void setChipColor(Chip chip) {
        boolean status = chip.isChecked();
        if (status) {
            chip.setChipBackgroundColorResource(R.color.blue100);
            chip.setTextColor(chip.getContext().getColor(R.color.white));
        } else if (!status) {
            chip.setChipBackgroundColorResource(R.color.white);
            chip.setTextColor(chip.getContext().getColor(R.color.black));
        }

    }

    // Click handler for chips that can no longer be edited.
    public static void ignoreClick(View view) {
        noOp(view);
    }

    /**
     * Repaints the clicked view only when colored and it is a Chip, then notifies the listener, so
     * a click is reported even when colouring is off.
     */
    public static void onChipClick(MyChipView chipView, View view) {
        if (chipView.colored) {
            Chip chip;
            if (view instanceof Chip) {
                chip = (Chip) view;
            } else {
                chip = null;
            }

            if (chip != null) {
                chipView.setChipColor(chip);
            }
        }
        if (chipView.dataModifiedListener != null) {
            chipView.dataModifiedListener.onViewSelected(chipView);
        }

    }

    /**
     * Unlike the constructor, which only sets the text, this also hides the title when the label
     * is blank and shows it otherwise.
     */
    public final void setLabel(@NotNull String value) {
        this.label = value;
        this.getBinding().titleText.setVisibility(OrderUtils.INSTANCE.isNotBlank(this.label) ? VISIBLE : GONE);
        this.getBinding().titleText.setText(this.label);
    }

    /**
     * Locks listed chips: grey background, black text, a different click listener, not checkable
     * and checked. Chips whose text is not listed are left unchanged, and unlike setCheckedList no
     * chips are added for unmatched texts.
     */
    public final void setNonEditableCheckedList(@NotNull List<String> listem) {

        for (int i = 0; i < this.getBinding().chipGroup.getChildCount(); i++) {
            if (this.getBinding().chipGroup.getChildAt(i) instanceof Chip) {
                View child = this.getBinding().chipGroup.getChildAt(i);
                Chip chip = (Chip) child;
                if (listem.contains(chip.getText().toString())) {
                    chip.setChipBackgroundColorResource(R.color.grey100);
                    chip.setTextColor(chip.getContext().getColor(R.color.black));
                    chip.setOnClickListener(ActionClickListener.CHIP);
                    chip.setCheckable(false);
                    chip.setChecked(true);
                }
            }
        }

        if (this.dataModifiedListener != null) {
            this.dataModifiedListener.onViewSelected(this);
        }

    }

    /**
     * Only adds checks: listed chips become checked, others keep their state, nothing is appended
     * and the listener is not notified.
     */
    public final void setSelectionList(@NotNull List<String> listem) {

        for (int i = 0; i < this.getBinding().chipGroup.getChildCount(); i++) {
            View child = this.getBinding().chipGroup.getChildAt(i);
            Chip chip;
            if (child instanceof Chip) {
                chip = (Chip) child;
            } else {
                chip = null;
            }

            if (chip != null && listem.contains(chip.getText().toString())) {
                chip.setChecked(true);
                if (this.colored) {
                    this.setChipColor(chip);
                }
            }
        }

    }

    /**
     * Keeps the field and the chip group's own setting in step.
     */
    public final void setSingleSelection(boolean value) {
        this.singleSelection = value;
        this.getBinding().chipGroup.setSingleSelection(value);
    }

    private static final void noOp(View it) {
    }

    /**
     * Returns the field without a null check; callers rely on the constructor having completed.
     */
    private final ChipGroupBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final Boolean getIsMandatory() {
        return this.isMandatory;
    }

    /**
     * Autoboxed into the Boolean field, so getIsMandatory stops returning null after the first
     * call.
     */
    public final void setIsMandatory(boolean value) {
        this.isMandatory = value;
    }
}
