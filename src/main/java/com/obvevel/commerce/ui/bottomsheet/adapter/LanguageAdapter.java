/*
 * A RecyclerView adapter draws LanguageData rows, each with a heading, an optional subheading and
 * a character badge. When a row is tapped, its language code is stored in selectedCode, every row
 * is asked to rebind, and then the item is passed to onItemClick. Each bind applies the highlight
 * twice. The first pass uses the item's own isSelected flag. The second uses the result of f.g on
 * the item's code and selectedCode, and that second result is what stays on screen. The row layout
 * is also switched between a centred heading and the layout's own constraints, depending on
 * whether the subheading is empty.
 */
package com.obvevel.commerce.ui.bottomsheet.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.config.LanguageData;
import com.obvevel.commerce.databinding.LangItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanguageAdapter extends RecyclerView.Adapter {

    @NotNull
    public List<LanguageData> items;

    /**
     * Starts as the value given to the constructor and may be null. A row click replaces it, and
     * every later bind compares each item against it.
     */
    @Nullable
    public String selectedCode;

    @NotNull
    public final Function1<LanguageData, Unit> onItemClick;

    public LanguageAdapter(
            @NotNull List<LanguageData> items,
            @Nullable String selectedCode,
            @NotNull Function1<? super LanguageData, Unit> onItemClick
    ) {
        this.items = items;
        this.selectedCode = selectedCode;
        // The cast only changes the declared type of the function; it is only ever invoked with
        // LanguageData items from this list.
        this.onItemClick = (Function1<LanguageData, Unit>) onItemClick;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_change_language, parent, false);

        LangItemBinding binding = LangItemBinding.bind(view);
        // The holder does not keep the binding, so onBindViewHolder binds its itemView again.
        return new LanguageViewHolder(binding.rootView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder viewHolder, int position) {
        LanguageViewHolder holder = (LanguageViewHolder) viewHolder;
        LanguageData item = items.get(position);
        LangItemBinding binding = LangItemBinding.bind(holder.itemView);

        binding.langHeadText.setText(item.getHeading());
        binding.langSubHeadText.setText(item.getSubHeading());
        binding.langCharText.setText(item.getLangChar());

        // A null or empty subheading hides the subheading view and changes the constraints, so the
        // heading does not sit above an empty gap.
        if (binding.langSubHeadText.getText() == null ||
                binding.langSubHeadText.getText().length() == 0) {

            binding.langSubHeadText.setVisibility(View.GONE);

            // Without a sub heading, centre the heading vertically in the item
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the root's current constraints, then the heading is pinned to both
            // the top and the bottom of the parent, which centres it.
            constraintSet.clone(binding.rootView);

            constraintSet.connect(R.id.textLangHead, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(R.id.textLangHead, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            constraintSet.applyTo(binding.rootView);
        } else {
            // Restore the layout's own constraints in case this holder was centred before
            ConstraintSet constraintSet = new ConstraintSet();
            // Rebuilding the constraints from the layout resource undoes any centring left behind
            // when this recycled holder last showed a row with no subheading.
            constraintSet.clone(binding.rootView.getContext(), R.layout.item_change_language);
            constraintSet.applyTo(binding.rootView);

            binding.langSubHeadText.setVisibility(View.VISIBLE);
        }

        // This first pass is overwritten by the call at the end of this method.
        holder.bindState(binding, item.isSelected());

        binding = LangItemBinding.bind(holder.itemView);
        // The listener is set again on every bind and captures this row's item.
        // notifyDataSetChanged asks for every row to be rebound against the new selectedCode
        // before onItemClick is invoked.
        binding.rootView.setOnClickListener(v -> {
            selectedCode = item.getLangCode();
            notifyDataSetChanged();
            onItemClick.invoke(item);
        });

        // Final highlight state for the row; it replaces the state applied from item.isSelected()
        // above.
        holder.bindState(binding, ch.qos.logback.core.net.ssl.f.g(item.getLangCode(), selectedCode));
    }

    public static final class LanguageViewHolder extends RecyclerView.ViewHolder {

        public LanguageViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        /**
         * The badge stroke width is reset to 0 on each call. Selected and unselected rows then
         * differ only in the stroke and background colours set below.
         */
        public final void bindState(@NotNull LangItemBinding binding, boolean isSelected) {
            binding.langCharText.setStrokeWidth(0);

            if (isSelected) {
                binding.langCharText.setStrokeColorCircularTextView(R.color.color_C7DDFF);
            } else {
                binding.langCharText.setStrokeColorCircularTextView(R.color.chat_inbox_divider);
            }

            binding.card.setStrokeColor(
                    ContextCompat.getColor(
                            binding.rootView.getContext(),
                            isSelected ? R.color.blue500 : R.color.grey300
                    )
            );

            binding.card.setBackgroundColor(
                    ContextCompat.getColor(
                            binding.rootView.getContext(),
                            isSelected ? R.color.blue_E9F0FC : R.color.white100
                    )
            );
        }
    }
}
