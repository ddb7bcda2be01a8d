/*
 * Receives a fetched issuer image and draws it into the issuer image view of a CardFieldsHandler.
 */
package com.payu.ui.view.fragments.handlers;

import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.ImageDetails;
import com.payu.ui.model.utils.ImageViewUtils;

import org.jetbrains.annotations.NotNull;

public final class IssuerImageListener implements OnFetchImageListener {
    public final CardFieldsHandler handler;

    public IssuerImageListener(CardFieldsHandler cardFieldsHandler) {
        this.handler = cardFieldsHandler;
    }

    @Override
    public final void onImageGenerated(@NotNull ImageDetails imageDetails) {
        showIssuerImage(this.handler, imageDetails);
    }

    /**
     * The handler's image view is read when the image arrives, not when the listener is created.
     * It is passed on even if it is null.
     */
    private static void showIssuerImage(CardFieldsHandler cardFieldsHandler, ImageDetails imageDetails) {
        ImageViewUtils.INSTANCE.setImage(cardFieldsHandler.issuerImage, imageDetails);
    }
}
