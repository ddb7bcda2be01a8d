/*
 * A LinearLayout compound view for one image slot, shown either empty, with a "plus" area to add
 * an image, or filled, with the image and a delete control. The constructor reads the holder type
 * from XML, compares it with four integer resources to choose one of four layouts, inflates that
 * layout and stores its image, delete, plus and primary-label children through the setters.
 * showImage, setBitmap and setImageUri move between the empty and filled states by toggling
 * visibility and attaching or detaching the plus-area listener. setEnable changes listeners but
 * never visibility, and every other method relies on the children the constructor stored.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.smeprofile.fragment.SmeProfileClickListener;
import com.obvevel.commerce.ui.sets.fragment.FragmentClickListener;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.OrderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyImageHolder extends LinearLayout {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created once in the constructor and reattached to the plus area whenever the holder returns
     * to the empty state or is enabled; setBitmap, setImageUri and a non-blank showImage detach
     * it.
     */
    @NotNull
    public final ClickDispatcher clickListener;
    /**
     * Layout mode compared against the integer resources in the constructor, defaulting to the
     * normal mode when the XML attribute is absent; setType afterwards only stores the number and
     * does not inflate a different layout.
     */
    public int type;
    @Nullable
    public String imageFileKey;
    @Nullable
    public String imagePath;
    @Nullable
    public ImageHolderListener myImageHolderClickListener;
    /**
     * Caller-assigned integer that this class only stores and returns.
     */
    public int myImageHolderTag;
    /**
     * Child views assigned by the constructor through the setters; they stay null until a layout
     * has been bound.
     */
    public ImageView img;
    public View imgDelete;

    public View rlPlus;

    public View textPrimaryImage;

    /**
     * Resource integers come from the application instance rather than from the passed context, so
     * the four mode values are the same for every holder. The type is seeded with the normal mode
     * first, then overwritten by the XML attribute.
     */
    public MyImageHolder(@NotNull final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        final SolvApplication.Companion companion = SolvApplication.Companion;
        final int normalMode = companion.getInstance().getResources().getInteger(R.integer.my_image_holder_normal);
        final int bigMode = companion.getInstance().getResources().getInteger(R.integer.my_image_holder_big);
        final int dottedBorderMode = companion.getInstance().getResources().getInteger(R.integer.my_image_holder_dotted_border);
        final int dottedBorderBigMode = companion.getInstance().getResources().getInteger(R.integer.my_image_holder_dotted_border_big);
        type = normalMode;
        clickListener = new ClickDispatcher(this, 19);
        // Index 0 of the MyImageHolder styleable is read as the mode; the TypedArray must be
        // recycled once reading is done, which happens before any inflation.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.MyImageHolder);
        type = typedArray.getInt(0, normalMode);
        typedArray.recycle();
        // Clears any existing children so that the inflated layout ends up as the only child of
        // this LinearLayout.
        removeAllViews();
        final int mode = type;
        final LayoutInflater from = LayoutInflater.from(getContext());
        // Each holder type inflates its own layout; missing required children fail fast
        if (mode == bigMode) {
            // Inflating with attachToRoot false returns the layout's own root, which the casts and
            // child lookups below need; addView then attaches it explicitly.
            final View inflate = from.inflate(R.layout.image_holder_big, this, false);
            this.addView(inflate);
            final AppCompatImageView imgDelete = ViewBindings.findChildViewById(inflate, R.id.delete);
            if (imgDelete != null) {
                final AppCompatImageView img = ViewBindings.findChildViewById(inflate, R.id.image);
                if (img != null) {
                    final RelativeLayout rlPlus = ViewBindings.findChildViewById(inflate, R.id.plus);
                    if (rlPlus != null) {
                        // The plus image is never stored, but its absence still aborts
                        // construction with the same kind of exception as the stored children.
                        if (ViewBindings.findChildViewById(inflate, R.id.plus_image) == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus_image)));
                        }
                        final MaterialTextView text = ViewBindings.findChildViewById(inflate, R.id.text_primary_image);
                        if (text != null) {
                            // The cast requires the inflated root to be a FrameLayout; a layout
                            // with any other root type throws ClassCastException here.
                            final FrameLayout root = (FrameLayout) inflate;
                            this.setImg(img);
                            this.setImgDelete(imgDelete);
                            this.setRlPlus(rlPlus);
                            this.setText_primary_image(text);
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_primary_image)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.delete)));
            }
        } else if (mode == dottedBorderMode) {
            // In the dotted-border layouts the plus area is a ConstraintLayout rather than a
            // RelativeLayout; it is stored as a plain View, so callers see no difference.
            final View inflate = from.inflate(R.layout.image_holder_dotted_border, this, false);
            this.addView(inflate);
            final AppCompatImageView imgDelete = ViewBindings.findChildViewById(inflate, R.id.delete);
            if (imgDelete != null) {
                final AppCompatImageView img = ViewBindings.findChildViewById(inflate, R.id.image);
                if (img != null) {
                    final ConstraintLayout rlPlus = ViewBindings.findChildViewById(inflate, R.id.plus);
                    if (rlPlus != null) {
                        if (ViewBindings.findChildViewById(inflate, R.id.plus_image) == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus_image)));
                        }
                        final MaterialTextView text = ViewBindings.findChildViewById(inflate, R.id.text_primary_image);
                        if (text != null) {
                            final FrameLayout root = (FrameLayout) inflate;
                            this.setImg(img);
                            this.setImgDelete(imgDelete);
                            this.setRlPlus(rlPlus);
                            this.setText_primary_image(text);
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_primary_image)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.delete)));
            }
        } else if (mode == dottedBorderBigMode) {
            final View inflate = from.inflate(R.layout.image_holder_dotted_border_big, this, false);
            this.addView(inflate);
            final AppCompatImageView imgDelete = ViewBindings.findChildViewById(inflate, R.id.delete);
            if (imgDelete != null) {
                final AppCompatImageView img = ViewBindings.findChildViewById(inflate, R.id.image);
                if (img != null) {
                    final ConstraintLayout rlPlus = ViewBindings.findChildViewById(inflate, R.id.plus);
                    if (rlPlus != null) {
                        if (ViewBindings.findChildViewById(inflate, R.id.plus_image) == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus_image)));
                        }
                        final MaterialTextView text = ViewBindings.findChildViewById(inflate, R.id.text_primary_image);
                        if (text != null) {
                            // Only the big dotted-border layout also requires txtPlusImageDesc,
                            // which is checked for presence but not stored.
                            if (ViewBindings.findChildViewById(inflate, R.id.txtPlusImageDesc) != null) {
                                final FrameLayout root = (FrameLayout) inflate;
                                this.setImg(img);
                                this.setImgDelete(imgDelete);
                                this.setRlPlus(rlPlus);
                                this.setText_primary_image(text);
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.txtPlusImageDesc)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_primary_image)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.delete)));
            }
        } else {
            // Reached by the normal mode and by any type value that matches none of the three
            // other resources, so an unknown value still gets the default layout.
            final View inflate = from.inflate(R.layout.image_holder, this, false);
            this.addView(inflate);
            final AppCompatImageView imgDelete = ViewBindings.findChildViewById(inflate, R.id.delete);
            if (imgDelete != null) {
                final AppCompatImageView img = ViewBindings.findChildViewById(inflate, R.id.image);
                if (img != null) {
                    final RelativeLayout rlPlus = ViewBindings.findChildViewById(inflate, R.id.plus);
                    if (rlPlus != null) {
                        if (ViewBindings.findChildViewById(inflate, R.id.plus_image) == null) {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus_image)));
                        }
                        // This layout binds a plain TextView as the primary label, where the other
                        // three bind a MaterialTextView.
                        final TextView text = ViewBindings.findChildViewById(inflate, R.id.text_primary_image);
                        if (text != null) {
                            final FrameLayout root = (FrameLayout) inflate;
                            this.setImg(img);
                            this.setImgDelete(imgDelete);
                            this.setRlPlus(rlPlus);
                            this.setText_primary_image(text);
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_primary_image)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.plus)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.delete)));
            }
        }
        // Starts with the plus area wired to the shared listener while the delete and image views
        // get their own listener objects; no visibility is set here, so the first state shown
        // comes from the layout XML.
        this.setClickListener(clickListener);
        this.getImgDelete().setOnClickListener(new IndexedClickDispatcher(this, 26));
        this.getImg().setOnClickListener(new SmeProfileClickListener(this, 10));
    }

    @Nullable
    public final String getImageFileKey() {
        return this.imageFileKey;
    }

    @Nullable
    public final String getImagePath() {
        return this.imagePath;
    }

    @NotNull
    public final ImageView getImg() {
        // Every display method reads the children through these getters rather than through the
        // fields directly.
        final ImageView img = this.img;
        if (img != null) {
            return img;
        }
        return null;
    }

    @NotNull
    public final View getImgDelete() {
        final View imgDelete = this.imgDelete;
        if (imgDelete != null) {
            return imgDelete;
        }
        return null;
    }

    @Nullable
    public final ImageHolderListener getMyImageHolderClickListener() {
        return this.myImageHolderClickListener;
    }

    public final int getMyImageHolderTag() {
        return this.myImageHolderTag;
    }

    @NotNull
    public final View getRlPlus() {
        final View rlPlus = this.rlPlus;
        if (rlPlus != null) {
            return rlPlus;
        }
        return null;
    }

    @NotNull
    public final View getText_primary_image() {
        final View text_primary_image = this.textPrimaryImage;
        if (text_primary_image != null) {
            return text_primary_image;
        }
        return null;
    }

    public final int getType() {
        return this.type;
    }

    /**
     * Switches to the filled state even for a null bitmap, which leaves an empty image view
     * showing; imageFileKey and imagePath are left unchanged.
     */
    public final void setBitmap(@Nullable final Bitmap imageBitmap) {
        this.getImg().setImageBitmap(imageBitmap);
        this.getImg().setVisibility(View.VISIBLE);
        this.getImgDelete().setVisibility(View.VISIBLE);
        this.getRlPlus().setVisibility(View.GONE);
        this.setClickListener(null);
    }

    /**
     * Affects only the plus area, not this view or the image; passing null removes the listener,
     * so taps on the plus area do nothing.
     */
    public final void setClickListener(@Nullable final OnClickListener onClickListener) {
        this.getRlPlus().setOnClickListener(onClickListener);
    }

    /**
     * true reattaches the shared plus listener and installs a newly created listener on the delete
     * view on every call; false removes both. The image listener and all visibility are left as
     * they are, so a disabled empty holder still shows its plus area.
     */
    public final void setEnable(final boolean b) {
        if (b) {
            this.setClickListener(clickListener);
            this.getImgDelete().setOnClickListener(new FragmentClickListener(this, 10));
        } else {
            this.setClickListener(null);
            this.getImgDelete().setOnClickListener(null);
        }
    }

    public final void setImageFileKey(@Nullable final String imageFileKey) {
        this.imageFileKey = imageFileKey;
    }

    public final void setImagePath(@Nullable final String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * A null URI returns before anything changes, unlike setBitmap, which switches to the filled
     * state even for null.
     */
    public final void setImageUri(@Nullable final Uri imageURI) {
        if (imageURI == null) {
            return;
        }
        this.getImg().setImageURI(imageURI);
        this.getImg().setVisibility(View.VISIBLE);
        this.getImgDelete().setVisibility(View.VISIBLE);
        this.getRlPlus().setVisibility(View.GONE);
        this.setClickListener(null);
    }

    public final void setImg(@NotNull final ImageView img) {
        this.img = img;
    }

    public final void setImgDelete(@NotNull final View imgDelete) {
        this.imgDelete = imgDelete;
    }

    public final void setMyImageHolderClickListener(@Nullable final ImageHolderListener myImageHolderClickListener) {
        this.myImageHolderClickListener = myImageHolderClickListener;
    }

    public final void setMyImageHolderTag(final int myImageHolderTag) {
        this.myImageHolderTag = myImageHolderTag;
    }

    public final void setRlPlus(@NotNull final View rlPlus) {
        this.rlPlus = rlPlus;
    }

    public final void setText_primary_image(@NotNull final View textPrimaryImage) {
        this.textPrimaryImage = textPrimaryImage;
    }

    public final void setType(final int type) {
        this.type = type;
    }

    /**
     * A blank or null key resets the holder to the empty state: both stored strings become empty,
     * the image is cleared and hidden together with the delete view, and the plus area is shown
     * again with its listener. A non-blank key starts loading through ImageLoaderUtils, records
     * the key and shows the filled state. For example, after showImage(null), getImageFileKey()
     * returns an empty string rather than null.
     */
    public final void showImage(@Nullable final String imageFileKey) {
        if (OrderUtils.INSTANCE.isBlankOrNull(imageFileKey)) {
            this.imageFileKey = (this.imagePath = "");
            this.getImgDelete().setVisibility(View.GONE);
            this.getImg().setVisibility(View.GONE);
            this.getImg().setImageBitmap(null);
            this.getRlPlus().setVisibility(View.VISIBLE);
            this.setClickListener(clickListener);
        } else {
            ImageLoaderUtils.loadImage(this.getImg(), imageFileKey, 0, null, null, 28);
            // The key is recorded once the load call has been made; imagePath is left unchanged on
            // this path.
            this.imageFileKey = imageFileKey;
            this.getImg().setVisibility(View.VISIBLE);
            this.getImgDelete().setVisibility(View.VISIBLE);
            this.getRlPlus().setVisibility(View.GONE);
            this.setClickListener(null);
        }
    }

    public final void showTextPrimaryImage() {
        // Nothing in this class hides the label again, so until this call its visibility is
        // whatever the inflated layout declares.
        this.getText_primary_image().setVisibility(View.VISIBLE);
    }

    /**
     * Callback contract with separate entries for add, delete and primary actions, each receiving
     * the holder that was clicked.
     */
    public interface ImageHolderListener
    {
        void onAddClick(@NotNull final MyImageHolder holder);

        void onDeleteClick(@NotNull final MyImageHolder holder);

        void onPrimaryClick(@NotNull final MyImageHolder holder);
    }
}
