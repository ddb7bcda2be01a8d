/*
 * Wraps a Spinner in a labelled row with a tooltip icon, help text and an error line, and keeps
 * its own list of display strings next to the spinner's adapter. The constructor reads the label
 * and error from styled attributes, inflates the row, builds the binding and wires a
 * ProductSpinnerItemListener. Every setter after that reaches the child views through that
 * binding. Callers fill the list with setDataItemList before reading selections, because
 * getSelectedItem indexes that list by the spinner's position. An error set with setError stays
 * hidden until updateErrorView is called, and that call also switches the help text off while the
 * error shows.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.databinding.SortSpinnerBinding;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.listener.ViewActionListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductDropDownSpinner extends LinearLayout {
    @NotNull
    public static final Companion Companion = new Companion();
    @Nullable
    public String helpText;
    @Nullable
    public ViewActionListener dataModifiedListener;
    public boolean isEnabled = true;
    @NotNull
    public ArrayList<String> items = new ArrayList<>();
    @Nullable
    public String label;
    @Nullable
    public String error;
    @Nullable
    public SortSpinnerBinding binding;

    public ProductDropDownSpinner(@NotNull Context context) {
        super(context, null, 0);
        // No AttributeSet is passed, so the ProductSpinner values can only come from the theme.
        TypedArray attributes = getContext().obtainStyledAttributes(null, StyleableAttrs.ProductSpinner);
        // Styleable index 1 holds the label, index 0 the error text
        Object label2 = attributes.getText(1);
        // getText returns a CharSequence, so a styled non-String value is skipped and the field
        // stays null.
        if (label2 != null && (label2 instanceof String)) {
            this.label = (String) label2;
        }
        Object error2 = attributes.getText(0);
        if (error2 != null && (error2 instanceof String)) {
            this.error = (String) error2;
        }
        attributes.recycle();
        removeAllViews();
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.product_spinner, this, false);
        addView(rootView);
        // id follows the child being looked up, so when a lookup fails the exception below names
        // that child.
        int id = R.id.imgToolTip;
        AppCompatImageView imgToolTip = ViewBindings.findChildViewById(rootView, R.id.imgToolTip);
        if (imgToolTip != null) {
            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
            if (spinner != null) {
                id = R.id.textError;
                MaterialTextView textError = ViewBindings.findChildViewById(rootView, R.id.textError);
                if (textError != null) {
                    id = R.id.textHelpText;
                    MaterialTextView textHelpText = ViewBindings.findChildViewById(rootView, R.id.textHelpText);
                    if (textHelpText != null) {
                        id = R.id.textHint;
                        MaterialTextView textHint = ViewBindings.findChildViewById(rootView, R.id.textHint);
                        if (textHint != null) {
                            SortSpinnerBinding sortSpinnerBinding = new SortSpinnerBinding((LinearLayout) rootView, imgToolTip, spinner, textError, textHelpText, textHint);
                            this.binding = sortSpinnerBinding;
                            // This raw label is replaced right after by setLabel, which either
                            // formats it or hides the footer.
                            getBinding().footerText.setText(this.label);
                            getBinding().subtitleText.setText(this.helpText);
                            setIsEnabled(this.isEnabled);
                            // From here on each selection notifies dataModifiedListener and hides
                            // the error line.
                            getBinding().spinner.setOnItemSelectedListener(new ProductSpinnerItemListener(this));
                            setLabel(this.label);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null, with id then holding the first
        // missing child's id.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Blank input hides the footer but leaves the stored label unchanged, while non-blank text is
     * formatted through R.string.spaced_string before display.
     */
    public final void setLabel(@Nullable String label2) {
        if (OrderUtils.INSTANCE.isNotBlank(label2)) {
            this.label = label2;
            TextView textView = getBinding().footerText;
            String string = getContext().getString(R.string.spaced_string, label2);
            textView.setText(string);
            getBinding().footerText.setVisibility(View.VISIBLE);
            return;
        }
        getBinding().footerText.setVisibility(View.GONE);
    }

    /**
     * A null tooltip changes nothing, so an icon shown earlier stays visible.
     */
    public final void setToolTip(@Nullable String toolTip) {
        if (toolTip != null) {
            SortSpinnerBinding sortSpinnerBinding = getBinding();
            sortSpinnerBinding.imageView.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(sortSpinnerBinding.imageView, toolTip);
        }
    }

    /**
     * binding is assigned only after all required children are found, and the constructor throws
     * otherwise.
     */
    private final SortSpinnerBinding getBinding() {
        return this.binding;
    }

    /**
     * Only stores the text, which appears on the next updateErrorView call.
     */
    public final void setError(@NotNull String error2) {
        this.error = error2;
    }

    public final void setSelectedIndex(int index) {
        getBinding().spinner.setSelection(index);
    }

    public final void setHelpText(@Nullable String helpText2) {
        this.helpText = helpText2;
        getBinding().subtitleText.setText(helpText2);
        // Blank help text is hidden, though a later updateErrorView(false) makes it visible again.
        getBinding().subtitleText.setVisibility(OrderUtils.INSTANCE.isNotBlank(helpText2) ? View.VISIBLE : View.GONE);
    }

    @NotNull
    public final String getSelectedItem() {
        // With no adapter or an empty list the position is -1 (AdapterView.INVALID_POSITION), and
        // ArrayList.get then throws.
        return this.items.get(getBinding().spinner.getSelectedItemPosition());
    }

    public final int getSelectedItemPosition() {
        return getBinding().spinner.getSelectedItemPosition();
    }

    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return this.dataModifiedListener;
    }

    @NotNull
    public final Spinner getSpinner() {
        Spinner spinner = getBinding().spinner;
        return spinner;
    }

    public final void setSelected(@NotNull String text) {
        // Matches by equals against the stored toString values, and with duplicates the first
        // position wins.
        getBinding().spinner.setSelection(this.items.indexOf(text));
    }

    public final void setDataItemList(@NotNull List<? extends Object> items2) {
        // An empty list is ignored, leaving the previous items and adapter in place.
        if (!items2.isEmpty()) {
            this.items.clear();
            for (Object item : items2) {
                // Objects are kept as their toString text, for example an Integer 5 becomes "5".
                this.items.add(item.toString());
            }
            // The adapter wraps this.items itself, which keeps the position lookup in
            // getSelectedItem aligned with the spinner.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, this.items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            getBinding().spinner.setAdapter(adapter);
        }
    }

    public final void setIsEnabled(boolean isEnabled2) {
        this.isEnabled = isEnabled2;
        getBinding().spinner.setEnabled(isEnabled2);
    }

    public final void setDataModifiedListener(@Nullable ViewActionListener dataModifiedListener2) {
        this.dataModifiedListener = dataModifiedListener2;
    }

    public final void updateErrorView(boolean hasError) {
        getBinding().titleText.setText(this.error);
        getBinding().titleText.setVisibility(hasError ? View.VISIBLE : View.GONE);
        // Help text is shown exactly when the error is hidden, even when the help text is blank.
        getBinding().subtitleText.setVisibility(getBinding().titleText.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public static final class Companion {
    }
}
