/*
 * Renders an array of term strings as HTML text rows in a RecyclerView. Each row of
 * layout_term_and_condition_for_delete_account is bound through TermsViewHolder. onBindViewHolder
 * chooses a number or a bullet marker by position and attaches a tap handler only to rows that
 * mention the privacy policy.
 */
package com.obvevel.commerce.ui.smeprofile.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.TermPointerBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher;
import com.obvevel.commerce.utils.ViewUtils2;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TermsAdapter extends RecyclerView.Adapter {
    @NotNull
    public final String[] terms;

    public TermsAdapter(@NotNull String[] terms) {
        this.terms = terms;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TermsViewHolder viewHolder = (TermsViewHolder) holder;
        String item = terms[position];
        // The first two rows show a number built from count_number with position plus one, so
        // position 0 reads 1 and position 1 reads 2; later rows show the bullet. INVISIBLE rather
        // than GONE keeps the hidden marker's space in the layout.
        if (position < 2) {
            viewHolder.binding.number.setText(viewHolder.binding.root.getContext().getString(R.string.count_number, String.valueOf(position+1)));
            viewHolder.binding.number.setVisibility(View.VISIBLE);
            viewHolder.binding.pointer.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.binding.number.setVisibility(View.INVISIBLE);
            viewHolder.binding.pointer.setVisibility(View.VISIBLE);
        }

        // The match is case sensitive against the localized privacy_policy string. A non-matching
        // row has its listener cleared, so a recycled holder does not keep the handler of an
        // earlier row.
        if (StringsKt.contains(item, viewHolder.binding.root.getContext().getString(R.string.privacy_policy), false)) {
            viewHolder.binding.term.setOnClickListener(new ViewClickDispatcher(viewHolder, 9));
        } else {
            viewHolder.binding.term.setOnClickListener(null);
        }
        ViewUtils2.setHtmlText(viewHolder.binding.term, item);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int layoutId = R.layout.layout_term_and_condition_for_delete_account;
        View view = inflater.inflate(layoutId, parent, false);
        TermPointerBinding binding = TermPointerBinding.bind(view);
        return new TermsViewHolder(binding.root);
    }

    @Override
    public int getItemCount() {
        return terms.length;
    }

    public final class TermsViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final TermPointerBinding binding;
        public static final int ITEM_TYPE = 0;

        /**
         * Binds the passed view once, so onBindViewHolder reads views from the stored binding.
         */
        public TermsViewHolder(@NotNull View view) {
            super(view);
            this.binding = TermPointerBinding.bind(view);
        }
    }
}
