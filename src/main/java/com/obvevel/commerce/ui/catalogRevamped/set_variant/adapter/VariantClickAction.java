package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.View;
import android.widget.EditText;

/**
 * Shared click listeners that need no per-row state. INSTANCE and UNIT_CLICK only consume the
 * click; OTP_FIELD_CLICK keeps the cursor of an OTP field after its last digit.
 */
public final class VariantClickAction implements View.OnClickListener {
    public static final VariantClickAction INSTANCE = new VariantClickAction(0);
    public static final VariantClickAction UNIT_CLICK = new VariantClickAction(1);
    public static final VariantClickAction OTP_FIELD_CLICK = new VariantClickAction(2);

    public final int kind;

    public VariantClickAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 2 && view instanceof EditText) {
            EditText field = (EditText) view;
            field.setSelection(field.getText().length());
        }
    }
}
