/*
 * Lists KYC document numbers and lets one row at a time be marked as selected. Each row click goes
 * through AdapterItemClickListener with type 0, which writes selectedPosition, refreshes every row
 * and then calls clickListener. onBindViewHolder then draws the row at selectedPosition with a
 * visible icon and bold text, and every other row plain with the icon gone. details and
 * selectedPosition are public fields that this listener shares.
 */
package com.obvevel.commerce.utils.onboarding.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.model.adapters.c;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail;
import com.obvevel.commerce.databinding.ImageTitleItemBinding;

import java.util.List;


import org.jetbrains.annotations.NotNull;

public final class KycDetailAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is selected, because no adapter position equals it.
     */
    public int selectedPosition;
    @NotNull
    public List<KycDetail> details;

    @NotNull
    public final View.OnClickListener clickListener;

    public KycDetailAdapter(@NotNull View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        details = kotlin.collections.CollectionsKt.emptyList();
        selectedPosition = -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_gst_number, parent, false);
        ImageTitleItemBinding binding = ImageTitleItemBinding.bind(view);
        KycDetailViewHolder viewHolder = new KycDetailViewHolder(binding.getRoot());
        // The whole row and its title get separate listeners, and only the row's listener updates
        // the selection here.
        viewHolder.itemView.setOnClickListener(new AdapterItemClickListener(this, viewHolder, 0));
        viewHolder.text.setOnClickListener(new c(this, viewHolder, 28));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KycDetailViewHolder viewHolder = (KycDetailViewHolder) holder;
        // getOrNull returns null for a position past the end of details, and in that case the
        // holder keeps whatever it showed last.
        KycDetail item = kotlin.collections.CollectionsKt.getOrNull(details, position);
        if (item != null) {
            // Both branches set the text and the icon visibility, because a recycled holder would
            // otherwise keep the look of the row it showed before.
            if (position == selectedPosition) {
                viewHolder.icon.setVisibility(View.VISIBLE);
                SpannableStringBuilder spannableText = new SpannableStringBuilder(item.getDocNumber());
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                String docNumber = item.getDocNumber();
                // The span runs from 0 to the length of the doc number, so the whole text is bold.
                // For example, "27AB" gets a span over 0 to 4.
                spannableText.setSpan(boldSpan, 0, (docNumber != null ? docNumber.length() : 0), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.text.setText(spannableText);
            } else {
                viewHolder.text.setText(item.getDocNumber());
                viewHolder.icon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return details.size();
    }


    public static final class KycDetailViewHolder
            extends RecyclerView.ViewHolder {
        @NonNull
        public final AppCompatImageView icon;
        @NonNull
        public final MaterialTextView text;

        public KycDetailViewHolder(@NonNull View itemView) {
            super(itemView);

            // Keeps the icon and title views so onBindViewHolder can use them directly.
            ImageTitleItemBinding binding = ImageTitleItemBinding.bind(itemView);

            icon = binding.imageView;
            text = binding.title;
        }
    }
}
