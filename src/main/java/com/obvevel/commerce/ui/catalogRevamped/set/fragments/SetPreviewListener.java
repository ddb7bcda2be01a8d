/*
 * Callback interface handing a SetPreviewRevampFragment instance to its implementer.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.fragments;

public interface SetPreviewListener {
    void onSetPreview(SetPreviewRevampFragment setPreviewRevampFragment);
}
