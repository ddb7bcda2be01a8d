/*
 * RecyclerView adapter for recently downloaded invoices. Each row shows the file name and a
 * size-and-date line, and tapping the download icon passes that row's data to the onItemClick
 * function. Rows are inflated from view_recent_downloaded_invoice, and the binding is rebuilt
 * through DocumentItemBinding on every bind instead of being cached in the holder.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.DocumentItemBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData;
import com.obvevel.commerce.utils.DateUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentInvoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public List<RecentDownloadedInvoiceData> items;
    @NotNull
    public final Function1<RecentDownloadedInvoiceData, Unit> onItemClick;

    public static final class RecentInvoiceViewHolder extends RecyclerView.ViewHolder {
        /**
         * This matches the default view type 0, because getItemViewType is not overridden, so
         * every row uses this holder.
         */
        public static final int ITEM_TYPE = 0;

        public RecentInvoiceViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public RecentInvoiceAdapter(@NotNull List<RecentDownloadedInvoiceData> items, @NotNull Function1<? super RecentDownloadedInvoiceData, Unit> onItemClick) {
        this.items = items;
        // The cast narrows the wildcard type so the function fits the exact field type.
        this.onItemClick = (Function1<RecentDownloadedInvoiceData, Unit>) onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        RecentInvoiceViewHolder recentInvoiceViewHolder = (RecentInvoiceViewHolder) holder;
        RecentDownloadedInvoiceData item = this.items.get(position);
        Function1<RecentDownloadedInvoiceData, Unit> onItemClick = this.onItemClick;
        DocumentItemBinding binding = DocumentItemBinding.bind(recentInvoiceViewHolder.itemView);
        binding.textDocName.setText(item.getFileName());
        MaterialTextView materialTextView = binding.textDocSizeAndDate;
        // The stored date is parsed with the yyyy-MM-dd'T'HH:mm:ss.SSS pattern in the IST zone and
        // shown as day, short month and year. It is placed in the service_inv_size_n_date string
        // after the file size.
        materialTextView.setText(materialTextView.getContext().getString(R.string.service_inv_size_n_date, new Object[]{item.getFileSize(), DateUtils2.formatDateTime(item.getDownloadedDate(), "dd MMM yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSS", "IST", false, 48)}));
        binding.ivDownload.setOnClickListener(new androidx.navigation.ui.b(onItemClick, item, 23));
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        DocumentItemBinding binding = DocumentItemBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_recent_downloaded_invoice, parent, false));
        // The holder wraps binding.card, which onBindViewHolder binds again through itemView.
        return new RecentInvoiceViewHolder(binding.card);
    }
}
