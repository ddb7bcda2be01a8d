/*
 * Reacts to edits in one IMEI row. After each change it sends the text and the row's current
 * position to the adapter's listener and asks it to revalidate. It then redraws the row's error
 * line from the variant's flags.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.Nullable;

public final class ImeiTextWatcher implements TextWatcher {
    public final ImeiAdapter adapter;
    public final ImeiAdapter.ImeiViewHolder holder;
    public ImeiTextWatcher(ImeiAdapter adapter, ImeiAdapter.ImeiViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    public final void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
    }
    public final void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
    }
    public final void afterTextChanged(@Nullable Editable editable) {
        VariantInfo current = this.holder.variant;
        if (current != null) {
            String productId = current.productId;
        }
        if (current != null) {
            String variantId = current.variantId;
        }
        // getAbsoluteAdapterPosition gives -1 while the holder has no position, and a null
        // Editable is sent as an empty string.
        this.adapter.listener.onImeiChanged(
                this.holder.getAbsoluteAdapterPosition(),
                editable != null ? editable.toString() : ""
        );
        this.adapter.listener.onValidationChanged();
        // Runs after both listener calls, so the error line uses the flags as the listener left
        // them.
        this.holder.showDuplicateError();
        ImeiAdapter.ImeiViewHolder imeiViewHolder = this.holder;
        VariantInfo variantInfo = imeiViewHolder.variant;
        boolean invalid = false;
        if (variantInfo != null && !variantInfo.isValid) {
            invalid = true;
        }
        // A not-valid value replaces the duplicate message; otherwise the line stays as
        // showDuplicateError left it: the duplicate message, or hidden.
        if (invalid) {
            imeiViewHolder.errorText.setVisibility(View.VISIBLE);
            TextView textView = imeiViewHolder.errorText;
            textView.setText(imeiViewHolder.imeiLayout.getContext().getString(R.string.error_iemi_not_valid));
            return;
        }
    }
}
