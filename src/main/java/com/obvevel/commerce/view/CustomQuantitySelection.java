/*
 * Lays out a quantity row inside a ConstraintLayout and reuses SearchBarBinding for it:
 * clearButton is minus, searchButton is plus, and inputField holds the count as text. Button
 * clicks, keys and text changes each go to their own listener object built with this view. The
 * count is not stored: getQuantity parses inputField each time, and setQuantity writes the count
 * as text. Stepped and typed changes therefore both reach CustomQuantityTextWatcher.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvevel.commerce.databinding.SearchBarBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stock quantity editor. It starts from baseQuantity (the stock on record) and reports each new
 * count, or -1 while the count equals baseQuantity (CustomQuantityTextWatcher). The count never
 * goes below 0.
 */
public final class CustomQuantitySelection extends LinearLayout {
    public int baseQuantity;
    public boolean singleUpdate;
    @Nullable
    public OnQtyChangeListener qtyChangeListener;
    private final SearchBarBinding binding;

    public CustomQuantitySelection(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ConstraintLayout root = new ConstraintLayout(context);
        QuantityRow row = new QuantityRow(root);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        binding = new SearchBarBinding(root, row.input, row.minus, row.plus);
        View.OnClickListener clickListener = new ClickDispatcher(this, 16);
        binding.clearButton.setOnClickListener(clickListener);
        binding.searchButton.setOnClickListener(clickListener);
        binding.inputField.setOnKeyListener(new CustomQuantityKeyListener(this, binding));
        binding.inputField.addTextChangedListener(new CustomQuantityTextWatcher(this, binding));
    }

    /** Minus (clearButton) and plus (searchButton) step the count by one. */
    public static void setupEditTextListener$lambda4(CustomQuantitySelection view, View clicked) {
        Integer current = view.getQuantity();
        // An empty or unparseable field steps from baseQuantity; with base 5 and an empty field,
        // plus gives 6. Minus stops at 0, so "0" stays "0".
        int qty = current != null ? current : view.baseQuantity;
        if (clicked == view.binding.clearButton) {
            view.setQuantity(Math.max(qty - 1, 0));
        } else if (clicked == view.binding.searchButton) {
            view.setQuantity(qty + 1);
        }
    }

    /** Enter on an empty or negative field puts the recorded stock back. */
    public void commitQuantity() {
        Integer qty = getQuantity();
        // toIntOrNull gives null for empty text, a lone "-" or a number past the Int range, so
        // each of these also restores the recorded stock.
        if (qty == null || qty < 0) {
            setQuantity(baseQuantity);
        }
    }

    public void setBaseQuantityFromOutside(int baseQuantity) {
        // The base is set before the text so that the watcher compares the new count with the new
        // base and reports -1.
        this.baseQuantity = baseQuantity;
        setQuantity(baseQuantity);
    }

    private void setQuantity(int qty) {
        String text = String.valueOf(qty);
        binding.inputField.setText(text);
        // Moves the cursor after the last digit, so typing after a step continues the number
        // instead of inserting at the start.
        binding.inputField.setSelection(text.length());
    }

    @Nullable
    public Integer getQuantity() {
        return kotlin.text.StringsKt.toIntOrNull(String.valueOf(binding.inputField.getText()));
    }

    public void setSingleUpdate(boolean singleUpdate) {
        this.singleUpdate = singleUpdate;
    }

    public void setInputEnabled(boolean enabled) {
        // The field and both buttons are switched together, so a disabled row cannot be stepped by
        // its buttons.
        binding.inputField.setEnabled(enabled);
        binding.clearButton.setEnabled(enabled);
        binding.searchButton.setEnabled(enabled);
    }

    @Nullable
    public OnQtyChangeListener getQtyChangeListener() {
        return qtyChangeListener;
    }

    public void setQtyChangeListener(@Nullable OnQtyChangeListener qtyChangeListener) {
        this.qtyChangeListener = qtyChangeListener;
    }

    public interface OnQtyChangeListener {
        void onQtyChanged(int qty);
    }
}
