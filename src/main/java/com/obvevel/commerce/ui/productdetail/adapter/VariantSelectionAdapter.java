/*
 * Renders VariantSelection entries as chips in the same layout as the chip adapter. A viewType of
 * 0 paints a color fill chosen from the variant name, and any other viewType writes the name as
 * text. onBindViewHolder resolves colors against the Context captured in onCreateViewHolder, so a
 * holder must be created before any bind. Each bind sets the border drawable and text color from
 * the selected flag, then puts a click handler, built from this adapter and the position, on the
 * chip root. Choices can be reported through VariantClickListener, which carries an optional
 * variant value as well as the name.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import android.annotation.SuppressLint;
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

public final class VariantSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set once in the constructor and used in onBindViewHolder to choose between color and text
     * chips. RecyclerView's view type is not overridden, so all rows share one mode.
     */
    public final int viewType;
    /**
     * Assigned in onCreateViewHolder; every color lookup in onBindViewHolder goes through it.
     */
    public Context context;
    @NotNull
    public final List<VariantSelection> variants;
    @Nullable
    public VariantClickListener listener;

    public VariantSelectionAdapter(@NotNull List<VariantSelection> variants, int viewType) {
        this.variants = variants;
        this.viewType = viewType;
    }

    @SuppressLint ("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        TextVariantBinding binding = TextVariantBinding.bind(holder.itemView);
         if(viewType==0){
            String variantName = variants.get(position).getVariantName();
            if(variantName!=null){
                // The names are matched exactly and case-sensitively, with "Yellow" mapped to
                // warning_orange. Unknown names, and a null name, fall back to white.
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
                // In text mode only the label is set; no background color is applied here.
                binding.textVariant.setText(variants.get(position).getVariantName());
            }

        // The border and text color follow the model's selected flag, so a selection change
        // appears only after the row is bound again.
        if (variants.get(position).getSelected()) {
            binding.contentLayout.setBackgroundResource(R.drawable.background_border_selected_blue);
            android.support.v4.media.a.i(binding.textVariant, R.color.blue100);
        } else {
            binding.contentLayout.setBackgroundResource(R.drawable.background_border_un_selected);
            android.support.v4.media.a.i(binding.textVariant, R.color.grey80);
        }

        // The handler goes on binding.rootView, which is the holder's item view, and keeps the
        // position it was bound with.
        binding.rootView.setOnClickListener(new com.payu.ui.model.adapters.b(this, position, 5));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.pdp_adapter_variant_item, parent, false);
         TextVariantBinding binding = TextVariantBinding.bind(itemView);
         this.context = parent.getContext();
        ConstraintLayout root = binding.rootView;
        return new VariantViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return variants.size();
    }

    /**
     * Returns the Context from the most recent onCreateViewHolder, or null if no holder has been
     * created yet.
     */
    @NotNull
    public final Context getContext() {
        return this.context ;
    }

    /**
     * variantValue may be null, while variantName is marked not null.
     */
    public interface VariantClickListener {
        void onVariantSelected(@NotNull  String variantName, @Nullable String variantValue, boolean isSelected);
    }

    public static final class VariantViewHolder extends RecyclerView.ViewHolder {
        public  VariantViewHolder( ConstraintLayout layout) {
            super(layout);
        }
    }
}
