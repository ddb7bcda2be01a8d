/*
 * Shows Children filter options as radio-button rows, each with an optional colour swatch, a
 * capitalised title and a count in brackets, using a binding built by hand. onCreateViewHolder
 * looks up every required child view and throws, naming the first one missing. onBindViewHolder
 * fills the row from items and attaches an AdapterRowClickListener. items starts as an empty list
 * and is replaced by assigning the public field, and the OnItemSelectedListener must be supplied
 * at construction.
 */
package com.obvevel.commerce.ui.filter.ui.adaptor;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.payu.ui.view.fragments.AdapterRowClickListener;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.dynamicFilter.Children;
import com.obvevel.commerce.databinding.ProductRadioBinding;

import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;

public final class RadioFilterAdapter extends RecyclerView.Adapter {
    @NotNull
    public final OnItemSelectedListener listener;
    @NotNull
    public List<Children> items = CollectionsKt.emptyList();

    public RadioFilterAdapter(@NotNull OnItemSelectedListener onItemSelectedListener) {
        this.listener = onItemSelectedListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RadioViewHolder radioHolder = (RadioViewHolder) holder;
        int pos = position;
        ProductRadioBinding binding = radioHolder.binding;
        final String hexCode = this.items.get(pos).getColorCode();
        // 1 means the colour code is null or empty, 0 that one is present; for example "" gives 1,
        // which hides the image.
        final int checkColorCode = (hexCode == null || hexCode.length() == 0) ? 1 : 0;
        if (checkColorCode == 0) {
            // The sentinel codes use drawables. Any other value is parsed by
            // Color.parseColor; an unparseable value shows the transparent drawable.
            if (ch.qos.logback.core.net.ssl.f.g(hexCode, "#multi-color")) {
                binding.image.setBackgroundResource(R.drawable.ic_rectangle_multicolour);
            } else if (ch.qos.logback.core.net.ssl.f.g(hexCode, "none")) {
                binding.image.setBackgroundResource(R.drawable.ic_rectangle_transparent);
            } else {
                try {
                    int parsed = Color.parseColor(hexCode);
                    // Example: "#00FF00" parses to opaque green, while "#0F" throws and falls back
                    // to the transparent drawable.
                    binding.image.setBackgroundColor(parsed);
                } catch (IllegalArgumentException e) {
                    binding.image.setBackgroundResource(R.drawable.ic_rectangle_transparent);
                }
                binding.image.setVisibility(View.VISIBLE);
            }
            binding.image.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the image's space in the row.
            binding.image.setVisibility(View.INVISIBLE);

        }
        TextView textView = binding.radioButton;
        String title = this.items.get(pos).getTitle();
        // Capitalise the first letter and lower-case the rest
        if (title.length() != 0) {
            String first = title.substring(0, 1);
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps the case change independent of the device locale. A null title
            // would fail at length() above.
            title = androidx.activity.result.c.e(first.toUpperCase(locale), title.substring(1).toLowerCase(locale));
        }
        textView.setText(title);
        // The checked state is set from the model on every bind, so recycled rows do not keep
        // stale selections.
        binding.radioButton.setChecked(this.items.get(pos).isSelected());

        // binding.title receives the count text, while the option title goes on the radio button.
        TextView textView2 = binding.title;
        Context context = radioHolder.itemView.getContext();
        textView2.setText(context != null ? context.getString(R.string.count_with_bracket, this.items.get(pos).getCount()) : null);


        // Built with the adapter, the holder, the bound position and kind 3, and rebuilt on each
        // bind.
        binding.radioButton.setOnClickListener(new AdapterRowClickListener(this, radioHolder, pos, 3));


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // inflate is the row root that the lookups below search; it is later cast to
        // ConstraintLayout for the binding.
        View inflate = android.support.v4.media.a.a(viewGroup, R.layout.layout_filter_list_item_radio_button, null, false);

        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names that view.
        int i = R.id.View;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.View);
        if (appCompatTextView != null) {
            i = R.id.circleColor;
            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(inflate, R.id.circleColor);
            if (shapeableImageView != null) {
                i = R.id.count;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.count);
                if (materialTextView != null) {
                    i = R.id.optionRadioButton;
                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(inflate, R.id.optionRadioButton);
                    if (appCompatRadioButton != null) {
                        i = R.id.separator;
                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.separator);
                        if (guideline != null) {
                            i = R.id.viewhelp;
                            View viewHelp = ViewBindings.findChildViewById(inflate, R.id.viewhelp);
                            if (viewHelp != null) {
                                // Only the root and three of the found views go into the binding;
                                // the View text view, the guideline and viewhelp only have to
                                // exist.
                                ProductRadioBinding binding = new ProductRadioBinding((ConstraintLayout) inflate, shapeableImageView, materialTextView, appCompatRadioButton);
                                return new RadioViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        // Reached only when a required child is missing. The message carries the full resource
        // name, such as package:id/count.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the ProductRadioBinding, whose root becomes the holder's item view.
     */
    public final class RadioViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final ProductRadioBinding binding;

        public RadioViewHolder(@NotNull ProductRadioBinding productRadioBinding) {
            super(productRadioBinding.rootView);
            this.binding = productRadioBinding;
        }


    }
}
