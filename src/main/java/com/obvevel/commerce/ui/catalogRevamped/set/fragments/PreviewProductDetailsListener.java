/*
 * Callback interface handing a PreviewProductDetailsRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface PreviewProductDetailsListener {
    void onPreviewProductDetails(PreviewProductDetailsRevampFragment previewProductDetailsRevampFragment);
}
