package com.obvevel.commerce.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds every view of the add address form: ten input fields with their ten layouts, an
 * autocomplete field, a switch, a progress bar, a group and supporting views.
 */
public final class AddAddressBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialAutoCompleteTextView autoCompleteTextView;
    /**
     * The ten edit text fields are told apart only by their ordinal names. Which form field each
     * one holds is fixed by the argument order at construction.
     */
    @NonNull
    public final TextInputEditText firstEditText;
    @NonNull
    public final TextInputEditText secondEditText;
    @NonNull
    public final TextInputEditText thirdEditText;
    @NonNull
    public final TextInputEditText fourthEditText;
    @NonNull
    public final TextInputEditText fifthEditText;
    @NonNull
    public final TextInputEditText sixthEditText;
    @NonNull
    public final TextInputEditText seventhEditText;
    @NonNull
    public final TextInputEditText eighthEditText;
    @NonNull
    public final TextInputEditText ninthEditText;
    @NonNull
    public final TextInputEditText tenthEditText;
    /**
     * The group sets visibility for all the views it references at once. Toggling a member view
     * directly can be overridden by the group on the next layout.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * This is a nested RelativeLayout, separate from rootView, even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final SwitchCompat switchCompat;
    @NonNull
    public final MaterialTextView textView;
    /**
     * The ten input layouts are also told apart only by position. Their order is independent of
     * the edit text order and must be kept in step by whoever calls the constructor.
     */
    @NonNull
    public final TextInputLayout firstInputLayout;
    @NonNull
    public final TextInputLayout secondInputLayout;
    @NonNull
    public final TextInputLayout thirdInputLayout;
    @NonNull
    public final TextInputLayout fourthInputLayout;
    @NonNull
    public final TextInputLayout fifthInputLayout;
    @NonNull
    public final TextInputLayout sixthInputLayout;
    @NonNull
    public final TextInputLayout seventhInputLayout;
    @NonNull
    public final TextInputLayout eighthInputLayout;
    @NonNull
    public final TextInputLayout ninthInputLayout;
    @NonNull
    public final TextInputLayout tenthInputLayout;

    /**
     * This constructor takes thirty arguments, with long runs of the same type (ten edit texts and
     * ten input layouts). A shifted or swapped argument still compiles and silently binds the
     * wrong field.
     */
    public AddAddressBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton button,
            @NonNull MaterialAutoCompleteTextView autoCompleteTextView,
            @NonNull TextInputEditText firstEditText, @NonNull TextInputEditText secondEditText,
            @NonNull TextInputEditText thirdEditText, @NonNull TextInputEditText fourthEditText,
            @NonNull TextInputEditText fifthEditText, @NonNull TextInputEditText sixthEditText,
            @NonNull TextInputEditText seventhEditText, @NonNull TextInputEditText eighthEditText,
            @NonNull TextInputEditText ninthEditText, @NonNull TextInputEditText tenthEditText,
            @NonNull Group group, @NonNull AppCompatImageView imageView,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout relativeLayout,
            @NonNull SwitchCompat switchCompat, @NonNull MaterialTextView textView,
            @NonNull TextInputLayout firstInputLayout, @NonNull TextInputLayout secondInputLayout,
            @NonNull TextInputLayout thirdInputLayout, @NonNull TextInputLayout fourthInputLayout,
            @NonNull TextInputLayout fifthInputLayout, @NonNull TextInputLayout sixthInputLayout,
            @NonNull TextInputLayout seventhInputLayout, @NonNull TextInputLayout eighthInputLayout,
            @NonNull TextInputLayout ninthInputLayout, @NonNull TextInputLayout tenthInputLayout) {
        // Each assignment copies the reference unchanged. No view is checked for null or checked
        // against the others.
        this.rootView = rootView;
        this.button = button;
        this.autoCompleteTextView = autoCompleteTextView;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.fourthEditText = fourthEditText;
        this.fifthEditText = fifthEditText;
        this.sixthEditText = sixthEditText;
        this.seventhEditText = seventhEditText;
        this.eighthEditText = eighthEditText;
        this.ninthEditText = ninthEditText;
        this.tenthEditText = tenthEditText;
        this.group = group;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.switchCompat = switchCompat;
        this.textView = textView;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInputLayout = eighthInputLayout;
        this.ninthInputLayout = ninthInputLayout;
        this.tenthInputLayout = tenthInputLayout;
    }

    /**
     * Returns the outer RelativeLayout rootView, not the nested relativeLayout field.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
