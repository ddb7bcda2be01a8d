/*
 * Debounces typed cart quantities: every text change cancels the commit runnable pending on the
 * view's click-delay handler, and the end of every edit stores and posts a fresh runnable that
 * calls QuantitySelectViewForCart.commitInput 1000 ms later, so a burst of keystrokes ends in a
 * single commit of the last value.
 */
package com.obvevel.commerce.view;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class CartQuantityTextWatcher implements TextWatcher {
    public final QuantitySelectViewForCart cartQuantitySelectView;

    @Override
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
        // The runnable is read back from the view because afterTextChanged replaces it on every
        // edit; removing it here before the new one is posted keeps at most one commit from this
        // watcher waiting on the handler.
        Runnable inputFinishedRunnable = this.cartQuantitySelectView.getInputFinishedRunnable();
        if (inputFinishedRunnable != null) {
            this.cartQuantitySelectView.getClickDelayHandler().removeCallbacks(inputFinishedRunnable);
        }
    }

    /* Handles the input only after typing has paused for a second */
    @Override
    public final void afterTextChanged(@Nullable Editable s) {
        QuantitySelectViewForCart cartQtySelectView = this.cartQuantitySelectView;
        // The lambda captures the view in a local, so the commit runs against the view this
        // watcher was built with even though it fires a second later.
        cartQtySelectView.setInputFinishedRunnable(() -> QuantitySelectViewForCart.commitInput(cartQtySelectView));
        Runnable finishedRunnable = this.cartQuantitySelectView.getInputFinishedRunnable();
        if (finishedRunnable != null) {
            this.cartQuantitySelectView.getClickDelayHandler().postDelayed(finishedRunnable,
                    1000L);
        }
    }

    public CartQuantityTextWatcher(final QuantitySelectViewForCart cartQuantitySelectView) {
        this.cartQuantitySelectView = cartQuantitySelectView;
    }
}
