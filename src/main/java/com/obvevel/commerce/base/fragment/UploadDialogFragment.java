/*
 * Bottom-sheet dialog that lets the user pick a camera or gallery source for an upload. When its
 * view is created, it fills the title and description text, asks the host SvBaseActivity for
 * camera and image permissions, and hooks one shared click listener to three icons. A chosen
 * source dismisses the sheet, reports requestCode, the CAMERA or GALLERY constant and the title to
 * itemClickListener, and logs a button click. A denied permission dismisses the sheet, first
 * offering a settings shortcut when the system gives no rationale. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.base.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.activity.SvBaseActivity;
import com.obvevel.commerce.callback.PermissionCallback;
import com.obvevel.commerce.databinding.DetailRowBinding;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.UiResourcesKt;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import java.util.ArrayList;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UploadDialogFragment extends BottomSheetDialogFragment {
    @NotNull
    public static final String CAMERA = "CAMERA";
    @NotNull
    public static final String GALLERY = "GALLERY";
    public static final int REQUEST_CODE_IMAGE = 1;
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding hands it out unchecked, so
     * touching views outside that window throws.
     */
    @Nullable
    private DetailRowBinding binding;
    /**
     * One instance, shared by all three icons wired in initPostActivityCreated.
     */
    @NotNull
    private final View.OnClickListener clickListener = new com.payu.commonui.view.customViews.ScreenClickListener(this, 8);
    @NotNull
    private String description;
    @Nullable
    private ItemClickListener itemClickListener;
    /**
     * Handles denial only; a grant leaves the sheet open for a choice.
     */
    @NotNull
    private final PermissionCallback myPermissionResultListener = new PermissionCallback() {
        @Override
        public final void onPermissionDenied(@NotNull Activity activity, @NotNull String permission) {
            View view = activity.findViewById(android.R.id.content);
            // The settings snackbar needs the fragment still added and a content view, and is
            // shown only when the system says no rationale should be shown, pointing the user at
            // app settings. The sheet is dismissed after any denial.
            if (UploadDialogFragment.this.isAdded() && view != null
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                BaseTransientBottomBar bar = SnackbarHelper.builder.createErrorWithAction(view,
                        activity.getString(R.string.permission_settings), 0,
                        UploadDialogFragment.this.getString(R.string.open), true,
                        new SettingsRedirectListener(activity));
                if (bar != null) {
                    bar.show();
                }
            }
            UploadDialogFragment.this.dismiss();
        }

        @Override
        public final void onPermissionGranted() {
        }
    };
    /**
     * Stays -1 unless setRequestCode is called, and is passed back unchanged with each selection.
     */
    private int requestCode = -1;
    @NotNull
    private String title;

    @NotNull
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }

    public interface ItemClickListener {
        void onItemSelected(int requestCode, @NotNull String source, @Nullable String title);
    }

    public UploadDialogFragment() {
        // Defaults come from localized strings. setTitle and setDescription replace them, but they
        // must run before the view is created to appear on screen, since the text is set only in
        // initPostActivityCreated.
        this.title = UiResourcesKt.getLocalizedString(R.string.upload_docs_title);
        this.description = UiResourcesKt.getLocalizedString(R.string.upload_document);
    }

    private final DetailRowBinding getBinding() {
        return this.binding;
    }

    /**
     * The sheet is dismissed first for every click. When f.g holds for iconThree the listener gets
     * GALLERY, and when it holds for iconOne it gets CAMERA; each is followed by an analytics
     * click. A view matching neither check only dismisses.
     */
    private static final void onOptionClick(UploadDialogFragment fragment, View view) {
        fragment.dismiss();
        if (f.g(view, fragment.getBinding().iconThree)) {
            ItemClickListener itemClickListener = fragment.itemClickListener;
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(fragment.requestCode, GALLERY, fragment.title);
            }
            AnalyticsTracker2.trackButtonClick("Upload Gallery");
        } else if (f.g(view, fragment.getBinding().iconOne)) {
            ItemClickListener itemClickListener = fragment.itemClickListener;
            if (itemClickListener != null) {
                itemClickListener.onItemSelected(fragment.requestCode, CAMERA, fragment.title);
            }
            AnalyticsTracker2.trackButtonClick("Upload Camera");
        }
    }

    /**
     * Public static entry to the private onOptionClick handler.
     */
    public static void dispatchClick(UploadDialogFragment fragment, View view) {
        onOptionClick(fragment, view);
    }

    public final void initPostActivityCreated() {
        getBinding().valueText.setText(this.title);
        getBinding().labelText.setText(this.description);
        FragmentActivity activity = getActivity();
        SvBaseActivity svBaseActivity = activity instanceof SvBaseActivity ? (SvBaseActivity) activity : null;
        if (svBaseActivity != null) {
            CommerceUtils commerceUtils = CommerceUtils.instance;
            // When isAndroid14OrLater holds, only CAMERA is requested. When only
            // isAndroid13OrLater holds, READ_MEDIA_IMAGES is added. Otherwise read and write
            // external storage are added. The request is skipped when the host is not a
            // SvBaseActivity.
            svBaseActivity.requestPermissions(new ArrayList<>(kotlin.collections.ArraysKt.toList(commerceUtils.isAndroid14OrLater() ? new String[]{"android.permission.CAMERA"} : commerceUtils.isAndroid13OrLater() ? new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"} : new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})), this.myPermissionResultListener);
        }
        DetailRowBinding binding2 = getBinding();
        binding2.iconThree.setOnClickListener(this.clickListener);
        binding2.iconOne.setOnClickListener(this.clickListener);
        binding2.iconTwo.setOnClickListener(this.clickListener);
    }

    @Override
    @Nullable
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.bottomsheet_action_upload, viewGroup, false);
        // id always holds the id being looked up, so the exception names the first missing child.
        int id = R.id.cameraImg;
        AppCompatImageView cameraImg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cameraImg);
        if (cameraImg != null) {
            id = R.id.camera_text;
            // camera_text, camera_view, gallery_text, gallery_view and view are only checked for
            // presence; the binding keeps the root and five children.
            if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.camera_text) != null) {
                id = R.id.camera_view;
                if ((CardView) ViewBindings.findChildViewById(view, R.id.camera_view) != null) {
                    id = R.id.galleryImg;
                    AppCompatImageView galleryImg = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.galleryImg);
                    if (galleryImg != null) {
                        id = R.id.gallery_text;
                        if ((MaterialTextView) ViewBindings.findChildViewById(view, R.id.gallery_text) != null) {
                            id = R.id.gallery_view;
                            if ((CardView) ViewBindings.findChildViewById(view, R.id.gallery_view) != null) {
                                id = R.id.imgClose;
                                AppCompatImageView imgClose = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.imgClose);
                                if (imgClose != null) {
                                    id = R.id.textHint;
                                    MaterialTextView textHint = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.textHint);
                                    if (textHint != null) {
                                        id = R.id.uploadTitleText;
                                        MaterialTextView uploadTitleText = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.uploadTitleText);
                                        if (uploadTitleText != null) {
                                            id = R.id.view;
                                            if (ViewBindings.findChildViewById(view, R.id.view) != null) {
                                                this.binding = new DetailRowBinding((LinearLayout) view, cameraImg, galleryImg, imgClose, textHint, uploadTitleText);
                                                return getBinding().getRoot();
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the old view hierarchy go; getBinding returns null until
        // onCreateView runs again.
        this.binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs on every view creation, so each showing re-requests permissions and rebinds the
        // listeners.
        initPostActivityCreated();
    }

    @NotNull
    public final String getDescription() {
        return this.description;
    }

    @Nullable
    public final ItemClickListener getItemClickListener() {
        return this.itemClickListener;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        // Passing getTheme applies BottomSheetDialogTheme to the dialog.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    public final void setDescription(@NotNull String value) {
        this.description = value;
    }

    /**
     * Without a listener, selections still dismiss the sheet and log analytics but report nothing.
     */
    public final void setItemClickListener(@Nullable ItemClickListener itemClickListener2) {
        this.itemClickListener = itemClickListener2;
    }

    public final void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * The title is also the value reported with each selection.
     */
    public final void setTitle(@NotNull String value) {
        this.title = value;
    }
}
