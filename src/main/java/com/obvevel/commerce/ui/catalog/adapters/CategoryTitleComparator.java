/*
 * Orders ProductCategory objects by title with Kotlin's compareValues, which puts a null title
 * before any non-null one; other object types throw ClassCastException.
 */
package com.obvevel.commerce.ui.catalog.adapters;

import com.obvevel.commerce.api.model.catalog.category.ProductCategory;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class CategoryTitleComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((ProductCategory) t).getTitle(), ((ProductCategory) t2).getTitle());
    }
}
