/*
 * Builds a phone number field from an inflated layout: a label above a TextInputLayout, inside a
 * container whose colours follow focus. The constructor checks that five required children exist,
 * keeps the label and input layout, and sets the label from android:label when that attribute is
 * given. Text changes show the input's end icon only at exactly ten characters. The focus listener
 * and text watcher are attached to the inner EditText when the view enters a window. getText,
 * setText, getError and setError delegate to the TextInputLayout and its EditText.
 */
package com.obvevel.ui.components.edittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.view.selection.FocusChangeHandler;
import com.obvevel.ui.svstyles.LayoutIds;
import com.obvevel.ui.svstyles.SvStyleColors;
import com.obvevel.ui.svstyles.SvStyleIds;
import com.obvevel.ui.svstyles.SvStyleStyles;
import com.obvevel.ui.svstyles.SvStyleableAttrs;
import com.obvevel.ui.svstyles.databinding.PhoneEditBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SvPhoneEditLayout extends ConstraintLayout {
    @Nullable
    public PhoneEditBinding binding;
    @NotNull
    public final FocusChangeHandler focusListener;
    @NotNull
    public final AppCompatTextView label;
    @NotNull
    public final TextInputLayout inputLayout;
    @NotNull
    public final TextWatcher textWatcher;

    public SvPhoneEditLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Highlights the label and container while the phone field has focus
    public static void updateFocusStyle(SvPhoneEditLayout layout, Context context, boolean hasFocus) {
        // When focus leaves, the label turns back to grey and the container background to
        // transparent.
        if (hasFocus) {
            layout.label.setTextColor(ContextCompat.getColor(context, SvStyleColors.blue100));
            layout.getBinding().container.setBackgroundColor(ContextCompat.getColor(context, SvStyleColors.blueTint));
        } else {
            layout.label.setTextColor(ContextCompat.getColor(context, SvStyleColors.grey80));
            layout.getBinding().container.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        }
    }

    public SvPhoneEditLayout(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with this as root, so the children are attached here and can be found through
        // this view.
        LayoutInflater.from(context).inflate(LayoutIds.view_phone_edit, this);
        // id starts at the container and is reassigned to whichever lookup fails, so the exception
        // names the missing view.
        int id = SvStyleIds.container;
        ConstraintLayout container = ViewBindings.findChildViewById(this, id);
        if (container != null) {
            int labelId = SvStyleIds.countryCode;
            if (ViewBindings.findChildViewById(this, labelId) != null) {
                labelId = SvStyleIds.mobileLabel;
                if (ViewBindings.findChildViewById(this, labelId) != null) {
                    int phoneNumberId = SvStyleIds.phoneNumber;
                    if (ViewBindings.findChildViewById(this, phoneNumberId) != null) {
                        int separatorId = SvStyleIds.separator;
                        if (ViewBindings.findChildViewById(this, separatorId) != null) {
                            // Reached only when the container, country code, mobile label, phone
                            // number and separator views are all present.
                            this.binding = new PhoneEditBinding(this, container);
                            setClipToPadding(false);
                            // By this point labelId holds the mobile label id, so this is the label
                            // view.
                            this.label = (AppCompatTextView) findViewById(labelId);
                            this.inputLayout = (TextInputLayout) findViewById(phoneNumberId);
                            ConstraintLayout containerLayout = (ConstraintLayout) findViewById(id);
                            context.getColorStateList(SvStyleColors.text_input_hint);
                            if (attrs != null) {
                                TypedArray typedArray = getContext().obtainStyledAttributes(attrs, SvStyleableAttrs.SvPhoneEditLayout, defStyleAttr, SvStyleStyles.PhoneNumberLayout);
                                // Returns 0 when android:label is absent or is a literal string,
                                // which falls through to the raw attribute read below.
                                Integer attributeResourceValue = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "label", 0);
                                Integer labelRes = null;
                                if (attributeResourceValue.intValue() != 0) {
                                    labelRes = attributeResourceValue;
                                }
                                // For example, android:label="@string/mobile" is resolved from
                                // resources, while android:label="Mobile" is used as written.
                                String text = labelRes != null ? getContext().getResources().getString(labelRes.intValue()) : null;
                                if (text == null) {
                                    text = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "label");
                                }
                                // Without android:label the label keeps the text from the inflated
                                // layout.
                                if (text != null) {
                                    this.label.setText(text);
                                }
                                typedArray.recycle();
                            }
                            this.textWatcher = new TextWatcher() {
                                @Override
                                public final void afterTextChanged(@Nullable Editable editable) {
                                    SvPhoneEditLayout layout = SvPhoneEditLayout.this;
                                    // Reads the EditText's current text rather than the Editable
                                    // passed in, and with no EditText nothing changes.
                                    EditText editText = layout.inputLayout.getEditText();
                                    CharSequence text;
                                    if (editText != null) {
                                        text = editText.getText();
                                    } else {
                                        text = null;
                                    }
                                    // The end icon is shown once a full 10-digit number is entered
                                    if (text != null) {
                                        // For example, 9 or 11 characters hide the icon and
                                        // exactly 10 shows it.
                                        layout.inputLayout.setEndIconVisible(text.length() == 10);
                                    }
                                }

                                @Override
                                public final void beforeTextChanged(@Nullable CharSequence sequence, int start, int count, int after) {
                                }

                                @Override
                                public final void onTextChanged(@Nullable CharSequence sequence, int start, int before, int count) {
                                }
                            };
                            this.focusListener = new FocusChangeHandler(this, context, 1);
                            return;
                        }
                        id = separatorId;
                    } else {
                        id = phoneNumberId;
                    }
                } else {
                    id = labelId;
                }
            } else {
                id = labelId;
            }
        }
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(id));
    }

    private final PhoneEditBinding getBinding() {
        return this.binding;
    }

    @Nullable
    public final Editable getText() {
        EditText changedView = this.inputLayout.getEditText();
        // Null when the TextInputLayout holds no EditText.
        return changedView != null ? changedView.getText() : null;
    }

    public final void setText(@Nullable Editable value) {
        // Without an EditText the value is dropped.
        EditText editText = this.inputLayout.getEditText();
        if (editText != null) {
            editText.setText(value);
        }
    }

    @Nullable
    public final CharSequence getError() {
        return this.inputLayout.getError();
    }

    public final void setError(@Nullable CharSequence value) {
        // Passing null clears the error the TextInputLayout shows.
        this.inputLayout.setError(value);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        EditText editText = this.inputLayout.getEditText();
        if (editText != null) {
            // Runs on every attach, and setOnFocusChangeListener replaces any earlier listener, so
            // repeated attaches leave only one.
            editText.setOnFocusChangeListener(this.focusListener);
        }
        EditText editText2 = this.inputLayout.getEditText();
        if (editText2 != null) {
            // addTextChangedListener stacks listeners, so onDetachedFromWindow removes this
            // watcher to avoid duplicate callbacks after a reattach.
            editText2.addTextChangedListener(this.textWatcher);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EditText editText = this.inputLayout.getEditText();
        if (editText != null) {
            // The focus listener stays in place here because the next attach replaces it.
            editText.removeTextChangedListener(this.textWatcher);
        }
    }
}
