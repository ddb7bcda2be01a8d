package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.CatalogVariantAdapter;
import com.obvevel.commerce.ui.sets.setVariants.adapter.VariantDetailsAdapter;

public final class z implements View.OnTouchListener {
    public final int a;
    public static final z b = new z(0);
    public static final z c_3 = new z(1);
    public static final z d_3 = new z(2);

    public z(int i) {
        this.a = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.a) {
            case 0:
                return e.a(view, motionEvent);
            case 1:
                // Reading the static field makes sure the holder class is initialised
                int i = CatalogVariantAdapter.VariantViewHolder.CLASS_INIT;
                view.requestFocusFromTouch();
                return view.performClick();
            default:
                int i2 = VariantDetailsAdapter.DetailsViewHolder.CLASS_INIT;
                view.requestFocusFromTouch();
                return view.performClick();
        }
    }
}
