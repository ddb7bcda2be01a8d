/*
 * Binds an existing product preview view, whose root is a FrameLayout, keeping its preview and
 * publish buttons and the binding of the nested details card. bind resolves six IDs in sequence
 * and throws a NullPointerException naming the first one that is absent. The divider, radio button
 * and item selector are required in that way but not retained. getRoot returns the FrameLayout.
 */
package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obvevel.commerce.R;

public final class ProductPreviewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final MaterialButton previewButton;
    @NonNull
    public final MaterialButton publishButton;
    @NonNull
    public final ProductCardBinding4 detailsBinding;

    public ProductPreviewBinding(@NonNull FrameLayout rootLayout,
                                 @NonNull MaterialButton previewButton,
                                 @NonNull MaterialButton publishButton,
                                 @NonNull ProductCardBinding4 detailsBinding) {
        this.rootLayout = rootLayout;
        this.previewButton = previewButton;
        this.publishButton = publishButton;
        this.detailsBinding = detailsBinding;
    }

    /**
     * root must already contain the layout, and the search stops at the first missing ID. For
     * example, a missing btnPublish gives a message ending in id/btnPublish and skips every later
     * lookup.
     */
    @NonNull
    public static ProductPreviewBinding bind(@NonNull View root) {
        int id = R.id.btnPreview;
        MaterialButton previewButton = ViewBindings.findChildViewById(root, id);
        if (previewButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.btnPublish;
        MaterialButton publishButton = ViewBindings.findChildViewById(root, id);
        if (publishButton == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.detailsHolder;
        // This is looked up as a plain View because it is passed to ProductCardBinding4.bind,
        // whose result is stored as detailsBinding.
        View detailsView = ViewBindings.findChildViewById(root, id);
        if (detailsView == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        ProductCardBinding4 detailsBinding = ProductCardBinding4.bind(detailsView);

        // From here on, each lookup only checks presence. A layout without divider, radioBtn or
        // viewItemSelector makes bind throw, even though the returned binding does not hold them.
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.radioBtn;
        RadioButton radioBtn = ViewBindings.findChildViewById(root, id);
        if (radioBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        id = R.id.viewItemSelector;
        View itemSelector = ViewBindings.findChildViewById(root, id);
        if (itemSelector == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }

        // Needs root to be a FrameLayout, or the cast throws ClassCastException.
        return new ProductPreviewBinding((FrameLayout) root, previewButton, publishButton,
                detailsBinding);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
