package com.payu.checkoutpro.utils;

import android.view.View;

import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.catalog.adapters.ProductImageAdapter;
import com.obvevel.commerce.ui.catalog.model.ImageDraft;

// Row click listeners over three captured values; the id selects the adapter and action.
public final class ImageDeleteClickListener implements View.OnClickListener {
    public final int a;

    public final Object b;

    public final Object c;

    public final Object d;

    public ImageDeleteClickListener(Object first, Object second, Object third, int id) {
        this.a = id;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.a) {
            case 2:
                // The row's delete: the screen observing imageEvent removes the draft.
                ((ProductImageAdapter) this.c).imageEvent.postValue(new Resource<>((ImageDraft) this.d));
                return;
            default:
                return;
        }
    }
}
