/*
 * Binds a layout whose ConstraintLayout root contains one zoomable image view. bind finds that
 * view under R.id.imgItem, throws naming the ID when it is absent, and otherwise returns a holder
 * of the root and the image.
 */
package com.obvevel.commerce.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.obvevel.commerce.R;

/**
 * This class holds references to the views inside the attached layout.
 */
public final class ZoomImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.imgItem, so the field name differs from its ID.
     */
    @NonNull
    public final ZoomageView imageView;

    public ZoomImageBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull ZoomageView imageView) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ZoomImageBinding bind(@NonNull View rootView) {
        // A missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.imgItem;
            ZoomageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root cast happens only after the image was found, so a wrong root type surfaces
            // as a ClassCastException, not the missing-view message.
            return new ZoomImageBinding((ConstraintLayout) rootView, imageView);
        }
        // Only reachable by the break above, so id always equals R.id.imgItem here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
