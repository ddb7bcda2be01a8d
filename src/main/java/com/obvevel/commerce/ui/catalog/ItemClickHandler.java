/*
 * Routes an adapter item click to one of two targets chosen by kind. For kind 0, the item is a
 * category path from a SelectCategoryActivity adapter. It is resolved against the loaded category
 * tree to pick a leaf, open a subcategory or reload categories, and the search box is then
 * cleared. For any other kind, the click copies a text view's value into a SchemaInputHolder's
 * schema and reports the holder's position.
 */
package com.obvevel.commerce.ui.catalog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.ActivityKt;
import androidx.navigation.NavController;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree;
import com.obvevel.commerce.ui.catalogRevamped.unit.adapter.SchemaInputHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * kind selects the behaviour: 0 treats target as SelectCategoryActivity, and any other value as
 * SchemaInputHolder. A target of the wrong type fails the cast.
 */
public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0: {
                SelectCategoryActivity selectCategoryActivity = (SelectCategoryActivity) this.target;
                // A null adapter or a null item ignores the click entirely, and the search text is
                // left untouched.
                ArrayAdapter arrayAdapter = selectCategoryActivity.adapter;
                if (arrayAdapter != null) {
                    List item = (List) arrayAdapter.getItem(i);
                    if (item != null) {
                        ApiResponse apiResponse = (ApiResponse) selectCategoryActivity.getViewModel().getProductCategoryResult().getValue();
                        ProductCategory productCategory = apiResponse != null ? (ProductCategory) apiResponse.getData() : null;
                        // The root category's children, taken from the view model's last result.
                        // Null means nothing usable is loaded yet.
                        ArrayList<ProductCategory> children = productCategory != null ? productCategory.getChildren() : null;
                        if (children != null) {
                            ArrayList arrayList = new ArrayList();
                            arrayList.addAll(item);
                            CategoryTree categoryTree;
                            String title;
                            // The title comes from the second-to-last path entry: for a path [A,
                            // B, C] it is B's title. A one-entry path gives null.
                            if (item.size() > 1
                                    && (categoryTree = (CategoryTree) kotlin.collections.CollectionsKt.getOrNull(item, item.size() - 2)) != null) {
                                title = categoryTree.getTitle();
                            } else {
                                title = null;
                            }
                            ProductCategory findCategory = selectCategoryActivity.findCategory(arrayList, children);
                            if (findCategory != null) {
                                // A category with no children is a final choice. It becomes the
                                // selected category, and its numeric ID, if non-empty, is used to
                                // fetch product types.
                                if (findCategory.getChildren().isEmpty()) {
                                    selectCategoryActivity.getViewModel().setSelectedCategory(findCategory);
                                    // In both branches the search query is set to the ID of the
                                    // first path entry.
                                    selectCategoryActivity.getViewModel().setSearchQuery(((CategoryTree) item.get(0)).getId());
                                    String numericID = findCategory.getNumericID();
                                    if (!(numericID.length() > 0)) {
                                        numericID = null;
                                    }
                                    if (numericID != null) {
                                        selectCategoryActivity.getViewModel().fetchProductType(numericID);
                                    }
                                } else {
                                    selectCategoryActivity.getViewModel().setSearchQuery(((CategoryTree) item.get(0)).getId());
                                    // A category with children opens categorySelectFragment with
                                    // the category and a parent label. The label is the path's
                                    // parent title, or all_categories for a one-entry path.
                                    NavController findNavController = ActivityKt.findNavController(selectCategoryActivity, R.id.navHostFragment);
                                    String parent = title == null ? selectCategoryActivity.getString(R.string.all_categories) : title;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("parent", parent);
                                    bundle.putParcelable("key_category", findCategory);
                                    findNavController.navigate(R.id.categorySelectFragment, bundle);
                                }
                            }
                        } else {
                            // With no loaded children, categories are fetched again and nothing
                            // else happens besides clearing the search.
                            selectCategoryActivity.getViewModel().fetchProductCategories();
                        }
                        // Reached whenever item is non-null, including when findCategory returns
                        // null.
                        selectCategoryActivity.binding.searchInput.setText("");
                    }
                }
                return;
            }
            default: {
                SchemaInputHolder unit = (SchemaInputHolder) this.target;
                // Only a MaterialTextView with non-empty text updates the schema. Other views and
                // empty text still notify the listener.
                if (view instanceof MaterialTextView) {
                    AppCompatTextView textView = (MaterialTextView) view;
                    CharSequence text = textView.getText();
                    if (!(text == null || text.length() == 0)) {
                        unit.schema.setValueString(textView.getText().toString());
                    }
                }
                // The position is reported whether or not the value changed.
                unit.listener.onPositionChanged(unit.position);
                return;
            }
        }
    }
}
