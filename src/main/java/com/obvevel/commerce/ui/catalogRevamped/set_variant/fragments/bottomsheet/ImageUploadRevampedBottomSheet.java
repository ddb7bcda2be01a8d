/*
 * Bottom sheet that offers camera, gallery and, optionally, copy as image sources. Each of the
 * three source labels reports a fixed string to the ImageUploadTypeListener given to the
 * constructor and then dismisses; close dismisses without reporting anything. isShowCopyOption
 * decides whether the copy group is made visible. The view binding is created in onCreateView,
 * used by onViewCreated and onClick, and cleared in onDestroyView.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageUploadSheetBinding;
import com.obvevel.commerce.utils.CommerceUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUploadRevampedBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    @NotNull
    private final ImageUploadTypeListener uploadTypeSelectListener;
    /**
     * When true, initPostActivityCreated makes the copy group visible; when false, the group keeps
     * the visibility it was inflated with.
     */
    private final boolean isShowCopyOption;
    @Nullable
    private ImageUploadSheetBinding _binding;

    public ImageUploadRevampedBottomSheet(@NotNull ImageUploadTypeListener uploadTypeSelectListener, boolean isShowCopyOption) {
        this.uploadTypeSelectListener = uploadTypeSelectListener;
        this.isShowCopyOption = isShowCopyOption;
    }

    public final void initPostActivityCreated() {
        ImageUploadSheetBinding binding = this.getBinding();
        // This sheet is the single click handler for all four controls, and onClick tells them
        // apart.
        binding.cameraLabel.setOnClickListener(this);
        binding.galleryLabel.setOnClickListener(this);
        binding.copyLabel.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        if (this.isShowCopyOption) {
            binding.copyGroup.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(@Nullable View view) {
        // The branches report "camera", "gallery" or "copy" exactly as written, so implementers
        // receive these literals; a view that fits no branch is ignored.
        if (f.g(view, this.getBinding().cameraLabel)) {
            this.uploadTypeSelectListener.onImageUploadTypeSelected("camera");
            this.dismiss();
        } else if (f.g(view, this.getBinding().galleryLabel)) {
            this.uploadTypeSelectListener.onImageUploadTypeSelected("gallery");
            this.dismiss();
        } else if (f.g(view, this.getBinding().copyLabel)) {
            this.uploadTypeSelectListener.onImageUploadTypeSelected("copy");
            this.dismiss();
        } else if (f.g(view, this.getBinding().closeButton)) {
            this.dismiss();
        }

    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = ImageUploadSheetBinding.inflate(inflater, container);
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommerceUtils.instance.applyDialogShowListener(this);
        // Needs the binding created in onCreateView.
        this.initPostActivityCreated();
    }

    /**
     * Null before onCreateView and after onDestroyView.
     */
    private final ImageUploadSheetBinding getBinding() {
        ImageUploadSheetBinding binding = this._binding;
        return binding;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        return dialog;
    }

    /**
     * Called with one of the three literals once per source tap; close sends nothing.
     */
    public interface ImageUploadTypeListener {
        void onImageUploadTypeSelected(@NotNull String uploadType);
    }
}
