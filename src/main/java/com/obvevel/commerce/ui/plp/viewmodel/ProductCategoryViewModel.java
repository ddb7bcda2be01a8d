/*
 * Holds a category repository and a LiveData slot for a category API result. The slot is exposed
 * both as the typed mutable field and as categoryResult.
 */
package com.obvevel.commerce.ui.plp.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.catalog.category.ProductCategory;
import com.obvevel.commerce.base.BaseViewModel;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository;

import org.jetbrains.annotations.NotNull;

public final class ProductCategoryViewModel extends BaseViewModel {
    @NotNull
    public final CatalogCategoryRepository catalogRepository;
    @NotNull
    public final MutableLiveData<Resource<ApiResponse<ProductCategory>>> mutableCategoryResult;
    @NotNull
    public final MutableLiveData categoryResult;

    public ProductCategoryViewModel(@NotNull CatalogCategoryRepository catalogCategoryRepository) {
        this.catalogRepository = catalogCategoryRepository;
        this.mutableCategoryResult = new MutableLiveData<>();
        // categoryResult is the same object as mutableCategoryResult, so values set on the mutable
        // field reach observers of categoryResult. It is typed as a raw MutableLiveData.
        this.categoryResult = this.mutableCategoryResult;
    }
}
