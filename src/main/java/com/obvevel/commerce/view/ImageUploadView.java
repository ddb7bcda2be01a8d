/*
 * An image slot that switches between an empty state, where leftIcon and titleText show and
 * respond to clearClickListener, and a filled state, where actionIcon holds the image and
 * rightIcon shows. An image can arrive as a Bitmap, a Uri or a file key to load. resetImage
 * returns the slot to the empty state, moves the old key into deletedImageFileKey and informs the
 * ImageUploadListener. imagePath, imageFileKey and deletedImageFileKey are plain state that
 * callers read back.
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
import com.obvevel.commerce.databinding.ViewUploadImageBinding;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUploadView extends LinearLayout {
    @Nullable
    public ViewUploadImageBinding binding;
    /**
     * Told about deletions by resetImage, and about taps on a bitmap shown by setBitmap through
     * ViewClickDispatcher kind 0.
     */
    @Nullable
    public ImageUploadListener listener;
    @Nullable
    public String imagePath;
    /**
     * Holds the key that was current when resetImage last ran; setImageFileKey does not change it.
     */
    @Nullable
    public String deletedImageFileKey;
    /**
     * Set to the loaded path by setImageFileKey, and set to an empty string rather than null when
     * the slot is cleared.
     */
    @Nullable
    public String imageFileKey;
    /**
     * Written back into titleText by resetImage; the constructor fills it from a string resource.
     */
    @NotNull
    public String displayText= "";

    @NotNull
    public final SmeProfileClickListener clearClickListener = new SmeProfileClickListener(this, 13);

    /**
     * Switches to the filled state and removes the empty-state click listeners, so only the image
     * forwards taps to onImageTapped. imagePath and imageFileKey are not touched.
     */
    public final void setBitmap(@Nullable Bitmap bitmap) {
        getBinding().actionIcon.setImageBitmap(bitmap);
        getBinding().actionIcon.setVisibility(VISIBLE);
        getBinding().rightIcon.setVisibility(VISIBLE);
        ViewUtils2.hide(getBinding().leftIcon);
        ViewUtils2.hide(getBinding().titleText);
        setClickListener(null);
        getBinding().actionIcon.setOnClickListener(new ViewClickDispatcher(this, 0));
    }

    /**
     * The empty state's tap targets are leftIcon and titleText together; passing null clears both.
     */
    private final void setClickListener(View.OnClickListener onClickListener) {
        getBinding().leftIcon.setOnClickListener(onClickListener);
        getBinding().titleText.setOnClickListener(onClickListener);
    }

    public final void setDisplayText(@NotNull String str) {
        displayText = str;
        getBinding().titleText.setText(displayText);
    }

    public final void setImageFileKey(@Nullable String path) {
        // A null or blank key means the empty state: both stored values become empty strings, the
        // bitmap is dropped, and deletedImageFileKey is left alone.
        if (OrderUtils.INSTANCE.isBlankOrNull(path)) {
            imagePath = "";
            imageFileKey = "";
            getBinding().rightIcon.setVisibility(GONE);
            getBinding().actionIcon.setVisibility(GONE);
            getBinding().actionIcon.setImageBitmap(null);
            getBinding().leftIcon.setVisibility(VISIBLE);
            getBinding().titleText.setVisibility(VISIBLE);
            setClickListener(clearClickListener);
            return;
        }
        // Loading starts before the view switches state; imagePath is not updated on this branch.
        ImageLoaderUtils.loadImageWithCallback(getBinding().actionIcon, path, 0, null, null, 28);
        imageFileKey = path;
        getBinding().actionIcon.setVisibility(VISIBLE);
        getBinding().rightIcon.setVisibility(VISIBLE);
        ViewUtils2.hide(getBinding().leftIcon);
        ViewUtils2.hide(getBinding().titleText);
        setClickListener(null);
        getBinding().actionIcon.setOnClickListener(new com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ViewClickDispatcher(this, 18));
    }

    /**
     * A null Uri is ignored and the current state is kept. Unlike setBitmap, this leaves
     * actionIcon's click listener as it was.
     */
    public final void setImageUri(@Nullable Uri uri) {
        if (uri == null) {
            return;
        }
        getBinding().actionIcon.setImageURI(uri);
        getBinding().actionIcon.setVisibility(VISIBLE);
        getBinding().rightIcon.setVisibility(VISIBLE);
        ViewUtils2.hide(getBinding().leftIcon);
        ViewUtils2.hide(getBinding().titleText);
        setClickListener(null);
    }

    private final ViewUploadImageBinding getBinding() {
        return binding;
    }

    @Nullable
    public final String getDeletedImageFileKey() {
        return deletedImageFileKey;
    }

    @Nullable
    public final String getImagePath() {
        return imagePath;
    }

    @Nullable
    public final ImageUploadListener getMyImageHolderClickListener() {
        return listener;
    }

    @Nullable
    public final String get_imageFileKey() {
        return imageFileKey;
    }

    public final void setDeletedImageFileKey(@Nullable String str) {
        deletedImageFileKey = str;
    }

    /**
     * Shows or hides subtitleText; resetImage hides it again.
     */
    public final void setFeaturedImage(boolean featured) {
        getBinding().subtitleText.setVisibility(featured ? VISIBLE : GONE);
    }

    public final void setImagePath(@Nullable String str) {
        imagePath = str;
    }

    public final void setMyImageHolderClickListener(@Nullable ImageUploadListener imageUploadListener) {
        listener = imageUploadListener;
    }

    public final void set_imageFileKey(@Nullable String str) {
        imageFileKey = str;
    }

    /**
     * The current key moves into deletedImageFileKey before imageFileKey is emptied, so a second
     * call in a row leaves an empty string there. The listener hears onImageDeleted before the
     * empty-state click listeners are restored.
     */
    public static void resetImage(ImageUploadView imageUploadView) {
        imageUploadView.imagePath = "";
        imageUploadView.deletedImageFileKey = imageUploadView.imageFileKey;
        imageUploadView.imageFileKey = "";
        ViewUtils2.hide(imageUploadView.getBinding().subtitleText);
        imageUploadView.getBinding().rightIcon.setVisibility(GONE);
        imageUploadView.getBinding().actionIcon.setVisibility(GONE);
        imageUploadView.getBinding().actionIcon.setImageBitmap(null);
        imageUploadView.getBinding().leftIcon.setVisibility(VISIBLE);
        imageUploadView.getBinding().titleText.setText(imageUploadView.displayText);
        imageUploadView.getBinding().titleText.setVisibility(VISIBLE);
        ImageUploadListener imageUploadListener = imageUploadView.listener;
        if (imageUploadListener != null) {
            imageUploadListener.onImageDeleted(imageUploadView);
        }
        imageUploadView.setClickListener(imageUploadView.clearClickListener);
    }


    public ImageUploadView(@NotNull Context context) {
        super(context, null, 0);
        // Existing children are removed first, so the inflated layout is the only child.
        removeAllViews();
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_upload_image, this, false);
        addView(inflate);
        // Tracks which required child is being looked up, for the error message
        int missingId = R.id.addImage;
        View viewById = ViewBindings.findChildViewById(inflate, R.id.addImage);
        if (viewById != null) {
            AppCompatImageView addImageView = (AppCompatImageView) viewById;
            missingId = R.id.addImageDesc;
            viewById = ViewBindings.findChildViewById(inflate, R.id.addImageDesc);
            if (viewById != null) {
                AppCompatTextView addImageDescView = (AppCompatTextView) viewById;
                missingId = R.id.delete;
                viewById = ViewBindings.findChildViewById(inflate, R.id.delete);
                if (viewById != null) {
                    AppCompatImageView deleteView = (AppCompatImageView) viewById;
                    missingId = R.id.image;
                    viewById = ViewBindings.findChildViewById(inflate, R.id.image);
                    if (viewById != null) {
                        AppCompatImageView imageView = (AppCompatImageView) viewById;
                        missingId = R.id.text_featured_image;
                        viewById = ViewBindings.findChildViewById(inflate, R.id.text_featured_image);
                        if (viewById != null) {
                            AppCompatTextView featuredImageText = (AppCompatTextView) viewById;
                            binding = new ViewUploadImageBinding((ConstraintLayout) inflate, addImageView, addImageDescView, deleteView, imageView, featuredImageText);
                            // Only stored here; titleText receives it through setDisplayText or
                            // resetImage.
                            displayText = getContext().getString(R.string.click_here_to_add_image);
                            setClickListener(clearClickListener);

                            getBinding().rightIcon.setOnClickListener(new ClickDispatcher(this, 21));
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Callbacks for the slot's owner: in this code onImageDeleted comes from resetImage and
     * onImageTapped from ViewClickDispatcher.
     */
    public interface ImageUploadListener {
        void onImageDeleted(@NotNull ImageUploadView imageUploadView);

        void onImageReset(@NotNull ImageUploadView imageUploadView);

        void onImageTapped(@NotNull ImageUploadView imageUploadView);
    }
}
