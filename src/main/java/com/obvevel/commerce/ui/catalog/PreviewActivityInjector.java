/*
 * The single call PreviewContextListener makes on the activity's component, passing the activity.
 */
package com.obvevel.commerce.ui.catalog;

public interface PreviewActivityInjector {
    void injectPreviewActivity(PreviewActivity previewActivity);
}
