/*
 * A colour field made of a checkable chip that shows the primary colour and a text input for a
 * secondary colour, which appears only while the chip is checked. A TextWatcher keeps
 * secondaryColor in step with the input and notifies dataModifiedListener after every edit.
 * isValid requires text whenever the chip is checked, and setNonEditableView shows or hides an
 * overlay view.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ChipInputBinding;
import com.obvevel.commerce.ui.campaign.seller.adaptor.ClickActionListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.view.listener.ViewActionListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorInputView extends LinearLayout {
    @Nullable
    public ChipInputBinding binding;
    /**
     * Called with this view from afterTextChanged, so it fires on every change to the input,
     * including the change made by setSecondaryColor.
     */
    @Nullable
    public ViewActionListener dataModifiedListener;
    @NotNull
    public String primaryColor = "";
    /**
     * Also updated by the TextWatcher from whatever is typed; hiding the input leaves the last
     * value in place.
     */
    @NotNull
    public String secondaryColor = "";
    @NotNull
    public final SwitchingClickListener chipToggleListener = new SwitchingClickListener(this, 26);

    public ColorInputView(@NotNull Context context) {
        super(context, null, 0);
        // Created before inflation but attached only at the end of the constructor, once the
        // binding exists.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public final void afterTextChanged(@Nullable Editable editable) {
                ViewActionListener listener = ColorInputView.this.getDataModifiedListener();
                if (listener != null) {
                    listener.onViewSelected(ColorInputView.this);
                }
            }

            @Override
            public final void beforeTextChanged(@Nullable CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(@Nullable CharSequence charSequence, int start, int before, int count) {
                // Stored during onTextChanged, which runs before afterTextChanged, so the listener
                // already sees the new value.
                secondaryColor = String.valueOf(charSequence);
            }
        };

        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.my_color, this, false);
        addView(inflate);

        // Tracks which required child is being looked up, for the error message
        int missingId = R.id.chip;
        // A missing child leaves its ID in missingId and sends control to the throw at the end of
        // the constructor.
        View viewById = ViewBindings.findChildViewById(inflate, R.id.chip);
        if (viewById != null) {
            Chip chip = (Chip) viewById;
            missingId = R.id.edit_text;
            viewById = ViewBindings.findChildViewById(inflate, R.id.edit_text);
            if (viewById != null) {
                EditText editText = (EditText) viewById;
                missingId = R.id.vwNonEditableOverlay;
                viewById = ViewBindings.findChildViewById(inflate, R.id.vwNonEditableOverlay);
                if (viewById != null) {
                    binding = new ChipInputBinding((ConstraintLayout) inflate, chip, editText, viewById);
                    getBinding().chip.setOnClickListener(chipToggleListener);
                    // Made checkable so that taps toggle its checked state, which onChipChecked
                    // and isValid read.
                    getBinding().chip.setCheckable(true);
                    getBinding().inputField.addTextChangedListener(textWatcher);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Shows and focuses the input when the tapped chip is checked and hides it otherwise; views
     * that are not Chips are ignored. Hiding does not clear the input or secondaryColor.
     */
    public static void onChipChecked(ColorInputView colorInputView, View it) {
        if (it instanceof Chip) {

            if (((Chip) it).isChecked()) {
                colorInputView.getBinding().inputField.setVisibility(VISIBLE);
                colorInputView.getBinding().inputField.requestFocus();
            } else {
                colorInputView.getBinding().inputField.setVisibility(GONE);
            }
        }
    }

    public static void onNoOpClick(View it) {
        noOpClick(it);
    }

    private final ChipInputBinding getBinding() {
        return binding;
    }

    private static final void noOpClick(View view) {
    }

    /**
     * true shows the overlay and gives it its own click listener; false hides it through
     * ViewUtils2.hide.
     */
    public final void setNonEditableView(boolean nonEditable) {
        if (nonEditable) {
            getBinding().divider.setVisibility(VISIBLE);
            getBinding().divider.setOnClickListener(ClickActionListener.ASSIGN_CLICK);
        } else {
            ViewUtils2.hide(getBinding().divider);
        }
    }

    public final void setPrimaryColor(@NotNull String str) {
        primaryColor = str;
        getBinding().chip.setText(str);
    }

    /**
     * setText triggers the TextWatcher, which writes the same text back into secondaryColor and
     * notifies the listener. The chip is then checked and the input shown directly, without going
     * through onChipChecked.
     */
    public final void setSecondaryColor(@NotNull String str) {
        secondaryColor = str;
        getBinding().inputField.setText(secondaryColor);
        getBinding().chip.setChecked(true);
        getBinding().inputField.setVisibility(VISIBLE);
    }

    /**
     * An unchecked chip needs no secondary colour and counts as valid; a checked one needs at
     * least one character, so a single space passes.
     */
    public final boolean isValid() {
        boolean valid;
        valid = false;
        if (!getBinding().chip.isChecked()) {
            return true;
        }
        if (getBinding().inputField.getText().toString().length() > 0) {
            valid = true;
        }
        return valid;
    }

    @Nullable
    public final ViewActionListener getDataModifiedListener() {
        return dataModifiedListener;
    }

    @NotNull
    public final String getPrimaryColor() {
        return primaryColor;
    }

    @NotNull
    public final String getSecondaryColor() {
        return secondaryColor;
    }

    public final void setDataModifiedListener(@Nullable ViewActionListener viewActionListener) {
        dataModifiedListener = viewActionListener;
    }
}
