package com.payu.ui.view.fragments;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.obvevel.commerce.databinding.BottomSheetSetVariantColorsBinding;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet.SetVariantColorRevampedBottomSheet;
import com.obvevel.commerce.ui.newPANCardCamera.fragment.NewPanCardScanningFragment;
import com.obvevel.commerce.view.selection.InstantAutoCompleteTextView;
import com.obvevel.commerce.view.selection.ProductSpinner;

public final class r implements View.OnFocusChangeListener {
    public final int a;
    public final Object b;

    public r(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.a) {
            case 0:
                d.a((d) this.b, view, hasFocus);
                return;
            case 1:
                SetVariantColorRevampedBottomSheet.handleFocusChange((BottomSheetSetVariantColorsBinding) this.b, view, hasFocus);
                return;
            case 2:
                NewPanCardScanningFragment.onPanNameFocusChanged((NewPanCardScanningFragment) this.b, view, hasFocus);
                return;
            default:
                InstantAutoCompleteTextView textView = (InstantAutoCompleteTextView) this.b;
                int i = ProductSpinner.NO_SELECTION;
                if (hasFocus) {
                    textView.setHint((CharSequence) null);
                    new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.app.a(textView, 14), 400L);
                    return;
                }
                CharSequence text = textView.getText();
                if (text == null || text.length() == 0) {
                    textView.setHint("--Select--");
                    return;
                }
                return;
        }
    }
}
