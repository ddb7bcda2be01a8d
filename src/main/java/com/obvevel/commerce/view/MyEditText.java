/*
 * Wraps a Material TextInputLayout and its inner EditText into one compound field whose input
 * rules follow an integer type read from XML attributes. The constructor reads text, error
 * messages, hints, flags, drawables and a length limit from styled attributes, inflates one of two
 * layouts depending on whether the type is the mobile type, then calls applyConfiguration to set
 * hint, text, drawables, filters and input type. validate checks the live text against the rule
 * for the current type and reports failures on the layout through setError or showError.
 * applyConfiguration reads type, editable, multiLine and maxLength again on each run, and
 * setEditable(true) runs it again. A text watcher and a focus listener are attached only after the
 * first configuration.
 */
package com.obvevel.commerce.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.ui.sme.profile.SmeFocusChangeListener;
import com.obvevel.commerce.utils.OrderUtils;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.ui.ims.bottomsheet.ActionCallback;

import java.util.Locale;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * editText and layout must be bound before applyConfiguration, setText or any setter that touches
 * the layout runs, because those methods use both fields directly.
 */
public class MyEditText extends LinearLayout {
    @NotNull
    private String text = "";
    @NotNull
    public String errorText = "";
    @NotNull
    public String emptyErrorText = "";
    @NotNull
    public String hint = "";
    @NotNull
    public String defaultHint = "";
    /**
     * Defaults to the name type; the constructor overwrites it from the attribute before choosing
     * the layout, so a later change cannot swap the inflated layout.
     */
    public int type = UiResourcesKt.getIntegerResource(R.integer.edit_text_name);
    /**
     * -1 means no limit; only the literal type 1, numberType and integerType branches of
     * applyConfiguration apply it.
     */
    public int maxLength = -1;
    /**
     * Type codes come from integer resources, not compile-time constants, so they are compared
     * with == in if-chains rather than used in a switch; each instance resolves them during field
     * initialisation.
     */
    public final int emailType = UiResourcesKt.getIntegerResource(R.integer.edit_text_email);
    public final int mobileType = UiResourcesKt.getIntegerResource(R.integer.edit_text_mobile_number);
    public final int panType = UiResourcesKt.getIntegerResource(R.integer.edit_text_pan);
    public final int gstType = UiResourcesKt.getIntegerResource(R.integer.edit_text_gst);
    public final int pinCodeType = UiResourcesKt.getIntegerResource(R.integer.edit_text_pin_code);
    public final int numberType = UiResourcesKt.getIntegerResource(R.integer.edit_text_number);
    public final int integerType = UiResourcesKt.getIntegerResource(R.integer.edit_text_integer);
    public final int ifscType = UiResourcesKt.getIntegerResource(R.integer.edit_text_ifsc_code);
    public final int panGstType = UiResourcesKt.getIntegerResource(R.integer.edit_text_pan_gst);
    public final int digitOnlyType = UiResourcesKt.getIntegerResource(R.integer.edit_text_digit_only);
    public final int digitOnlyOrEmptyType = UiResourcesKt.getIntegerResource(R.integer.edit_text_digit_only_or_empty);
    public final int invoiceOnlyType = UiResourcesKt.getIntegerResource(R.integer.edit_text_invoice_only);
    public final int alphaWithDotType = UiResourcesKt.getIntegerResource(R.integer.edit_text_alpha_with_dot);

    public static final int UNSET_MODE = 0;

    /**
     * Null until the constructor reads it (default true); applyConfiguration acts on it only when
     * it is false.
     */
    @Nullable
    public Boolean editable;

    /**
     * Default false; when true, applyConfiguration replaces any type-specific input type with
     * plain multi-line text.
     */
    @Nullable
    public Boolean multiLine;

    /**
     * Both drawables are set only from a non-zero resource id that VectorDrawableCompat can
     * inflate, and go into the left and right compound positions.
     */
    @Nullable
    public VectorDrawableCompat startDrawable;

    @Nullable
    public VectorDrawableCompat endDrawable;

    @Nullable
    public ActionCallback onInputCompleteListener;

    /**
     * Bound once in the constructor from the inflated layout and read through getMEditText.
     */
    public EditText editText;
    public TextInputLayout layout;

    /**
     * Blank input fails for every type but digitOnlyOrEmptyType and shows errorText, while the
     * format checks below show emptyErrorText through showError. Returns true only when the
     * current text passes the rule for this type.
     */
    public final boolean validate() {
        // Only this blank case moves focus to the field; the format failures below report an error
        // without requesting focus.
        if (type != digitOnlyOrEmptyType && OrderUtils.INSTANCE.isBlankOrNull(getText())) {
            getMEditText().requestFocus();
            setError(errorText);
            return false;
        }
        // Type 1 is compared as a literal rather than through a resource-backed field, and accepts
        // any non-blank text.
        if (type == 1) {
            return true;
        } else if (type == digitOnlyOrEmptyType) {
            // Allows leading zeros, so "0" and "007" pass; blank text skipped the check above for
            // this type and returns true on the next test.
            Pattern pattern = Pattern.compile("^[0-9]\\d*$");
            if (OrderUtils.INSTANCE.isBlankOrNull(getText())) {
                return true;
            } else if (TextUtils.isDigitsOnly(getText()) && pattern.matcher(getText()).matches()) {
                return true;
            } else {
                setError(errorText);
                return false;
            }
        } else if (type == digitOnlyType) {
            // The first digit must be 1 to 9, so "0" and "012" fail while "120" passes; blank text
            // was already rejected above.
            Pattern pattern = Pattern.compile("^[1-9]\\d*$");
            if (TextUtils.isDigitsOnly(getText()) && pattern.matcher(getText()).matches()) {
                return true;
            } else {
                setError(errorText);
                return false;
            }
        } else if (type == mobileType) {
            // This and each following format branch report through showError, so the message shown
            // is emptyErrorText rather than errorText.
            if (!OrderUtils.INSTANCE.hasTenChars(getText())) {
                showError();
                return false;
            }
        } else if (type == emailType) {
            if (!OrderUtils.INSTANCE.isValidEmail(getText())) {
                showError();
                return false;
            }
        } else if (type == panType) {
            if (!OrderUtils.INSTANCE.isValidPanNumber(getText())) {
                showError();
                return false;
            }
        } else if (type == gstType) {
            if (!OrderUtils.INSTANCE.isValidGstin(getText())) {
                showError();
                return false;
            }
        } else if (type == pinCodeType) {
            if (!OrderUtils.INSTANCE.isValidPincode(getText())) {
                showError();
                return false;
            }
        } else if (type == ifscType) {
            if (!OrderUtils.INSTANCE.isValidIfsc(getText())) {
                showError();
                return false;
            }
        } else if (type == panGstType) {
            // Passes when the text is either a valid PAN or a valid GSTIN; the error appears only
            // when both checks fail.
            if (!OrderUtils.INSTANCE.isValidPanNumber(getText())) {
                if (!OrderUtils.INSTANCE.isValidGstin(getText())) {
                    showError();
                    return false;
                }
            }
        } else if (type == invoiceOnlyType) {
            // Returns the check result directly without showing any error, so a failure here is
            // not marked on the layout.
            return OrderUtils.INSTANCE.isValidNoSpaceToken(getText());
        }
        // Types with no branch here, such as numberType, integerType and alphaWithDotType, accept
        // any non-blank text.
        return true;
    }

    /**
     * Every attribute is read before inflation because type selects the layout, and
     * applyConfiguration comes after the view lookups because it uses layout and the EditText.
     */
    public MyEditText(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // Values are fetched by index from StyleableAttrs.MyEditText; the blank checks around each
        // read keep any value already present in the field.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableAttrs.MyEditText);
        if (OrderUtils.INSTANCE.isBlankOrNull(this.text)) {
            Object value = typedArray.getText(8);
            // TypedArray.getText returns a CharSequence, and only plain String values are kept, so
            // a styled text resource leaves the field unchanged.
            if (value != null && value instanceof String) {
                this.text = (String) value;
            }
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(errorText)) {
            Object value = typedArray.getText(1);
            if (value != null && value instanceof String) {
                this.errorText = (String) value;
            }
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(emptyErrorText)) {
            Object value = typedArray.getText(10);
            if (value != null && value instanceof String) {
                this.emptyErrorText = (String) value;
            }
        }
        // If only one of the two messages was given, both end up with it: an errorText of
        // "Required" with no empty-error attribute makes emptyErrorText "Required" as well.
        if (OrderUtils.INSTANCE.isBlankOrNull(emptyErrorText)) {
            this.emptyErrorText = this.errorText;
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(this.errorText)) {
            this.errorText = emptyErrorText;
        }
        this.type = typedArray.getInt(9, this.type);
        if (OrderUtils.INSTANCE.isBlankOrNull(hint)) {
            Object value = typedArray.getText(3);
            if (value != null && value instanceof String) {
                this.hint = (String) value;
            }
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(this.defaultHint)) {
            Object value = typedArray.getText(2);
            if (value != null && value instanceof String) {
                this.defaultHint = (String) value;
            }
        }

        if (OrderUtils.INSTANCE.isBlankOrNull(hint)) {
            this.hint = this.defaultHint;
        }
        if (OrderUtils.INSTANCE.isBlankOrNull(this.defaultHint)) {
            this.defaultHint = this.hint;
        }

        // Each flag is read only while still null.
        if (editable == null) {
            editable = typedArray.getBoolean(0, true);
        }

        if (multiLine == null) {
            multiLine = typedArray.getBoolean(6, false);
        }

        // A resource id of 0 means the attribute is absent, so no drawable is created.
        if (startDrawable == null) {
            int resourceId = typedArray.getResourceId(4, 0);
            if (resourceId != 0) {
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), resourceId, null);
                if (vectorDrawableCompat != null) {
                    startDrawable = vectorDrawableCompat;
                }
            }
        }

        if (endDrawable == null) {
            int resourceId = typedArray.getResourceId(7, 0);
            if (resourceId != 0) {
                VectorDrawableCompat vectorDrawableCompat = VectorDrawableCompat.create(getResources(), resourceId, null);
                if (vectorDrawableCompat != null) {
                    endDrawable = vectorDrawableCompat;
                }
            }
        }

        maxLength = typedArray.getInt(5, -1);
        // Recycled after the last attribute read and before inflation; no typedArray access may
        // follow this line.
        typedArray.recycle();
        // The mobile layout also has a left text view, which is looked up only to confirm it
        // exists and is not stored.
        if (type == mobileType) {
            LayoutInflater.from(getContext()).inflate(R.layout.my_edit_text_mobile, this);
            View view = this;
            int id = R.id.my_edit_text;
            // Each required child is checked, and a missing one aborts construction with its
            // resource name in the exception message.
            TextInputEditText mEditText = ViewBindings.findChildViewById(view, id);
            if (mEditText == null) {
                String resName = this.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            view = this;
            id = R.id.my_edit_text_left_text;
            MaterialTextView left_text = ViewBindings.findChildViewById(view, id);
            if (left_text == null) {
                String resName = this.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            view = this;
            id = R.id.my_edit_text_text_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, id);
            if (textInputLayout == null) {
                String resName = this.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            setMEditText(mEditText);
            layout = textInputLayout;
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.my_edit_text, this);
            View view = this;
            int id = R.id.my_edit_text;
            TextInputEditText mEditText = ViewBindings.findChildViewById(view, id);
            if (mEditText == null) {
                String resName = this.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            view = this;
            id = R.id.my_edit_text_text_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(view, id);
            if (textInputLayout == null) {
                String resName = this.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }
            setMEditText(mEditText);
            layout = textInputLayout;
        }
        // The first setText inside applyConfiguration runs before the watcher below is registered,
        // so the initial text does not reach it.
        applyConfiguration();
        this.getMEditText().addTextChangedListener(new EditTextWatcher(this));
        this.getMEditText().setOnFocusChangeListener(new SmeFocusChangeListener(this, 1));
    }


    /**
     * A null helper text leaves the current helper text unchanged and only updates its colour; a
     * null colour clears the helper text colour in both branches.
     */
    public final void setHelperTextAndColor(@Nullable String helperText, @Nullable Integer color){
        if (helperText != null) {
          layout.setHelperText(helperText);
          layout.setHelperTextColor(color == null ? null : ColorStateList.valueOf(color));
        } else {
            layout.setHelperTextColor(color == null ? null : ColorStateList.valueOf(color));
        }
  }

    /**
     * May run more than once, for example from setEditable(true); each run rebuilds filters and
     * input type from the current fields, and setFilters replaces earlier filters rather than
     * adding to them.
     */
    public final void applyConfiguration() {
        layout.setHint(hint);
        // Clears the view and refills it from the stored text.
        setText(text);

        if (startDrawable != null || endDrawable != null) {
            getMEditText().setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null);
        }

        // For type 1 the input type and the length filter change only when maxLength is set;
        // otherwise the inflated layout's settings stay.
        if (type == 1) {
            if (maxLength != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength);
                getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                        InputType.TYPE_TEXT_VARIATION_FILTER);

                getMEditText().setFilters(filterArray);
            }
        } else if (type == emailType) {
            InputFilter[] filterArray = new InputFilter[1];
            // Email input is capped at 256 characters regardless of maxLength.
            filterArray[0] = new InputFilter.LengthFilter(256);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

            getMEditText().setFilters(filterArray);
        } else if (type == mobileType) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(10);
            getMEditText().setRawInputType(InputType.TYPE_CLASS_PHONE);
            getMEditText().setFilters(filterArray);
        } else if (type == panType) {
            // Filters run in array order: the length cap first, then the character filter, then
            // upper-casing.
            InputFilter[] filterArray = new InputFilter[3];
            filterArray[0] = new InputFilter.LengthFilter(10);
            // PAN uses AlphanumericInputFilter, while the GST, IFSC and combined branches use
            // AlphanumericSpaceInputFilter.
            filterArray[1] = getAlphaNumericFilterWithoutSpace();
            filterArray[2] = new InputFilter.AllCaps();
            getMEditText().setFilters(filterArray);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_NORMAL);
        } else if (type == gstType) {
            InputFilter[] filterArray = new InputFilter[3];
            filterArray[0] = new InputFilter.LengthFilter(15);
            filterArray[1] = getAlphaNumericFilter();
            filterArray[2] = new InputFilter.AllCaps();
            getMEditText().setFilters(filterArray);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_NORMAL);
        } else if (type == pinCodeType) {
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = new InputFilter.LengthFilter(6);
            getMEditText().setFilters(filterArray);
            getMEditText().setInputType(InputType.TYPE_CLASS_NUMBER |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        } else if (type == numberType) {
            if (maxLength != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength); // provide maxLength which is in desired digit format.
                getMEditText().setFilters(filterArray);
            }
            getMEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_NUMBER_FLAG_DECIMAL);
        } else if (type == integerType) {
            if (maxLength != -1) {
                InputFilter[] filterArray = new InputFilter[1];
                filterArray[0] = new InputFilter.LengthFilter(maxLength); // provide maxLength which is in desired digit format.
                getMEditText().setFilters(filterArray);
            }
            getMEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if (type == ifscType) {
            InputFilter[] filterArray = new InputFilter[3];
            filterArray[0] = new InputFilter.LengthFilter(11);
            filterArray[1] = getAlphaNumericFilter();
            filterArray[2] = new InputFilter.AllCaps();
            getMEditText().setFilters(filterArray);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_NORMAL);
        } else if (type == panGstType) {
            InputFilter[] filterArray = new InputFilter[3];
            // The cap of 15 fits the longer of the two formats, since validate accepts either a
            // PAN or a GSTIN for this type.
            filterArray[0] = new InputFilter.LengthFilter(15);
            filterArray[1] = getAlphaNumericFilter();
            filterArray[2] = new InputFilter.AllCaps();
            getMEditText().setFilters(filterArray);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_NORMAL);
        } else if (type == alphaWithDotType) {
            // No length filter in this branch, so maxLength has no effect for this type.
            InputFilter[] filterArray = new InputFilter[1];
            filterArray[0] = getAlphaFilterWithDot();
            getMEditText().setFilters(filterArray);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS |
                    InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS |
                    InputType.TYPE_TEXT_VARIATION_NORMAL);
        }

        // Only false triggers setEditable; because setEditable(false) does not call back into this
        // method, the two never loop.
        if(editable != null && editable.equals(false)) {
            setEditable(false);
        }

        // Runs after the type branches, so this input type replaces theirs, while their filters
        // stay in place.
        if(multiLine != null && multiLine.equals(true)) {
            getMEditText().setSingleLine(false);
            getMEditText().setImeOptions(EditorInfo.IME_FLAG_NO_ENTER_ACTION);
            getMEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
    }

    /**
     * Shows emptyErrorText, not errorText; validate calls it for the format failures.
     */
    public final void showError() {
        layout.setErrorEnabled(true);
        layout.setError(emptyErrorText);
    }

    /**
     * The field is updated first so the applyConfiguration call below sees the new value; enabling
     * also puts back the stored text and resets the text colours.
     */
    public final void setEditable(boolean edit) {
        editable = edit;
        getMEditText().setFocusable(edit);
        getMEditText().setFocusableInTouchMode(edit);
        getMEditText().setClickable(edit);
        getMEditText().setCursorVisible(edit);
        getMEditText().setEnabled(edit);
        if(edit) {
            applyConfiguration();
            getMEditText().setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_editable));
            getMEditText().setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_text_editable));
        } else {
            getMEditText().setTextColor(ContextCompat.getColor(getContext(), R.color.edit_text_disabled_color));
            getMEditText().setHintTextColor(ContextCompat.getColor(getContext(), R.color.edit_text_disabled_color));
        }
    }

    // Resources of the application context in the user's preferred language
    @Nullable
    private static Resources getLocalizedResources() {
        // Builds a new configuration context on every call; returns null when the application
        // context is not yet set, and every caller then falls back to an empty string.
        Context appContext = SolvApplication.appContext;
        Context context;
        if (appContext != null) {
            Locale locale = androidx.camera.camera2.internal.compat.p.h(Pref.INSTANCE.getPreferredLanguage());
            // Copying the configuration keeps setLocale from changing the application's own
            // configuration object.
            Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = appContext.createConfigurationContext(configuration);
        } else {
            context = null;
        }
        return context != null ? context.getResources() : null;
    }

    /**
     * The localized string becomes errorText, so later validate failures that show errorText show
     * this message too.
     */
    public final void setError(int resId) {
        Resources resource = getLocalizedResources();
        errorText = resource != null ? resource.getString(resId) : "";
        layout.setErrorEnabled(true);
        layout.setError(errorText);
    }

    public final void setHint(int resId) {
        Resources resource = getLocalizedResources();
        setHint(resource != null ? resource.getString(resId) : "");
    }

    /**
     * Blank or null input empties the view but keeps the stored text unchanged, so a later
     * applyConfiguration restores the old value.
     */
    public final void setText(@Nullable String text) {
        if (OrderUtils.INSTANCE.isBlankOrNull(text)) {
            getMEditText().setText("");
        } else {
            if (text != null) this.text = text;
            getMEditText().setText("");
            getMEditText().append(this.text);
        }
    }

    /**
     * Does not update the stored text, so a later applyConfiguration replaces this text with the
     * stored one.
     */
    public final void setText(int resId) {
        getMEditText().setText("");
        Resources resource = getLocalizedResources();
        getMEditText().append(resource != null ? resource.getString(resId) : "");
    }

    /**
     * defaultHint is filled only while it is still blank, so it keeps the first hint it received.
     */
    public final void setHint(@NotNull String hint) {
        this.hint = hint;
        if (OrderUtils.INSTANCE.isBlankOrNull(defaultHint)) {
            this.defaultHint = this.hint;
        }
        layout.setHint(this.hint);
    }

    public final void setError(@NotNull String error) {
        this.errorText = error;
        layout.setErrorEnabled(true);
        layout.setError(this.errorText);
    }

    @NotNull
    public final EditText getEditText() {
        return getMEditText();
    }

    @NotNull
    public final InputFilter getAlphaFilterWithDot() {
        return AlphaDotSpaceInputFilter.INSTANCE;
    }

    @NotNull
    public final InputFilter getAlphaNumericFilter() {
        return AlphanumericSpaceInputFilter.INSTANCE;
    }

    @NotNull
    public final InputFilter getAlphaNumericFilterWithoutSpace() {
        return AlphanumericInputFilter.INSTANCE;
    }


    @NotNull
    public final EditText getMEditText() {
        EditText currentEditText = this.editText;
        if (currentEditText == null) {
            return null;
        } else {
            return currentEditText;
        }
    }

    public final void setMEditText(@NotNull EditText editText) {
        this.editText = editText;
    }

    /**
     * Reads the live EditText content, not the stored text field, so it reflects what the user
     * typed.
     */
    @NotNull
    public final String getText() {
        return getMEditText().getText().toString();
    }

    /**
     * Affects later validate and applyConfiguration calls only; filters already on the view stay
     * until applyConfiguration runs again, and the inflated layout is not changed.
     */
    public final void setMType(int mType) {
        this.type = mType;
    }

    public final int getMType() {
        return this.type;
    }

    @Nullable
    public final ActionCallback getMOnInputCompleteListener() {
        return onInputCompleteListener;
    }

    public final void setMOnInputCompleteListener(@Nullable ActionCallback onInputCompleteListener) {
        this.onInputCompleteListener = onInputCompleteListener;
    }


}
