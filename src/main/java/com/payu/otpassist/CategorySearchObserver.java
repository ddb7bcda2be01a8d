package com.payu.otpassist;

import androidx.lifecycle.Observer;

import com.obvevel.commerce.api.ApiContent;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.ui.catalog.SelectCategoryActivity;
import com.obvevel.commerce.ui.catalog.adapters.CategoryTreeAdapter;

// Screen observers; the id selects the screen and what it does with the value.
public final class CategorySearchObserver implements Observer<Object> {
    public final int a;

    public final Object b;

    public CategorySearchObserver(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.a) {
            case 11: {
                // Category search results: each entry is one path of categories, shown as a
                // suggestion under the search box.
                SelectCategoryActivity activity = (SelectCategoryActivity) this.b;
                ApiResponse response = (ApiResponse) value;
                if (response == null || !response.isSuccess() || response.getData() == null) {
                    return;
                }
                ApiContent content = (ApiContent) response.getData();
                activity.adapter = new CategoryTreeAdapter(activity, content.getContent());
                activity.binding.searchInput.setAdapter(activity.adapter);
                if (!content.getContent().isEmpty()) {
                    activity.binding.searchInput.showDropDown();
                }
                return;
            }
            default:
                return;
        }
    }
}
