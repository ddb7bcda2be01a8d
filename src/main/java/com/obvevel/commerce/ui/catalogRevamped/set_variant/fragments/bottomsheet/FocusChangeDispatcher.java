package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.view.View;

import com.obvevel.commerce.databinding.VariantSizeBottomSheetBinding;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment;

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
        // target must match kind: a VariantSizeBottomSheetBinding for 0 and a
        // NewPanCardScanningFragment for any other value. Otherwise the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                SetVariantSizeRevampedBottomSheet.onBindingFocusChanged((VariantSizeBottomSheetBinding) this.target, view, hasFocus);
                return;
            default:
                NewPanCardScanningFragment.onPanNumberFocusChanged((NewPanCardScanningFragment) this.target, view, hasFocus);
                return;
        }
    }
}
