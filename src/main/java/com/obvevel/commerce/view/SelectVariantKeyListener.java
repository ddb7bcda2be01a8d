package com.obvevel.commerce.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.jetbrains.annotations.Nullable;

/**
 * Listener added to the edit text field in quantity select view. It checks for the enter button. If
 * enter is pressed it hides the keyboard, clears the focus of the input view and commits the input.
 */
public final class SelectVariantKeyListener implements View.OnKeyListener {
    public final SelectVariantBottomSheetQuantitySelectView quantitySelectView;

    @Override
    public boolean onKey(@Nullable View v, int keyCode, @Nullable KeyEvent event) {
        // Only Enter is handled. Any other key returns false, so the edit text keeps
        // handling it normally.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // Enter's up event is consumed too, so one press commits once.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            InputMethodManager imm = (InputMethodManager) this.quantitySelectView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The edit text's window token identifies the keyboard to hide.
            imm.hideSoftInputFromWindow(this.quantitySelectView.quantityEditText.getWindowToken(), 0);
            this.quantitySelectView.quantityEditText.clearFocus();
            // commitInput is a static helper that takes the view. It runs after focus is cleared.
            SelectVariantBottomSheetQuantitySelectView.commitInput(quantitySelectView);
            return true;
        }
        return false;
    }

    public SelectVariantKeyListener(SelectVariantBottomSheetQuantitySelectView quantitySelectView) {
        this.quantitySelectView = quantitySelectView;
    }
}
