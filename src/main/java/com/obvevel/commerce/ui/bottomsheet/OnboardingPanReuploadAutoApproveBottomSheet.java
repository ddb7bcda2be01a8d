/*
 * Shows a bottom sheet offering to upload the PAN card again or to continue to a declaration
 * sheet. onCreateView inflates the layout, checks that each required child exists and builds the
 * ReuploadPanInfoBinding. onViewCreated then attaches one shared click listener to four views, and
 * onDestroyView drops the binding. Two of those views close the sheet, the upload button starts
 * NewPanCardCameraActivity when the sheet is attached, and the checkout button opens
 * PanRejectedOnboardingDeclarationBottomSheet.
 */
package com.obvevel.commerce.ui.bottomsheet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ReuploadPanInfoBinding;
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import timber.log.Timber;

public final class OnboardingPanReuploadAutoApproveBottomSheet extends BottomSheetDialogFragment {
    @Nullable
    private ReuploadPanInfoBinding _binding;

    @Nullable
    private WeakReference<PanRejectedOnboardingDeclarationBottomSheet> declarationBottomSheetRef = null;

    @NotNull
    private final View.OnClickListener onClickListener = v ->{

        if (f.g(v, getBinding().closeIcon) || f.g(v, getBinding().infoImage)) {
            dismiss();
        } else if (f.g(v, getBinding().uploadButton)){

            // Without this check, requireActivity would throw when the sheet is detached; in that
            // case the click does nothing, not even dismiss.
            if (isAdded() && getActivity() != null){
                try {
                    Activity uploadActivity = requireActivity();
                    // Launch-option mask; bit 4 would mark the "my documents" entry point
                    int flags = 0xa;
                    // 0xa is binary 1010, so 0xa & 4 is 0 and fromScreen is always
                    // "FROM_ONBOARDING".
                    String fromScreen = (flags & 4) != 0 ? "FROM_MY_DOCUMENTS_PAN" : "FROM_ONBOARDING";

                    Intent intent = new Intent(uploadActivity, NewPanCardCameraActivity.class);
                    intent.putExtra("FROM_SCREEN", fromScreen);
                    intent.putExtra("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", false);
                    uploadActivity.startActivity(intent);

                } catch (Exception e) {
                    String TAG = "Exception";
                    // A failure to build or start the intent is logged with its message, and the
                    // sheet is still dismissed after the try.
                    Timber.Forest.e(e, "%s: %s", TAG, String.valueOf(e.getMessage()));
                }
                dismiss();
            }

        } else if (f.g(v, getBinding().checkoutWithBtn)){
            // showDeclarationBottomSheet returns early without dismissing when a previous
            // declaration sheet is still added, so this dismiss closes the sheet on that path too.
            showDeclarationBottomSheet();
            dismiss();
        }
    };

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View viewInflater =inflater.inflate(R.layout.bottom_sheet_reupload_auto_approve_pan_info, container, false);
        // Each required child is checked in turn; the id of the first missing one is reported.
        int id= R.id.buttonUpload;
        MaterialButton uploadButton = ViewBindings.findChildViewById(viewInflater, R.id.buttonUpload);
        if (uploadButton != null) {
            id= R.id.checkoutWithBtn;
            MaterialButton checkoutWithBtn = ViewBindings.findChildViewById(viewInflater, R.id.checkoutWithBtn) ;
            if (checkoutWithBtn != null) {
                id = R.id.clImgRoot;
                ConstraintLayout clImgRoot = ViewBindings.findChildViewById(viewInflater, R.id.clImgRoot) ;
                if (clImgRoot != null) {
                    id = R.id.icCross;
                    AppCompatImageView icCross = ViewBindings.findChildViewById(viewInflater, R.id.icCross) ;
                    if (icCross != null) {
                        id = R.id.infoIV;
                        AppCompatImageView infoIV = ViewBindings.findChildViewById(viewInflater, R.id.infoIV) ;
                        if (infoIV != null) {
                            id = R.id.infoImg;
                            AppCompatImageView infoImg = ViewBindings.findChildViewById(viewInflater, R.id.infoImg) ;
                            if (infoImg != null) {
                                id = R.id.separator;
                                View separator = ViewBindings.findChildViewById(viewInflater, R.id.separator) ;
                                if (separator != null) {
                                    id = R.id.subTitleOne;
                                    MaterialTextView subTitleOne = ViewBindings.findChildViewById(viewInflater, R.id.subTitleOne) ;
                                    if (subTitleOne != null) {
                                        id = R.id.titleOne;
                                        MaterialTextView titleOne = ViewBindings.findChildViewById(viewInflater, R.id.titleOne) ;
                                        if (titleOne != null) {
                                            id = R.id.titleTwo;
                                            MaterialTextView titleTwo = ViewBindings.findChildViewById(viewInflater, R.id.titleTwo) ;
                                            if (titleTwo != null) {
                                                // The root is cast to ConstraintLayout, so the
                                                // layout's top-level element must be one. The
                                                // binding's rootView is that root and is what gets
                                                // returned.
                                                _binding = new ReuploadPanInfoBinding((ConstraintLayout)viewInflater, uploadButton, checkoutWithBtn, icCross, infoImg, icCross, infoIV);
                                                viewInflater=this.getBinding().rootView;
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
        // getResourceName gives the package:type/name form of the first id that was not found, for
        // the exception message.
        String missingId = viewInflater.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the views be freed while the fragment instance remains; the
        // click listener reading the binding after this would get null.
        _binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews relies on the binding built in onCreateView, which runs before this callback.
        initViews();
    }



    private void initViews() {

        ReuploadPanInfoBinding binding = getBinding();

        binding.closeIcon.setOnClickListener(onClickListener);
        binding.uploadButton.setOnClickListener(onClickListener);
        binding.checkoutWithBtn.setOnClickListener(onClickListener);
        binding.infoImage.setOnClickListener(onClickListener);

    }


    private void showDeclarationBottomSheet(){

        // An existing sheet that is still added is not shown again
        if (declarationBottomSheetRef != null && declarationBottomSheetRef.get() != null) {
            PanRejectedOnboardingDeclarationBottomSheet declarationBottomSheet  = declarationBottomSheetRef.get();
            // The referent is read again because a weak reference can be cleared between two get
            // calls; a null result here ends the method without showing anything.
            if (declarationBottomSheet == null || declarationBottomSheet.isAdded()) return;
        }
        // This sheet is dismissed before the new one is shown on the parent fragment manager under
        // a fixed tag.
        dismiss();

        PanRejectedOnboardingDeclarationBottomSheet declarationBottomSheet  = new PanRejectedOnboardingDeclarationBottomSheet();
        declarationBottomSheet.show(getParentFragmentManager(), "PanRejectedOnboardingDeclarationBottomSheet");
        // Keeping the new sheet in the weak reference lets a later call skip showing a second one
        // while this one is still added.
        declarationBottomSheetRef = new WeakReference<>(declarationBottomSheet);
    }

    /**
     * No null check, so it must be called only while the view exists.
     */
    private  ReuploadPanInfoBinding getBinding() {
        return _binding;
    }

}
