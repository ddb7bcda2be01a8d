/*
 * Lets the user crop one or two onboarding document images in turn with a uCrop view, then joins
 * the crops side by side into one JPEG and passes it to CropViewModel.resetCrop. CropViewModel
 * holds the shared state: sourceFile and outputFile are the inputs, files collects each compressed
 * crop, and filesLive is read back to judge progress. updateImage drives the screen on every
 * resume and after each change: it loads the next uncropped input into the crop view, or shows the
 * confirm button once there are at least as many crops as inputs or an input is not an image. Save
 * crops and appends, the fab and back drop the last crop, and confirm merges and submits; a PDF
 * input skips merging and sends sourceFile as it is.
 */
package com.obvevel.commerce.ui.cropping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.FragmentOnboardingMulticropBinding;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.utils.FileUtils;
import com.obvevel.commerce.utils.ImageFileStore;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.ui.components.button.SvButton;
import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.view.UCropView;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class MultiCropFragment extends Hilt_MultiCropFragment {


    /**
     * Set in onCreateView and cleared in onDestroyView, so getBinding returns null outside that
     * window and every handler depends on the view being alive.
     */
    @Nullable
    private FragmentOnboardingMulticropBinding _binding;

    /**
     * inputUri is the file now loaded in the crop view, and outputUri is the fresh cache file that
     * its crop is written to.
     */
    private Uri inputUri, outputUri;

    /**
     * Set by updateImage when any input is not an image; uploadDocuments reads it to skip merging.
     */
    private boolean isPdf;

    @Nullable
    private OnboardingDocument onboardingDocument;

    @NotNull
    private final String pageName = "Multi Crop Fragment";

    /**
     * Mutable through setPath, unlike pageName, which stays fixed.
     */
    @NotNull
    private String path = "/Onboarding/crop";

    /**
     * Public and unset here; it must be assigned through setViewModel or directly before any
     * handler runs, because callers dereference getViewModel without checks.
     */
    public CropViewModel viewModel;
    /**
     * One shared listener for the fab, save and confirm buttons; dispatchClick works out which one
     * was tapped.
     */
    private final View.OnClickListener onClickListener = v -> dispatchClick(this, v);

    private final void addListeners() {
        getBinding().fabButton.setOnClickListener(onClickListener);
        getBinding().saveButton.setOnClickListener(onClickListener);
        getBinding().confirmButton.setOnClickListener(onClickListener);
    }

    /**
     * Uses ImageDecoder on API 28 and above and MediaStore.getBitmap below it. Any exception is
     * logged and turned into null, so callers must handle a null bitmap instead of catching.
     */
    private final Bitmap getBitmapFromUri(Uri uri) {
        Bitmap bitmap;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                bitmap = ImageDecoder.decodeBitmap(ImageDecoder.createSource(requireContext().getContentResolver(), uri));
            } else {
                bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
            }
        } catch (Exception e) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("MultiCropFragment");
            logger.e("Error decoding image: " + e);
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Saves the bitmap, compresses the saved file, appends the result to the view model's files
     * list and refreshes the screen. Each failure path shows an error toast and re-enables save,
     * since scanDocument disabled it before cropping.
     */
    private final void handleCroppedImage(Bitmap bitmap) {
        try {
            String filePath = ImageFileStore.saveBitmapToFile(bitmap);
            // An empty path from saveBitmapToFile is treated as a failed save.
            if (filePath.length() == 0) {
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("MultiCropFragment");
                logger.e("Failed to save the cropped bitmap to a file.");
                showErrorToast(getString(R.string.error_generic));
                getBinding().saveButton.setEnabled(true);
                return;
            }

            File originalFile = new File(filePath);
            // compressToLimit returns a file whose existence is checked next; a missing file
            // counts as a failed compression.
            File compressedFile = ImageLoaderUtils.compressToLimit(requireContext(), originalFile);

            if (!compressedFile.exists()) {
                timber.log.Timber.Forest logger = timber.log.Timber.Forest;
                logger.tag("MultiCropFragment");
                logger.e("Failed to compress the cropped image.");
                showErrorToast(getString(R.string.error_compression_failed));
                getBinding().saveButton.setEnabled(true);
                return;
            }

            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("MultiCropFragment");
            logger.d("Compressed file size is " + compressedFile.length());

            CropViewModel cropViewModel = getViewModel();
            // When the LiveData already holds a list, that same instance is appended to; otherwise
            // a new list is started.
            ArrayList<File> arrayList = cropViewModel.files.getValue();
            if (arrayList == null) {
                arrayList = new ArrayList<>();
            }
            arrayList.add(compressedFile);
            // Posted rather than set, so observers of files receive the list on the main thread
            // later.
            cropViewModel.files.postValue(arrayList);
            updateImage();
        } catch (Exception e) {
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            logger.tag("MultiCropFragment");
            logger.e("Error handling cropped image: " + e);
            showErrorToast(getString(R.string.error_generic));
            getBinding().saveButton.setEnabled(true);
        }
    }

    /**
     * Undoes one step. With no crops yet, it clears both inputs and leaves the screen; otherwise
     * it drops the newest crop and redraws. For example, crops [a, b] become [a], and updateImage
     * then loads the second input into the crop view again.
     */
    private final void handleRetry() {
        Collection collection = (Collection) getViewModel().filesLive.getValue();
        // Reads filesLive for the emptiness check but edits files below.
        if (collection == null || collection.isEmpty()) {
            getViewModel().sourceFile = null;
            getViewModel().outputFile = null;
            getParentFragmentManager().popBackStack();
            return;
        }

        CropViewModel cropViewModel = getViewModel();
        ArrayList<File> arrayList = cropViewModel.files.getValue();
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // Guards removeAt on an empty list, since the list read from files can be empty even when
        // filesLive is not.
        if (!arrayList.isEmpty()) {
            arrayList.remove(CollectionsKt.getLastIndex(arrayList));
        }

        cropViewModel.files.postValue(arrayList);
        updateImage();
    }

    /**
     * Each branch tests v against one bound button with f.g, in the order fab, save, confirm; the
     * first branch that passes decides the action, and a view that matches none does nothing.
     */
    private static final void dispatchClick(MultiCropFragment fragment, View v) {
        if (f.g(v, fragment.getBinding().fabButton)) {
            fragment.handleRetry();
        } else if (f.g(v, fragment.getBinding().saveButton)) {
            fragment.scanDocument();
        } else if (f.g(v, fragment.getBinding().confirmButton)) {
            fragment.uploadDocuments();
        }
    }

    /**
     * Save is disabled while the crop runs in the background, so a second tap cannot start another
     * crop. Failure paths and loading the next page re-enable it. The crop is written as JPEG at quality 90.
     */
    private final void scanDocument() {
        getBinding().saveButton.setEnabled(false);
        getBinding().cropView.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(@NotNull Uri resultUri, int imageWidth, int imageHeight) {
                // A null here means decoding the cropped output failed; getBitmapFromUri has
                // already logged the cause.
                Bitmap bitmapFromUri = getBitmapFromUri(resultUri);
                if (bitmapFromUri != null) {
                    handleCroppedImage(bitmapFromUri);
                } else {
                    showErrorToast(getString(R.string.error_generic_image_crop));
                    getBinding().saveButton.setEnabled(true);
                }
            }

            @Override
            public void onCropFailure(@NotNull Throwable throwable) {
                showErrorToast(getString(R.string.error_generic_image_crop));
                getBinding().saveButton.setEnabled(true);
            }
        });
    }

    /**
     * Shows str in a custom red error toast laid out from layout_toast_error_red_bg.
     */
    private final void showErrorToast(String str) {
        // Skips the toast when the fragment is detached, since requireActivity would throw there;
        // crop callbacks can arrive after the user has left.
        if (isAdded() && getActivity() != null) {
            Activity activity = requireActivity();
            Looper.getMainLooper();
            LayoutInflater currentLayoutInflater = activity.getLayoutInflater();
            // The layout is inflated against the activity's toastRootLayout as parent, and the
            // message is set on its errorTextMessage view.
            View view = currentLayoutInflater.inflate(R.layout.layout_toast_error_red_bg, (ViewGroup) activity.findViewById(R.id.toastRootLayout));
            ((AppCompatTextView) view.findViewById(R.id.errorTextMessage)).setText(str);

            Toast toast = new Toast(SolvApplication.appContext);
            androidx.activity.result.c.g(toast, 1, view);
        }
    }

    /**
     * Rebuilds the whole screen from view model state: the input list, the PDF flag, up to two
     * thumbnails, and whether to crop the next input or offer confirm.
     */
    private final void updateImage() {
        try {
            CropViewModel cropViewModel = getViewModel();
            // The inputs are sourceFile then outputFile, each only if set, so the list holds 0, 1
            // or 2 files in that order.
            ArrayList<File> files = new ArrayList<>();
            File sourceFile = cropViewModel.sourceFile;
            if (sourceFile != null) {
                files.add(sourceFile);
            }
            File outputFile = cropViewModel.outputFile;
            if (outputFile != null) {
                files.add(outputFile);
            }
            // No inputs means nothing to crop, so the state is cleared and the fragment pops
            // itself off the back stack.
            if (files.isEmpty()) {
                getViewModel().sourceFile = null;
                getViewModel().outputFile = null;
                getParentFragmentManager().popBackStack();
                return;
            }

            // The control group is shown only when there are two inputs.
            if (files.size() > 1) {
                getBinding().controlGroup.setVisibility(View.VISIBLE);
            } else {
                ViewUtils2.hide(getBinding().controlGroup);
            }

            getBinding().toolGroup.setVisibility(View.VISIBLE);

            // Any source file that is not an image means the document is a PDF
            File nonImageFile = null;
            Iterator<File> iterator = files.iterator();
            while (iterator.hasNext()) {
                File next = iterator.next();
                if (!StringsKt.contains(FileUtils.getMimeType(next), "image", false)) {
                    nonImageFile = next;
                    break;
                }
            }
            this.isPdf = nonImageFile != null;

            // Cropped results so far, one per input already handled; its size decides which input
            // comes next.
            ArrayList<File> croppedFiles = (ArrayList<File>) getViewModel().filesLive.getValue();
            if (croppedFiles == null) {
                croppedFiles = new ArrayList<>();
            }
            // Slot 0 shows the first crop as an image, or the PDF stub when its MIME type lacks
            // image/; an empty slot keeps whatever it showed before.
            File file = (File) CollectionsKt.getOrNull(croppedFiles, 0);
            if (file != null) {
                AppCompatImageView imageView = getBinding().iconImage;
                if (StringsKt.contains(FileUtils.getMimeType(file), "image/", true)) {
                    imageView.setImageURI(Uri.fromFile(file));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setImageResource(R.drawable.ic_pdf_stub);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            }

            // Slot 1 does the same for the second crop but is cleared when there is none, so a
            // dropped second crop does not linger after a retry.
            File secondFile = (File) CollectionsKt.getOrNull(croppedFiles, 1);
            if (secondFile != null) {
                AppCompatImageView imageView = getBinding().imageView;
                if (StringsKt.contains(FileUtils.getMimeType(secondFile), "image/", true)) {
                    imageView.setImageURI(Uri.fromFile(secondFile));
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setImageResource(R.drawable.ic_pdf_stub);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                }
            } else {
                getBinding().imageView.setImageDrawable(null);
            }

            // For a PDF, both slots show the stub whatever the crops are.
            if (this.isPdf) {
                getBinding().iconImage.setImageResource(R.drawable.ic_pdf_stub);
                getBinding().imageView.setImageResource(R.drawable.ic_pdf_stub);
            }

            // More inputs than crops means work is left. Example: two inputs and one crop gives 2
            // > 1, so save and the crop view show and input index 1 (outputFile) is loaded; with
            // two crops, 2 > 2 fails and confirm is shown. A PDF always goes to confirm.
            if (files.size() > croppedFiles.size() && !isPdf) {
                getBinding().saveButton.setVisibility(View.VISIBLE);
                getBinding().saveButton.setEnabled(true);
                getBinding().cropView.setVisibility(View.VISIBLE);
                ViewUtils2.hide(getBinding().confirmButton);

                // The next input is the one at index equal to the crop count, so inputs are
                // cropped strictly in order.
                File nextFile = (File) CollectionsKt.getOrNull(files, croppedFiles.size());
                if (nextFile != null) {
                    inputUri = Uri.fromFile(nextFile);
                    // A timestamped cache name gives each crop its own output file, so an earlier
                    // crop is not overwritten.
                    outputUri = Uri.fromFile(new File(requireContext().getCacheDir(), "temp_croppedImage_" + System.currentTimeMillis() + ".jpg"));

                    getBinding().cropView.getCropImageView().setImageUri(inputUri, outputUri);
                }
                return;
            }

            // Every input is handled or the input is a PDF: save and the crop view are hidden and
            // only confirm remains.
            ViewUtils2.hide(getBinding().saveButton);
            getBinding().confirmButton.setVisibility(View.VISIBLE);
            getBinding().cropView.setVisibility(View.GONE);
        } catch (Throwable throwable) {
            // The throwable is rethrown as it is, so the try block only changes how the compiler
            // treats checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Submits the result through resetCrop: the PDF source as it is, or a single JPEG joining all
     * crops left to right.
     */
    private final void uploadDocuments() {
        // PDF inputs are never cropped, so sourceFile itself is passed on.
        if (isPdf) {
            getViewModel().resetCrop(getViewModel().sourceFile);
            return;
        }

        ArrayList<File> files = (ArrayList<File>) getViewModel().filesLive.getValue();
        if (files == null) {
            files = new ArrayList<>();
        }
        Context context = requireContext();

        // Merge all cropped pages side by side into a single JPEG
        File tempFile;
        try {
            // CollectionsKt.first throws on an empty list, and a file that fails to decode gives a
            // null bitmap that throws on use; both land in the catch below and leave tempFile
            // null.
            Bitmap firstBitmap = BitmapFactory.decodeFile(CollectionsKt.first(files).getAbsolutePath());

            int index = 0;
            for (File file : files) {
                int nextIndex = index + 1;
                // Index 0 is already in firstBitmap, so only later pages are joined onto it.
                if (index != 0) {
                    Bitmap nextBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    // Width adds both widths plus a 10px gap, and height is the taller of the two.
                    // Example: 800x600 and 700x900 give 1510x900, with the second page drawn at x
                    // = 810.
                    int width = firstBitmap.getWidth() + nextBitmap.getWidth() + 10;
                    int height = firstBitmap.getHeight() > nextBitmap.getHeight() ? firstBitmap.getHeight() : nextBitmap.getHeight();

                    // The new bitmap reuses the first bitmap's config; any gap or area below the
                    // shorter page is left untouched by the draws.
                    Bitmap bitmap = Bitmap.createBitmap(width, height, firstBitmap.getConfig());
                    Canvas canvas = new Canvas(bitmap);
                    canvas.drawBitmap(firstBitmap, 0f, 0f, null);
                    canvas.drawBitmap(nextBitmap, firstBitmap.getWidth() + 10f, 0f, null);

                    // The joined bitmap becomes the left part for the next page, so a third
                    // 500px-wide page gives 1510 + 500 + 10 = 2020 px.
                    firstBitmap = bitmap;
                }

                index = nextIndex;
            }

            // Written at JPEG quality 100 into a temp file created from "a.jpg".
            tempFile = FileUtils.createTempFile(context, "a.jpg");
            FileOutputStream fos = new FileOutputStream(tempFile);
            // The stream is closed whether or not compress throws; a throw is rethrown after
            // closing and caught by the outer catch.
            try {
                firstBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (Throwable throwable) {
                kotlin.io.CloseableKt.closeFinally(fos, throwable);
                throw throwable;
            }
            kotlin.io.CloseableKt.closeFinally(fos, null);
        } catch (Exception e) {
            tempFile = null;
        }

        String filePath = null;
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        if (tempFile != null) {
            filePath = tempFile.getAbsolutePath();
        }
        // Logs an empty path when merging failed.
        logger.d(androidx.activity.result.c.e("Merged File = ", filePath == null ? "" : filePath));
        // Called with null when merging failed, so resetCrop receives no file in that case.
        getViewModel().resetCrop(tempFile);
    }

    /**
     * Wires the buttons, reads the document from the arguments, sets up the toolbar, and loads the
     * first input into the crop view with its editing options. Called from onViewCreated, before
     * onResume runs updateImage.
     */
    public final void initPostActivityCreated() {
        try {
            AppCompatActivity compatActivity;
            ActionBar supportActionBar;
            AppCompatActivity actionBarActivity;

            addListeners();

            Bundle arguments = getArguments();
            // The document passed under DOC_TYPE supplies the toolbar title; with no arguments it
            // stays null and the title is cleared.
            this.onboardingDocument = arguments != null ? (OnboardingDocument) arguments.getParcelable("DOC_TYPE") : null;

            FragmentActivity activity = getActivity();
            // The toolbar becomes the action bar only when the host is an AppCompatActivity; other
            // hosts skip it without error.
            if (activity instanceof AppCompatActivity) {
                compatActivity = (AppCompatActivity) activity;
            } else {
                compatActivity = null;
            }
            if (compatActivity != null) {
                compatActivity.setSupportActionBar(getBinding().toolbar);
            }

            FragmentActivity hostActivity = getActivity();
            if (hostActivity instanceof AppCompatActivity) {
                actionBarActivity = (AppCompatActivity) hostActivity;
            } else {
                actionBarActivity = null;
            }
            // Up navigation, the options menu and the title are set only when an action bar exists
            // after the step above.
            if (actionBarActivity != null && (supportActionBar = actionBarActivity.getSupportActionBar()) != null) {
                supportActionBar.setHomeButtonEnabled(true);
                supportActionBar.setDisplayHomeAsUpEnabled(true);
                setHasOptionsMenu(true);
                OnboardingDocument onboardingDocument = this.onboardingDocument;
                supportActionBar.setTitle(onboardingDocument != null ? onboardingDocument.getTitle() : null);
            }

            CropViewModel cropViewModel = getViewModel();
            ArrayList<File> files = new ArrayList<>();
            File sourceFile = cropViewModel.sourceFile;
            if (sourceFile != null) {
                files.add(sourceFile);
            }
            File outputFile = cropViewModel.outputFile;
            if (outputFile != null) {
                files.add(outputFile);
            }
            // Only the first input is loaded here; updateImage moves on to later inputs as crops
            // are added.
            File file = CollectionsKt.getOrNull(files, 0);
            if (file != null) {
                inputUri = Uri.fromFile(file);
                outputUri = Uri.fromFile(new File(requireContext().getCacheDir(), "temp_croppedImage_" + System.currentTimeMillis() + ".jpg"));

                getBinding().cropView.getCropImageView().setImageUri(inputUri, outputUri);
                getBinding().cropView.getCropImageView().setScaleEnabled(true);
                getBinding().cropView.getCropImageView().setRotateEnabled(true);
                // Scaling, rotation, a freely resizable crop frame and its grid are turned on, so
                // the user can pick any region of the page.
                getBinding().cropView.getCropImageView().setTargetAspectRatio(0.0f);
                getBinding().cropView.getOverlayView().setFreestyleCropEnabled(true);
                getBinding().cropView.getOverlayView().setShowCropFrame(true);
                getBinding().cropView.getOverlayView().setShowCropGrid(true);
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.onboarding_action_bar, menu);
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the binding by hand: each required child is looked up in turn, and the binding is
        // created only when all are present.
        View inflate = inflater.inflate(R.layout.fragment_onboarding_multicrop, container, false);
        // id always holds the view being looked up, so a failed lookup leaves it naming the first
        // missing child for the exception below.
        int id = R.id.backImage;
        AppCompatImageView navigateArrow = ViewBindings.findChildViewById(inflate, R.id.backImage);
        if (navigateArrow != null) {
            id = R.id.btnUpload;
            SvButton svButton = ViewBindings.findChildViewById(inflate, R.id.btnUpload);
            if (svButton != null) {
                id = R.id.fabBack;
                FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(inflate, R.id.fabBack);
                if (floatingActionButton != null) {
                    id = R.id.frontImage;
                    AppCompatImageView imageView = ViewBindings.findChildViewById(inflate, R.id.frontImage);
                    if (imageView != null) {
                        id = R.id.groupBack;
                        Group group = ViewBindings.findChildViewById(inflate, R.id.groupBack);
                        if (group != null) {
                            id = R.id.groupFront;
                            Group group2 = ViewBindings.findChildViewById(inflate, R.id.groupFront);
                            if (group2 != null) {
                                id = R.id.scan;
                                SvButton svButton2 = ViewBindings.findChildViewById(inflate, R.id.scan);
                                if (svButton2 != null) {
                                    id = R.id.toolbarMultiCrop;
                                    Toolbar toolbar = ViewBindings.findChildViewById(inflate, R.id.toolbarMultiCrop);
                                    if (toolbar != null) {
                                        id = R.id.tvBack;
                                        if ((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvBack) != null) {
                                            id = R.id.tvFront;
                                            if ((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.tvFront) != null) {
                                                id = R.id.uCropView;
                                                UCropView cropView = ViewBindings.findChildViewById(inflate, R.id.uCropView);
                                                if (cropView != null) {
                                                    id = R.id.vwCenter;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.vwCenter) != null) {
                                                        // tvBack, tvFront and vwCenter are checked for
                                                        // presence but are not passed into the binding.
                                                        this._binding = new FragmentOnboardingMulticropBinding((ConstraintLayout) inflate, navigateArrow, svButton, floatingActionButton, imageView, group, group2, svButton2, toolbar, cropView);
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
                }
            }
        }
        // Reached only when a lookup failed; the message carries the resource name of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding with the view so it does not hold dead views; later getBinding calls
        // return null.
        this._binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        // The help item starts FaqActivity with an intent built by a.a from FAQ_CATEGORY and adds
        // a null FAQ_ORDER_ID; any other item goes to the superclass.
        if (item.getItemId() == R.id.help) {
            FragmentActivity requireActivity = requireActivity();
            Intent intent = androidx.appcompat.app.a.a(requireActivity, FaqActivity.class, "FAQ_CATEGORY", null);
            intent.putExtra("FAQ_ORDER_ID", (String) null);
            requireActivity.startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from view model state each time the fragment comes back, so crops made before
        // pausing show again.
        updateImage();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPostActivityCreated();
    }

    /**
     * Public static entry to the same click routing the buttons use.
     */
    public static void handleClick(MultiCropFragment fragment, View view) {
        dispatchClick(fragment, view);
    }

    private FragmentOnboardingMulticropBinding getBinding() {
        return _binding;
    }

    @Nullable
    public final OnboardingDocument getOnboardingDocument() {
        return onboardingDocument;
    }

    @Override
    @NotNull
    public String getPageName() {
        return pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return path;
    }

    @NotNull
    public final CropViewModel getViewModel() {
        CropViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }

    /**
     * Back behaves like the fab: it drops the newest crop, or leaves the screen when there are
     * none.
     */
    public final void onBackPressed() {
        handleRetry();
    }

    public final void setOnboardingDocument(@Nullable OnboardingDocument onboardingDocument) {
        this.onboardingDocument = onboardingDocument;
    }

    /**
     * Replaces the path that getPath returns.
     */
    @Override
    public void setPath(@NotNull String Str) {
        path = Str;
    }

    public final void setViewModel(@NotNull CropViewModel cropViewModel) {
        this.viewModel = cropViewModel;
    }

    // Rethrows any throwable without declaring it as checked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
