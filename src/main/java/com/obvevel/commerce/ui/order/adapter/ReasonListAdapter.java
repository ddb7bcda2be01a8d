/*
 * Recycler adapter that lists reason strings, each shown in one text view through a bullet format
 * string. Each holder binds its layout once when it is created. onBindViewHolder only formats and
 * sets the text for the item at its position.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.AddEvidenceReasonListItemBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReasonListAdapter extends RecyclerView.Adapter<ReasonListAdapter.ReasonViewHolder> {

    @NotNull
    public final List<String> items;

    public ReasonListAdapter(@NotNull List<String> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
        String item = items.get(position);
        // Each string is passed as the argument of circle_bullet_sign_with_title, so the bullet
        // comes from the resource and not from the data.
        String formattedItem = holder.binding.valueText.getContext().getResources()
                .getString(R.string.circle_bullet_sign_with_title, item);
        holder.binding.valueText.setText(formattedItem);
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_evidence_reason_list_item, parent, false);
        return new ReasonViewHolder(AddEvidenceReasonListItemBinding.bind(view).getRoot());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter. The binding is
     * created once per view, so rebinding does not look the views up again.
     */
    public final class ReasonViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final AddEvidenceReasonListItemBinding binding;

        public ReasonViewHolder(@NotNull View itemView) {
            super(itemView);
            binding = AddEvidenceReasonListItemBinding.bind(itemView);
        }
    }
}
