/*
 * Callback interface handing a SearchPreviewRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface SearchPreviewListener {
    void onSearchPreview(SearchPreviewRevampFragment searchPreviewRevampFragment);
}
