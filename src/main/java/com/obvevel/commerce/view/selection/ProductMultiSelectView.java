/*
 * Shows a tap-to-select field with a label, an optional tool tip and help text, and a summary line
 * built from the chosen strings. setListData and setMultiSelectedData copy the given lists into
 * listData and selectedItems, which this view owns; setMultiSelectedData also rebuilds the
 * summary. Taps on the summary text go to a ViewClickDispatcher built with this view and code 1.
 * multiSelectClickListener is stored for callers to read back. Until a selection or setTextData
 * arrives, the summary shows a fixed placeholder.
 */
package com.obvevel.commerce.view.selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.TooltipCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.IconTextBinding;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaInputHolder;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.view.ViewClickDispatcher;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductMultiSelectView extends LinearLayout {
    /**
     * The current selection. getSelectedData returns this list itself, so changes made by callers
     * alter it without updating the shown text.
     */
    @NotNull
    public final ArrayList<String> selectedItems = new ArrayList<>();
    /**
     * Replaced as a whole by setListData.
     */
    @NotNull
    public final ArrayList<String> listData = new ArrayList<>();
    @Nullable
    public IconTextBinding binding;
    @Nullable
    public SchemaInputHolder.OnValuesSelectedListener multiSelectClickListener;
    /**
     * Keeps the last non-blank label passed to setLabel.
     */
    @Nullable
    public String label;
    @Nullable
    public String toolTip;


    public ProductMultiSelectView(@NotNull final Context context) {
        super(context, null, 0);
        // All six views, divider and textError included, must be present, or construction throws
        // naming the first missing one. id follows the view currently sought.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.product_multi_select_view, this, false);
        this.addView(view);
        int id = R.id.divider;
        AppCompatImageView imageView;
        MaterialTextView textView;
        MaterialTextView errorTextView;
        MaterialTextView helpTextView;
        if (ViewBindings.findChildViewById(view, R.id.divider) != null) {
            id = R.id.imgToolTip;
            imageView = ViewBindings.findChildViewById(view, R.id.imgToolTip);
            if (imageView != null) {
                id = R.id.text;
                textView = ViewBindings.findChildViewById(view, R.id.text);
                if (textView != null) {
                    id = R.id.textError;
                    errorTextView = ViewBindings.findChildViewById(view, R.id.textError);
                    if (errorTextView != null) {
                        id = R.id.textHelpText;
                        helpTextView = ViewBindings.findChildViewById(view, R.id.textHelpText);
                        if (helpTextView != null) {
                            id = R.id.textHint;
                            MaterialTextView hintTextView = ViewBindings.findChildViewById(view, R.id.textHint);
                            if (hintTextView != null) {
                                this.binding = new IconTextBinding((LinearLayout) view, imageView, textView, helpTextView, hintTextView);
                                // label and toolTip have no value yet during construction, so
                                // setLabel receives null and the tool tip branch below is skipped.
                                this.setLabel(label);
                                this.getBinding().text.setText("--Select--");
                                IconTextBinding currentBinding = this.getBinding();
                                String currentToolTip = this.toolTip;
                                if (currentToolTip != null) {
                                    this.setToolTip(currentToolTip);
                                }

                                currentBinding.text.setOnClickListener(new ViewClickDispatcher(this, 1));

                                return;
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NotNull
    public final IconTextBinding getBinding() {
        // The constructor either sets the binding or throws, so it is present for any constructed
        // instance unless the public field is reassigned.
        return this.binding;
    }

    @Nullable
    public final SchemaInputHolder.OnValuesSelectedListener getOnMultiSelectClickListener() {
        return this.multiSelectClickListener;
    }

    public final void setOnMultiSelectClickListener(@Nullable SchemaInputHolder.OnValuesSelectedListener listener) {
        this.multiSelectClickListener = listener;
    }

    @NotNull
    public final ArrayList<String> getSelectedData() {
        return this.selectedItems;
    }

    public final void setHelpText(@Nullable String text) {
        // The text is set either way, but the help line is visible only when it is non-blank.
        this.getBinding().textHelpText.setText(text);
        this.getBinding().textHelpText.setVisibility(OrderUtils.INSTANCE.isNotBlank(text) ? View.VISIBLE : View.GONE);
    }

    public final void setLabel(@Nullable String label) {
        // A blank label hides the hint but keeps the previously stored label. Non-blank labels are
        // formatted through the spaced_string resource.
        if (OrderUtils.INSTANCE.isNotBlank(label)) {
            this.label = label;
            this.getBinding().textHint.setText(this.getContext()
              .getString(R.string.spaced_string, new Object[]{label}));
            this.getBinding().textHint.setVisibility(View.VISIBLE);
        } else {
            this.getBinding().textHint.setVisibility(View.GONE);
        }
    }

    public final void setListData(@NotNull ArrayList<String> list) {
        // Clearing first makes each call replace the earlier contents. Elements are copied one by
        // one, so later changes to the argument list do not reach listData.
        this.listData.clear();

        for (Object s : list) {
            listData.add((String) s);
        }
    }

    public final void setMultiSelectedData(@NotNull ArrayList<String> selectedValues) {
        // Replaces the selection and rebuilds the summary. Every element except the last goes
        // through c.e with ", " before joining: for three items, indices 0 and 1 take that step
        // and index 2 does not. An empty list sets an empty summary, which replaces the
        // placeholder.
        this.selectedItems.clear();

        String joinedText = "";
        int index = 0;

        for (Object item : selectedValues) {
            int nextIndex = index + 1;
            // index turns negative only if the int counter overflows past Integer.MAX_VALUE, and
            // then the Kotlin helper throws.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String value = (String) item;
            selectedItems.add(value);
            if (index != selectedValues.size() - 1) {
                value = androidx.activity.result.c.e(value, ", ");
            }
            joinedText = joinedText + value;
            index = nextIndex;
        }
        this.getBinding().text.setText(joinedText);
    }

    public final void setToolTip(@Nullable String string) {
        // A null argument is ignored and the previous tool tip stays; this class only ever makes
        // the icon visible.
        if (string != null) {
            this.toolTip = string;
            IconTextBinding currentBinding = this.getBinding();
            currentBinding.imgToolTip.setVisibility(View.VISIBLE);
            TooltipCompat.setTooltipText(currentBinding.imgToolTip, string);
        }
    }

    public final void setTextData(@NotNull String text) {
        // Overwrites only the summary text; selectedItems is unchanged and may no longer match
        // what is shown.
        this.getBinding().text.setText(text);
    }

}
