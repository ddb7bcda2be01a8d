/*
 * A quantity stepper whose minus, plus and action icon share one click listener, while a key
 * listener and a text watcher handle typing. commitInput clamps the typed count into the allowed
 * range and writes it back only when it changed. notifyQuantityChanged passes the parsed count on
 * to qtyChangeListener. The helpers below change the look of plus and minus: plus is both disabled
 * and dimmed, while minus is only dimmed. The main-thread Handler and the pending Runnable are
 * kept here and exposed through accessors, so helpers holding this view can post and replace the
 * delayed commit.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Quantity stepper of the variant bottom sheets. ClickDispatcher (20) steps the count, minus at
 * the minimum reports a delete, and typing is committed two seconds after it pauses
 * (SelectVariantTextWatcher). maxQuantity 0 means no upper bound.
 */
public final class SelectVariantBottomSheetQuantitySelectView extends LinearLayout {
    public final AppCompatImageButton minusButton;
    public final AppCompatImageButton plusButton;
    public final AppCompatImageView actionIcon;
    public final AppCompatEditText quantityEditText;
    /**
     * Lower bound read by commitInput. setMinQty only stores a new value and does not re-clamp the
     * text already shown.
     */
    public int minQuantity = 1;
    /**
     * Starts at 0, so there is no upper bound until setMaxQty is called. Changing it later does
     * not re-clamp the current text either.
     */
    public int maxQuantity;
    @Nullable
    public QtyChangeListener qtyChangeListener;
    @Nullable
    public OnActionClickListener actionClickListener;
    @Nullable
    private Runnable inputFinishedRunnable;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, where the
     * text field may be touched.
     */
    private final Handler clickDelayHandler = new Handler(Looper.getMainLooper());
    private final QuantityRow row;

    public SelectVariantBottomSheetQuantitySelectView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        row = new QuantityRow(this);
        minusButton = row.minus;
        plusButton = row.plus;
        actionIcon = row.icon;
        quantityEditText = row.input;
        // One listener instance serves all three controls; each onClick call receives the view
        // that was clicked.
        View.OnClickListener clickListener = new ClickDispatcher(this, 20);
        minusButton.setOnClickListener(clickListener);
        plusButton.setOnClickListener(clickListener);
        actionIcon.setOnClickListener(clickListener);
        quantityEditText.setOnKeyListener(new SelectVariantKeyListener(this));
        quantityEditText.addTextChangedListener(new SelectVariantTextWatcher(this));
    }

    /** Brings the typed count into range; an empty field falls back to the minimum. */
    public static void commitInput(SelectVariantBottomSheetQuantitySelectView view) {
        Integer parsed = view.getQuantity();
        // A null parse is treated like an empty field.
        int qty = parsed != null ? parsed : view.minQuantity;
        if (qty < view.minQuantity) {
            qty = view.minQuantity;
        }
        // Example with min 1 and max 10: a typed 25 becomes 10 and a typed 0 becomes 1. With max
        // 0, a typed 25 is kept.
        if (view.maxQuantity != 0 && qty > view.maxQuantity) {
            qty = view.maxQuantity;
        }
        // An in-range number is not written back. A null parse is always written back, so an
        // unparsable field ends up showing the minimum.
        if (parsed == null || parsed != qty) {
            view.setQuantity(qty);
        }
    }

    public void notifyQuantityChanged() {
        Integer qty = getQuantity();
        // Nothing is reported when the text does not parse or when no listener is set.
        if (qty != null && qtyChangeListener != null) {
            qtyChangeListener.onQuantityChanged(qty);
        }
    }

    /** Minus at the minimum removes the item. */
    public void onMinQuantityReached() {
        // Only reports the delete; the count itself is not changed here.
        if (qtyChangeListener != null) {
            qtyChangeListener.onDeleteClicked();
        }
    }

    /**
     * Stepping down leaves room below the maximum, so plus is turned back on.
     */
    public void onQuantityDecreased() {
        enableIncrementButton();
    }

    /**
     * Stepping up moves off the minimum, so minus is undimmed.
     */
    public void onQuantityIncreased() {
        enableDecrementButton();
    }

    /**
     * Only the plus side is touched; minus keeps its current state.
     */
    public void onQuantityOutOfRange() {
        disableIncrementButton();
    }

    /** canIncrease enables plus; canDecrease undims minus (a dimmed minus still deletes). */
    public void setButtonStates(boolean canIncrease, boolean canDecrease) {
        if (canIncrease) {
            enableIncrementButton();
        } else {
            disableIncrementButton();
        }
        if (canDecrease) {
            enableDecrementButton();
        } else {
            disableDecrementButton();
        }
    }

    public void enableDecrementButton() {
        QuantityRow.dim(minusButton, false);
    }

    public void disableDecrementButton() {
        QuantityRow.dim(minusButton, true);
    }

    public void enableIncrementButton() {
        plusButton.setEnabled(true);
        QuantityRow.dim(plusButton, false);
    }

    /**
     * Unlike minus, plus is also disabled, so its clicks stop reaching the shared listener.
     */
    public void disableIncrementButton() {
        plusButton.setEnabled(false);
        QuantityRow.dim(plusButton, true);
    }

    @Nullable
    public Integer getQuantity() {
        return row.quantity();
    }

    public void setQuantity(int qty) {
        row.setQuantity(qty);
    }

    public void setMinQty(int minQty) {
        this.minQuantity = minQty;
    }

    public void setMaxQty(int maxQty) {
        this.maxQuantity = maxQty;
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

    /**
     * onQuantityChanged comes from notifyQuantityChanged with the parsed count; onDeleteClicked
     * comes from onMinQuantityReached.
     */
    public interface QtyChangeListener {
        void onQuantityChanged(int qty);

        void onDeleteClicked();
    }

    public interface OnActionClickListener {
        void onActionIconClicked();
    }
}
