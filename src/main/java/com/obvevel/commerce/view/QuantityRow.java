package com.obvevel.commerce.view;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The row the quantity steppers share: an optional label, an action icon, a minus button, the
 * editable count and a plus button, built in code and added to the parent given.
 */
final class QuantityRow {
    final LinearLayout root;
    final AppCompatTextView label;
    final AppCompatImageView icon;
    final AppCompatImageButton minus;
    final AppCompatEditText input;
    final AppCompatImageButton plus;

    QuantityRow(ViewGroup parent) {
        Context context = parent.getContext();
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        label = new AppCompatTextView(context);
        label.setVisibility(ViewGroup.GONE);
        icon = new AppCompatImageView(context);
        icon.setImageResource(android.R.drawable.ic_menu_delete);
        icon.setVisibility(ViewGroup.GONE);
        minus = new AppCompatImageButton(context);
        minus.setImageResource(android.R.drawable.btn_minus);
        input = new AppCompatEditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        input.setMinWidth((int) (48 * context.getResources().getDisplayMetrics().density));
        plus = new AppCompatImageButton(context);
        plus.setImageResource(android.R.drawable.btn_plus);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        root.addView(label, labelParams);
        root.addView(icon);
        root.addView(minus);
        root.addView(input);
        root.addView(plus);
        parent.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Parses the count; empty or non-numeric text gives null. */
    Integer quantity() {
        return kotlin.text.StringsKt.toIntOrNull(String.valueOf(input.getText()));
    }

    /** Replaces the text and puts the cursor at its end; the text watchers fire as for typing. */
    void setQuantity(int qty) {
        String text = String.valueOf(qty);
        input.setText(text);
        input.setSelection(text.length());
    }

    static void dim(android.view.View button, boolean dimmed) {
        button.setAlpha(dimmed ? 0.3f : 1f);
    }
}
