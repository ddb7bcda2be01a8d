package com.payu.ui.model.utils;

import android.view.View;

// Shared click listener instances.
public final class a implements View.OnClickListener {
    /** For chips that must stay as they are: the tap is taken and changes nothing. */
    public static final a e = new a();

    private a() {
    }

    @Override
    public final void onClick(View view) {
    }
}
