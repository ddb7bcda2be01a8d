/*
 * Pushes a card height into the fragment's view model once layout has run, then calls the
 * fragment's b(). It uses the height saved in ViewUtils when that height is positive, and
 * otherwise measures the card view f_3. The fragment's p flag decides which of the two saved
 * heights applies and whether a measured height is cached in v.
 */
package com.payu.ui.view.fragments;

import android.view.View;
import android.view.ViewTreeObserver;

import com.payu.ui.model.utils.ViewUtils;

/**
 * Registered as a global layout listener, so onGlobalLayout may run on every layout pass and sends
 * a height each time.
 */
public final class CardHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final h a;

    public CardHeightLayoutListener(h fragment) {
        this.a = fragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // When the fragment returns no context, nothing happens, not even the b() call.
        if (this.a.getContext() != null) {
            this.a.r = this;
            // Use the saved card height when one is known, else measure the card view
            if (!this.a.p ? !(ViewUtils.INSTANCE.getSavedCardHeightWithAddCard() > 0) : !(ViewUtils.INSTANCE.getSavedCardHeight() > 0)) {
                h cardFragment = this.a;
                if (!cardFragment.p) {
                    // The view is measured only while v is 0; after that the stored value is
                    // reused, and a missing card view leaves v null.
                    if (cardFragment.v == 0) {
                        View cardView = this.a.f_3;
                        this.a.v = cardView != null ? Integer.valueOf(cardView.getMeasuredHeight()) : null;
                    }
                    com.payu.ui.viewmodel.p cardHeightViewModel = this.a.b;
                    if (cardHeightViewModel != null) {
                        cardHeightViewModel.e(this.a.v);
                    }
                } else {
                    com.payu.ui.viewmodel.p cardHeightViewModel2 = cardFragment.b;
                    if (cardHeightViewModel2 != null) {
                        View cardView2 = this.a.f_3;
                        // When p is true the card is measured afresh on every pass, and nothing is
                        // cached.
                        cardHeightViewModel2.e(cardView2 == null ? null : Integer.valueOf(cardView2.getMeasuredHeight()));
                    }
                }
            } else if (this.a.p) {
                com.payu.ui.viewmodel.p cardHeightViewModel3 = this.a.b;
                if (cardHeightViewModel3 != null) {
                    // With p true the saved card height is sent unchanged.
                    cardHeightViewModel3.e(ViewUtils.INSTANCE.getSavedCardHeight());
                }
            } else {
                com.payu.ui.viewmodel.p cardHeightViewModel4 = this.a.b;
                if (cardHeightViewModel4 != null) {
                    cardHeightViewModel4.e(ViewUtils.INSTANCE.getSavedCardHeightWithAddCard());
                }
            }
            // Runs after the height has been sent, whichever branch chose it.
            this.a.b();
        }
    }
}
