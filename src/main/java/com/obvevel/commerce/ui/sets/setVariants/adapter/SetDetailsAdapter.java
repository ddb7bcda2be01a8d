/*
 * Shows one row per set item in a RecyclerView: each row gets a title pulled from the set name by
 * a regex string resource, colour chips for its variants, and an underlined edit label. The label
 * text is shared adapter state; setLabelText swaps it and rebinds every row. Taps on the edit
 * label, or on the view returned by addColorChips, go to the optional listener with that row's
 * item. While no listener is set, taps do nothing.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SetDetailsBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetDetailsAdapter extends RecyclerView.Adapter<SetDetailsAdapter.SetDetailsViewHolder>{
    public final @NotNull List<SetViewModel.SetItem> items;

    public final int columnCount = 5;
    public @Nullable
    SetDetailsEditListener listener;

    /**
     * Marks every row changed so each is rebound and picks up the new label; with an empty list
     * the range has size 0 and nothing redraws.
     */
    public void setLabelText(@NotNull String labelText) {
        this.labelText = labelText;
        notifyItemRangeChanged(0, items.size());
    }

    @NotNull
    public String labelText = "";

    /**
     * The list is kept as given, not copied, so row count and positions read it directly and any
     * change to it needs a notify call to show.
     */
    public SetDetailsAdapter(@NotNull List<SetViewModel.SetItem> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public SetDetailsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_create_set_landing_set_detail,parent,false);
        SetDetailsBinding binding = SetDetailsBinding.bind(v);

        return new SetDetailsViewHolder(binding.rootLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull SetDetailsViewHolder holder, int position) {
        SetViewModel.SetItem item = items.get(position);
        // The binding is rebuilt from the holder's view on each bind because the holder keeps no
        // binding of its own.
        SetDetailsBinding binding = SetDetailsBinding.bind(holder.itemView);
        // The title is what extractRegexGroup returns for the set name and the pattern from a
        // string resource; a null setName reaches it as the text "null" through String.valueOf.
        binding.bundleTitle.setText(CommerceUtils.INSTANCE.extractRegexGroup(holder.itemView.getContext().getResources().getString(R.string.set_name_regex_format),String.valueOf(item.setName)));
        // addColorChips may return a view, and only when it does is that view wired to the same
        // edit callback as the label.
        View labelView = CommerceUtils.INSTANCE.addColorChips(item.setVariants, binding.setDetailsChipGroup, columnCount);

        if (labelView != null) {
            labelView.setOnClickListener(v->{
                if (SetDetailsAdapter.this.listener != null) {
                    SetDetailsAdapter.this.listener.oneSetDetailsEditClicked(item);
                }
            });
        }

        binding.editLabel.setText(labelText);
        Paint tv = binding.editLabel.getPaint();
        // ORs in the underline flag so other paint flags stay as they were; repeating this on a
        // recycled view changes nothing.
        tv.setFlags(tv.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.editLabel.requestLayout();
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
        // between available and other items.
        if (f.g(item.isAvailable, Boolean.TRUE)) {
            binding.editLabel.setVisibility(View.VISIBLE);
        } else {
            binding.editLabel.setVisibility(View.INVISIBLE);
        }

        // The listener is read at click time, so a listener set after binding still receives taps.
        binding.editLabel.setOnClickListener(v->{
            if (SetDetailsAdapter.this.listener != null) {
                SetDetailsAdapter.this.listener.oneSetDetailsEditClicked(item);
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface SetDetailsEditListener{
        void oneSetDetailsEditClicked(@NotNull SetViewModel.SetItem item);
    }

    public final class SetDetailsViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public SetDetailsViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }

}
