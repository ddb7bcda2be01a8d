/*
 * RecyclerView adapter for return reasons shown as expandable checkbox rows. Each bind sets the
 * label and checked state, attaches a row click listener and an arrow click listener, and calls
 * bindSubReasons. That method picks the checkbox icon from the checked and partial flags and, when
 * the reason is expanded, shows its options in a nested list backed by a new CheckboxAdapter. The
 * nested adapter is also stored in the static SubReasonAdapterHolder.subAdapter, so that field
 * refers to the most recently bound expanded row.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ReasonOptionBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ReturnReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    public List<FilterCheckBoxValue> items;

    public static final class ReturnReasonViewHolder extends RecyclerView.ViewHolder {
        public ReturnReasonViewHolder(@NotNull View view) {
            super(view);
        }

        /**
         * All three state drawables are looked up on every bind and passed, with the value and
         * binding, to SelectionStateUpdater for the nested list.
         */
        public final void bindSubReasons(FilterCheckBoxValue value, ReasonOptionBinding binding) {
            boolean checked = value.isChecked;
            Drawable drawable = ResourcesCompat.getDrawable(binding.rootView.getContext().getResources(), R.drawable.state_unchecked, null);
            Drawable drawable2 = ResourcesCompat.getDrawable(binding.rootView.getContext().getResources(), R.drawable.state_partial_checked, null);
            Drawable drawable3 = ResourcesCompat.getDrawable(binding.rootView.getContext().getResources(), R.drawable.state_checked, null);
            AppCompatCheckBox appCompatCheckBox = binding.optionCheckBox.checkBox;
            // Partial takes priority over checked. For example, isPartialChecked with isChecked
            // shows the partial icon, isChecked alone shows the checked icon, and neither shows
            // the unchecked icon.
            Drawable buttonDrawable = drawable;
            if (value.isPartialChecked) {
                buttonDrawable = drawable2;
            } else if (checked && value.isChecked && !value.isPartialChecked) {
                buttonDrawable = drawable3;
            }
            appCompatCheckBox.setButtonDrawable(buttonDrawable);
            if (value.isExpanded) {
                binding.arrowImage.setImageDrawable(AppCompatResources.getDrawable(binding.rootView.getContext(), R.drawable.sv_arrow_up));
                binding.subReasons.setVisibility(View.VISIBLE);
                // A new nested adapter is built each time an expanded row binds, replacing
                // whatever the static holder held.
                SubReasonAdapterHolder.subAdapter = new CheckboxAdapter(value.getOptions(), new SelectionStateUpdater(value, binding, drawable, drawable3, drawable2));
                // Orientation 1 is vertical, not reversed.
                binding.subReasons.setLayoutManager(new LinearLayoutManager(binding.rootView.getContext(), 1, false));
                binding.subReasons.setAdapter(SubReasonAdapterHolder.subAdapter);
            } else {
                binding.arrowImage.setImageDrawable(AppCompatResources.getDrawable(binding.rootView.getContext(), R.drawable.sv_arrow_down));
                // Collapsed rows leave the nested list's adapter and the static holder untouched.
                ViewUtils2.hide(binding.subReasons);
            }
        }
    }

    public ReturnReasonAdapter(@NotNull List<FilterCheckBoxValue> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ReturnReasonViewHolder returnReasonViewHolder = (ReturnReasonViewHolder) holder;
        FilterCheckBoxValue item = this.items.get(position);
        ReasonOptionBinding binding = ReasonOptionBinding.bind(returnReasonViewHolder.itemView);
        binding.optionCheckBox.labelText.setText(item.getValue());
        // This sets the box's logical state, and bindSubReasons then replaces its icon through
        // setButtonDrawable.
        binding.optionCheckBox.checkBox.setChecked(item.isChecked);
        // The position is captured at bind time, so both listeners see the index this row had when
        // it was last bound.
        binding.rootView.setOnClickListener(new ItemSelectClickListener(binding, item, binding, returnReasonViewHolder, position));
        returnReasonViewHolder.bindSubReasons(item, binding);
        binding.arrowLayout.setOnClickListener(new ExpandToggleClickListener(item, returnReasonViewHolder, binding, position));
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The holder keeps only the root view, and bindings are rebuilt from itemView on each
        // bind.
        ReasonOptionBinding binding = ReasonOptionBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_return_reason_checkbox, parent, false));
        return new ReturnReasonViewHolder(binding.rootView);
    }
}
