/*
 * Shows a live back-camera preview for photographing an onboarding document, with extra buttons
 * that open an image picker or a file chooser through the host BuyerOnboardingActivity.
 * onCreateView checks the layout and builds a binding, onViewCreated wires one shared click
 * listener and starts the camera, and onDestroyView clears the binding, so the asynchronous camera
 * callback checks for it before touching views. The camera provider arrives through a future and
 * binds preview and capture use cases to the view lifecycle. A capture writes a JPEG to the app
 * files directory and posts a compressed result to the view model's pendingFile. The current
 * document in the shared BuyerOnboardingViewModel supplies the toolbar title and decides whether
 * the guideline bottom sheet appears.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.common.util.concurrent.ListenableFuture;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.FragmentOnboardPanCameraBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.onboarding.bottomsheets.DocumentGuidelineBottomSheet;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingActivity;
import com.obvevel.commerce.ui.onboarding.buyer.BuyerOnboardingViewModel;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.CommerceUtils;

import java.io.File;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PanCameraFragment extends Hilt_PanCameraFragment {
    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Non-null only between onCreateView and onDestroyView, and every view access goes through
     * getBinding, so code running outside that window must check for null first.
     */
    @Nullable
    private FragmentOnboardPanCameraBinding _binding;
    /**
     * Replaced each time the camera provider becomes ready and null before that, so takePhoto does
     * nothing until the camera has been set up.
     */
    @Nullable
    private ImageCapture imageCapture;
    /**
     * One ClickDispatcher instance is set on all four buttons in initPostActivityCreated.
     */
    @NotNull
    private final View.OnClickListener onClickListener;
    @NotNull
    private final String pageName;
    /**
     * Prefix of the Pref key read before showing the guideline sheet; the current document's type
     * is appended to it.
     */
    @NotNull
    private final String doNotRemind;
    public BuyerOnboardingViewModel viewModel;
    /**
     * With only CAMERA listed, allPermissionsGranted reduces to checking that one permission.
     */
    @NotNull
    private static final String[] REQUIRED_PERMISSIONS = {"android.permission.CAMERA"};

    public PanCameraFragment() {
        this.pageName = "Pan Camera";
        this.doNotRemind = "OnboardingReminded";
        this.onClickListener = new ClickDispatcher(this, 7);
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each lookup sets id before its null check, so when a view is missing the exception names
        // the first one not found; the toolbar, tvFile and tvGallery are only required to exist
        // and are not kept in the binding.
        View view = inflater.inflate(R.layout.fragment_onboard_pan_camera, container, false);
        int id = R.id.fabFile;
        FloatingActionButton fabFile = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fabFile);
        if (fabFile != null) {
            id = R.id.fabGallery;
            FloatingActionButton fabGallery = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fabGallery);
            if (fabGallery != null) {
                id = R.id.fabMenuGroup;
                Group fabMenuGroup = (Group) ViewBindings.findChildViewById(view, R.id.fabMenuGroup);
                if (fabMenuGroup != null) {
                    id = R.id.fabUpload;
                    FloatingActionButton fabUpload = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fabUpload);
                    if (fabUpload != null) {
                        id = R.id.takePicture;
                        AppCompatImageView takePicture = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.takePicture);
                        if (takePicture != null) {
                            id = R.id.toolbarOnBoardPan;
                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarOnBoardPan) != null) {
                                id = R.id.tvFile;
                                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvFile) != null) {
                                    id = R.id.tvGallery;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvGallery) != null) {
                                        id = R.id.viewFinder;
                                        PreviewView viewFinder = (PreviewView) ViewBindings.findChildViewById(view, R.id.viewFinder);
                                        if (viewFinder != null) {
                                            this._binding = new FragmentOnboardPanCameraBinding((ConstraintLayout) view, fabFile, fabGallery, fabMenuGroup, fabUpload, takePicture, viewFinder);
                                            return getBinding().rootView;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if fabGallery is absent, id still holds R.id.fabGallery and the message ends
        // with that view's resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy; the camera callback returns early
        // once this is null.
        this._binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // The title is set only when the host is an AppCompatActivity with a support action bar,
        // and it is null when there is no current document.
        AppCompatActivity appCompatActivity = activity instanceof AppCompatActivity ? (AppCompatActivity) activity : null;
        ActionBar supportActionBar = appCompatActivity != null ? appCompatActivity.getSupportActionBar() : null;
        if (supportActionBar != null) {
            OnboardingDocument onboardingDocumentWorkWith = getViewModel().currentDocument.getValue();
            supportActionBar.setTitle(onboardingDocumentWorkWith != null ? onboardingDocumentWorkWith.getTitle() : null);
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    private final FragmentOnboardPanCameraBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final BuyerOnboardingViewModel getViewModel() {
        // Returns the field as is, which is null until setViewModel or the public field assigns
        // it; callers here dereference the result at once, so it must be set before the view is
        // created.
        BuyerOnboardingViewModel buyerOnboardingViewModel = this.viewModel;
        if (buyerOnboardingViewModel != null) {
            return buyerOnboardingViewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull BuyerOnboardingViewModel buyerOnboardingViewModel) {
        this.viewModel = buyerOnboardingViewModel;
    }

    /**
     * Order matters: listeners first, then the camera. startCamera may pop this fragment when
     * permission is missing, and the guideline sheet is then not attempted.
     */
    public final void initPostActivityCreated() {
        getBinding().tertiaryFab.setOnClickListener(this.onClickListener);
        getBinding().closeImage.setOnClickListener(this.onClickListener);
        getBinding().secondaryFab.setOnClickListener(this.onClickListener);
        getBinding().primaryFab.setOnClickListener(this.onClickListener);
        startCamera();
        // Permission is checked again because startCamera pops the fragment and returns without
        // reporting failure; without this check the sheet could be shown over a screen that is
        // leaving.
        if (allPermissionsGranted()) {
            showDocumentGuidelinesBottomSheet();
        }
    }

    private final void showDocumentGuidelinesBottomSheet() {
        // Key example: a document whose type is X gives "OnboardingRemindedX", and no current
        // document gives "OnboardingRemindednull", because StringBuilder appends null as that
        // text.
        StringBuilder sbAppend = new StringBuilder().append(this.doNotRemind);
        OnboardingDocument onboardingDocumentWorkWith = getViewModel().currentDocument.getValue();
        if (!Pref.INSTANCE.getBoolean(sbAppend.append(onboardingDocumentWorkWith != null ? onboardingDocumentWorkWith.getType() : null).toString())) {
            OnboardingDocument onboardingDocumentWorkWith2 = getViewModel().currentDocument.getValue();
            // The sheet is offered only for documents that carry an image.
            if ((onboardingDocumentWorkWith2 != null ? onboardingDocumentWorkWith2.getImage() : null) != null) {
                DocumentGuidelineBottomSheet documentGuidelineBottomSheetWorkWith = new DocumentGuidelineBottomSheet();
                documentGuidelineBottomSheetWorkWith.setParam(getViewModel().currentDocument.getValue());
                // show needs an attached fragment and its parent FragmentManager; the tag names
                // the sheet inside that manager.
                if (isAdded() && getContext() != null && !documentGuidelineBottomSheetWorkWith.isAdded()) {
                    documentGuidelineBottomSheetWorkWith.show(getParentFragmentManager(), "DocumentGuidelineBottomSheet");
                }
            }
        }
    }

    private final void startCamera() {
        // Without camera permission the user gets a short toast built on the application context,
        // which stays valid while this fragment is removed, and the back stack returns to the
        // previous screen.
        if (!allPermissionsGranted()) {
            Looper.getMainLooper();
            Toast.makeText(SolvApplication.appContext, R.string.cameera_permission_needed, 0).show();
            getParentFragmentManager().popBackStack();
            return;
        }
        // The provider arrives asynchronously, and the listener runs on the main thread when the
        // future completes, which may be after the view is gone.
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext());
        cameraProviderFuture.addListener(() -> startCamera$lambda$1(cameraProviderFuture, this), ContextCompat.getMainExecutor(requireContext()));
    }

    private static final void startCamera$lambda$1(ListenableFuture listenableFuture, PanCameraFragment panCameraFragment) {
        // Returning here avoids reading a cleared binding when the future completes after
        // onDestroyView.
        if (panCameraFragment.getBinding() == null) {
            return;
        }
        try {
            ProcessCameraProvider cameraProvider = (ProcessCameraProvider) listenableFuture.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(panCameraFragment.getBinding().cameraPreview.getSurfaceProvider());
            // A fresh capture use case replaces any earlier one, and takePhoto always reads the
            // latest.
            panCameraFragment.imageCapture = new ImageCapture.Builder().build();
            CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            try {
                // unbindAll drops use cases bound by an earlier start, so they are not bound
                // twice; binding to the view lifecycle owner stops the camera when the view is
                // destroyed, not when the fragment is.
                cameraProvider.unbindAll();
                cameraProvider.bindToLifecycle(panCameraFragment.getViewLifecycleOwner(), cameraSelector, preview, panCameraFragment.imageCapture);
            } catch (Exception e) {
                timber.log.Timber.e(e, "Use case binding failed");
            }
        } catch (Throwable throwable) {
            // Exceptions from the future's get, such as ExecutionException, leave the method
            // unchecked through rethrow.
            throw rethrow(throwable);
        }
    }

    private final boolean allPermissionsGranted() {
        // Returns false at the first permission not granted (checkSelfPermission returns 0 for
        // granted) and true only after every entry passes; an empty array would give true.
        String[] strArr = REQUIRED_PERMISSIONS;
        int length = strArr.length;
        int i = 0;
        while (true) {
            if (i < length) {
                String it = strArr[i];
                boolean z = ContextCompat.checkSelfPermission(requireContext(), it) == 0;
                if (z) {
                    i++;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    private static final void onClickListener$lambda$2(PanCameraFragment panCameraFragment, View view) {
        // The checks run in order tertiaryFab, closeImage, secondaryFab, primaryFab, and a view
        // that passes none of them does nothing.
        if (ch.qos.logback.core.net.ssl.f.g(view, panCameraFragment.getBinding().tertiaryFab)) {
            // Each tap flips the selected state: the first tap shows the cross icon and makes
            // controlsGroup visible (0), the next restores the upload icon and hides it with 4,
            // which keeps its layout space.
            panCameraFragment.getBinding().tertiaryFab.setSelected(!panCameraFragment.getBinding().tertiaryFab.isSelected());
            if (panCameraFragment.getBinding().tertiaryFab.isSelected()) {
                panCameraFragment.getBinding().tertiaryFab.setImageResource(R.drawable.ic_cross_white);
                panCameraFragment.getBinding().controlsGroup.setVisibility(0);
            } else {
                panCameraFragment.getBinding().tertiaryFab.setImageResource(R.drawable.ic_upload);
                panCameraFragment.getBinding().controlsGroup.setVisibility(4);
            }
        } else if (ch.qos.logback.core.net.ssl.f.g(view, panCameraFragment.getBinding().closeImage)) {
            // closeImage triggers a capture from the bound camera.
            panCameraFragment.takePhoto();
        } else {
            BuyerOnboardingActivity buyerOnboardingActivity = null;
            if (ch.qos.logback.core.net.ssl.f.g(view, panCameraFragment.getBinding().secondaryFab)) {
                // Both picker branches act only when the host is a BuyerOnboardingActivity; with
                // any other host neither the analytics event nor the launch happens.
                FragmentActivity activity = panCameraFragment.requireActivity();
                if (activity instanceof BuyerOnboardingActivity) {
                    buyerOnboardingActivity = (BuyerOnboardingActivity) activity;
                }
                BuyerOnboardingActivity onboardingHost = buyerOnboardingActivity;
                if (onboardingHost != null) {
                    onboardingHost.setIntent(new Intent("android.intent.action.GET_CONTENT"));
                    if (CommerceUtils.INSTANCE.isAndroid14OrLater()) {
                        Intent intent = new Intent("android.provider.action.PICK_IMAGES");
                        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/*"});
                        onboardingHost.setIntent(intent);
                    } else {
                        onboardingHost.setIntent(new Intent("android.intent.action.GET_CONTENT"));
                        onboardingHost.getIntent().addCategory("android.intent.category.OPENABLE");
                        onboardingHost.getIntent().setType("image/*");
                    }
                    AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent("Onboarding", "kyc_doc_open_gallery", new HashMap(), "kyc_doc_open_gallery", null, null, null, false, null, 1008));
                    // The intent just stored on the host is launched through the host's
                    // startActivityLauncher.
                    onboardingHost.startActivityLauncher.launch(onboardingHost.getIntent());
                }
            } else if (ch.qos.logback.core.net.ssl.f.g(view, panCameraFragment.getBinding().primaryFab)) {
                FragmentActivity activity = panCameraFragment.requireActivity();
                if (activity instanceof BuyerOnboardingActivity) {
                    buyerOnboardingActivity = (BuyerOnboardingActivity) activity;
                }
                BuyerOnboardingActivity onboardingHost = buyerOnboardingActivity;
                if (onboardingHost != null) {
                    String[] strArr = {"image/*"};
                    AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent("Onboarding", "kyc_doc_open_files", new HashMap(), "kyc_doc_open_files", null, null, null, false, null, 1008));
                    onboardingHost.setIntent(new Intent("android.intent.action.GET_CONTENT"));
                    onboardingHost.getIntent().setType("image/*");
                    onboardingHost.getIntent().putExtra("android.intent.extra.MIME_TYPES", strArr);
                    onboardingHost.getIntent().addCategory("android.intent.category.OPENABLE");
                    onboardingHost.startActivityLauncher.launch(onboardingHost.getIntent());
                }
            }
        }
    }

    private final void takePhoto() {
        ImageCapture imageCapture = this.imageCapture;
        // A tap before the camera provider is ready is ignored without any feedback.
        if (imageCapture == null) {
            return;
        }
        File filesPath = requireContext().getFilesDir();
        // The photo goes to the app's internal files directory, named by the current millisecond,
        // for example 12345.jpg; two captures in the same millisecond would get the same name.
        final File file = new File(filesPath.getPath(), System.currentTimeMillis() + ".jpg");
        AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(new AnalyticsEvent("Onboarding", "kyc_doc_take_photo", new HashMap(), "kyc_doc_take_photo", null, null, null, false, null, 1008));
        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(file).build();
        // Callbacks run on the main executor, so the toast and the view model access happen on the
        // main thread.
        imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onError(@NotNull ImageCaptureException exc) {
                Looper.getMainLooper();
                Toast.makeText(SolvApplication.appContext, "Capture failed. Please try again", 0).show();
            }

            @Override
            public void onImageSaved(@NotNull ImageCapture.OutputFileResults output) {
                BuyerOnboardingViewModel viewModel = PanCameraFragment.this.getViewModel();
                ImageLoaderUtils imageLoaderUtils = ImageLoaderUtils.INSTANCE;
                // Nothing is posted if the fragment detached before the save finished.
                Context contextRequireContext = PanCameraFragment.this.getContext();
                if (contextRequireContext == null) {
                    return;
                }
                // The saved file is compressed and posted with postValue, which delivers it to
                // pendingFile observers on the main thread.
                viewModel.pendingFile.postValue(imageLoaderUtils.compressImage(contextRequireContext, file, 20971520));
            }
        });
    }

    public static void onCameraProviderReady(ListenableFuture listenableFuture, PanCameraFragment panCameraFragment) {
        // Public static entry point that forwards to the private camera-ready handler, so callers
        // outside the class can reach it.
        startCamera$lambda$1(listenableFuture, panCameraFragment);
    }

    public static void onViewClicked(PanCameraFragment panCameraFragment, View view) {
        // Public static entry point that forwards to the private click handler, so callers outside
        // the class can reach it.
        onClickListener$lambda$2(panCameraFragment, view);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred at the call site, so no throws clause is needed; the RuntimeException
        // return type lets callers write "throw rethrow(t)" and end the path for the compiler,
        // although the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Holds nothing and is reached only through the static Companion field.
     */
    public static final class Companion {}
}
