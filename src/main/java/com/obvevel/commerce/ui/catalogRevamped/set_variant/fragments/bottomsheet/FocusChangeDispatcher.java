package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.view.View;

import com.obvevel.commerce.databinding.VariantSizeBottomSheetBinding;

// Routes focus changes to the handler selected by kind
public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
    public final Object target;
    public final int kind;

    public FocusChangeDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both size sheets use kind 0: target must be a VariantSizeBottomSheetBinding, otherwise
        // the cast throws ClassCastException.
        SetVariantSizeRevampedBottomSheet.onBindingFocusChanged((VariantSizeBottomSheetBinding) this.target, view, hasFocus);
    }
}
