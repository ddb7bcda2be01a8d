/*
 * Renders a list of Attribute entries as label and value rows, using one of two row layouts chosen
 * by specType. onCreateViewHolder picks the layout when a holder is created. A specType of 2
 * inflates the variant layout, after checking that it contains both text views, and any other
 * value uses the standard spec layout. onBindViewHolder then binds either layout the same way
 * through ProductSpecBinding, so both layouts must expose productSpecText and
 * productSpecTextValue. The item count and each row's data come straight from the attributes list.
 */
package com.obvevel.commerce.ui.productdetail.adapter;

import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute;
import com.obvevel.commerce.databinding.ProductSpecBinding;
import com.obvevel.commerce.utils.OrderUtils;

import java.util.List;
import java.util.Locale;


import org.jetbrains.annotations.NotNull;

public final class AttributeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read only in onCreateViewHolder; the value 2 selects the variant layout and every other
     * value falls back to the standard row.
     */
    public final int specType;
    @NotNull
    public final List<Attribute> attributes;

    public AttributeAdapter(@NotNull  List<Attribute> attributes, int specType) {
        this.specType = specType;
        this.attributes = attributes;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Binding again on every bind works for both holder types because both layouts carry the
        // same view IDs, which onCreateViewHolder checks for the variant layout.
        ProductSpecBinding binding = ProductSpecBinding.bind(holder.itemView);
        Attribute myAttribute = attributes.get(position);
        binding.productSpecText.setText(myAttribute.getDisplayName());
        // A null or empty value clears the value text.
        String value = myAttribute.getValue();
        if (value!=null&&!value.isEmpty()) {
            binding.productSpecTextValue.setText(value);
            // The extra formatting of the value through a.i runs only when f.g accepts the key
            // together with "cess"; otherwise the plain value set just above stays.
            if(ch.qos.logback.core.net.ssl.f.g(myAttribute.getKey(),"cess")) {
                androidx.appcompat.graphics.drawable.a.i(value, "%", binding.productSpecTextValue);
            }
        } else {
            binding.productSpecTextValue.setText("");
        }
        // Only the display name is lowercased with Locale.ROOT, and the match is case-sensitive,
        // so the R.string.date text matches only if it is already lowercase. On a match the value
        // text is replaced with OrderUtils' relative-time text, overriding everything set above,
        // including the empty text for a null value.
        if(StringsKt.contains(myAttribute.getDisplayName().toLowerCase(Locale.ROOT), holder.itemView.getContext().getString(R.string.date), false)){
            binding.productSpecTextValue.setText(OrderUtils.INSTANCE.getRelativeTime(myAttribute.getValue()));
        }

    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.product_specification_view, parent, false);
        ProductSpecBinding binding = ProductSpecBinding.bind(view);
        if(specType==2){
            View variantView = android.support.v4.media.a.a(parent, R.layout.variant_specification_view, parent, false);
            // The variant layout must contain both spec text views
            int missingId = R.id.productSpecText;
            if ((MaterialTextView) ViewBindings.findChildViewById(variantView, R.id.productSpecText) != null) {
                missingId = R.id.productSpecTextValue;
                if ((MaterialTextView) ViewBindings.findChildViewById(variantView, R.id.productSpecTextValue) != null) {
                    return new VariantSpecViewHolder((ConstraintLayout) variantView);
                }
            }
            // missingId names the first view that is absent: productSpecText when that view is
            // missing (whether or not the other is), otherwise productSpecTextValue. The exception
            // message reports it by its full resource name.
            String resourceName = variantView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = binding.rootView;
        return new AttributeViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    /**
     * Both holder classes only wrap the inflated root; all binding happens in onBindViewHolder
     * through ProductSpecBinding.
     */
    public static final class VariantSpecViewHolder extends RecyclerView.ViewHolder {
        public VariantSpecViewHolder( ConstraintLayout layout) {
            super(layout);
        }
    }


    public static final class AttributeViewHolder extends RecyclerView.ViewHolder {
        public  AttributeViewHolder( ConstraintLayout layout) {
            super(layout);
        }
    }
}
