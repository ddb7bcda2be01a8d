/*
 * A LinearLayout compound view that shows a label, a value, success and failure tag texts and an
 * optional tag image. The constructor starts every string field as empty, overwrites the fields
 * from the styleable attributes, chooses a horizontal or vertical layout from labelOrientation and
 * binds five children. It then passes each field through its setter. Each setter stores its
 * argument and shows the matching view when the content is non-blank (or the drawable non-null),
 * otherwise it sets the view to GONE so that empty parts take no space. All setters rely on the
 * views the constructor bound.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.utils.OrderUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyLabelText extends LinearLayout {
    @NotNull
    public String label;
    @Nullable
    public String value;
    @NotNull
    public String successTag;
    @NotNull
    public String failureTag;
    /**
     * Null unless the XML supplies a resource that VectorDrawableCompat can create, or
     * setImageTagDrawable is called; setImageTag does not change it.
     */
    @Nullable
    public Drawable imageTagDrawable;
    /**
     * Used only during construction to choose the layout; setLabelOrientation afterwards stores
     * the number but does not swap the inflated layout.
     */
    public int labelOrientation;
    /**
     * Children of the inflated layout, bound by the constructor; the setters dereference them
     * without null checks.
     */
    public MaterialTextView labelView;
    public MaterialTextView valueView;
    public MaterialTextView successTagView;
    public MaterialTextView failureTagView;
    public AppCompatImageView imageTagView;

    public MyLabelText(@NotNull final Context context, @Nullable final AttributeSet set) {
        super(context, set, 0);
        final SolvApplication.Companion companion = SolvApplication.Companion;
        final int orientationHorizontal = companion.getInstance().getResources().getInteger(R.integer.my_label_text_orientation_horizontal);
        companion.getInstance().getResources().getInteger(R.integer.my_label_text_orientation_vertical);
        label = "";
        value = "";
        successTag = "";
        failureTag = "";
        labelOrientation = orientationHorizontal;
        // Styleable indices as read here: 2 is the label, 5 the value, 4 the success tag, 0 the
        // failure tag, 1 the tag drawable resource and 3 the orientation.
        final TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(set, StyleableAttrs.MyLabelText);
        if (OrderUtils.INSTANCE.isBlankOrNull(label)) {
            final CharSequence text = obtainStyledAttributes.getText(2);
            // getText can return styled text that is not a String; such text is skipped, and the
            // field keeps its empty default.
            if (text != null && text instanceof String) {
                label = (String) text;
            }
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(value)) {
            final CharSequence text = obtainStyledAttributes.getText(5);
            if (text != null && text instanceof String) {
                value = (String) text;
            }
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(successTag)) {
            final CharSequence text = obtainStyledAttributes.getText(4);
            if (text != null && text instanceof String) {
                successTag = (String) text;
            }
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(failureTag)) {
            final CharSequence text = obtainStyledAttributes.getText(0);
            if (text != null && text instanceof String) {
                failureTag = (String) text;
            }
        }
        if (imageTagDrawable == null) {
            // A resource id of 0 means the attribute is absent; a null result from
            // VectorDrawableCompat.create leaves the drawable null, and setImageTagDrawable later
            // hides the tag image.
            final int resourceId = obtainStyledAttributes.getResourceId(1, 0);
            if (resourceId != 0) {
                final Drawable create = VectorDrawableCompat.create(this.getResources(), resourceId, null);
                if (create != null) {
                    imageTagDrawable = create;
                }
            }
        }
        // The orientation falls back to the horizontal resource value when the attribute is
        // missing.
        labelOrientation = obtainStyledAttributes.getInt(3, orientationHorizontal);
        // Recycled once all attributes have been read, before inflation, because the TypedArray is
        // pooled and must not be used after this.
        obtainStyledAttributes.recycle();
        final int labelOrientation = this.labelOrientation;
        final LayoutInflater from = LayoutInflater.from(this.getContext());
        // Any orientation other than horizontal uses the vertical layout
        if (labelOrientation == orientationHorizontal) {
            // Inflated without attaching so the returned view is the layout root that the lookups
            // and the cast below need; addView attaches it.
            final View inflate = from.inflate(R.layout.my_label_text_horizontal, this, false);
            this.addView(inflate);
            final AppCompatImageView tagImage = ViewBindings.findChildViewById(inflate, R.id.image_tag);
            if (tagImage != null) {
                final MaterialTextView failureTagText = ViewBindings.findChildViewById(inflate, R.id.text_failure_tag);
                if (failureTagText != null) {
                    final MaterialTextView labelText = ViewBindings.findChildViewById(inflate, R.id.text_label);
                    if (labelText != null) {
                        final MaterialTextView successTagText = ViewBindings.findChildViewById(inflate, R.id.text_success_tag);
                        if (successTagText != null) {
                            final MaterialTextView valueText = ViewBindings.findChildViewById(inflate, R.id.text_value);
                            if (valueText != null) {
                                // The cast requires the layout root to be a ConstraintLayout; any
                                // other root type throws ClassCastException.
                                final ConstraintLayout root = (ConstraintLayout) inflate;
                                labelView = labelText;
                                valueView = valueText;
                                successTagView = successTagText;
                                failureTagView = failureTagText;
                                imageTagView = tagImage;
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_value)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_success_tag)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_label)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_failure_tag)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image_tag)));
            }
        } else {
            // Binds the same five IDs as the horizontal branch, so both layouts must define all of
            // them or construction throws.
            final View inflate = from.inflate(R.layout.my_label_text_vertical, this, false);
            this.addView(inflate);
            final AppCompatImageView tagImage = ViewBindings.findChildViewById(inflate, R.id.image_tag);
            if (tagImage != null) {
                final MaterialTextView failureTagText = ViewBindings.findChildViewById(inflate, R.id.text_failure_tag);
                if (failureTagText != null) {
                    final MaterialTextView labelText = ViewBindings.findChildViewById(inflate, R.id.text_label);
                    if (labelText != null) {
                        final MaterialTextView successTagText = ViewBindings.findChildViewById(inflate, R.id.text_success_tag);
                        if (successTagText != null) {
                            final MaterialTextView valueText = ViewBindings.findChildViewById(inflate, R.id.text_value);
                            if (valueText != null) {
                                final ConstraintLayout root = (ConstraintLayout) inflate;
                                labelView = labelText;
                                valueView = valueText;
                                successTagView = successTagText;
                                failureTagView = failureTagText;
                                imageTagView = tagImage;
                            } else {
                                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_value)));
                            }
                        } else {
                            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_success_tag)));
                        }
                    } else {
                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_label)));
                    }
                } else {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.text_failure_tag)));
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image_tag)));
            }
        }
        // Setters run only after binding because each one dereferences its view; their calls fix
        // the initial visibility of every part from the attribute values.
        this.setLabel(label);
        this.setValue(value);
        this.setSuccessTag(successTag);
        this.setFailureTag(failureTag);
        this.setImageTagDrawable(imageTagDrawable);
    }

    /**
     * Visibility 0 is View.VISIBLE and 8 is View.GONE, so a blank tag takes no space in the
     * layout.
     */
    public void setFailureTag(@NotNull final String failureTag) {
        this.failureTag = failureTag;
        if (OrderUtils.INSTANCE.isNotBlank(failureTag)) {
            final MaterialTextView failureTagView = this.failureTagView;
            failureTagView.setVisibility(0);
            final MaterialTextView failureTagView2 = this.failureTagView;
            failureTagView2.setText(this.failureTag);
        } else {
            final MaterialTextView failureTagView3 = this.failureTagView;
            failureTagView3.setVisibility(8);
        }
    }

    /**
     * -1 hides the image; any other value is passed to setImageResource as a drawable resource id.
     * imageTagDrawable is not updated, so the field can differ from the image actually shown.
     */
    public void setImageTag(final int n) {
        if (n != -1) {
            final AppCompatImageView imageTagView = this.imageTagView;
            imageTagView.setVisibility(0);
            final AppCompatImageView imageTagView2 = this.imageTagView;
            imageTagView2.setImageResource(n);
        } else {
            final AppCompatImageView imageTagView3 = this.imageTagView;
            imageTagView3.setVisibility(8);
        }
    }

    /**
     * A null drawable hides the tag image with GONE; otherwise the stored drawable is shown.
     */
    public void setImageTagDrawable(@Nullable final Drawable imageTagDrawable) {
        this.imageTagDrawable = imageTagDrawable;
        if (imageTagDrawable != null) {
            final AppCompatImageView imageTagView = this.imageTagView;
            imageTagView.setVisibility(0);
            final AppCompatImageView imageTagView2 = this.imageTagView;
            imageTagView2.setImageDrawable(this.imageTagDrawable);
        } else {
            final AppCompatImageView imageTagView3 = this.imageTagView;
            imageTagView3.setVisibility(8);
        }
    }

    /**
     * The text is stored as given, and OrderUtils.isNotBlank decides whether the label view is
     * shown with the text or hidden with GONE.
     */
    public void setLabel(@NotNull final String label) {
        this.label = label;
        if (OrderUtils.INSTANCE.isNotBlank(label)) {
            final MaterialTextView labelView = this.labelView;
            labelView.setVisibility(0);
            final MaterialTextView labelView2 = this.labelView;
            labelView2.setText(label);
        } else {
            final MaterialTextView labelView3 = this.labelView;
            labelView3.setVisibility(8);
        }
    }

    /**
     * Only stores the value; since the layout was chosen in the constructor, nothing shown on
     * screen changes.
     */
    public void setLabelOrientation(final int labelOrientation) {
        this.labelOrientation = labelOrientation;
    }

    /**
     * Same pattern as setFailureTag: a non-blank tag is shown, a blank one collapses the view.
     */
    public void setSuccessTag(@NotNull final String successTag) {
        this.successTag = successTag;
        if (OrderUtils.INSTANCE.isNotBlank(successTag)) {
            final MaterialTextView successTagView = this.successTagView;
            successTagView.setVisibility(0);
            final MaterialTextView successTagView2 = this.successTagView;
            successTagView2.setText(this.successTag);
        } else {
            final MaterialTextView successTagView3 = this.successTagView;
            successTagView3.setVisibility(8);
        }
    }

    /**
     * The value may be null; it is stored as given and passed to OrderUtils.isNotBlank, whose
     * result decides between showing the text and setting the view to GONE.
     */
    public void setValue(@Nullable final String value) {
        this.value = value;
        if (OrderUtils.INSTANCE.isNotBlank(value)) {
            final MaterialTextView valueView = this.valueView;
            valueView.setVisibility(0);
            final MaterialTextView valueView2 = this.valueView;
            valueView2.setText(value);
        } else {
            final MaterialTextView valueView3 = this.valueView;
            valueView3.setVisibility(8);
        }
    }
}
