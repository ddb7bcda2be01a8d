/*
 * Bottom sheet offering camera, gallery and, when isShowCopyOption is true, copy as image sources,
 * plus a close button. The sheet is itself the click listener for all four views. onClick passes
 * the matching source string to the ImageUploadTypeListener and dismisses, while close only
 * dismisses. Views are wired from onViewCreated after applyDialogShowListener runs, and the
 * binding is cleared in onDestroyView.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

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

public final class ImageUploadBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    @NotNull
    private final ImageUploadTypeListener uploadTypeSelectListener;

    private final boolean isShowCopyOption;

    @Nullable
    private ImageUploadSheetBinding binding;

    public ImageUploadBottomSheet(@NotNull ImageUploadTypeListener uploadTypeSelectListener, boolean isShowCopyOption) {
        this.uploadTypeSelectListener = uploadTypeSelectListener;
        this.isShowCopyOption = isShowCopyOption;
    }

    private final ImageUploadSheetBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ImageUploadSheetBinding inflate = ImageUploadSheetBinding.inflate(inflater,container);
        this.binding = inflate;
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is destroyed means getBinding returns null from here
        // on.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommerceUtils.INSTANCE.applyDialogShowListener(this);
        this.initPostActivityCreated();
    }

    public final void initPostActivityCreated() {
        ImageUploadSheetBinding binding = this.getBinding();
        binding.cameraLabel.setOnClickListener( this);
        binding.galleryLabel.setOnClickListener( this);
        binding.copyLabel.setOnClickListener( this);
        binding.closeButton.setOnClickListener( this);
        // This only ever makes the copy group visible; when the flag is false the group keeps
        // whatever visibility the layout gives it.
        if (this.isShowCopyOption) {
            binding.copyGroup.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(this.requireContext(), this.getTheme());
    }

    @Override
    public void onClick(@Nullable View v) {
        // Each branch tests the clicked view with f.g against one bound view; if none holds,
        // nothing happens.
        if (f.g(v, this.getBinding().cameraLabel)) {
            this.uploadTypeSelectListener.onImageUploadTypeSelected("camera");
            // The listener runs before dismiss, so it is called while the sheet is still showing.
            this.dismiss();
        } else if (f.g(v, this.getBinding().galleryLabel)) {
            this.uploadTypeSelectListener.onImageUploadTypeSelected("gallery");
            this.dismiss();
        } else if (f.g(v, this.getBinding().copyLabel)) {
            this.uploadTypeSelectListener.onImageUploadTypeSelected("copy");
            this.dismiss();
        } else if (f.g(v, this.getBinding().closeButton)) {
            // Close dismisses without calling the listener, so no source is chosen.
            this.dismiss();
        }

    }

    /**
     * uploadType is one of the three fixed strings onClick sends: camera, gallery or copy.
     */
    public interface ImageUploadTypeListener {
        void onImageUploadTypeSelected(@NotNull String uploadType);
    }
}
