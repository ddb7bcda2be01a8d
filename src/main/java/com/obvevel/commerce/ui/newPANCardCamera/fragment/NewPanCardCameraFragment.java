/*
 * Runs a document camera screen. The user can capture a photo with the back camera or pick an
 * image or PDF, and the result is handed on to a crop or scanning screen. onViewCreated reads the
 * arguments, registers the permission launchers, clears old files in the shared view model, shows
 * the guideline popup, starts the camera or requests permission, and wires the buttons. A capture
 * or pick stores its file in the view model's panFile or tempFile before navigating. The same
 * three arguments (source screen, media type, onboarding flag) go with every navigation. takePhoto
 * needs the ImageCapture that camera binding creates.
 */
package com.obvevel.commerce.ui.newPANCardCamera.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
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
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.CameraPreviewBinding;
import com.obvevel.commerce.ui.newPANCardCamera.NewPanCardCameraActivity;
import com.obvevel.commerce.ui.newPANCardCamera.viewmodel.NewPanCardUploadViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.FileUtils;
import com.obvevel.commerce.utils.analytics.ActivityHolder;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewPanCardCameraFragment extends Hilt_NewPanCardCameraFragment {

    @NotNull
    public static final Companion Companion = new Companion();

    @NotNull
    private static final String CAMERA_PERMISSION = Manifest.permission.CAMERA;
    /**
     * Fixed when the class loads: Android 13 and later grant image access through
     * READ_MEDIA_IMAGES, and earlier versions through READ_EXTERNAL_STORAGE.
     */
    @NotNull
    private static final String MEDIA_PERMISSION = CommerceUtils.instance.isAndroid13OrLater()
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;

    /**
     * Set in onViewCreated from the fragment's view; both the capture callback and the picker
     * result navigate with it.
     */
    private NavController navController;
    @Nullable
    private CameraPreviewBinding _binding;

    /**
     * Shared with later screens through panFile, tempFile and loadingState; set through
     * setViewModel.
     */
    public NewPanCardUploadViewModel viewModel;
    /**
     * Null until bindCameraUseCasesInternal runs after the provider future completes; while it is
     * null, takePhoto returns without capturing.
     */
    @Nullable
    private ImageCapture imageCapture;
    /**
     * Assigned in setupPermissionLaunchers; the result goes to processCameraPermissionResult.
     */
    private ActivityResultLauncher<String> requestCameraPermission;
    /**
     * Its result goes to processMediaPermissionResult, which opens the image picker when
     * permission is granted.
     */
    private ActivityResultLauncher<String> requestMediaPermission;
    private ActivityResultLauncher<Intent> galleryIntentLauncher;

    @NotNull
    private final String pageName = "NewPanCardCameraFragment";

    /**
     * Replaced by the FROM_SCREEN argument when present, and forwarded unchanged to the next
     * screen.
     */
    @NotNull
    private String fromScreen = "FROM_MY_DOCUMENTS_PAN";
    /**
     * "photo" after a camera capture and "gallery" after any picked file, including those from
     * openFiles; set just before each navigation.
     */
    @NotNull
    private String mediaType = "photo";
    /**
     * Read from the arguments, false when absent, and forwarded with every navigation.
     */
    private boolean firstTimePanUploadFromOnboarding = false;

    /**
     * Order matters here. setupViewmodel deletes leftover files before any new capture can store
     * one. requestCameraPermission must already be registered, because it is launched here when
     * permission is missing.
     */
    private void initPostActivityCreated() {
        if (isAdded() && getActivity() != null) {
            AnalyticsTracker.INSTANCE.trackDocumentPage(new ActivityHolder(requireActivity()), "Pancard");
        }
        setupViewmodel();
        FragmentActivity activity = requireActivity();
        NewPanCardCameraActivity panCardActivity = null;
        // The popup is shown only when the host is NewPanCardCameraActivity; any other host skips
        // it.
        if (activity instanceof NewPanCardCameraActivity) {
            panCardActivity = (NewPanCardCameraActivity) activity;
        }
        if (panCardActivity != null) {
            panCardActivity.showGuidelinePopup();
        }

        // With permission the camera starts at once; otherwise the request result decides through
        // processCameraPermissionResult.
        if (isCameraPermissionGranted()) {
            startCamera();
        } else {
            ActivityResultLauncher<String> launcher = requestCameraPermission;
            if (launcher != null) {
                launcher.launch(CAMERA_PERMISSION);
            }
        }
        initViews();
    }

    private void initViews() {
        CameraPreviewBinding binding = getBinding();
        // All six buttons share one listener, and processButtonClick works out which one was
        // tapped.
        binding.frontIcon.setOnClickListener(onClickListener);
        binding.backIcon.setOnClickListener(onClickListener);
        binding.flashButton.setOnClickListener(onClickListener);
        binding.flipIcon.setOnClickListener(onClickListener);
        binding.captureButton.setOnClickListener(onClickListener);
        binding.addButton.setOnClickListener(onClickListener);
    }

    private boolean isCameraPermissionGranted() {
        int result = ContextCompat.checkSelfPermission(requireContext(), CAMERA_PERMISSION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isMediaPermissionGranted() {
        int result = ContextCompat.checkSelfPermission(requireContext(), MEDIA_PERMISSION);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    @NotNull
    private final View.OnClickListener onClickListener = view -> processButtonClick(this, view);

    /**
     * Compares the clicked view with each bound button in turn through f.g; the first branch whose
     * check passes runs, and a view passing none does nothing.
     */
    public static void processButtonClick(NewPanCardCameraFragment newPanCardCameraFragment, View view) {
        CameraPreviewBinding binding = newPanCardCameraFragment.getBinding();

        if (f.g(view, binding.backIcon)) {
            FragmentActivity requireActivity = newPanCardCameraFragment.requireActivity();
            NewPanCardCameraActivity panCardActivity = null;
            if (requireActivity instanceof NewPanCardCameraActivity) {
                panCardActivity = (NewPanCardCameraActivity) requireActivity;
            }
            if (panCardActivity != null) {
                panCardActivity.showGuidelinePopup();
            }
        } else if (f.g(view, binding.frontIcon)) {
            ComponentActivity componentActivity = newPanCardCameraFragment.getActivity();
            if (componentActivity != null) {
                componentActivity.onBackPressed();
            }
        } else if (f.g(view, binding.flashButton)) {
            // Flips the selected state first, then sets icon and overlay from the new state.
            // Selected shows ic_cross_white and the overlay group; unselected shows ic_upload and
            // makes the overlay INVISIBLE, which keeps its layout space.
            View flashBtn = binding.flashButton;
            flashBtn.setSelected(!flashBtn.isSelected());

            if (binding.flashButton.isSelected()) {
                binding.flashButton.setImageResource(R.drawable.ic_cross_white);
                binding.overlayGroup.setVisibility(View.VISIBLE);
            } else {
                binding.flashButton.setImageResource(R.drawable.ic_upload);
                binding.overlayGroup.setVisibility(View.INVISIBLE);
            }
        } else if (f.g(view, binding.flipIcon)) {
            newPanCardCameraFragment.takePhoto();
        } else if (f.g(view, binding.captureButton)) {
            newPanCardCameraFragment.openGallery();
        } else if (f.g(view, binding.addButton)) {
            newPanCardCameraFragment.openFiles();
        }
    }

    private void openFiles() {
        String[] mimeTypes = {"application/pdf", "image/*"};

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntentListener.launch(intent);
    }

    /**
     * On Android 14 and later the system photo picker opens without asking for permission. Older
     * versions open the picker directly only if media permission is held; otherwise permission is
     * requested first.
     */
    private void openGallery() {

        CommerceUtils instance = CommerceUtils.instance;
        boolean isAndroid14OrLater = instance.isAndroid14OrLater();

        if (isAndroid14OrLater) {
            String[] imageMimeTypes = new String[1];
            imageMimeTypes[0] = "image/*";
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.putExtra(Intent.EXTRA_MIME_TYPES, imageMimeTypes);
            galleryIntentListener.launch(intent);
        } else if (isMediaPermissionGranted()) {
            openGalleryInternal();
        } else {
            ActivityResultLauncher<String> launcher = requestMediaPermission;
            ActivityResultLauncher<String> obtainedLauncher = launcher == null ? null : launcher;
            obtainedLauncher.launch(MEDIA_PERMISSION);
        }
    }

    private void openGalleryInternal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntentListener.launch(intent);
    }

    /**
     * Each launcher passes the granted flag to its static handler together with this fragment.
     */
    private void setupPermissionLaunchers() {
        requestCameraPermission = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(),
                isGranted -> processCameraPermissionResult(this, isGranted));

        requestMediaPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> processMediaPermissionResult(this, isGranted));
    }

    /**
     * A denial shows a short toast (duration 0 is LENGTH_SHORT) using the application context,
     * then pops the parent back stack to leave this screen.
     */
    private static void processCameraPermissionResult(NewPanCardCameraFragment newPanCardCameraFragment, Boolean isGranted) {
        if (isGranted) {
            newPanCardCameraFragment.startCamera();
        } else {
            Looper.getMainLooper();
            Context context = SolvApplication.appContext;
            int resId = R.string.cameera_permission_needed;
            int duration = 0;
            Toast.makeText(context, resId, duration).show();
            newPanCardCameraFragment.getParentFragmentManager().popBackStack();
        }
    }

    /**
     * A denial only shows a toast, so the user stays on the camera screen and can still capture.
     */
    private static void processMediaPermissionResult(NewPanCardCameraFragment newPanCardCameraFragment, Boolean isGranted) {
        if (isGranted) {
            newPanCardCameraFragment.openGalleryInternal();
        } else {
            Looper.getMainLooper();
            Toast.makeText(SolvApplication.appContext, R.string.permission_settings, 0).show();
        }
    }

    /**
     * Deletes files left from an earlier pass and nulls both references, so later screens do not
     * see a stale file; the delete results are not checked.
     */
    private void setupViewmodel() {
        // loadingState becomes the same object that setLoading is called on before navigating to
        // the crop screen.
        getViewModel().loadingState = getSvBaseViewModel();
        File fileTemp = getViewModel().panFile;
        if (fileTemp != null) {
            fileTemp.delete();
        }

        File tempFileTemp = getViewModel().tempFile;
        if (tempFileTemp != null) {
            tempFileTemp.delete();
        }

        getViewModel().panFile = null;
        getViewModel().tempFile = null;
    }

    /**
     * Rechecks permission so a caller without it gets the toast and back-stack pop instead of a
     * camera error.
     */
    private void startCamera() {
        if (!isCameraPermissionGranted()) {
            Looper.getMainLooper();
            int duration = 0;
            Toast.makeText(SolvApplication.appContext, R.string.cameera_permission_needed, duration).show();
            getParentFragmentManager().popBackStack();
            return;
        }
        // The provider arrives asynchronously, and binding runs on the main executor once the
        // future completes.
        ListenableFuture
                <ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        Runnable runnable = () -> bindCameraUseCasesInternal(future, this);
        future.addListener(runnable, ContextCompat.getMainExecutor(requireContext()));
    }

    /**
     * future.get does not wait here because listeners run only after completion. Any failure it
     * reports is rethrown unchanged through rethrowUnchecked.
     */
    private static void bindCameraUseCasesInternal(ListenableFuture future, NewPanCardCameraFragment newPanCardCameraFragment) {
        ProcessCameraProvider process = null;
        try {
            process = (ProcessCameraProvider) future.get();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }

        Preview build = new Preview.Builder().build();
        // The preview draws into the bound previewView surface.
        build.setSurfaceProvider(newPanCardCameraFragment.getBinding().previewView.getSurfaceProvider());

        ImageCapture.Builder builder = new ImageCapture.Builder();
        // A fresh ImageCapture replaces the field on each bind and is stored before binding is
        // attempted.
        newPanCardCameraFragment.imageCapture = builder.build();
        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        try {
            // unbindAll clears earlier bindings before rebinding. Binding to the view's lifecycle
            // owner stops the camera when the view is destroyed. A binding failure is only logged.
            process.unbindAll();
            process.bindToLifecycle(newPanCardCameraFragment.getViewLifecycleOwner(), cameraSelector, build, newPanCardCameraFragment.imageCapture);
        } catch (Exception bindException) {
            timber.log.Timber.e(bindException, "Use case binding failed");
        }
    }

    /**
     * Does nothing until camera binding has set imageCapture.
     */
    private void takePhoto() {
        ImageCapture imageCapture = this.imageCapture;
        if (imageCapture == null) {
            return;
        }
        // Create a new file in the private app storage directory
        File outputDir = requireContext().getFilesDir();
        // Files go to app-private storage and are named by the current time in milliseconds plus
        // .jpg.
        File photoFile = new File(outputDir.getPath(), System.currentTimeMillis() + ".jpg");

        ImageCapture.OutputFileOptions outputFileOptions =
                new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        // Callbacks run on the main executor, so the navigation and toasts below happen on the UI
        // thread.
        imageCapture.takePicture(
                outputFileOptions,
                ContextCompat.getMainExecutor(requireContext()),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NotNull ImageCapture.OutputFileResults output) {
                        // The file is stored in the shared view model before navigating, so the
                        // crop screen can read it from there.
                        getViewModel().panFile = photoFile;

                        mediaType = "photo";

                        Bundle bundle = new Bundle();
                        bundle.putString("FROM_SCREEN", fromScreen);
                        bundle.putString("MEDIA_TYPE", mediaType);
                        bundle.putBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", firstTimePanUploadFromOnboarding);
                        // Loading is switched on just before moving to the crop screen.
                        getSvBaseViewModel().setLoading(true);
                        NavController navigator = navController;
                        navigator.navigate(R.id.action_NewPanCardCameraFragment_to_NewPanCardCropFragment, bundle);
                    }

                    @Override
                    public void onError(@NotNull ImageCaptureException exception) {
                        Looper.getMainLooper();
                        int duration = 0;
                        Toast.makeText(SolvApplication.appContext, "Capture failed. Please try again", duration).show();
                    }
                });
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false so the fragment attaches the returned root itself.
        View layoutInflater$iv = layoutInflater.inflate(R.layout.fragment_new_pan_card_camera, viewGroup, false);

        // As in the lookup chain below, i tracks the current ID, so a missing view leaves i naming
        // it for the exception. For example, if fabFile and fabGallery exist but fabMenuGroup does
        // not, the message names fabMenuGroup.
        int i = R.id.fabFile;
        FloatingActionButton fabFile = ViewBindings.findChildViewById(layoutInflater$iv, R.id.fabFile);
        if (fabFile != null) {
            i = R.id.fabGallery;
            FloatingActionButton fabGallery = ViewBindings.findChildViewById(layoutInflater$iv, R.id.fabGallery);
            if (fabGallery != null) {
                i = R.id.fabMenuGroup;
                Group fabMenuGroup = ViewBindings.findChildViewById(layoutInflater$iv, R.id.fabMenuGroup);
                if (fabMenuGroup != null) {
                    i = R.id.fabUpload;
                    FloatingActionButton fabUpload = ViewBindings.findChildViewById(layoutInflater$iv, R.id.fabUpload);
                    if (fabUpload != null) {
                        i = R.id.imgCross;
                        AppCompatImageView imgCross = ViewBindings.findChildViewById(layoutInflater$iv, R.id.imgCross);
                        if (imgCross != null) {
                            i = R.id.infoCaoture;
                            AppCompatImageView infoCaoture = ViewBindings.findChildViewById(layoutInflater$iv, R.id.infoCaoture);
                            if (infoCaoture != null) {
                                i = R.id.takePicture;
                                AppCompatImageView takePicture = ViewBindings.findChildViewById(layoutInflater$iv, R.id.takePicture);
                                if (takePicture != null) {
                                    i = R.id.toolbar;
                                    Toolbar toolbar = ViewBindings.findChildViewById(layoutInflater$iv, R.id.toolbar);
                                    if (toolbar != null) {
                                        i = R.id.tvFile;
                                        AppCompatTextView tvFile = ViewBindings.findChildViewById(layoutInflater$iv, R.id.tvFile);
                                        if (tvFile != null) {
                                            i = R.id.tvGallery;
                                            AppCompatTextView tvGallery = ViewBindings.findChildViewById(layoutInflater$iv, R.id.tvGallery);
                                            if (tvGallery != null) {
                                                i = R.id.txtUpload;
                                                AppCompatTextView txtUpload = ViewBindings.findChildViewById(layoutInflater$iv, R.id.txtUpload);
                                                if (txtUpload != null) {
                                                    i = R.id.viewFinder;
                                                    PreviewView viewFinder = ViewBindings.findChildViewById(layoutInflater$iv, R.id.viewFinder);
                                                    if (viewFinder != null) {

                                                        // toolbar, tvFile, tvGallery and txtUpload are only
                                                        // checked for presence and are not passed to the
                                                        // binding.
                                                        _binding = new CameraPreviewBinding((ConstraintLayout) layoutInflater$iv, fabFile, fabGallery, fabMenuGroup, fabUpload, imgCross, infoCaoture, takePicture, viewFinder);
                                                        return getBinding().rootLayout;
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

        // getResourceName gives the readable name of the first missing ID for the message.
        String resourceName = layoutInflater$iv.getResources().getResourceName(i);
        String suffix = "Missing required view with ID: ".concat(resourceName);
        NullPointerException nullPointerException = new NullPointerException(suffix);
        throw nullPointerException;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views; any later getBinding call returns null.
        this._binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Needed before any capture or pick can navigate.
        navController = Navigation.findNavController(view);

        // If the arguments or the key are absent, the default is kept.
        fromScreen = getArguments() != null ? getArguments().getString("FROM_SCREEN", fromScreen) : fromScreen;
        // Without arguments the flag falls back to false.
        firstTimePanUploadFromOnboarding = getArguments() != null ? getArguments().getBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING") : false;

        // Launchers are registered before initPostActivityCreated, because it may launch the
        // camera request straight away.
        setupPermissionLaunchers();
        initPostActivityCreated();
    }

    /**
     * Registered in a field initializer, so it exists before the fragment is created, as result
     * launchers require. openFiles, openGallery and openGalleryInternal all use it.
     */
    @NotNull
    private final ActivityResultLauncher<Intent> galleryIntentListener = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> processGalleryResult(this, result));

    /**
     * Returns silently on a cancelled result, missing data, a missing URI or a failed copy. The
     * copied file's type decides the route: a PDF goes to tempFile and the scanning screen, and
     * anything else goes to panFile and the crop screen.
     */
    private static void processGalleryResult(NewPanCardCameraFragment newPanCardCameraFragment, ActivityResult activityResult) {
        if (activityResult.getResultCode() != Activity.RESULT_OK) return;
        Intent intent = activityResult.getData();
        if (intent == null) return;
        Uri uri = intent.getData();
        if (uri == null) return;

        // The URI content is copied to a local file so later screens work with a File, not the
        // URI.
        File file = FileUtils.copyUriToTempFile(newPanCardCameraFragment.requireContext(), uri);
        if (file == null) return;

        String mimeType = FileUtils.getMimeType(file);
        newPanCardCameraFragment.mediaType = "gallery";

        timber.log.Timber.d("Received file of type " + mimeType + " for " + uri);

        // Only an exact "application/pdf" type counts as PDF; images and any other or unknown
        // types take the crop route.
        if (f.g(mimeType, "application/pdf")) {
            newPanCardCameraFragment.getViewModel().tempFile = file;

            Bundle args = new Bundle();
            args.putString("FROM_SCREEN", newPanCardCameraFragment.fromScreen);
            args.putString("MEDIA_TYPE", newPanCardCameraFragment.mediaType);
            args.putBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", newPanCardCameraFragment.firstTimePanUploadFromOnboarding);

            NavController navController = newPanCardCameraFragment.navController == null ? null : newPanCardCameraFragment.navController;
            navController.navigate(R.id.action_NewPanCardCameraFragment_to_NewPanCardScanningFragment, args);
        } else {
            Bundle args = new Bundle();
            args.putString("FROM_SCREEN", newPanCardCameraFragment.fromScreen);
            args.putString("MEDIA_TYPE", newPanCardCameraFragment.mediaType);
            args.putBoolean("FIRST_TIME_P_TYPE_PAN_UPLOAD_ONBOARDING", newPanCardCameraFragment.firstTimePanUploadFromOnboarding);

            newPanCardCameraFragment.getViewModel().panFile = file;

            // Loading is switched on only on the crop route, matching the camera path.
            newPanCardCameraFragment.getSvBaseViewModel().setLoading(true);
            NavController navController = newPanCardCameraFragment.navController == null ? null : newPanCardCameraFragment.navController;
            navController.navigate(R.id.action_NewPanCardCameraFragment_to_NewPanCardCropFragment, args);
        }
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    @Override
    @NotNull
    public String getPageName() {
        return pageName;
    }

    /**
     * Every caller uses the result directly, so viewModel must be set before onViewCreated runs.
     */
    @NotNull
    public final NewPanCardUploadViewModel getViewModel() {
        NewPanCardUploadViewModel newPanCardUploadViewModel = this.viewModel;
        if (newPanCardUploadViewModel != null) {
            return newPanCardUploadViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull NewPanCardUploadViewModel newPanCardUploadViewModel) {
        this.viewModel = newPanCardUploadViewModel;
    }

    /**
     * Holds the binding between onCreateView and onDestroyView.
     */
    private CameraPreviewBinding getBinding() {
        return _binding;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
        // Generic types are erased, so the cast does nothing at runtime and the original throwable
        // propagates as it is. The RuntimeException return type only lets callers write throw.
        throw (T) e;
    }

    public static final class Companion {
    }
}
