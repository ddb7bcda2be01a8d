/*
 * Copies each edit of a variant row's EAN field into that row's SetItem, then refreshes the
 * enabled state of the row's copy-to-all hint.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import org.jetbrains.annotations.Nullable;

public final class ItemTextWatcher implements TextWatcher{

     @Override
     public void onTextChanged(@Nullable CharSequence s, int start, int before, int count) {
          /* no-op */
     }

     @Override
     public void beforeTextChanged(@Nullable CharSequence s, int start, int count, int after) {
          /* no-op */
     }

     @Override
     public void afterTextChanged(@Nullable Editable s) {
          VariantDetailsAdapter.DetailsViewHolder viewHolder = holder;
          // The row is looked up by the holder's absolute position at the moment of the edit. This
          // keeps one watcher correct as its holder is rebound to other rows.
          viewHolder.adapter.items.get(viewHolder.getAbsoluteAdapterPosition()).eanNumber = String.valueOf(s);
          viewHolder.updateButtonState();
     }

     public ItemTextWatcher( VariantDetailsAdapter.DetailsViewHolder holder) {
          this.holder = holder;
     }

     public final VariantDetailsAdapter.DetailsViewHolder holder;
}
