/*
 * Shows one image with an optional featured-image label, inflated from R.layout.view_display_image
 * into this LinearLayout. The constructor builds the ViewDisplayImageBinding from the image and
 * label views and throws if either is absent, so the setters can rely on the binding afterwards.
 * The image can come from a Bitmap, a Uri or an image file key handed to ImageLoaderUtils;
 * setBitmap and setImageUri make the image visible, while a blank key hides it.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ViewDisplayImageBinding;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisplayImageView extends
        LinearLayout {
    @Nullable
    public ViewDisplayImageBinding binding;
    
    public final void setBitmap(@Nullable Bitmap bitmap) {
        this.getBinding().imgIcon.setImageBitmap(bitmap);
        this.getBinding().imgIcon.setVisibility(VISIBLE);
    }
    
    public final void setImageFileKey(@Nullable String imageFileKey) {
        // A null or blank key hides the image and clears its bitmap, so an earlier image does not
        // stay behind.
        if (OrderUtils.INSTANCE.isBlankOrNull(imageFileKey)) {
            ViewUtils2.hide(this.getBinding().imgIcon);
            this.getBinding().imgIcon.setImageBitmap(null);
        } else {
            ImageLoaderUtils.loadImageWithCallback(this.getBinding().imgIcon, imageFileKey,
                    0, null, null, 28);
            this.getBinding().imgIcon.setVisibility(VISIBLE);
        }
    }
    
    public final void setImageUri(@Nullable Uri uri) {
        // A null Uri changes nothing, leaving the current image and its visibility as they were.
        if (uri != null) {
            this.getBinding().imgIcon.setImageURI(uri);
            this.getBinding().imgIcon.setVisibility(VISIBLE);
        }
    }
    
    private ViewDisplayImageBinding getBinding() {
        return this.binding;
    }
    
    public final void setDisplayText(@NotNull String text) {
    }
    
    /**
     * The label uses GONE rather than INVISIBLE, so a hidden label takes up no space in the
     * layout.
     */
    public final void setFeaturedImage(boolean isFeaturedImage) {
        this.getBinding().txtLabel.setVisibility(
                isFeaturedImage ? View.VISIBLE : View.GONE);
    }


    public DisplayImageView(@NotNull Context context) {
        super(context, null, 0);
        this.removeAllViews();

        // The layout is inflated without attaching and then added, which makes its
        // ConstraintLayout root this view's only child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_display_image, this, false);
        this.addView(v);
        // id holds the view currently being looked up, so the exception below names the first one
        // that is missing.
        int id = R.id.image;
        AppCompatImageView imgIcon = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (imgIcon != null) {
            id = R.id.text_featured_image;
            AppCompatTextView txtLabel = (AppCompatTextView) ViewBindings
                    .findChildViewById(v, id);
            if (txtLabel != null) {
                this.binding = new ViewDisplayImageBinding((ConstraintLayout) v,
                        imgIcon, txtLabel);
                getContext().getString(R.string.click_here_to_add_image);
                return;
            }
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }
}
