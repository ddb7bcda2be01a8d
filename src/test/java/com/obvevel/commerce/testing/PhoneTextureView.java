package com.obvevel.commerce.testing;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * On a phone a texture view gets its surface once it is laid out on the screen, and tells its
 * listener; Robolectric's has none. This one makes the surface on the frame after the view first gets a size.
 */
@Implements(TextureView.class)
public class PhoneTextureView extends ShadowTextureView {
    @RealObject
    private TextureView view;

    @Implementation
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        reflector(TextureViewReflector.class, view).onSizeChanged(width, height, oldWidth, oldHeight);
        if (width > 0 && height > 0 && view.getSurfaceTexture() == null) {
            view.postOnAnimation(() -> { // the next frame draws it
                if (view.getSurfaceTexture() == null && view.isAttachedToWindow()) {
                    SurfaceTexture surface = new SurfaceTexture(false);
                    ReflectionHelpers.setField(TextureView.class, view, "mSurface", surface);
                    if (view.getSurfaceTextureListener() != null) {
                        view.getSurfaceTextureListener().onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
                    }
                }
            });
        }
    }

    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }
}
