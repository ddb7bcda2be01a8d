/*
 * Shows a list of strings in a list widget, each one placed into the no_category_result text of an
 * item_no_category_list row. getView reuses convertView when one is given and inflates a new row
 * only otherwise. It then binds the row again to set its text.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemNoCategoryListBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NoCategoryArrayAdapter extends ArrayAdapter<String> {

    public NoCategoryArrayAdapter(@NotNull Context context, @NotNull List<String> list) {
        super(context, R.layout.item_no_category_list, list);
    }

    @NotNull
    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            ItemNoCategoryListBinding simpleTextBinding = ItemNoCategoryListBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_category_list, parent, false));
            v = simpleTextBinding.rootView;
        }
        ItemNoCategoryListBinding binding = ItemNoCategoryListBinding.bind(v);
        // getItem supplies the raw string at position as the format argument. The text is set on
        // every call because a reused row still shows the previous string.
        binding.textView.setText(getContext().getString(R.string.no_category_result, getItem(position)));
        return v;
    }
}
