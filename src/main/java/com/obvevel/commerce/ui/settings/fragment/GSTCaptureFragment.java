/*
 * Lets the user supply a GST document by camera photo, gallery image or file picker, then hands
 * the file to the crop or scanning screen. onCreateView binds the layout. onViewCreated stores the
 * NavController and calls initPostActivityCreated, which wires the controls to one click listener
 * and starts the camera after a permission check. Photos and picked files are stored as a File in
 * gstFile or pendingFile on the GSTPreferenceViewModel before navigating. Both fields are deleted
 * and cleared whenever this screen is set up again. Gallery and file picks share one result
 * launcher, so both return through onGalleryResult.
 */
package com.obvevel.commerce.ui.settings.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.FragmentGstCameraBinding;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.settings.preference.viewmodel.GSTPreferenceViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.FileUtils;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GSTCaptureFragment extends Hilt_GSTCaptureFragment {
    @NotNull
    public static final GSTCaptureFragment.Companion Companion = new GSTCaptureFragment.Companion();
    /**
     * Only the camera permission is required; allPermissionsGranted walks this array.
     */
    @NotNull
    private static final String[] REQUIRED_PERMISSIONS = new String[]{"android.permission.CAMERA"};
    @Nullable
    private FragmentGstCameraBinding _binding;
    public NavController navController;
    @Nullable
    private ImageCapture imageCapture;
    @NotNull
    private final View.OnClickListener onClickListener;
    public GSTPreferenceViewModel viewModel;
    @NotNull
    private String path = "/GSTCaptureFragment";
    @NotNull
    private final String pageName = "GSTCaptureFragment";
    @NotNull
    private final ActivityResultLauncher<Intent> galleryIntentListener;

    public GSTCaptureFragment() {
        onClickListener = view -> onViewClicked(this, view);
        // Registered in the constructor because the Activity Result API requires registration
        // before the fragment is created.
        galleryIntentListener = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onGalleryResult(this, result));
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater lIntentInflater, @Nullable ViewGroup vgGroupContainer, @Nullable Bundle bBundleSavedInstanceState) {
        View view = lIntentInflater.inflate(R.layout.fragment_gst_camera, vgGroupContainer, false);
        // Each lookup sets id first, so a missing view is named in the exception below, e.g. a
        // layout without tvFile throws with tvFile's resource name.
        int id = R.id.fabFile;
        FloatingActionButton fabFile = ViewBindings.findChildViewById(view, R.id.fabFile);
        if (fabFile != null) {
            id = R.id.fabGallery;
            FloatingActionButton fabGallery = ViewBindings.findChildViewById(view, R.id.fabGallery);
            if (fabGallery != null) {
                id = R.id.fabMenuGroup;
                Group fabMenuGroup = ViewBindings.findChildViewById(view, R.id.fabMenuGroup);
                if (fabMenuGroup != null) {
                    id = R.id.fabUpload;
                    FloatingActionButton fabUpload = ViewBindings.findChildViewById(view, R.id.fabUpload);
                    if (fabUpload != null) {
                        id = R.id.imgBackArrow;
                        AppCompatImageView imgBackArrow = ViewBindings.findChildViewById(view, R.id.imgBackArrow);
                        if (imgBackArrow != null) {
                            id = R.id.imgHelp;
                            AppCompatImageView imgHelp = ViewBindings.findChildViewById(view, R.id.imgHelp);
                            if (imgHelp != null) {
                                id = R.id.setTxtTitle;
                                AppCompatTextView setTxtTitle = ViewBindings.findChildViewById(view, R.id.setTxtTitle);
                                if (setTxtTitle != null) {
                                    id = R.id.takePicture;
                                    AppCompatImageView takePicture = ViewBindings.findChildViewById(view, R.id.takePicture);
                                    if (takePicture != null) {
                                        id = R.id.toolbarGst;
                                        Toolbar toolbarGst = ViewBindings.findChildViewById(view, R.id.toolbarGst);
                                        if (toolbarGst != null) {
                                            id = R.id.tvFile;
                                            AppCompatTextView tvFile = ViewBindings.findChildViewById(view, R.id.tvFile);
                                            if (tvFile != null) {
                                                id = R.id.tvGallery;
                                                AppCompatTextView tvGallery = ViewBindings.findChildViewById(view, R.id.tvGallery);
                                                if (tvGallery != null) {
                                                    id = R.id.txtUpload;
                                                    AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(view, R.id.txtUpload);
                                                    if (appCompatTextView != null) {
                                                        id = R.id.viewFinder;
                                                        PreviewView viewFinder = ViewBindings.findChildViewById(view, R.id.viewFinder);
                                                        if (viewFinder != null) {
                                                            // Reached only when every view looked up above was
                                                            // found.
                                                            this._binding = new FragmentGstCameraBinding((ConstraintLayout) view, fabFile, fabGallery, fabMenuGroup, fabUpload, imgBackArrow, imgHelp, takePicture, viewFinder);
                                                            return this.getBinding().root;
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

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a camera future completing later sees a null binding and binds nothing.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Stored before initPostActivityCreated so click handlers and capture callbacks can
        // navigate.
        this.setNavController(Navigation.findNavController(view));
        this.initPostActivityCreated();
    }

    // PDFs go straight to scanning, everything else goes to cropping first.
    private static final void onGalleryResult(GSTCaptureFragment fragment, ActivityResult result) {
        // -1 is Activity.RESULT_OK; cancelled picks and results without a Uri do nothing.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // Works on a local copy of the picked content; if the copy returns null,
                    // nothing is stored and there is no navigation.
                    File file = FileUtils.copyUriToTempFile(fragment.requireContext(), uri);
                    if (file == null) {
                        return;
                    }

                    String mimeType = FileUtils.getMimeType(file);
                    timber.log.Timber.d("Received file of type " + mimeType + " for " + uri);
                    if (ch.qos.logback.core.net.ssl.f.g(mimeType, "application/pdf")) {
                        // Kept on the view model; initPostActivityCreated deletes and clears it
                        // when this screen is set up again.
                        fragment.getViewModel().pendingFile = file;
                        fragment.getNavController().navigate(R.id.actionGSTCaptureFragmenttoGSTScanningFragment, null);
                    } else {
                        // Uses gstFile, the same field a camera photo fills before the crop
                        // screen.
                        fragment.getViewModel().gstFile = file;
                        fragment.getNavController().navigate(R.id.actionGSTCaptureFragmenttoGSTCropFragment, null);
                    }
                }
            }
        }
    }

    private final FragmentGstCameraBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final NavController getNavController() {
        // Returns null if called before onViewCreated sets the controller.
        NavController navController = this.navController;
        if (navController != null) {
            return navController;
        }
        return null;
    }

    public final void setNavController(@NotNull NavController navController) {
        this.navController = navController;
    }

    @NotNull
    public final GSTPreferenceViewModel getViewModel() {
        GSTPreferenceViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        // Returns null until setViewModel has been called.
        return null;
    }

    public final void setViewModel(@NotNull GSTPreferenceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    private final boolean allPermissionsGranted() {
        String[] string = REQUIRED_PERMISSIONS;
        int size = string.length;
        boolean granted;

        // Returns false at the first permission not granted; only if every entry is granted does
        // it return true.
        for (int j = 0; j < size; ++j) {
            String t = string[j];
            if (ContextCompat.checkSelfPermission(this.requireContext(), t) == PackageManager.PERMISSION_GRANTED) {
                granted = true;
            } else {
                granted = false;
            }

            if (!granted) {
                return false;
            }
        }

        return true;
    }

    private final void initViews() {
        FragmentGstCameraBinding bindingNoNull = this.getBinding();
        // All six controls share onClickListener, which dispatches in onViewClicked.
        bindingNoNull.imageFirst.setOnClickListener(this.onClickListener);
        bindingNoNull.imageSecond.setOnClickListener(this.onClickListener);
        bindingNoNull.fabThird.setOnClickListener(this.onClickListener);
        bindingNoNull.imageThird.setOnClickListener(this.onClickListener);
        bindingNoNull.fabSecond.setOnClickListener(this.onClickListener);
        bindingNoNull.fabFirst.setOnClickListener(this.onClickListener);
        // The camera starts after the views are wired, and binding it needs the preview view from
        // the binding.
        this.startCamera();
    }

    public static final void onViewClicked(GSTCaptureFragment fragment, View view) {
        FragmentGstCameraBinding binding = fragment.getBinding();
        // Branches are checked in order and only the first match acts.
        if (ch.qos.logback.core.net.ssl.f.g(view, binding.imageSecond)) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                // Starts FaqActivity with a null FAQ_ORDER_ID extra; nothing happens if the
                // fragment has no activity.
                Intent intent = androidx.appcompat.app.a.a(activity, FaqActivity.class, "FAQ_CATEGORY", null);
                intent.putExtra("FAQ_ORDER_ID", (String) null);
                activity.startActivity(intent);
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.imageFirst)) {
            ComponentActivity activity = fragment.getActivity();
            if (activity != null) {
                // The back arrow uses the activity's back handling, so SettingsActivity's
                // destination checks apply.
                activity.onBackPressed();
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.fabThird)) {
            View upload = binding.fabThird;
            // The selection state flips on every tap and then decides the icon and menu
            // visibility.
            upload.setSelected(!upload.isSelected());
            // Toggles the file/gallery menu.
            if (binding.fabThird.isSelected()) {
                binding.fabThird.setImageResource(R.drawable.ic_cross_white);
                binding.fabMenuGroup.setVisibility(View.VISIBLE);
            } else {
                binding.fabThird.setImageResource(R.drawable.ic_upload);
                // INVISIBLE hides the file and gallery buttons but keeps their layout space.
                binding.fabMenuGroup.setVisibility(View.INVISIBLE);
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.imageThird)) {
            fragment.takePhoto();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.fabSecond)) {
            fragment.openGallery();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, binding.fabFirst)) {
            fragment.openFiles();
        }
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void initPostActivityCreated() {
        // Shares the fragment's SvBaseViewModel with the view model as its loader.
        this.getViewModel().loader = this.getSvBaseViewModel();
        this.initViews();
        // Deletes files left from an earlier visit and then clears both fields; without this,
        // onImageSaved would discard every new photo because gstFile would still be set.
        File gstFile = this.getViewModel().gstFile;
        if (gstFile != null) {
            gstFile.delete();
        }

        File pendingFile = this.getViewModel().pendingFile;
        if (pendingFile != null) {
            pendingFile.delete();
        }

        this.getViewModel().gstFile = null;
        this.getViewModel().pendingFile = null;
    }

    private final void startCamera() {
        // Without camera permission, the fragment shows a toast and pops the parent back stack
        // instead of opening the camera.
        if (!this.allPermissionsGranted()) {
            Looper.getMainLooper();
            Toast.makeText(SolvApplication.appContext, R.string.cameera_permission_needed, Toast.LENGTH_SHORT).show();
            this.getParentFragmentManager().popBackStack();
            return;
        }

        Context context = this.requireContext();
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(context);
        // Binding waits for the provider future and runs on the main executor.
        Runnable runnable = () -> bindCameraUseCases(future, this);
        Executor executor = ContextCompat.getMainExecutor(this.requireContext());
        future.addListener(runnable, executor);
    }

    public static void handleCameraReady(ListenableFuture cameraProviderFuture, GSTCaptureFragment fragment) {
        // Public route into the same binding step that startCamera's listener uses.
        bindCameraUseCases(cameraProviderFuture, fragment);
    }

    private static final void bindCameraUseCases(
            ListenableFuture cameraProviderFuture,
            GSTCaptureFragment fragment
    ) {
        // The future can complete after onDestroy has cleared the binding; in that case nothing is
        // bound.
        if (fragment.getBinding() == null) {
            return;
        }

        try {
            FragmentGstCameraBinding bindingNoNull;
            // The listener runs only after the future is done, so get() returns without blocking;
            // its checked exceptions are rethrown unchecked through sneakyThrow.
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider)cameraProviderFuture.get();
            Preview preview = (new Preview.Builder()).build();
            bindingNoNull = fragment.getBinding();
            preview.setSurfaceProvider(bindingNoNull.previewView.getSurfaceProvider());
            // Stored on the fragment so takePhoto can use it.
            fragment.imageCapture = (new ImageCapture.Builder()).build();
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;

            try {
                // Removes use cases from any earlier bind before binding this view's preview and
                // capture.
                cameraProvider.unbindAll();
                LifecycleOwner owner = fragment.getViewLifecycleOwner();
                // Tied to the view's lifecycle, so the camera stops when the view is destroyed.
                cameraProvider.bindToLifecycle(owner, cameraSelector, preview, fragment.imageCapture);
            } catch (Exception exc) {
                // A binding failure is only logged and the screen stays open.
                timber.log.Timber.e(exc, "Use case binding failed");
            }

        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }

    }

    private final void openFiles() {
        String[] mimeTypes = {"application/pdf", "image/*"};
        HashMap properties = new HashMap();
        String analyticsId = "kyc_doc_open_files";
        AnalyticsEvent _analyticEvent = new AnalyticsEvent("Onboarding", analyticsId, properties, analyticsId, null, null, null, false, null, 1008);
        AnalyticsTracker2.instance.trackAnalyticsEvent(_analyticEvent);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("*/*");
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        intent.addCategory("android.intent.category.OPENABLE");
        // The result returns through onGalleryResult, which is why that method branches on PDFs.
        this.galleryIntentListener.launch(intent);
    }

    private final void openGallery() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        // The first intent is replaced on both branches; the PICK_IMAGES action opens the system
        // photo picker, otherwise GET_CONTENT is limited to openable images.
        if (CommerceUtils.INSTANCE.isAndroid14OrLater()) {
            intent = new Intent("android.provider.action.PICK_IMAGES");
            String mimeType = "image/*";
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{mimeType});
        } else {
            intent = new Intent("android.intent.action.GET_CONTENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("image/*");
        }

        HashMap properties = new HashMap();
        String analyticsId = "gst_input_tax_doc_open_gallery";
        AnalyticsEvent _analyticEvent = new AnalyticsEvent("Onboarding", analyticsId, properties, analyticsId, null, null, null, false, null, 1008);
        AnalyticsTracker2.instance.trackAnalyticsEvent(_analyticEvent);
        this.galleryIntentListener.launch(intent);
    }

    private final void takePhoto() {
        ImageCapture imageCapture = this.imageCapture;
        // Ignored until bindCameraUseCases has built the capture use case.
        if (imageCapture == null) {
            return;
        }

        // Saved in the app's private files directory under the current time in milliseconds, e.g.
        // 1234.jpg at millisecond 1234.
        File photoFile = new File(this.requireContext().getFilesDir().getPath(), System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions outputOptions = (new ImageCapture.OutputFileOptions.Builder(photoFile)).build();
        HashMap properties = new HashMap();
        String analyticsId = "gst_input_tax_doc_take_photo";
        AnalyticsEvent _analyticEvent = new AnalyticsEvent("Onboarding", analyticsId, properties, analyticsId, null, null, null, false, null, 1008);
        AnalyticsTracker2.instance.trackAnalyticsEvent(_analyticEvent);

        // Callbacks run on the main executor, so the toast and navigation happen on the UI thread.
        imageCapture.takePicture(outputOptions,
                ContextCompat.getMainExecutor(this.requireContext()),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public final void onError(@NotNull ImageCaptureException exception) {
                        Looper.getMainLooper();
                        Toast.makeText(SolvApplication.appContext, "Capture failed. Please try again", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public final void onImageSaved(@NotNull ImageCapture.OutputFileResults outputFileResults) {
                        // If gstFile is already set, a capture that finishes after another was
                        // accepted is deleted, so it neither replaces that file nor navigates a
                        // second time.
                        if (GSTCaptureFragment.this.getViewModel().gstFile != null) {
                            photoFile.delete();
                            return;
                        }
                        // Stored before navigating to crop, the same route gallery images take.
                        GSTCaptureFragment.this.getViewModel().gstFile = photoFile;
                        GSTCaptureFragment.this.getNavController().navigate(R.id.actionGSTCaptureFragmenttoGSTCropFragment, null);
                    }
                });
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    // Rethrows checked exceptions from the camera future without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so a checked
        // Throwable passes through undeclared; the return type only lets callers write throw.
        throw (T) thrown;
    }

    public static final class Companion {
    }
}
