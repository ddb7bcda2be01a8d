/*
 * Feeds a dropdown of category paths, where each item is a list of CategoryTree entries. getView
 * shows the last entry's title as the row title, joins the other entries into a parent path line
 * under it, and logs the position and title for debugging.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree;
import com.obvevel.commerce.databinding.ActionItemBinding;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoryTreeAdapter extends ArrayAdapter<List<? extends CategoryTree>> {

    public CategoryTreeAdapter(@NotNull Context context, @NotNull List categoryTrees) {
        // simple_dropdown_item_1line is only the layout handed to ArrayAdapter; getView below
        // inflates its own row layout instead.
        super(context, android.R.layout.simple_dropdown_item_1line,  categoryTrees);
    }

    @Override
    public @NotNull View getView(int position, @Nullable View convertView, @NotNull ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView causes a new inflation.
        if(convertView == null){
            convertView =
                    ActionItemBinding.bind(LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_catagory_tree_suggestion, parent, false))
                            .root;
        }
        final ActionItemBinding binding = ActionItemBinding.bind(convertView);

        String message = androidx.camera.camera2.internal.m0.c("Position ", position, " , Item = %s");
        List<? extends CategoryTree> item = getItem(position);
        CategoryTree tree;
        String title;
        // The title falls back to Unknown when the item is null or empty or its last entry has no
        // title; it feeds only the debug log, not the row.
        if (item == null || (tree = (CategoryTree) kotlin.collections.CollectionsKt.lastOrNull(item)) == null
                || (title = tree.getTitle()) == null) {
            title = "Unknown";
        }
        timber.log.Timber.d(message, new Object[]{
                title
        });
        List<? extends CategoryTree> categoryTree = getItem(position);
        if(categoryTree != null){
            CategoryTree lastCategory = (CategoryTree) kotlin.collections.CollectionsKt.lastOrNull(categoryTree);
            // An empty path yields a null last entry and so a null title.
            binding.title.setText(lastCategory != null ? lastCategory.getTitle() : null);
            // Every entry except the shown category forms the parent path
            ArrayList<CategoryTree> result = new ArrayList<>();
            for (Object origValue : categoryTree) {
                if (!ch.qos.logback.core.net.ssl.f.g((CategoryTree) origValue, lastCategory)) {
                    result.add((CategoryTree) origValue);
                }
            }
            // Entries are joined with " > " and no limit, so kept entries Clothing and Men give
            // Clothing > Men, which in_formatted then wraps.
            String parentCategories = kotlin.collections.CollectionsKt.joinToString(result, " > ", "", "", -1, "...",
                    CategoryTreeTitle.INSTANCE);
            binding.description.setText(getContext().getString(R.string.in_formatted, parentCategories));
        }
        return convertView;
    }
}
