/*
 * A form field that turns typed text into Material chips inside a ChipGroup, and can check each
 * entry against a Schema before adding it. The constructor reads three text attributes, inflates
 * the layout and builds the binding, so later methods can assume the binding exists. Text moves
 * from the search input through validateAndAdd, which shows a Toast when it rejects the text and
 * otherwise calls addChip and clears the input. addChip and setNonEditableCheckedList report
 * changes to dataModifiedListener. Callers read the chips back with getSelectedValues,
 * getSelectedIds or hasSelectedValues, and setError, setHint and setLabel update the text lines.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.ChipFilterFormBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChipInputView extends LinearLayout {
    @Nullable
    public ChipFilterFormBinding binding;
    /**
     * Receives onViewSelected with this view after each chip added by addChip and after
     * setNonEditableCheckedList; clearChips does not notify it.
     */
    @Nullable
    public ViewActionListener dataModifiedListener;
    /**
     * When null, validateAndAdd accepts any non-blank text; when set, its length and numeric
     * bounds apply, and -1 marks a bound as absent.
     */
    @Nullable
    public Schema schema;
    /**
     * Read only by validateAndAdd, which returns without adding anything or showing a message when
     * it is false; addChip and replaceChips do not check it.
     */
    public boolean enabled = true;
    /**
     * Its visibility is decided in the constructor and by setError, but only setError writes the
     * text into labelText.
     */
    @NotNull
    public String errorMessage = "";
    /**
     * Written into hintText, which stays hidden while the label is blank.
     */
    @NotNull
    public String label = "";
    /**
     * Written into valueText.
     */
    @NotNull
    public String hint = "";

    /**
     * A single listener instance, attached to every chip that addChip creates.
     */
    @NotNull
    public final SwitchingClickListener removeChipListener = new SwitchingClickListener(this, 25);
    /**
     * Attached to the add icon once the binding exists.
     */
    @NotNull
    public final ClickDispatcher addClickListener = new ClickDispatcher(this, 17);

    public ChipInputView(@NotNull Context context) {
        super(context, null, 0);
        // No AttributeSet is passed, so the values come only from the theme for MyChipInputView;
        // indexes 1, 0 and 2 feed hint, errorMessage and label.
        TypedArray arr = getContext().obtainStyledAttributes(null, StyleableAttrs.MyChipInputView);
        CharSequence text = arr.getText(1);
        // Only plain String values are taken; a styled CharSequence such as a Spanned text fails
        // the instanceof check, and the field keeps its empty default.
        if (text != null && (text instanceof String)) {
            hint = (String) text;
        }
        text = arr.getText(0);
        if (text != null && (text instanceof String)) {
            errorMessage = (String) text;
        }
        text = arr.getText(2);
        if (text != null && (text instanceof String)) {
            label = (String) text;
        }
        // Recycled before inflation; the TypedArray must not be read after this point.
        arr.recycle();

        // Inflated with attachToRoot false and then added explicitly, so the inflated root becomes
        // a child of this layout.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.my_chip_input_view, this, false);
        addView(inflate);

        // Tracks which required child is being looked up, for the error message
        int missingId = R.id.add_image;
        // Each required child is looked up in turn, and the first one missing ends the chain at
        // the throw below, so the binding is never built half-way.
        View viewById = ViewBindings.findChildViewById(inflate, R.id.add_image);
        if (viewById != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) viewById;
            missingId = R.id.chipGroup;
            viewById = ViewBindings.findChildViewById(inflate, R.id.chipGroup);
            if (viewById != null) {
                ChipGroup chipGroup = (ChipGroup) viewById;
                missingId = R.id.editText;
                viewById = ViewBindings.findChildViewById(inflate, R.id.editText);
                if (viewById != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) viewById;
                    missingId = R.id.error;
                    viewById = ViewBindings.findChildViewById(inflate, R.id.error);
                    if (viewById != null) {
                        MaterialTextView materialTextView = (MaterialTextView) viewById;
                        missingId = R.id.textTagHint;
                        viewById = ViewBindings.findChildViewById(inflate, R.id.textTagHint);
                        if (viewById != null) {
                            MaterialTextView tagHintTextView = (MaterialTextView) viewById;
                            missingId = R.id.textTitle;
                            viewById = ViewBindings.findChildViewById(inflate, R.id.textTitle);
                            if (viewById != null) {
                                // From here on binding is non-null, which every getBinding caller
                                // relies on.
                                binding = new ChipFilterFormBinding((LinearLayout) inflate, appCompatImageView, chipGroup, textInputEditText, materialTextView, tagHintTextView, (MaterialTextView) viewById);
                                getBinding().hintText.setText(label);
                                getBinding().valueText.setText(hint);
                                getBinding().icon.setOnClickListener(addClickListener);

                                // Example: label "Size" with a blank errorMessage gives hintText
                                // VISIBLE, labelText GONE and so valueText VISIBLE; a non-blank
                                // error would swap the last two.
                                getBinding().hintText.setVisibility(OrderUtils.INSTANCE.isNotBlank(label) ? VISIBLE : GONE);
                                getBinding().labelText.setVisibility(OrderUtils.INSTANCE.isNotBlank(errorMessage) ? VISIBLE : GONE);
                                getBinding().valueText.setVisibility(getBinding().labelText.getVisibility() == VISIBLE ? GONE : VISIBLE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the resource of the missing
        // child.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static void onNoOpClick(View it) {
        noOpClick(it);
    }

    public static final ChipFilterFormBinding bindingOf(ChipInputView chipInputView) {
        return chipInputView.getBinding();
    }

    /**
     * Checks run in a fixed order: blank text, then length bounds, then numeric bounds. The first
     * failure shows a short Toast with the formatted message and stops there.
     */
    public static void validateAndAdd(ChipInputView chipInputView) {
        if (chipInputView.enabled) {
            if (OrderUtils.INSTANCE.isBlankOrNull(String.valueOf(chipInputView.getBinding().searchInput.getText()))) {
                Looper.getMainLooper();
                Toast.makeText(SolvApplication.appContext, "You can not add empty string", 0).show();
            } else {
                boolean valid = false;
                Schema schema = chipInputView.schema;
                if (schema != null) {
                    // The text is trimmed before checking, so surrounding spaces count toward
                    // neither bound. Example: minLength 2, maxLength 5 and input " a " trim to
                    // length 1, which fails the combined min-max branch.
                    String input = kotlin.text.StringsKt.trim(String.valueOf(chipInputView.getBinding().searchInput.getText())).toString();
                    // When both bounds are set, the combined message wins; the single-bound
                    // branches below can only fire when the other bound is -1.
                    if (schema.getMinLength() != -1 && schema.getMaxLength() != -1
                            && (input.length() < schema.getMinLength() || input.length() > schema.getMaxLength())) {
                        String message = SolvApplication.Companion.getInstance().getString(R.string.validation_error_min_max_length, "" + schema.getMinLength(), "" + schema.getMaxLength());
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, message, 0).show();
                    } else if (schema.getMinLength() != -1 && input.length() < schema.getMinLength()) {
                        String message = SolvApplication.Companion.getInstance().getString(R.string.validation_error_min_length, "" + schema.getMinLength());
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, message, 0).show();
                    } else if (schema.getMaxLength() != -1 && input.length() > schema.getMaxLength()) {
                        String message = SolvApplication.Companion.getInstance().getString(R.string.validation_error_max_length, "" + schema.getMaxLength());
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, message, 0).show();
                    } else {
                        // Text that does not parse as a number becomes -1.0, so any set minimum
                        // above -1 rejects it. Example: minimum 0, maximum 100 and input "abc"
                        // give -1.0 < 0 and the min-max value message. With both numeric bounds at
                        // -1, non-numeric text passes.
                        Double parseDoubleOrNull = CommerceUtils.instance.parseDoubleOrNull(input);
                        double doubleValue = -1.0d;
                        if (parseDoubleOrNull != null) {
                            doubleValue = parseDoubleOrNull.doubleValue();
                        }
                        if (schema.getMinimum() != -1.0d && schema.getMaximum() != -1.0d
                                && (doubleValue < schema.getMinimum() || doubleValue > schema.getMaximum())) {
                            String message = SolvApplication.Companion.getInstance().getString(R.string.validation_error_min_max_value, "" + schema.getMinimum(), "" + schema.getMaximum());
                            Looper.getMainLooper();
                            Toast.makeText(SolvApplication.appContext, message, 0).show();
                        } else if (schema.getMinimum() != -1.0d && doubleValue < schema.getMinimum()) {
                            String message = SolvApplication.Companion.getInstance().getString(R.string.validation_error_min_value, "" + schema.getMinimum());
                            Looper.getMainLooper();
                            Toast.makeText(SolvApplication.appContext, message, 0).show();
                        } else if (schema.getMaximum() != -1.0d && doubleValue > schema.getMaximum()) {
                            String message = SolvApplication.Companion.getInstance().getString(R.string.validation_error_max_value, "" + schema.getMaximum());
                            Looper.getMainLooper();
                            Toast.makeText(SolvApplication.appContext, message, 0).show();
                        } else {
                            valid = true;
                        }
                    }
                } else {
                    valid = true;
                }

                if (valid) {
                    // The text is read and trimmed again here rather than reusing input, because
                    // input exists only inside the schema branch.
                    String tagText = kotlin.text.StringsKt.trim(String.valueOf(chipInputView.getBinding().searchInput.getText())).toString();
                    chipInputView.addChip(tagText);
                    // The input is cleared only after a successful add, so rejected text stays in
                    // the field for editing.
                    chipInputView.getBinding().searchInput.setText("");
                }
            }
        }
    }

    /**
     * Empty text is ignored, but text made only of spaces is not, because this method does no
     * trimming. Each chip's view ID is the hashCode of its text, so equal texts, which are not
     * rejected, share an ID.
     */
    public final void addChip(String str) {
        if (str.length() != 0) {
            // Inflated against chipGroup to get its layout parameters without attaching, then
            // added explicitly below.
            Chip chip = (Chip) LayoutInflater.from(getContext()).inflate(R.layout.single_chip_edit_layout, getBinding().chipGroup, false);
            chip.setId(str.hashCode());
            chip.setText(str);
            chip.setOnClickListener(removeChipListener);
            getBinding().chipGroup.addView(chip);
            ViewActionListener viewActionListener = dataModifiedListener;
            if (viewActionListener != null) {
                viewActionListener.onViewSelected(this);
            }
        }
    }

    /**
     * Removes every chip without notifying dataModifiedListener.
     */
    public final void clearChips() {
        getBinding().chipGroup.removeAllViews();
    }

    /**
     * Clears first, so the group ends up holding exactly the list's non-empty strings in order;
     * the listener fires once for each chip added.
     */
    public final void replaceChips(@NotNull List<String> list) {
        getBinding().chipGroup.removeAllViews();
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            addChip(it.next());
        }
    }

    /**
     * Counts every chip, checked or not, because it goes through getSelectedValues; when there are
     * none it moves focus to the search input before returning false.
     */
    public final boolean hasSelectedValues() {
        if (getSelectedValues().isEmpty()) {
            getBinding().searchInput.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Collects IDs only from checked chips; each ID is the hashCode of the chip's text as set by
     * addChip, not its position.
     */
    @NotNull
    public final ArrayList<Integer> getSelectedIds() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        int childCount = getBinding().chipGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if ((getBinding().chipGroup.getChildAt(i) instanceof Chip) && ((Chip) getBinding().chipGroup.getChildAt(i)).isChecked()) {
                arrayList.add(Integer.valueOf(((Chip) getBinding().chipGroup.getChildAt(i)).getId()));
            }
        }
        return arrayList;
    }

    /**
     * Returns the text of every chip in child order regardless of checked state; children that are
     * not Chips are skipped.
     */
    @NotNull
    public final ArrayList<String> getSelectedValues() {
        ArrayList<String> arrayList = new ArrayList<>();
        int childCount = getBinding().chipGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getBinding().chipGroup.getChildAt(i) instanceof Chip) {
                arrayList.add(((Chip) getBinding().chipGroup.getChildAt(i)).getText().toString());
            }
        }
        return arrayList;
    }

    /**
     * Writes the message and sets both lines again: a non-blank error shows labelText and hides
     * valueText, and an empty one does the reverse.
     */
    public final void setError(@NotNull String str) {
        errorMessage = str;
        getBinding().labelText.setText(errorMessage);
        getBinding().labelText.setVisibility(OrderUtils.INSTANCE.isNotBlank(errorMessage) ? VISIBLE : GONE);
        getBinding().valueText.setVisibility(getBinding().labelText.getVisibility() == VISIBLE ? GONE : VISIBLE);
    }

    /**
     * Visibility is taken from the hint alone, without looking at whether labelText is shown.
     */
    public final void setHint(@NotNull String str) {
        hint = str;
        getBinding().valueText.setText(hint);
        getBinding().valueText.setVisibility(OrderUtils.INSTANCE.isNotBlank(hint) ? VISIBLE : GONE);
    }

    public final void setLabel(@NotNull String str) {
        label = str;
        getBinding().hintText.setText(label);
        getBinding().hintText.setVisibility(OrderUtils.INSTANCE.isNotBlank(label) ? VISIBLE : GONE);
    }

    /**
     * Locks every chip whose text appears in the list: grey background, black text, its click
     * listener replaced and checkable turned off. Chips not in the list are left unchanged, and
     * the listener is notified once afterwards even when nothing matched.
     */
    public final void setNonEditableCheckedList(@NotNull List<String> list) {
        int childCount = getBinding().chipGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getBinding().chipGroup.getChildAt(i) instanceof Chip) {
                Chip chip = (Chip) getBinding().chipGroup.getChildAt(i);
                if (list.contains(chip.getText().toString())) {
                    chip.setChipBackgroundColorResource(R.color.grey100);
                    chip.setTextColor(chip.getContext().getColor(R.color.black));
                    chip.setOnClickListener(com.payu.ui.model.utils.NoOpClickListener.INSTANCE);
                    chip.setCheckable(false);
                    chip.setChecked(true);
                }
            }
        }
        ViewActionListener viewActionListener = dataModifiedListener;
        if (viewActionListener != null) {
            viewActionListener.onViewSelected(this);
        }
    }

    /**
     * The constructor either sets binding or throws, so callers use the result without a null
     * check.
     */
    private final ChipFilterFormBinding getBinding() {
        return binding;
    }

    private static final void noOpClick(View view) {
    }

    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return dataModifiedListener;
    }

    @Nullable
    public final Schema getSchema() {
        return schema;
    }

    public final void setDataModifiedListener(@Nullable ViewActionListener viewActionListener) {
        dataModifiedListener = viewActionListener;
    }

    public final void setIsEnabled(boolean isEnabled) {
        this.enabled = isEnabled;
    }

    public final void setSchema(@Nullable Schema schema) {
        this.schema = schema;
    }

    /**
     * Passed straight to ChipGroup; with single selection on, checking one chip unchecks the
     * others, so getSelectedIds holds at most one entry.
     */
    public final void setSingleSelection(boolean singleSelection) {
        getBinding().chipGroup.setSingleSelection(singleSelection);
    }
}
