/*
 * Shows one card per SetVariant. Each card has a title cut from the set name by a regex group, a
 * chip group of the set's stock items built against the colour filters, and an underlined edit
 * label. Tapping the chips or the label hands that set to the optional SetDetailsEditListener. The
 * label text is shared by every row, so setLabel rebinds the whole list.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.SetDetailsBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel.SetVariant;
import com.obvevel.commerce.utils.CommerceUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetDetailsAdapter extends RecyclerView.Adapter {

	@Nullable
	public SetDetailsEditListener listener;
	@NotNull
	public final List<SetVariant> sets;
	@NotNull
	public final ArrayList<ColorVariantAdapter.ColorItem> filters;
	/**
	 * Passed to addVariantChips as the column count for the chip layout; it is fixed at 5 by the
	 * constructor.
	 */
	public final int columnCount;
	@NotNull
	public String label;

	public SetDetailsAdapter(@NotNull List<SetVariant> sets, @NotNull ArrayList<ColorVariantAdapter.ColorItem> filters) {
		this.sets = sets;
		this.filters = filters;
		this.columnCount = 5;
		this.label = "";
	}

	public interface SetDetailsEditListener {
		void oneSetDetailsEditClicked(@NotNull SetVariant set);
	}

	/**
	 * Rebinds rows 0 to size-1 so every card picks up the new text; with an empty list the range
	 * is empty and nothing is rebound.
	 */
	public final void setLabel(@NotNull String label) {
		this.label = label;
		notifyItemRangeChanged(0, sets.size());
	}

	public final class SetDetailsViewHolder extends RecyclerView.ViewHolder {
		public SetDetailsViewHolder(@NotNull View view) {
			super(view);
		}
	}

    @Override
    public final int getItemCount() {
        return sets.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SetDetailsViewHolder viewHolder = (SetDetailsViewHolder) holder;
        SetVariant set = sets.get(position);

        SetDetailsBinding binding = SetDetailsBinding.bind(viewHolder.itemView);
        // The regex comes from a string resource and extractRegexGroup applies it to the set name;
        // String.valueOf turns a null name into the text "null" instead of failing.
        binding.bundleTitle.setText(CommerceUtils.INSTANCE.extractRegexGroup(viewHolder.itemView.getContext().getResources().getString(R.string.set_name_regex_format), String.valueOf(set.name)));
        // addVariantChips may return null, in which case no tap handler is attached and only the
        // edit label opens editing.
        View groupView = CommerceUtils.INSTANCE.addVariantChips(set.stockItems, binding.setDetailsChipGroup, columnCount, filters);
        if (groupView != null) {
            groupView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.oneSetDetailsEditClicked(set);
                }
            });
        }
        binding.editLabel.setText(label);
        Paint paint = binding.editLabel.getPaint();
        // OR-ing in the underline flag keeps the flags already on the paint, and setting it again
        // on each rebind has no further effect.
        paint.setFlags(paint.getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.editLabel.requestLayout();
        // INVISIBLE rather than GONE keeps the label's space, so the row layout does not shift
        // between sets shown with and without the label.
        if (ch.qos.logback.core.net.ssl.f.g(set.isActive, Boolean.TRUE)) {
            binding.editLabel.setVisibility(View.VISIBLE);
        } else {
            binding.editLabel.setVisibility(View.INVISIBLE);
        }
        // The listener field is read when the tap happens, not when the row is bound.
        binding.editLabel.setOnClickListener(v -> {
            if (listener != null) {
                listener.oneSetDetailsEditClicked(set);
            }
        });
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches item views itself; the
        // binding is used only to reach the root.
        SetDetailsBinding binding = SetDetailsBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_create_set_landing_set_detail, parent, false));
        return new SetDetailsViewHolder(binding.getRoot());
    }

}
