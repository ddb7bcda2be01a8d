/*
 * Shows a bottom sheet that previews an invoice number made of an optional prefix, a running
 * number and an optional suffix, and asks the user to accept terms before confirming. The caller
 * sets the text with setParams and the confirm callback with setButtonClickListener before the
 * sheet's view is created, because initViews reads them only once. onCreateView inflates the
 * layout, checks that each required child exists and builds the ActionDialogBinding; onViewCreated
 * then runs initViews, and onDestroyView drops the binding. Confirming notifies the listener and
 * closes the sheet, while the close icon only closes it.
 */
package com.obvevel.commerce.ui.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ActionDialogBinding;
import com.obvevel.commerce.view.MyButton;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class InvoicePrefBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * The three parts default to empty strings, so a sheet shown without setParams hides the
     * prefix and suffix views and leaves the number text empty.
     */
    @NotNull
    private String prefix = "";
    @NotNull
    private  String suffix = "";
    @NotNull
    private  String number = "";
    @Nullable
    private ActionDialogBinding invoicePrefBinding;

    @Nullable
    private  ButtonClickListener buttonClickListener;

    @NotNull
    private final View.OnClickListener onClickListener = v -> {
        if(f.g(v, getInvoiceBinding().closeIcon)){
            dismiss();
        }
    };

    /**
     * Returns the binding without a null check, so callers must run while the view exists.
     */
    private ActionDialogBinding getInvoiceBinding() {
        return invoicePrefBinding;
    }

    public interface ButtonClickListener {

        void onConfirmed();

    }

    /**
     * The no-argument constructor is what the fragment system uses when it recreates the sheet;
     * params and listener stored in plain fields are then back at their defaults.
     */
    public InvoicePrefBottomSheetFragment() {}

    private void initViews() {
        ActionDialogBinding binding = getInvoiceBinding();


        // For prefix "INV", number "001" and suffix "A", the views get "INV ", "001 " and "A".
        if (prefix.length() == 0) {
            binding.titleText.setVisibility(View.GONE);
            binding.subtitleText.setVisibility(View.GONE);

        } else {
            binding.titleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setVisibility(View.VISIBLE);
            binding.subtitleText.setText(getString(R.string.prefix_text));
            binding.titleText.setText(prefix + " ");
        }

        // Without a suffix, the number is shown as is with no trailing space, and both suffix
        // views are hidden.
        if(suffix.length()==0){
            binding.footerText.setVisibility(View.GONE);
            binding.linkText.setVisibility(View.GONE);
            binding.bodyText.setText(number);
        }else {
            binding.footerText.setVisibility(View.VISIBLE);
            binding.linkText.setVisibility(View.VISIBLE);
            binding.bodyText.setText(number+" ");
            binding.footerText.setText(suffix);
            binding.linkText.setText(getString(R.string.suffix_text));
        }

        // The listener is optional; the sheet is dismissed whether or not one is set.
        binding.actionButton.setOnClickListener(v -> {
            if (getButtonClickListener() != null) {
                getButtonClickListener().onConfirmed();
            }
            dismiss();
        });
        // The button starts disabled unless the checkbox is already checked, and each later change
        // recomputes it from the checkbox.
        binding.actionButton.setDisabled(!binding.agreeCheckBox.isChecked());
        binding.agreeCheckBox.setOnCheckedChangeListener((t, isChecked) -> {
            binding.actionButton.setDisabled(!binding.agreeCheckBox.isChecked());
        });
        binding.closeIcon.setOnClickListener(onClickListener);
    }

    @Nullable
    public ButtonClickListener getButtonClickListener() {
        return buttonClickListener;
    }

    public void setButtonClickListener(@Nullable ButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    @Override
    public int getTheme() {
        // onCreateDialog passes this style to the BottomSheetDialog it builds.
        return R.style.BottomSheetDialogTheme;
    }

    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // Only nine of the found views go into ActionDialogBinding, but every id checked below
        // must still exist or the view cannot be created.
        View viewInflater =inflater.inflate(R.layout.fragment_invoice_pref_bottomsheet, container, false);
        // Each required child is checked in turn; the id of the first missing one is reported.
        int id=R.id.btnCancel;
        AppCompatButton cancelButton = ViewBindings.findChildViewById(viewInflater, R.id.btnCancel);
        if (cancelButton != null) {
            id=R.id.buttonConfirm ;
            MyButton actionButton = ViewBindings.findChildViewById(viewInflater, R.id.buttonConfirm) ;
            if (actionButton != null) {
                id=R.id.groupPrefix;
                Group prefixText = ViewBindings.findChildViewById(viewInflater, R.id.groupPrefix);
                if (prefixText != null) {
                    id=R.id.groupRunningNumber ;
                    Group groupRunningNumbertext = ViewBindings.findChildViewById(viewInflater, R.id.groupRunningNumber) ;
                    if (groupRunningNumbertext != null) {
                        id = R.id.groupSuffix ;
                        Group groupSuffix = ViewBindings.findChildViewById(viewInflater, R.id.groupSuffix) ;
                        if (groupSuffix != null) {
                            id = R.id.imgClose ;
                            AppCompatImageView closeIcon = ViewBindings.findChildViewById(viewInflater, R.id.imgClose) ;
                            if (closeIcon != null) {
                                id = R.id.invoice_terms ;
                                MaterialCheckBox agreeCheckBox = ViewBindings.findChildViewById(viewInflater, R.id.invoice_terms) ;
                                if (agreeCheckBox != null) {
                                    id = R.id.textSubHeading ;
                                    MaterialTextView textSubHeading = ViewBindings.findChildViewById(viewInflater, R.id.textSubHeading) ;
                                    if (textSubHeading != null) {
                                        id = R.id.textTitle ;
                                        MaterialTextView textTitle = ViewBindings.findChildViewById(viewInflater, R.id.textTitle) ;
                                        if (textTitle != null) {
                                            id = R.id.textViewPrefix ;
                                            MaterialTextView titleText = ViewBindings.findChildViewById(viewInflater, R.id.textViewPrefix) ;
                                            if (titleText != null) {
                                                id = R.id.textViewPrefixLabel ;
                                                MaterialTextView subtitleText = ViewBindings.findChildViewById(viewInflater, R.id.textViewPrefixLabel) ;
                                                if (subtitleText != null) {
                                                    id = R.id.textViewRunningNumber ;
                                                    MaterialTextView bodyText = ViewBindings.findChildViewById(viewInflater, R.id.textViewRunningNumber) ;
                                                    if (bodyText != null) {
                                                        id = R.id.textViewRunningNumberLabel ;
                                                        MaterialTextView subTitleText = ViewBindings.findChildViewById(viewInflater, R.id.textViewRunningNumberLabel) ;
                                                        if (subTitleText != null) {
                                                            id = R.id.textViewSuffix ;
                                                            MaterialTextView footerText = ViewBindings.findChildViewById(viewInflater, R.id.textViewSuffix) ;
                                                            if (footerText != null) {
                                                                id = R.id.textViewSuffixLabel ;
                                                                MaterialTextView linkText = ViewBindings.findChildViewById(viewInflater, R.id.textViewSuffixLabel) ;
                                                                if (linkText != null) {
                                                                    id = R.id.toolbarBg ;
                                                                    View toolBarBg = ViewBindings.findChildViewById(viewInflater, R.id.toolbarBg) ;
                                                                    if (toolBarBg != null) {
                                                                        // The root is cast to CoordinatorLayout, so the
                                                                        // layout's top-level element must be one. The
                                                                        // returned view is that same root.
                                                                        invoicePrefBinding = new ActionDialogBinding((CoordinatorLayout) viewInflater
                                                                                , actionButton, closeIcon, agreeCheckBox, titleText, subtitleText, bodyText, footerText, linkText);
                                                                        viewInflater=this.getInvoiceBinding().rootView;
                                                                                                return viewInflater;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/name form of the first missing id, and that
        // name goes into the exception message.
        String missingId = viewInflater.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the views be released while the fragment instance lives on;
        // initViews or the close listener running after this would find null.
        invoicePrefBinding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews needs the binding set by onCreateView, which the fragment lifecycle runs
        // first.
        initViews();
    }


   /**
    * Only stores the values. Call it before the view is created, because a sheet that is already
    * showing does not pick them up.
    */
   public final void setParams(@NotNull String prefix, @NotNull String number, @NotNull String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.number = number;
    }


}
