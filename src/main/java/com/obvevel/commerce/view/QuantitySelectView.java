package com.obvevel.commerce.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Quantity stepper with an optional label. The buttons are handled by SwitchingClickListener (27),
 * typing by QuantityTextWatcher and Enter by QuantityKeyListener. maxQty starts unbounded; the
 * text watcher caps typed counts at it.
 */
public final class QuantitySelectView extends LinearLayout {
    public final AppCompatImageButton decrementButton;
    public final AppCompatImageButton incrementButton;
    public final AppCompatImageView iconView;
    public final AppCompatEditText quantityInput;
    public int minQty = 1;
    public int maxQty = Integer.MAX_VALUE;
    @Nullable
    public QtyChangeListener qtyChangeListener;
    @Nullable
    public EmptyQuantityListener emptyQuantity;
    private final QuantityRow row;
    private final Runnable commitRunnable = () -> commitQuantity(this);

    public QuantitySelectView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        row = new QuantityRow(this);
        decrementButton = row.minus;
        incrementButton = row.plus;
        iconView = row.icon;
        quantityInput = row.input;
        View.OnClickListener clickListener = new SwitchingClickListener(this, 27);
        decrementButton.setOnClickListener(clickListener);
        incrementButton.setOnClickListener(clickListener);
        iconView.setOnClickListener(clickListener);
        quantityInput.setOnKeyListener(new QuantityKeyListener(this));
        quantityInput.addTextChangedListener(new QuantityTextWatcher(this));
    }

    /**
     * Applies the typed value, raised to minQty and capped at maxQty when it is set. The text
     * watcher reports the result to the listener.
     */
    public static void commitQuantity(QuantitySelectView view) {
        Integer parsed = view.getQuantity();
        int qty = parsed != null ? parsed : view.minQty;
        if (qty < view.minQty) {
            qty = view.minQty;
        }
        if (view.maxQty != 0 && qty > view.maxQty) {
            qty = view.maxQty;
        }
        if (parsed == null || parsed != qty) {
            view.setQuantity(qty);
        }
        view.quantityInput.clearFocus();
        view.refreshIcon();
    }

    /** Commits the count 400 ms after the last step, so quick taps commit once. */
    public void restartTimer() {
        removeCallbacks(commitRunnable);
        postDelayed(commitRunnable, 400L);
    }

    /** Clears the listener and the bounds left by an earlier row before the view is bound again. */
    public void reset() {
        removeCallbacks(commitRunnable);
        qtyChangeListener = null;
        emptyQuantity = null;
        minQty = 1;
        maxQty = 0;
        enableDecrement();
        enableIncrement();
    }

    /** Dims the buttons that can't step further from the current count. */
    public void refreshIcon() {
        Integer qty = getQuantity();
        setDecrementActive(qty == null || qty <= minQty);
        setIncrementActive(maxQty != 0 && qty != null && qty >= maxQty);
    }

    /** True dims and disables decrement (the count is at its lowest), false restores it. */
    public void setDecrementActive(boolean atLimit) {
        if (atLimit) {
            disableDecrement();
        } else {
            enableDecrement();
        }
    }

    /** True dims and disables increment (the count is at its highest), false restores it. */
    public void setIncrementActive(boolean atLimit) {
        if (atLimit) {
            disableIncrement();
        } else {
            enableIncrement();
        }
    }

    public void enableDecrement() {
        decrementButton.setEnabled(true);
        QuantityRow.dim(decrementButton, false);
    }

    public void disableDecrement() {
        decrementButton.setEnabled(false);
        QuantityRow.dim(decrementButton, true);
    }

    public void enableIncrement() {
        incrementButton.setEnabled(true);
        QuantityRow.dim(incrementButton, false);
    }

    public void disableIncrement() {
        incrementButton.setEnabled(false);
        QuantityRow.dim(incrementButton, true);
    }

    @Nullable
    public Integer getQuantity() {
        return row.quantity();
    }

    public void setQuantity(int qty) {
        row.setQuantity(qty);
    }

    public void setLabel(@NotNull String label) {
        row.label.setText(label);
        row.label.setVisibility(VISIBLE);
    }

    @NotNull
    public String getLabel() {
        return row.label.getText().toString();
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    public void setMaxLengthOfEdittext(int maxLength) {
        quantityInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Nullable
    public QtyChangeListener getQtyChangeListener() {
        return qtyChangeListener;
    }

    public void setQtyChangeListener(@Nullable QtyChangeListener qtyChangeListener) {
        this.qtyChangeListener = qtyChangeListener;
    }

    @Nullable
    public EmptyQuantityListener getEmptyQuantity() {
        return emptyQuantity;
    }

    public void setEmptyQuantity(@Nullable EmptyQuantityListener emptyQuantity) {
        this.emptyQuantity = emptyQuantity;
    }

    public interface QtyChangeListener {
        void onQtyChanged(int qty);

        void onQtyCleared();
    }

    public interface EmptyQuantityListener {
        void onEmptyQuantity();
    }
}
