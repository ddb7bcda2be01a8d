/*
 * Holds typed references to every view of the add_address layout: a save button, a search field,
 * ten text inputs, ten input layouts, an error group and its text, a close image, a progress bar,
 * an inner relative layout and a switch. inflate builds the layout, optionally adds it to a parent
 * and hands it to bind. bind looks up twenty-eight children by id in a fixed order. It then either
 * builds the binding from all of them or throws, naming the first one it could not find. An
 * instance holds nothing but these final references.
 */
package com.obvevel.commerce.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;

public final class AddAddressBinding implements ViewBinding {
    /**
     * The layout's root and the value getRoot returns. bind fills it by casting the view it was
     * given, so that view must itself be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final MaterialButton btnSave;
    /**
     * Filled by bind from the id of the same name, as is every field below. Renaming an id in the
     * layout without matching it here makes bind throw for that view.
     */
    @NonNull
    public final MaterialAutoCompleteTextView edtAutoCompleteSearchedShop;
    /**
     * Which form field each of the ten edit texts holds is fixed by the argument order at
     * construction.
     */
    @NonNull
    public final TextInputEditText edtInputLayoutShopNo;
    @NonNull
    public final TextInputEditText edtInputLayoutStreet;
    @NonNull
    public final TextInputEditText edtInputLayoutPinCode;
    @NonNull
    public final TextInputEditText edtInputLayoutCity;
    @NonNull
    public final TextInputEditText edtInputLayoutState;
    @NonNull
    public final TextInputEditText edtInputLayoutSaveAs;
    @NonNull
    public final TextInputEditText edtInputLayoutName;
    @NonNull
    public final TextInputEditText edtInputLayoutPhone;
    @NonNull
    public final TextInputEditText edtInputLayoutEmail;
    @NonNull
    public final TextInputEditText edtInputLayoutLandMark;
    /**
     * A ConstraintLayout Group: setting its visibility applies to all the views it references in
     * the layout file.
     */
    @NonNull
    public final Group grpError;
    @NonNull
    public final AppCompatImageView imgClose;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * An inner RelativeLayout, distinct from rootLayout although both have the same type; bind
     * finds it by its own id beneath the root.
     */
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final SwitchCompat switchBtnDefaultAddress;
    @NonNull
    public final MaterialTextView txtErrorContent;
    /**
     * The ten input layouts are also passed by position. Their order is independent of the edit
     * text order and must be kept in step by whoever calls the constructor.
     */
    @NonNull
    public final TextInputLayout txtInputLayoutGoogleSearchedShop;
    /**
     * Second among the input layouts, while edtInputLayoutShopNo is first among the edit texts, so
     * index k in one list and index k in the other name different fields.
     */
    @NonNull
    public final TextInputLayout txtInputLayoutShopNo;
    @NonNull
    public final TextInputLayout txtInputLayoutStreet;
    @NonNull
    public final TextInputLayout txtInputLayoutPinCode;
    @NonNull
    public final TextInputLayout txtInputLayoutCity;
    @NonNull
    public final TextInputLayout txtInputLayoutState;
    @NonNull
    public final TextInputLayout txtInputLayoutSaveAs;
    @NonNull
    public final TextInputLayout txtInputLayoutName;
    @NonNull
    public final TextInputLayout txtInputLayoutPhone;
    @NonNull
    public final TextInputLayout txtInputLayoutEmail;

    /**
     * Stores its arguments without any checks; bind is what ensures they are non-null. Each run of
     * same-typed arguments is mapped only by position, so swapping two TextInputEditText arguments
     * still compiles but files each view under the wrong field.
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
        this.rootLayout = rootView;
        this.btnSave = button;
        this.edtAutoCompleteSearchedShop = autoCompleteTextView;
        // firstEditText through tenthEditText fill ShopNo, Street, PinCode, City, State, SaveAs,
        // Name, Phone, Email and LandMark, in that order.
        this.edtInputLayoutShopNo = firstEditText;
        this.edtInputLayoutStreet = secondEditText;
        this.edtInputLayoutPinCode = thirdEditText;
        this.edtInputLayoutCity = fourthEditText;
        this.edtInputLayoutState = fifthEditText;
        this.edtInputLayoutSaveAs = sixthEditText;
        this.edtInputLayoutName = seventhEditText;
        this.edtInputLayoutPhone = eighthEditText;
        this.edtInputLayoutEmail = ninthEditText;
        this.edtInputLayoutLandMark = tenthEditText;
        this.grpError = group;
        this.imgClose = imageView;
        this.progressBar = progressBar;
        this.relativeLayout = relativeLayout;
        this.switchBtnDefaultAddress = switchCompat;
        this.txtErrorContent = textView;
        // firstInputLayout is GoogleSearchedShop, followed by ShopNo through Email. For example,
        // fourthInputLayout becomes txtInputLayoutPinCode, while fourthEditText became
        // edtInputLayoutCity.
        this.txtInputLayoutGoogleSearchedShop = firstInputLayout;
        this.txtInputLayoutShopNo = secondInputLayout;
        this.txtInputLayoutStreet = thirdInputLayout;
        this.txtInputLayoutPinCode = fourthInputLayout;
        this.txtInputLayoutCity = fifthInputLayout;
        this.txtInputLayoutState = sixthInputLayout;
        this.txtInputLayoutSaveAs = seventhInputLayout;
        this.txtInputLayoutName = eighthInputLayout;
        this.txtInputLayoutPhone = ninthInputLayout;
        this.txtInputLayoutEmail = tenthInputLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
    /**
     * Inflates against parent without attaching, then attaches by hand when asked. Passing the
     * parent to the inflater lets the root take layout parameters suited to that parent. When
     * attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.add_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so the layout is already inside the parent even if bind
        // then throws for a missing child.
        return bind(root);
    }

    /**
     * Looks up children in field declaration order. The first absent one ends the search, so a
     * call reports only one missing id even when several are missing.
     */
    @NonNull
    public static AddAddressBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block with id holding the id just tried. Only a full pass reaches
        // the return inside, so the code after the block runs only for a missing view.
        missingId: {
            id = R.id.btnSave;
            // A null result means no view with this id was found under rootView, and that null is
            // what sends control to the throw. A view that has the id but a different class fails
            // this typed assignment with ClassCastException instead.
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }
            id = R.id.edtAutoCompleteSearchedShop;
            MaterialAutoCompleteTextView edtAutoCompleteSearchedShop = ViewBindings.findChildViewById(rootView, id);
            if (edtAutoCompleteSearchedShop == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutShopNo;
            TextInputEditText edtInputLayoutShopNo = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutShopNo == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutStreet;
            TextInputEditText edtInputLayoutStreet = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutStreet == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutPinCode;
            TextInputEditText edtInputLayoutPinCode = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutPinCode == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutCity;
            TextInputEditText edtInputLayoutCity = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutCity == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutState;
            TextInputEditText edtInputLayoutState = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutState == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutSaveAs;
            TextInputEditText edtInputLayoutSaveAs = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutSaveAs == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutName;
            TextInputEditText edtInputLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutName == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutPhone;
            TextInputEditText edtInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutPhone == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutEmail;
            TextInputEditText edtInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutEmail == null) {
                break missingId;
            }
            id = R.id.edtInputLayoutLandMark;
            TextInputEditText edtInputLayoutLandMark = ViewBindings.findChildViewById(rootView, id);
            if (edtInputLayoutLandMark == null) {
                break missingId;
            }
            id = R.id.grpError;
            // A Group is a View subclass, so it is found the same way as the widgets around it.
            Group grpError = ViewBindings.findChildViewById(rootView, id);
            if (grpError == null) {
                break missingId;
            }
            id = R.id.imgClose;
            AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.relativeLayout;
            RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }
            id = R.id.switchBtnDefaultAddress;
            SwitchCompat switchBtnDefaultAddress = ViewBindings.findChildViewById(rootView, id);
            if (switchBtnDefaultAddress == null) {
                break missingId;
            }
            id = R.id.txtErrorContent;
            MaterialTextView txtErrorContent = ViewBindings.findChildViewById(rootView, id);
            if (txtErrorContent == null) {
                break missingId;
            }
            // The ten input layouts are looked up after all the single views, which matches the
            // constructor's argument order.
            id = R.id.txtInputLayoutGoogleSearchedShop;
            TextInputLayout txtInputLayoutGoogleSearchedShop = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutGoogleSearchedShop == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutShopNo;
            TextInputLayout txtInputLayoutShopNo = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutShopNo == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutStreet;
            TextInputLayout txtInputLayoutStreet = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutStreet == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutPinCode;
            TextInputLayout txtInputLayoutPinCode = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutPinCode == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutCity;
            TextInputLayout txtInputLayoutCity = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutCity == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutState;
            TextInputLayout txtInputLayoutState = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutState == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutSaveAs;
            TextInputLayout txtInputLayoutSaveAs = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutSaveAs == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutName;
            TextInputLayout txtInputLayoutName = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutName == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutPhone;
            TextInputLayout txtInputLayoutPhone = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutPhone == null) {
                break missingId;
            }
            id = R.id.txtInputLayoutEmail;
            TextInputLayout txtInputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
            if (txtInputLayoutEmail == null) {
                break missingId;
            }
            // Arguments keep the constructor's positions: root, button, search field, ten edit
            // texts, six single views, then ten input layouts. The root cast happens here, after
            // every lookup, so a root of another type shows up as ClassCastException only once all
            // children were found.
            return new AddAddressBinding(
                    (RelativeLayout) rootView, btnSave, edtAutoCompleteSearchedShop,
                    edtInputLayoutShopNo, edtInputLayoutStreet, edtInputLayoutPinCode,
                    edtInputLayoutCity, edtInputLayoutState, edtInputLayoutSaveAs,
                    edtInputLayoutName, edtInputLayoutPhone, edtInputLayoutEmail,
                    edtInputLayoutLandMark, grpError, imgClose, progressBar, relativeLayout,
                    switchBtnDefaultAddress, txtErrorContent, txtInputLayoutGoogleSearchedShop,
                    txtInputLayoutShopNo, txtInputLayoutStreet, txtInputLayoutPinCode,
                    txtInputLayoutCity, txtInputLayoutState, txtInputLayoutSaveAs,
                    txtInputLayoutName, txtInputLayoutPhone, txtInputLayoutEmail);
        }
        // getResourceName turns the failed id into its full resource name, of the form
        // package:id/entry. When the save button is absent, for example, the message ends in
        // id/btnSave.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
