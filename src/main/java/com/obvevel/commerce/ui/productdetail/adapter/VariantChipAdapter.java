/*
 * Displays VariantSelection entries as selectable chips, either as color swatches when viewType is
 * 0 or as text chips for any other viewType. onCreateViewHolder inflates the chip layout and
 * stores the parent's Context. onBindViewHolder resolves colors against that Context through
 * getContext, so at least one holder must be created before any bind. Each bind sets the chip's
 * fill or text, then its selected or unselected border and text color, and finally attaches a
 * click listener built from this adapter and the position.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.VariantSelection;
import com.obvevel.commerce.databinding.TextVariantBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VariantChipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction. It is separate from RecyclerView's own view type, which this adapter
     * does not override, so the viewType parameter of onCreateViewHolder plays no part.
     */
    public final int viewType;
    /**
     * Set in onCreateViewHolder and null before the first holder is created.
     */
    public Context context;
    @NotNull
    public final List<VariantSelection> variants;
    /**
     * Public, and left null by the constructor; the owner assigns it.
     */
    @Nullable
    public VariantChipClickListener listener;

    public VariantChipAdapter(@NotNull List<VariantSelection>  variants, int viewType) {
                this.variants = variants;
        this.viewType = viewType;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
         TextVariantBinding binding = TextVariantBinding.bind(holder.itemView);
         if(viewType==0){
            String variantName = variants.get(position).getVariantName();
            if(variantName!=null){
                // Only these six exact, case-sensitive names map to colors, with "Yellow" using
                // warning_orange. Any other name, or a null name, gives a white fill.
                switch (variantName){
                    case "Black":
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black));
                        break;
                    case "Blue":
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.blue));
                        break;
                    case "Yellow":
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.warning_orange));
                        break;
                    case "Red":
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.red));
                        break;
                    case "Orange":
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.orange));
                        break;
                    case "Green":
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.green));
                        break;
                    default:
                        binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
                }
            } else
                binding.textVariant.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        } else {
            // Text mode shows the name and sets no background color, so in this mode the chip's
            // fill comes from the layout.
            binding.textVariant.setText(variants.get(position).getVariantName());
        }

        // Selection is read from the model on every bind, so changing a chip's look means updating
        // its VariantSelection and binding it again.
        if (variants.get(position).getSelected()) {
            binding.contentLayout.setBackgroundResource(R.drawable.background_border_selected_blue);
            android.support.v4.media.a.i(binding.textVariant, R.color.blue100);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.background_border_un_selected);
            android.support.v4.media.a.i(binding.textVariant, R.color.grey80);
        }

        // The listener captures the position at bind time, and each bind replaces the previous
        // listener on the item view.
        holder.itemView.setOnClickListener(new com.payu.ui.model.adapters.g(this, position, 5));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.pdp_adapter_variant_item, parent, false);
            TextVariantBinding binding = TextVariantBinding.bind(itemView);
            // Overwritten on every holder creation with the current parent's Context.
            this.context = parent.getContext();
           ConstraintLayout root = binding.rootView;
            return new VariantChipViewHolder(root);
    }
    @NotNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
                return variants.size();
    }

    /**
     * Receives a variant name and a selected flag.
     */
    public interface VariantChipClickListener {
         void onVariantSelected(@NotNull  String variantName, boolean isSelected);
    }

     public static final class VariantChipViewHolder extends RecyclerView.ViewHolder {
        public VariantChipViewHolder(ConstraintLayout layout) {
            super(layout);
        }
    }
}
