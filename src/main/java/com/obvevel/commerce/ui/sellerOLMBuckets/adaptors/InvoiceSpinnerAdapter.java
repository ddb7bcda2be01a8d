/*
 * Supplies spinner rows for a list of strings, using the same custom layout for the closed spinner
 * and its dropdown. A new row is inflated from invoice_spinner_item, and its two text views are
 * looked up into an InvoiceSpinnerItemBinding kept as the root's tag. Recycled rows get that
 * binding back from the tag. The first position is drawn in the title view and all later positions
 * in the subtitle view.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.InvoiceSpinnerItemBinding;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvoiceSpinnerAdapter extends ArrayAdapter<String> {


    public InvoiceSpinnerAdapter(@NotNull Context context, @NotNull List<String> list) {
        // Resource id 0 is passed because the base class never inflates here; both view methods
        // are overridden to build their rows through getCustomView.
        super(context, 0, list);
    }

    @Override
    @NotNull
    public View getDropDownView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    @NotNull
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public final View getCustomView(int position, View convertView, ViewGroup parent) {
        InvoiceSpinnerItemBinding binding;
        // The labelled block lets the success path break past the throw, so reaching the end of
        // the if means a lookup failed.
        bind:
        {
            if (convertView == null) {
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.invoice_spinner_item, parent, false);
                // missingId follows the lookups so the exception names the first child not found,
                // e.g. textItem when textInstruction exists but textItem does not.
                int missingId = R.id.textInstruction;
                MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.textInstruction);
                if (titleView != null) {
                    missingId = R.id.textItem;
                    MaterialTextView itemTextView = (MaterialTextView) ViewBindings.findChildViewById(itemView, R.id.textItem);
                    if (itemTextView != null) {
                        // The layout's root must be a FrameLayout for this cast and for the
                        // binding.
                        FrameLayout rootLayout = (FrameLayout) itemView;
                        binding = new InvoiceSpinnerItemBinding(rootLayout, titleView, itemTextView);
                        rootLayout.setTag(binding);
                        break bind;
                    }
                }
                String resourceName = itemView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // A recycled convertView must come from this adapter, since its tag has to hold the
            // binding set above.
            binding = (InvoiceSpinnerItemBinding) convertView.getTag();
        }

        String item = this.getItem(position);
        // Position 0 hides the subtitle and shows the title. Other positions hide the title and
        // show the subtitle, since a recycled view may come from either kind of row.
        if (position == 0) {
            ViewUtils2.hide(binding.subtitleText);
            binding.titleText.setVisibility(View.VISIBLE);
            binding.titleText.setText(item);
        } else {
            ViewUtils2.hide(binding.titleText);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(item);
        }
        return binding.rootLayout;
    }

}
