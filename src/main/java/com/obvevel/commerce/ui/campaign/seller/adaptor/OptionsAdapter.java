/*
 * Shows a fixed list of filter options as checkbox rows, each labelled with a name and a count.
 * Each bind installs listeners that write the checked state back into the option object.
 * onViewRecycled removes the checkbox listener so a later bind cannot write into the wrong option.
 * The list is the caller's own object, so the item count follows its current size.
 */
package com.obvevel.commerce.ui.campaign.seller.adaptor;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.CheckBoxItemBinding;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterCategory;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class OptionsAdapter extends RecyclerView.Adapter {
    @NotNull
    public final List<AdvancedFilterCategory> options;

    public OptionsAdapter(@NotNull List<AdvancedFilterCategory> list) {
        this.options = list;
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {
        public static final int TYPE = 0;
        @NotNull
        public final CheckBoxItemBinding binding;

        public OptionViewHolder(@NotNull CheckBoxItemBinding checkBoxItemBinding) {
            super(checkBoxItemBinding.rootLayout);
            this.binding = checkBoxItemBinding;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The inflated view must contain both required children. id tracks which lookup is in
        // progress, so the exception names the first missing view; for example, a view that has
        // the checkbox but no txtValue reports txtValue.
        View inflateAs = android.support.v4.media.a.a(viewGroup, R.layout.list_multi_item_selection, viewGroup, false);
        int id = R.id.chkOptionSelection;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflateAs, R.id.chkOptionSelection);
        if (appCompatCheckBox != null) {
            id = R.id.txtValue;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflateAs, R.id.txtValue);
            if (materialTextView != null) {
                return new OptionViewHolder(new CheckBoxItemBinding((ConstraintLayout) inflateAs, appCompatCheckBox, materialTextView));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflateAs.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        // Without this, the setChecked call at the next bind would reach the old listener and set
        // isSelected on the option this row showed earlier.
        holder.binding.checkBox.setOnCheckedChangeListener(null);
        super.onViewRecycled(holder);
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        OptionViewHolder holder = (OptionViewHolder) viewHolder;
        AdvancedFilterCategory option = this.options.get(i);
        // getTotal must not return null, because length() is called on the result.
        String total = option.getTotal();
        // An empty count is shown as zero
        String count = total.length() == 0 ? "0" : total;
        CheckBoxItemBinding checkBoxItemBinding = holder.binding;
        // With name "Cotton", a total of "12" gives "Cotton (12)" and an empty total gives "Cotton
        // (0)".
        checkBoxItemBinding.label.setText(option.getName() + " (" + count + ")");
        // The checked state is restored before the new listener is attached, so this call does not
        // reach the listener created below.
        checkBoxItemBinding.checkBox.setChecked(option.isSelected);
        checkBoxItemBinding.rootLayout.setOnClickListener(new com.payu.ui.model.adapters.e(checkBoxItemBinding, option, 4));
        checkBoxItemBinding.checkBox.setOnCheckedChangeListener(new FilterCheckedListener(checkBoxItemBinding, option));
    }
}
