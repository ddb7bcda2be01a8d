/*
 * Bottom sheet that offers two options and reports the choice as an int, then dismisses. The first
 * pair of views reports 1, or 2 when type is 2, and the second pair reports 0. When the view is
 * created, initViews asks the host activity for camera and media permissions chosen by platform
 * version, provided that activity is an SvBaseActivity. It then wires all four views to one shared
 * click listener and, for type 2, relabels the first option with the record text and a video
 * camera icon. A denied permission dismisses the sheet; before that, if the system will not show a
 * rationale, a snackbar appears whose action opens the app's settings page.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.SvBaseActivity;
import com.obvevel.commerce.callback.PermissionCallback;
import com.obvevel.commerce.databinding.ImageTextPairBinding;
import com.obvevel.commerce.ui.order.OrderClickListener;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChooseFileBottomSheet extends BottomSheetDialogFragment {
    @NotNull
    private final PermissionCallback myPermissionResultListener = new PermissionCallback() {
        @Override
        public void onPermissionDenied(@NotNull Activity activity, @NotNull String permission) {
            final View view = activity.findViewById(android.R.id.content);
            // isAdded guards the fragment's getString call. The snackbar is shown only when
            // shouldShowRequestPermissionRationale is false, which is the case after the user has
            // chosen not to be asked again.
            if (ChooseFileBottomSheet.this.isAdded() && view != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                // The snackbar's action is handled by AppSettingsSnackbarListener, which opens the
                // system settings page for the package.
                final BaseTransientBottomBar snackbar = SnackbarHelper.INSTANCE.createSnackbar(view, activity.getString(
                        R.string.permission_settings), 0, ChooseFileBottomSheet.this.getString(R.string.open), true, new AppSettingsSnackbarListener(activity));
                if (snackbar != null) {
                    snackbar.show();
                }
            }

            dismiss();
        }

        @Override
        public void onPermissionGranted() {
        }
    };
    /**
     * Shared by all four option views; handleClick works out which one was tapped.
     */
    @NotNull
    private final View.OnClickListener onClickListener = new OrderClickListener(this, 3);
    @Nullable
    private ChooseFileBottomSheet.TypeSelectListener buttonClickListener;
    /**
     * Stays 1 unless setParams or setType changes it. Only the value 2 changes the label and the
     * reported value; any other number behaves like 1.
     */
    private int type = 1;
    @Nullable
    private ImageTextPairBinding binding;

    private final void initViews() {
        FragmentActivity activity = getActivity();
        SvBaseActivity castActivity;
        // Permissions are requested only under an SvBaseActivity host. Under any other activity
        // the views are still wired, but nothing is requested.
        if (activity instanceof SvBaseActivity) {
            castActivity = (SvBaseActivity)activity;
        } else {
            castActivity = null;
        }

        SvBaseActivity baseActivity = castActivity;
        if (baseActivity != null) {
            CommerceUtils utils = CommerceUtils.INSTANCE;
            // Requested permissions depend on the platform version
            String[] permissions;
            // Android 14 and later asks only for camera and audio. Android 13 adds media read
            // permissions for video and images. Older versions ask for camera plus external
            // storage read and write.
            if (utils.isAndroid14OrLater()) {
                permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
            } else if (utils.isAndroid13()) {
                permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
            } else {
                permissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            }

            // The array is copied into a new ArrayList before being passed along with the callback
            // that handles denial.
            baseActivity.requestPermissions(new ArrayList<>(java.util.Arrays.asList(permissions)), this.myPermissionResultListener);
        }

        final ImageTextPairBinding dialogBinding = getDialogBinding();
        dialogBinding.titleText.setOnClickListener(this.onClickListener);
        dialogBinding.imageLeft.setOnClickListener(onClickListener);
        dialogBinding.subtitleText.setOnClickListener(onClickListener);
        dialogBinding.imageRight.setOnClickListener(onClickListener);

        // For any other type the first option keeps the text and icon from the layout.
        if (type == 2) {
            dialogBinding.titleText.setText(getString(R.string.record));
            dialogBinding.imageLeft.setImageDrawable(ContextCompat.getDrawable(dialogBinding.imageLeft.getContext(), R.drawable.videocam));
        }
    }

    /**
     * Taps on the first pair report 2 when type is 2 and 1 otherwise, and taps on the second pair
     * report 0. Both paths dismiss the sheet even when no listener is set, and clicks from any
     * other view do nothing.
     */
    private static final void handleClick(final ChooseFileBottomSheet sheet, final View view) {
        final ImageTextPairBinding dialogBinding = sheet.getDialogBinding();
        if (!ch.qos.logback.core.net.ssl.f.g(view, dialogBinding.titleText) && !ch.qos.logback.core.net.ssl.f.g(view, dialogBinding.imageLeft)) {
            if (ch.qos.logback.core.net.ssl.f.g(view, dialogBinding.subtitleText) || ch.qos.logback.core.net.ssl.f.g(view, dialogBinding.imageRight)) {
                if (sheet.buttonClickListener != null) {
                    sheet.buttonClickListener.onTypeSelected(0);
                }

                sheet.dismiss();
            }
        } else {
            if (sheet.type == 2) {
                if (sheet.buttonClickListener != null) {
                    sheet.buttonClickListener.onTypeSelected(2);
                }
            } else if (sheet.buttonClickListener != null) {
                sheet.buttonClickListener.onTypeSelected(1);
            }

            sheet.dismiss();
        }
    }

    // Entry point used by the shared click listener
    public static void dispatchClick(ChooseFileBottomSheet sheet, View view) {
        handleClick(sheet, view);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // greyLine is only checked for presence. Each later child is checked in turn, and
        // missingId names the first one absent.
        View root = inflater.inflate(R.layout.layout_upload_file_bottom_sheet, container, false);
        int missingId = R.id.greyLine;
        if (ViewBindings.findChildViewById(root, R.id.greyLine) != null) {
            missingId = R.id.imageCamera;
            AppCompatImageView imageCamera = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageCamera);
            if (imageCamera != null) {
                missingId = R.id.imageGallery;
                AppCompatImageView imageGallery = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imageGallery);
                if (imageGallery != null) {
                    missingId = R.id.textCamera;
                    MaterialTextView textCamera = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textCamera);
                    if (textCamera != null) {
                        missingId = R.id.textGallery;
                        MaterialTextView textGallery = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textGallery);
                        if (textGallery != null) {
                            // The binding keeps the root and the four option views; these are the
                            // views initViews wires up.
                            binding = new ImageTextPairBinding((ConstraintLayout) root, imageCamera, imageGallery, textCamera, textGallery);
                            return getDialogBinding().rootView;
                        }
                    }
                }
            }
        }

        String name = root.getResources().getResourceName(missingId);
        // A missing required view fails creation here rather than leaving a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    /**
     * Stores the same field as setType. Set it before the sheet is shown: initViews reads it once
     * in onViewCreated, while handleClick reads it again on each tap.
     */
    public final void setParams(int type) {
        this.type = type;
    }

    private final ImageTextPairBinding getDialogBinding() {
        return binding;
    }

    @Nullable
    public final ChooseFileBottomSheet.TypeSelectListener getButtonClickListener() {
        return buttonClickListener;
    }

    /**
     * Optional; with no listener the choice is dropped, but the sheet still dismisses.
     */
    public final void setButtonClickListener(@Nullable ChooseFileBottomSheet.TypeSelectListener listener) {
        buttonClickListener = listener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached when the dialog is built.
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        return dialog;
    }

    public final int getType() {
        return type;
    }

    public final void setType(int type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; getDialogBinding returns null from here on.
        binding = null;
    }

    /**
     * Receives 0 for the second option and 1 or 2 for the first, depending on type.
     */
    public interface TypeSelectListener {
        void onTypeSelected(int type);
    }
}
