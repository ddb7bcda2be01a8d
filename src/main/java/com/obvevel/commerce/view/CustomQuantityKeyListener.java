/*
 * Handles the Enter key on the search bar's input field for a CustomQuantitySelection. On key down
 * it hides the soft keyboard, clears focus and commits the quantity, and it also consumes Enter's
 * key up; any other key returns false, so the field handles it normally.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.obvevel.commerce.databinding.SearchBarBinding;

import org.jetbrains.annotations.Nullable;

public final class CustomQuantityKeyListener implements View.OnKeyListener {
    public final CustomQuantitySelection quantitySelection;
    public final SearchBarBinding binding;

    @Override
    public boolean onKey(@Nullable View v, int keyCode, @Nullable KeyEvent event) {
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            InputMethodManager imm = (InputMethodManager) this.quantitySelection.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.binding.inputField.getWindowToken(), 0);
            this.binding.inputField.clearFocus();
            // Because the commit runs only on key down, one press of Enter commits once.
            this.quantitySelection.commitQuantity();
            return true;
        }
        return false;
    }

    public CustomQuantityKeyListener(CustomQuantitySelection selection, SearchBarBinding view) {
        quantitySelection = selection;
        binding = view;
    }
}
