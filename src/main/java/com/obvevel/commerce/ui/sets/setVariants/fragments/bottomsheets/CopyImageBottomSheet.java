/*
 * Bottom sheet that lists every image key from allImageSet as a checkable item and lets the user
 * pick at most copyImageCount of them to copy. The adapter reports each check change back through
 * onCheckChanged, which keeps selectedImageList in step, disables the adapter once the limit is
 * reached and re-enables it on any uncheck. After each change the add button shows the selected
 * count and is enabled only while something is selected. Pressing it dismisses the sheet and hands
 * the selection to the ImageCopyListener. The binding lives between onCreateView and
 * onDestroyView, and setup runs from onViewCreated.
 */
package com.obvevel.commerce.ui.sets.setVariants.fragments.bottomsheets;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.databinding.CopyImageSheetBinding;
import com.obvevel.commerce.ui.sets.setVariants.adapter.CopyImageAdapter;
import com.obvevel.commerce.ui.sets.setVariants.adapter.CopyImageData;
import com.obvevel.commerce.ui.sets.setVariants.adapter.OnCheckChangedListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CopyImageBottomSheet extends BottomSheetDialogFragment implements OnCheckChangedListener {
    @NotNull
    private final Set<String> allImageSet;

    private final int copyImageCount;

    @NotNull
    private final ImageCopyListener onImageCopyListener;

    /**
     * Keys in the order they were checked; its size is what gets compared against copyImageCount.
     */
    @NotNull
    private ArrayList<String> selectedImageList;

    @Nullable
    private CopyImageSheetBinding binding;

    /**
     * One CopyImageData per key, shared with the adapter; this sheet also edits their checked
     * flags directly.
     */
    @NotNull
    private final ArrayList<CopyImageData> imageList;
    private CopyImageAdapter copyImageAdapter;

    public CopyImageBottomSheet(@NotNull Set<String> allImageSet, int copyImageCount, @NotNull ImageCopyListener onImageCopyListener) {
        this.allImageSet = allImageSet;
        this.copyImageCount = copyImageCount;
        this.onImageCopyListener = onImageCopyListener;
        this.selectedImageList = new ArrayList<>();
        this.imageList = new ArrayList<>();
    }

    private static final void handleCancelClick(CopyImageBottomSheet sheet, View view) {
        sheet.dismiss();
    }

    private static final void handleAddImagesClick(CopyImageBottomSheet sheet, View view) {
        // Dismisses first, then delivers the selection; the list handed over is this sheet's own
        // list object.
        sheet.dismiss();
        sheet.onImageCopyListener.onImageCopy(sheet.selectedImageList);
    }

    private final CopyImageSheetBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        CopyImageSheetBinding inflate = CopyImageSheetBinding.inflate(inflater, container);
        this.binding = inflate;
        return this.getBinding().getRoot();
    }

    @Override
    public void onViewCreated(@NotNull View view,
                              @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initPostActivityCreated();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding once the view is gone keeps the sheet from holding old views, so
        // getBinding returns null after this point.
        this.binding = null;
    }

    /**
     * Wraps each key in a CopyImageData, then gives the adapter this sheet as its check listener
     * and wires the close and add buttons; it needs the view binding already created.
     */
    public final void initPostActivityCreated() {
        Iterator<String> iterator = this.allImageSet.iterator();

        while(iterator.hasNext()) {
            String image = iterator.next();
            this.imageList.add(new CopyImageData(image));
        }

        this.copyImageAdapter = new CopyImageAdapter(this.imageList, this);
        CopyImageSheetBinding binding = this.getBinding();
        RecyclerView recyclerView = binding.imageList;

        recyclerView.setAdapter(this.copyImageAdapter);
        binding.closeButton.setOnClickListener(view -> {
            handleCancelClick(this,view);
        });
        binding.addImageButton.setOnClickListener(view -> {
            handleAddImagesClick(this,view);
        });

    }

    public static void onCancelClick(CopyImageBottomSheet sheet, View view) {
        CopyImageBottomSheet.handleCancelClick(sheet, view);
    }

    public static void onAddImagesClick(CopyImageBottomSheet sheet, View view) {
        CopyImageBottomSheet.handleAddImagesClick(sheet, view);
    }

    @NotNull
    public final Set<String> getAllImageSet() {
        return this.allImageSet;
    }

    public final int getCopyImageCount() {
        return this.copyImageCount;
    }

    @NotNull
    public final ImageCopyListener getOnImageCopyListener() {
        return this.onImageCopyListener;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the same theme that getTheme returns.
        return new BottomSheetDialog(this.requireContext(), this.getTheme());
    }

    @Override
    public void onCheckChanged(@Nullable String key, boolean isChecked) {
        // A null key skips every selection change but still refreshes the add button below.
        if (key != null) {
            if (isChecked) {
                // The limit is checked before adding, e.g. with copyImageCount 3 and three keys
                // already chosen, a fourth check is refused and undone.
                if (this.selectedImageList.size() >= this.copyImageCount) {
                    String message = "Cannot Copy more than " + this.copyImageCount;
                    Looper.getMainLooper();
                    // The toast uses the application context, so it does not depend on this
                    // fragment's view.
                    Toast.makeText(SolvApplication.appContext, message, Toast.LENGTH_SHORT).show();

                    // Limit reached: undo the check on the tapped image
                    CopyImageData rejectedImage = null;
                    // Takes the first CopyImageData for which f.g with the tapped key returns true
                    // and clears its checked flag, so the redraw below shows it unchecked.
                    for (CopyImageData image : this.imageList) {
                        if (f.g(image.imageKey, key)) {
                            rejectedImage = image;
                            break;
                        }
                    }
                    if (rejectedImage != null) {
                        rejectedImage.isChecked = false;
                    }

                    // disabled is set again so the full redraw keeps the list locked.
                    this.copyImageAdapter.disabled = true;
                    this.copyImageAdapter.notifyDataSetChanged();
                } else {
                    this.selectedImageList.add(key);
                    // Reaching the limit exactly, e.g. the third of three, locks the list at once
                    // so no further check can start.
                    if (this.selectedImageList.size() == this.copyImageCount) {
                        this.copyImageAdapter.disabled = true;
                        this.copyImageAdapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Any uncheck frees a slot, so the list is unlocked and redrawn; removing a key
                // that is not in the list leaves it unchanged.
                this.selectedImageList.remove(key);
                this.copyImageAdapter.disabled = false;
                this.copyImageAdapter.notifyDataSetChanged();
            }
        }

        // The button text and state follow the selection size, e.g. two selected keys give the
        // counted label with 2 and an enabled button.
        if (this.selectedImageList.isEmpty()) {
            this.getBinding().addImageButton.setText(this.getString(R.string.add_images));
            this.getBinding().addImageButton.setEnabled(false);
        } else {
            this.getBinding().addImageButton.setText(this.getString(R.string.add_images_with_count, this.selectedImageList.size()));
            this.getBinding().addImageButton.setEnabled(true);
        }

    }
}
