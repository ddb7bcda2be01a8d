package com.payu.ui.model.utils;

import android.view.View;

// Shared click listener instances.
public final class NoOpClickListener implements View.OnClickListener {
    /** For chips that must stay as they are: the tap is taken and changes nothing. */
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    private NoOpClickListener() {
    }

    @Override
    public final void onClick(View view) {
    }
}
