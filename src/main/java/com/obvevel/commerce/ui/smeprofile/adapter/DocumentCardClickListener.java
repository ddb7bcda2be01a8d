/*
 * Callback that receives the document behind a tapped card in DocumentAdapter.
 */
package com.obvevel.commerce.ui.smeprofile.adapter;

import com.obvevel.commerce.ui.smeprofile.model.MyDocumentDetails;

import org.jetbrains.annotations.NotNull;

public interface DocumentCardClickListener {
    void onDocumentCardClicked(@NotNull MyDocumentDetails documentData);
}
