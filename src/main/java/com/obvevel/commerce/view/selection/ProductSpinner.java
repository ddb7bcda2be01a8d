/*
 * A labelled option picker that shows its choices as chips or as an auto-complete drop-down, the
 * mode being chosen each time setDataItemList accepts a list. The constructor inflates the layout
 * and wraps its children in a ChipFilterBinding that the other methods reach through getBinding.
 * Selection state lives in selectedItem, committedItem and defaultItem: selectItem sets all three,
 * the text watchers update the first two on each edit, and refreshError, validateSelection and the
 * adapters' filters read them. Brand drop-downs use BrandAdapter, which can add an "add new brand"
 * footer row; other drop-downs use ItemAdapter.
 */
package com.obvevel.commerce.view.selection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.view.fragments.DropDownFocusListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.databinding.ChipFilterBinding;
import com.obvevel.commerce.databinding.LabelTextBinding;
import com.obvevel.commerce.databinding.SingleTextBinding;
import com.obvevel.commerce.databinding.SpinnerLabelBinding;
import com.obvevel.commerce.ui.sets.fragment.ClickDispatcher;
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;
import com.obvevel.commerce.ui.survey.fragments.SurveyClickHandler;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductSpinner extends LinearLayout {
    public static final int $stable = 0;
    /**
     * Assigned only through setAdapter, which setDataItemList calls in drop-down mode; chip mode
     * never sets it, so getAdapter then returns null.
     */
    public ArrayAdapter<String> adapter;
    @Nullable
    public ChipFilterBinding binding;
    public boolean enabled = true;
    /**
     * Options as strings; in drop-down mode the adapters receive this very list and "--Select--"
     * is inserted at index 0, so the contains checks in the validation methods see that
     * placeholder as a listed value.
     */
    @NotNull
    public ArrayList<String> dataItems = new ArrayList<>();
    /**
     * Set by setDataItemList; clearSelection, selectItem and setToolTip branch on it, so calling
     * them before a list is loaded acts as if chips were in use.
     */
    public boolean useChipGroup = true;
    /**
     * Empty string means no selection; the text watchers overwrite it on every edit of the input,
     * and selectItem and clearSelection set it directly.
     */
    @NotNull
    public String selectedItem = "";
    /**
     * Written by selectItem; the text watchers reset it to empty when the f.g check of
     * selectedItem against it fails, and both filters run that same check to decide whether to
     * ignore the typed query.
     */
    @NotNull
    public String committedItem = "";
    /**
     * Also written by selectItem; for brand fields hasValidSelection can accept a selection
     * through it even when dataItems lacks the value, and BrandAdapter suppresses its footer when
     * the query equals it ignoring case.
     */
    @NotNull
    public String defaultItem = "";
    @Nullable
    public String helpText;
    @Nullable
    public String label;
    @Nullable
    public String errorText;
    /**
     * Checked against "brand" and "taxPercentage" in several methods, so it should be set before
     * setDataItemList, which reads it to pick the mode and adapter.
     */
    @Nullable
    public String schemaKey;
    /**
     * Boxed so it can stay null; refreshError passes it with Boolean.TRUE to the f.g check to
     * decide whether an empty selection shows the error.
     */
    @Nullable
    public Boolean mandatory;
    @Nullable
    public ViewActionListener dataModifiedListener;
    public boolean isDependent;
    /**
     * Kept so setDataItemList can detach the watcher it attached on an earlier call before adding
     * a new one; without that, each reload would add another watcher and every edit would notify
     * the listener once per watcher.
     */
    @Nullable
    private TextWatcher inputTextWatcher;

    public ProductSpinner(@NotNull Context context) {
        super(context, null, 0);
        // Index 1 is read as the label and index 0 as the error text; a value that is not a plain
        // String, such as styled text, is left unused.
        TypedArray attributes = getContext().obtainStyledAttributes(null, StyleableAttrs.ProductSpinner);
        CharSequence labelAttr = attributes.getText(1);
        if (labelAttr != null) {
            if (labelAttr instanceof String) {
                this.label = (String) labelAttr;
            }
        }
        CharSequence errorAttr = attributes.getText(0);
        if (errorAttr != null) {
            if (errorAttr instanceof String) {
                this.errorText = (String) errorAttr;
            }
        }
        attributes.recycle();
        removeAllViews();
        // Inflated unattached and then added, so the layout root becomes this LinearLayout's only
        // child, removeAllViews having cleared any earlier one.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.product_spinner_revamp, this, false);
        addView(root);
        // missingId is advanced before each lookup, so when one returns null the exception below
        // names exactly the view the layout lacks; for example a missing textHint puts its
        // resource name in the message.
        int missingId = R.id.autoCompleteTextView;
        InstantAutoCompleteTextView autoCompleteInput = (InstantAutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.autoCompleteTextView);
        if (autoCompleteInput != null) {
            missingId = R.id.chipGroup;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(root, R.id.chipGroup);
            if (chipGroup != null) {
                missingId = R.id.imgToolTip;
                AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgToolTip);
                if (leftIcon != null) {
                    missingId = R.id.imgToolTipChipView;
                    AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgToolTipChipView);
                    if (rightIcon != null) {
                        missingId = R.id.textError;
                        MaterialTextView textError = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textError);
                        if (textError != null) {
                            missingId = R.id.textHelpText;
                            MaterialTextView textHelp = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textHelpText);
                            if (textHelp != null) {
                                missingId = R.id.textHint;
                                MaterialTextView textHint = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textHint);
                                if (textHint != null) {
                                    this.binding = new ChipFilterBinding((LinearLayout) root, autoCompleteInput, chipGroup, leftIcon, rightIcon, textError, textHelp, textHint);
                                    // This raw label is overwritten by setLabel below, which
                                    // formats it through spaced_string or hides the view when
                                    // blank; helpText is still null here, so textTwo starts empty.
                                    getBinding().textThree.setText(this.label);
                                    getBinding().textTwo.setText(this.helpText);
                                    setIsEnabled(this.enabled);
                                    setLabel(this.label);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Sets the error line (textOne) to errorText and shows or hides it; then, unless the f.g check
     * of schemaKey against "taxPercentage" passes, the help line (textTwo) gets the opposite
     * visibility, so hiding the error shows the help line even when its text is blank.
     */
    public final void setErrorVisible(boolean visible) {
        getBinding().textOne.setText(this.errorText);
        getBinding().textOne.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (ch.qos.logback.core.net.ssl.f.g(this.schemaKey, "taxPercentage")) {
            return;
        }
        getBinding().textTwo.setVisibility(getBinding().textOne.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public final void setAdapter(@NotNull ArrayAdapter<String> adapter) {
        this.adapter = adapter;
    }

    public final void setDataModifiedListener(@Nullable ViewActionListener viewActionListener) {
        this.dataModifiedListener = viewActionListener;
    }

    public final void setError(@NotNull String errorText) {
        this.errorText = errorText;
    }

    public final void setIsDependent(boolean isDependent) {
        this.isDependent = isDependent;
    }

    public final void setMandatory(@Nullable Boolean mandatory) {
        this.mandatory = mandatory;
    }

    public final void setSchemaKey(@Nullable String schemaKey) {
        this.schemaKey = schemaKey;
    }

    /**
     * Rebuilds the chips from dataItems in order, each wired to a FragmentClickListener on this
     * spinner; for a chip whose text passes the f.g check against selected, performClick true
     * clicks it, running that listener, while false only checks it without a click.
     */
    public final void populateChips(String selected, boolean performClick) {
        LayoutInflater layoutFrom = LayoutInflater.from(getBinding().chipGroup.getContext());
        getBinding().chipGroup.removeAllViews();
        for (String name : this.dataItems) {
            Chip root = (Chip) layoutFrom.inflate(R.layout.chip_faq_category, getBinding().chipGroup, false);
            root.setText(name);
            root.setOnClickListener(new FragmentClickListener(this, 14));
            if (ch.qos.logback.core.net.ssl.f.g(name, selected)) {
                if (performClick) {
                    root.performClick();
                } else {
                    root.setChecked(true);
                }
            }
            getBinding().chipGroup.addView(root);
        }
    }

    /**
     * Chip mode rebuilds the chips with nothing selected; drop-down mode empties the input, which
     * fires the attached text watcher, so the listener and error refresh run as for a user edit.
     */
    public final void clearSelection() {
        this.selectedItem = "";
        if (this.useChipGroup) {
            populateChips(null, true);
        } else {
            getBinding().autoCompleteInput.setText("");
        }
    }

    @NotNull
    public final ArrayAdapter<String> getAdapter() {
        return this.adapter;
    }

    @NotNull
    public final InstantAutoCompleteTextView getAutoTextView() {
        return getBinding().autoCompleteInput;
    }

    @NotNull
    public final ChipFilterBinding getBinding() {
        return this.binding;
    }

    @NotNull
    public final ChipGroup getChiGroup() {
        return getBinding().chipGroup;
    }

    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return this.dataModifiedListener;
    }

    @Nullable
    public final String getSchemaKey() {
        return this.schemaKey;
    }

    @NotNull
    public final String getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * Valid means non-empty and present in dataItems. When the f.g check of schemaKey against
     * "brand" passes, a value passing the f.g check against defaultItem also counts, so a brand
     * given to selectItem but absent from the list stays valid. Example: dataItems [--Select--,
     * Acme] and selectItem("Zen") give true for a brand field and false for others.
     */
    public final boolean hasValidSelection() {
        if (!ch.qos.logback.core.net.ssl.f.g(this.schemaKey, "brand")) {
            return (this.selectedItem.length() > 0) && this.dataItems.contains(this.selectedItem);
        }
        return (this.selectedItem.length() > 0) && (this.dataItems.contains(this.selectedItem) || ch.qos.logback.core.net.ssl.f.g(this.selectedItem, this.defaultItem));
    }

    /**
     * Looser than hasValidSelection because empty passes, so only text absent from dataItems
     * fails; with [--Select--, Acme], "" and "Acme" pass and "Ac" fails.
     */
    public final boolean isSelectionAcceptable() {
        return this.dataItems.contains(this.selectedItem) || (this.selectedItem.length() == 0);
    }

    /**
     * Shows the error only for an invalid selection on a field that either passes the f.g check of
     * mandatory against Boolean.TRUE or has some text, so an empty optional field stays quiet.
     * Returns validity, not visibility: mandatory null with selectedItem "" returns false and
     * hides the error.
     */
    public final boolean refreshError() {
        boolean hasValidSelection = hasValidSelection();
        if (!hasValidSelection && (ch.qos.logback.core.net.ssl.f.g(this.mandatory, Boolean.TRUE) ||
                (this.selectedItem.length() > 0))) {
            setErrorVisible(true);
        } else {
            setErrorVisible(false);
        }
        return hasValidSelection;
    }

    /**
     * Same rule as isSelectionAcceptable, but it also sets the error line; unlike refreshError, an
     * empty value never shows the error, even on a mandatory field.
     */
    public final boolean validateSelection() {
        boolean valid = this.dataItems.contains(this.selectedItem) || (this.selectedItem.length() == 0);
        if (!valid) {
            setErrorVisible(true);
        } else {
            setErrorVisible(false);
        }
        return valid;
    }

    /**
     * Loads options and fixes the display mode. An empty list is ignored, keeping the old options
     * and mode, unless the f.g check of schemaKey against "brand" passes, in which case it is
     * processed like any other list.
     */
    public final void setDataItemList(@NotNull List<? extends Object> list) {
        if (ch.qos.logback.core.net.ssl.f.g(this.schemaKey, "brand") || !list.isEmpty()) {
            this.dataItems.clear();
            // Each entry is stored through toString, so any objects may be passed; a null element
            // throws NullPointerException here, after dataItems has already been cleared.
            for (Object item : list) {
                this.dataItems.add(item.toString());
            }
            // Short lists are shown as chips; brands always use the drop-down
            this.useChipGroup = !ch.qos.logback.core.net.ssl.f.g(this.schemaKey, "brand") && list.size() <= 5;
            ChipFilterBinding chipFilterBinding = getBinding();
            // With the rule above, a non-brand list of 5 entries gives chips and one of 6 the
            // drop-down; the unused control is hidden, and chip mode also strips the input's arrow
            // drawable.
            if (this.useChipGroup) {
                ViewUtils2.hide(chipFilterBinding.autoCompleteInput);
                chipFilterBinding.chipGroup.setVisibility(View.VISIBLE);
                chipFilterBinding.autoCompleteInput.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                chipFilterBinding.autoCompleteInput.setVisibility(View.VISIBLE);
                ViewUtils2.hide(chipFilterBinding.chipGroup);
                InstantAutoCompleteTextView dropDownInput = chipFilterBinding.autoCompleteInput;
                dropDownInput.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(dropDownInput.getContext(), R.drawable.baseline_arrow_dropdown_24), null);
            }
            if (this.useChipGroup) {
                // populateChips$default passes null and true whatever it is given, so the rebuilt
                // chips start with no selection.
                populateChips$default(this, null, false, 3, null);
            } else if (ch.qos.logback.core.net.ssl.f.g(this.schemaKey, "brand")) {
                // The placeholder goes into dataItems itself, the same list the adapter keeps as
                // allItems; the filters drop rows passing the f.g check against it, so once
                // filtering runs it is not offered as a suggestion.
                this.dataItems.add(0, "--Select--");
                setAdapter(new BrandAdapter(getContext(), this.dataItems));
                getBinding().autoCompleteInput.setAdapter(getAdapter());
                InstantAutoCompleteTextView brandInput = getBinding().autoCompleteInput;
                brandInput.setThreshold(0);
                brandInput.setInputType(1);
                brandInput.setImeOptions(5);
                // Drop-down width is 75% of the screen width truncated to int, e.g. 1080 px gives
                // 810 px.
                brandInput.setDropDownWidth((int) (brandInput.getContext().getResources().getDisplayMetrics().widthPixels * 0.75));
                brandInput.setHint("--Select--");
                brandInput.setHintTextColor(brandInput.getResources().getColor(R.color.color_000000, null));
                brandInput.setOnFocusChangeListener(new FocusChangeHandler(brandInput, this, 0));
                brandInput.setOnEditorActionListener(ImeDoneListener.INSTANCE);
                brandInput.setOnClickListener(new ClickDispatcher(this, brandInput, 4));
                // The previous watcher is detached before the field is overwritten, since its
                // reference is lost afterwards.
                brandInput.removeTextChangedListener(this.inputTextWatcher);
                this.inputTextWatcher = new BrandTextWatcher(this);
                brandInput.addTextChangedListener(this.inputTextWatcher);
                brandInput.setOnItemClickListener(new SuggestionFooterClickListener(brandInput, this));
            } else {
                // Non-brand lists over five entries get the same setup with ItemAdapter, which has
                // no add footer, plus their own focus, editor, click and item listeners and an
                // ItemTextWatcher.
                this.dataItems.add(0, "--Select--");
                setAdapter(new ItemAdapter(getContext(), this.dataItems));
                getBinding().autoCompleteInput.setAdapter(getAdapter());
                InstantAutoCompleteTextView itemInput = getBinding().autoCompleteInput;
                itemInput.setThreshold(0);
                itemInput.setInputType(1);
                itemInput.setImeOptions(5);
                itemInput.setDropDownWidth((int) (itemInput.getContext().getResources().getDisplayMetrics().widthPixels * 0.75));
                itemInput.setHint("--Select--");
                itemInput.setHintTextColor(itemInput.getResources().getColor(R.color.color_000000, null));
                itemInput.setOnFocusChangeListener(new DropDownFocusListener(itemInput, 3));
                itemInput.setOnEditorActionListener(ImeEnterListener.INSTANCE);
                itemInput.setOnClickListener(new SurveyClickHandler(this, itemInput, 5));
                itemInput.removeTextChangedListener(this.inputTextWatcher);
                this.inputTextWatcher = new ItemTextWatcher(this);
                itemInput.addTextChangedListener(this.inputTextWatcher);
                itemInput.setOnItemClickListener(new SuggestionItemClickListener(itemInput, this));
            }
        }
    }

    /**
     * Sets selectedItem, committedItem and defaultItem to the same string, so the f.g check that
     * the filters and watchers run on the first two sees identical values; it then shows the item
     * by rebuilding chips or by setting the input text, which fires the text watcher.
     */
    public final void selectItem(@NotNull String item, boolean performClick) {
        this.selectedItem = item;
        this.committedItem = item;
        this.defaultItem = item;
        if (this.useChipGroup) {
            populateChips(item, performClick);
        } else {
            getBinding().autoCompleteInput.setText(item);
        }
    }

    /**
     * Stores and shows the text, hiding the line when OrderUtils.isNotBlank rejects it;
     * setErrorVisible may change this visibility later.
     */
    public final void setHelpText(@Nullable String helpText) {
        this.helpText = helpText;
        getBinding().textTwo.setText(helpText);
        getBinding().textTwo.setVisibility(OrderUtils.INSTANCE.isNotBlank(helpText) ? View.VISIBLE : View.GONE);
    }

    public final void setIsEnabled(boolean enabled) {
        this.enabled = enabled;
        getBinding().autoCompleteInput.setEnabled(enabled);
    }

    /**
     * A label that OrderUtils.isNotBlank rejects hides the view and leaves the stored label
     * unchanged; otherwise it is stored and shown through the spaced_string format.
     */
    public final void setLabel(@Nullable String label) {
        if (OrderUtils.INSTANCE.isNotBlank(label)) {
            this.label = label;
            getBinding().textThree.setText(getContext().getString(R.string.spaced_string, label));
            getBinding().textThree.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().textThree.setVisibility(View.GONE);
    }

    /**
     * Chip mode uses the chip-side icon (imgToolTipChipView) and drop-down mode the other one, so
     * call this after setDataItemList; null leaves both icons untouched.
     */
    public final void setToolTip(@Nullable String toolTip) {
        if (toolTip != null) {
            ChipFilterBinding chipFilterBinding = getBinding();
            if (this.useChipGroup) {
                chipFilterBinding.rightIcon.setVisibility(View.VISIBLE);
                TooltipCompat.setTooltipText(chipFilterBinding.rightIcon, toolTip);
                return;
            }
            chipFilterBinding.leftIcon.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(chipFilterBinding.leftIcon, toolTip);
        }
    }

    public static void showBrandDropDown(InstantAutoCompleteTextView view) {
        setDataItemListForSpinner$lambda$13$lambda$8$lambda$7(view);
    }

    public static void showItemDropDown(InstantAutoCompleteTextView view) {
        setDataItemListForSpinner$lambda$13$lambda$11$lambda$10(view);
    }

    /**
     * Ignores every argument except spinner and always rebuilds with null and true.
     */
    public static void populateChips$default(ProductSpinner spinner, String selected, boolean performClick, int mask, Object marker) {
        spinner.populateChips(null, true);
    }

    /**
     * Keeps item but always passes true for performClick, ignoring the remaining arguments.
     */
    public static void selectItem$default(ProductSpinner spinner, String item, boolean performClick, int mask, Object marker) {
        spinner.selectItem(item, true);
    }

    private static final void setDataItemListForSpinner$lambda$13$lambda$11$lambda$10(InstantAutoCompleteTextView instantAutoCompleteTextView) {
        instantAutoCompleteTextView.showDropDown();
    }

    private static final void setDataItemListForSpinner$lambda$13$lambda$8$lambda$7(InstantAutoCompleteTextView instantAutoCompleteTextView) {
        instantAutoCompleteTextView.showDropDown();
    }

    /**
     * Non-brand drop-down adapter: allItems is the full list and filteredItems the rows shown, and
     * getCount, getItem and getView read filteredItems only, so the list follows the last
     * published filter.
     */
    public final class ItemAdapter extends ArrayAdapter {
        @NotNull
        public final List<String> allItems;
        @NotNull
        public List<String> filteredItems;

        public ItemAdapter(@NotNull Context context, @NotNull List<String> list) {
            super(context, 0, list);
            this.allItems = list;
            this.filteredItems = list;
        }

        @Override
        public final int getCount() {
            return this.filteredItems.size();
        }

        @Override
        @NotNull
        public final Filter getFilter() {
            ProductSpinner spinner = ProductSpinner.this;
            return new Filter() {
                // Called by Filter on its worker thread; it only reads fields and builds a new
                // list, leaving the update of filteredItems to publishResults on the UI thread.
                @Override
                @NotNull
                public final Filter.FilterResults performFiltering(@Nullable CharSequence charSequence) {
                    String query;
                    if (charSequence != null) {
                        // The query is lower-cased with Locale.ROOT and trimmed, e.g. "  Red "
                        // becomes "red"; null becomes empty.
                        String lowerCase = charSequence.toString().toLowerCase(Locale.ROOT);
                        query = StringsKt.trim(lowerCase).toString();
                    } else {
                        query = null;
                    }
                    if (query == null) {
                        query = "";
                    }
                    List filteredResult;
                    // When the f.g check of selectedItem against committedItem passes, the query
                    // is ignored and all rows are kept except those passing the f.g check against
                    // "--Select--"; otherwise a row also needs its lower-cased text to contain the
                    // query. Example: rows Red Shirt and Blue with query "red" keep Red Shirt
                    // only; an empty query is contained in every text, so only placeholder rows
                    // are dropped.
                    if (ch.qos.logback.core.net.ssl.f.g(spinner.selectedItem, spinner.committedItem)) {
                        Iterable iterable = ProductSpinner.ItemAdapter.this.allItems;
                        List list = new ArrayList();
                        for (Object item : iterable) {
                            String it = (String) item;
                            if (!ch.qos.logback.core.net.ssl.f.g(it, "--Select--")) {
                                list.add(item);
                            }
                        }
                        filteredResult = list;
                    } else {
                        Iterable iterable = ProductSpinner.ItemAdapter.this.allItems;
                        List list = new ArrayList();
                        for (Object item : iterable) {
                            String it = (String) item;
                            boolean matches = true;
                            if (!StringsKt.contains(it.toLowerCase(Locale.ROOT), query, false) || ch.qos.logback.core.net.ssl.f.g(it, "--Select--")) {
                                matches = false;
                            }
                            if (matches) {
                                list.add(item);
                            }
                        }
                        filteredResult = list;
                    }
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    List<String> filtered = filteredResult;
                    filterResults.values = filtered;
                    filterResults.count = filtered.size();
                    return filterResults;
                }

                // Runs on the UI thread; a null or non-List result falls back to allItems, and
                // notifyDataSetChanged redraws the drop-down from filteredItems.
                @Override
                public final void publishResults(@Nullable CharSequence charSequence, @Nullable Filter.FilterResults filterResults) {
                    Object values = null;
                    ProductSpinner.ItemAdapter itemAdapter = ProductSpinner.ItemAdapter.this;
                    Object results = filterResults != null ? filterResults.values : null;
                    if (results instanceof List) {
                        values = results;
                    }
                    List list = (List) values;
                    if (list == null) {
                        list = itemAdapter.allItems;
                    }
                    itemAdapter.filteredItems = list;
                    itemAdapter.notifyDataSetChanged();
                }

                // Supplies the text written into the input when a row is picked; anything other
                // than a String becomes empty.
                @Override
                @NotNull
                public final CharSequence convertResultToString(@Nullable Object resultValue) {
                    String text = resultValue instanceof String ? (String) resultValue : null;
                    return text == null ? "" : text;
                }
            };
        }

        @Override
        public final Object getItem(int position) {
            return this.filteredItems.get(position);
        }

        /**
         * A recycled row is reused only when its tag holds a LabelTextBinding, otherwise a new one
         * is inflated and tagged; a position outside filteredItems shows empty text instead of
         * throwing.
         */
        @Override
        @NotNull
        public final View getView(int position, @Nullable View view, @NotNull ViewGroup parent) {
            LabelTextBinding labelTextBinding;
            View root;
            if (view == null) {
                labelTextBinding = LabelTextBinding.inflate(LayoutInflater.from(getContext()), parent);
                root = labelTextBinding.getRoot();
                root.setTag(labelTextBinding);
            } else {
                Object tag = view.getTag();
                if (tag instanceof LabelTextBinding) {
                    labelTextBinding = (LabelTextBinding) tag;
                    root = view;
                } else {
                    labelTextBinding = LabelTextBinding.inflate(LayoutInflater.from(getContext()), parent);
                    root = labelTextBinding.getRoot();
                    root.setTag(labelTextBinding);
                }
            }
            TextView labelText = labelTextBinding.labelText;
            String item = CollectionsKt.getOrNull(this.filteredItems, position);
            labelText.setText(item == null ? "" : item);
            return root;
        }
    }

    /**
     * Brand drop-down adapter that can append one footer row at position filteredItems.size(),
     * offering to add the typed text as a new brand; performFiltering decides whether it appears
     * and publishResults records that in showAddOption.
     */
    public final class BrandAdapter extends ArrayAdapter {
        /**
         * The last constraint given to publishResults, used as the footer's text; the footer only
         * counts in getCount when this is non-blank.
         */
        @Nullable
        public CharSequence addOptionText;
        public boolean hasExactMatch;
        @NotNull
        public final List<String> allItems;
        @NotNull
        public List<String> filteredItems;
        /**
         * Starts true; after each filter it is true only when the result count exceeds the list
         * size, which performFiltering arranges by adding 1 for the footer.
         */
        public boolean showAddOption;

        public BrandAdapter(@NotNull Context context, @NotNull List<String> list) {
            super(context, 0, list);
            this.allItems = list;
            this.filteredItems = list;
            this.showAddOption = true;
        }

        @Override
        public final int getCount() {
            // One extra row for the "add new brand" footer
            if (this.showAddOption) {
                // Example: 3 filtered rows with showAddOption true and text "Acme" give 4; null or
                // blank text gives 3.
                CharSequence charSequence = this.addOptionText;
                if (charSequence != null && !StringsKt.isBlank(charSequence)) {
                    return this.filteredItems.size() + 1;
                }
            }
            return this.filteredItems.size();
        }

        @Override
        @NotNull
        public final Filter getFilter() {
            ProductSpinner spinner = ProductSpinner.this;
            return new Filter() {
                @Override
                @NotNull
                public final Filter.FilterResults performFiltering(@Nullable CharSequence charSequence) {
                    String query = null;
                    List filteredResult;
                    String text = charSequence != null ? charSequence.toString() : null;
                    if (text != null) {
                        String lowerCase = text.toLowerCase(Locale.ROOT);
                        query = StringsKt.trim(lowerCase).toString();
                    }
                    if (query == null) {
                        query = "";
                    }
                    // An empty query also keeps every row except placeholder ones, so an empty
                    // brand field lists all brands.
                    if (query.length() == 0 || ch.qos.logback.core.net.ssl.f.g(spinner.selectedItem, spinner.committedItem)) {
                        Iterable iterable = BrandAdapter.this.allItems;
                        List list = new ArrayList();
                        for (Object item : iterable) {
                            String it = (String) item;
                            if (!ch.qos.logback.core.net.ssl.f.g(it, "--Select--")) {
                                list.add(item);
                            }
                        }
                        filteredResult = list;
                    } else {
                        Iterable iterable = BrandAdapter.this.allItems;
                        List list = new ArrayList();
                        for (Object item : iterable) {
                            String it = (String) item;
                            boolean matches = true;
                            if (!StringsKt.contains(it.toLowerCase(Locale.ROOT), query, false) || ch.qos.logback.core.net.ssl.f.g(it, "--Select--")) {
                                matches = false;
                            }
                            if (matches) {
                                list.add(item);
                            }
                        }
                        filteredResult = list;
                    }
                    BrandAdapter brandAdapter = BrandAdapter.this;
                    Iterable allItems = brandAdapter.allItems;
                    boolean exactMatch = false;
                    // Searches every entry for one equal to the trimmed, lower-cased query
                    // ignoring case, stopping at the first hit; the isEmpty test skips the search
                    // for an empty collection.
                    if (!(allItems instanceof Collection) || !((Collection) allItems).isEmpty()) {
                        Iterator iterator = allItems.iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                break;
                            }
                            String candidate = (String) iterator.next();
                            if (StringsKt.equals(candidate, query, true)) {
                                exactMatch = true;
                                break;
                            }
                        }
                    }
                    brandAdapter.hasExactMatch = exactMatch;
                    // The footer is offered only for a non-blank query equal to no entry and not
                    // to defaultItem, ignoring case. Example: entries Acme and Zen with query
                    // "acm" offer the footer; "ACME" or a query of spaces does not.
                    boolean showAdd = (exactMatch || StringsKt.isBlank(query) || StringsKt.equals(spinner.defaultItem, query, true)) ? false : true;
                    Filter.FilterResults filterResults = new Filter.FilterResults();
                    List<String> filtered = filteredResult;
                    filterResults.values = filtered;
                    // The extra 1 is how the footer decision reaches publishResults, which
                    // compares count with the list size.
                    filterResults.count = filtered.size() + (showAdd ? 1 : 0);
                    return filterResults;
                }

                @Override
                public final void publishResults(@Nullable CharSequence charSequence, @Nullable Filter.FilterResults filterResults) {
                    Object values = null;
                    BrandAdapter brandAdapter = BrandAdapter.this;
                    Object results = filterResults != null ? filterResults.values : null;
                    if (results instanceof List) {
                        values = results;
                    }
                    List list = (List) values;
                    if (list == null) {
                        list = brandAdapter.allItems;
                    }
                    brandAdapter.addOptionText = charSequence;
                    brandAdapter.filteredItems = list;
                    // Example: 2 rows with count 3 show the footer, count 2 hides it, and null
                    // results hide it.
                    brandAdapter.showAddOption = filterResults != null && filterResults.count > list.size();
                    brandAdapter.notifyDataSetChanged();
                }

                @Override
                @NotNull
                public final CharSequence convertResultToString(@Nullable Object resultValue) {
                    String text = resultValue instanceof String ? (String) resultValue : null;
                    return text == null ? "" : text;
                }
            };
        }

        /**
         * Positions past the real rows return the footer text, so the footer row's item is the
         * typed text; a null text becomes the string "null" through String.valueOf.
         */
        @Override
        public final Object getItem(int position) {
            if (position < this.filteredItems.size()) {
                return this.filteredItems.get(position);
            }
            return String.valueOf(this.addOptionText);
        }

        /**
         * Draws a brand row (type 0) through SpinnerLabelBinding, reused when a recycled view's
         * tag holds one, or the footer (type 1) from view_label_footer, whose root is tagged
         * "footer" and rebound when a recycled view's tag passes the f.g check against that
         * string.
         */
        @Override
        @SuppressLint("SetTextI18n")
        @NotNull
        public final View getView(int position, @Nullable View view, @NotNull ViewGroup parent) {
            View root;
            if (getItemViewType(position) == 0) {
                SpinnerLabelBinding bind;
                if (view == null) {
                    bind = SpinnerLabelBinding.inflate(LayoutInflater.from(getContext()), parent);
                    root = bind.getRoot();
                    root.setTag(bind);
                } else {
                    Object tag = view.getTag();
                    if (tag instanceof SpinnerLabelBinding) {
                        bind = (SpinnerLabelBinding) tag;
                        root = view;
                    } else {
                        bind = SpinnerLabelBinding.inflate(LayoutInflater.from(getContext()), parent);
                        root = bind.getRoot();
                        root.setTag(bind);
                    }
                }
                TextView labelText = bind.labelText;
                String item = CollectionsKt.getOrNull(this.filteredItems, position);
                labelText.setText(item == null ? "" : item);
            } else {
                SingleTextBinding footer;
                if (view == null) {
                    footer = SingleTextBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_label_footer, parent, false));
                    view = footer.rootLayout;
                    view.setTag("footer");
                } else if (ch.qos.logback.core.net.ssl.f.g(view.getTag(), "footer")) {
                    footer = SingleTextBinding.bind(view);
                } else {
                    footer = SingleTextBinding.bind(LayoutInflater.from(getContext()).inflate(R.layout.view_label_footer, parent, false));
                    view = footer.rootLayout;
                    view.setTag("footer");
                }
                MaterialTextView materialTextView = footer.txtLabel;
                CharSequence charSequence = this.addOptionText;
                android.support.v4.media.c.h("+ Add new brand \"", charSequence != null ? charSequence.toString() : null, "\"", materialTextView);
                root = view;
            }
            return root;
        }

        /**
         * Rows before filteredItems.size() are type 0 and the footer is type 1; with two view
         * types the list recycles each kind only into the same kind.
         */
        @Override
        public final int getItemViewType(int position) {
            return position < this.filteredItems.size() ? 0 : 1;
        }

        @Override
        public final int getViewTypeCount() {
            return 2;
        }
    }
}
