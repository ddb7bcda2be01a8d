/*
 * handleClick steps the count and commitInput applies typed text, and both end in commit. commit
 * tells the listener first and then shows the value through updateQuantityText. Setting the text
 * fires the text watchers as typing does, so updateQuantityText then removes any pending
 * inputFinishedRunnable from clickDelayHandler.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Quantity stepper of a cart line. Every committed change is reported once to the listener: a
 * step at once, typing one second after it pauses (CartQuantityTextWatcher) or on Enter
 * (CartQuantityKeyListener). Minus at the minimum asks for the line to be deleted. maxQty 0 means
 * no upper bound.
 */
public final class QuantitySelectViewForCart extends LinearLayout {
    public final AppCompatEditText quantityEditText;
    public int minQty = 1;
    /**
     * 0 by default, so the plus button has no limit until setMaxQty is called.
     */
    public int maxQty;
    @Nullable
    public QtyChangeListener qtyChangeListener;
    /**
     * Cancelled here by updateQuantityText and supplied through setInputFinishedRunnable.
     */
    @Nullable
    private Runnable inputFinishedRunnable;
    private final Handler clickDelayHandler = new Handler(Looper.getMainLooper());
    private final QuantityRow row;

    public QuantitySelectViewForCart(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        row = new QuantityRow(this);
        quantityEditText = row.input;
        View.OnClickListener clickListener = new FragmentClickListener(this, 11);
        row.minus.setOnClickListener(clickListener);
        row.plus.setOnClickListener(clickListener);
        quantityEditText.setOnKeyListener(new CartQuantityKeyListener(this));
        quantityEditText.addTextChangedListener(new CartQuantityTextWatcher(this));
    }

    public static void handleClick(QuantitySelectViewForCart view, View clicked) {
        Integer current = view.row.quantity();
        // Empty or non-numeric text counts as minQty, so plus on an empty field gives minQty + 1.
        int qty = current != null ? current : view.minQty;
        if (clicked == view.row.minus) {
            // E.g. with minQty 1 and a count of 1, minus asks for deletion and leaves the count as
            // it is.
            if (qty <= view.minQty) {
                if (view.qtyChangeListener != null) {
                    view.qtyChangeListener.onDeleteClicked();
                }
                return;
            }
            view.commit(qty - 1);
        } else if (clicked == view.row.plus && (view.maxQty == 0 || qty + 1 <= view.maxQty)) {
            view.commit(qty + 1);
        }
    }

    /** Commits the typed count, raised to minQty and capped at maxQty when it is set. */
    public static void commitInput(QuantitySelectViewForCart view) {
        Integer parsed = view.row.quantity();
        int qty = parsed != null ? parsed : view.minQty;
        // E.g. with maxQty 10, typed 12 commits 10; typed 0 and empty text both commit minQty.
        if (view.maxQty != 0 && qty > view.maxQty) {
            qty = view.maxQty;
        }
        view.commit(Math.max(qty, view.minQty));
    }

    private void commit(int qty) {
        if (qtyChangeListener != null) {
            qtyChangeListener.onQuantityChanged(qty);
        }
        // Because the text is set after notifying, the listener sees the new value before the
        // field shows it.
        updateQuantityText(qty);
    }

    /** Shows qty without scheduling another commit of it. */
    public void updateQuantityText(int qty) {
        row.setQuantity(qty);
        // Done after setText, because setText fires the text watchers as typing does; a removal
        // before it would miss anything they post.
        if (inputFinishedRunnable != null) {
            clickDelayHandler.removeCallbacks(inputFinishedRunnable);
        }
    }

    public void setQuantity(int qty) {
        updateQuantityText(qty);
    }

    public void setControlsEnabled(boolean enabled) {
        row.minus.setEnabled(enabled);
        row.plus.setEnabled(enabled);
        quantityEditText.setEnabled(enabled);
        // Dimmed to match the disabled state; the count field is disabled but not dimmed.
        QuantityRow.dim(row.minus, !enabled);
        QuantityRow.dim(row.plus, !enabled);
    }

    public void setControlsVisible(boolean visible) {
        // Only the buttons are hidden; the count field stays visible.
        int visibility = visible ? VISIBLE : GONE;
        row.minus.setVisibility(visibility);
        row.plus.setVisibility(visibility);
    }

    public void setMinQty(int minQty) {
        this.minQty = minQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQty = maxQty;
    }

    @Nullable
    public QtyChangeListener getQtyChangeListener() {
        return qtyChangeListener;
    }

    public void setQtyChangeListener(@Nullable QtyChangeListener qtyChangeListener) {
        this.qtyChangeListener = qtyChangeListener;
    }

    @Nullable
    public Runnable getInputFinishedRunnable() {
        return inputFinishedRunnable;
    }

    public void setInputFinishedRunnable(@Nullable Runnable inputFinishedRunnable) {
        this.inputFinishedRunnable = inputFinishedRunnable;
    }

    @NotNull
    public Handler getClickDelayHandler() {
        return clickDelayHandler;
    }

    public interface QtyChangeListener {
        void onQuantityChanged(int quantity);

        void onDeleteClicked();
    }
}
