/*
 * Bottom sheet that shows image URLs in a grid, lets the user tick up to copyImageCount of them,
 * and hands the ticked ones to an ImageCopyListener. Each URL in the constructor's set becomes a
 * CheckableImage in imageList. The ImageAdapter renders these and reports ticks back through
 * onCheckChanged on this class. onCheckChanged maintains selectedImageList, turns the adapter's
 * selectionDisabled flag on and off around the cap, and updates the add button's label and enabled
 * state. Add dismisses the sheet and passes selectedImageList to the listener; close only
 * dismisses.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.fragments.bottomsheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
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
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.CheckableImage;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ImageAdapter;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.OnCheckChangedListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CopyImageRevampedBottomSheet extends BottomSheetDialogFragment implements OnCheckChangedListener {
    /**
     * Source URLs; the grid shows them in this set's iteration order.
     */
    @NotNull
    private final Set<String> allImageSet;
    /**
     * Maximum number of images that may be ticked at once; with 0, every tick goes into the cap
     * branch.
     */
    private final int copyImageCount;
    @Nullable
    private final ImageCopyListener onImageCopyListener;
    /**
     * URLs kept so far, in tick order. The add button passes this same list object to the
     * listener, not a copy.
     */
    @NotNull
    private ArrayList<String> selectedImageList;
    /**
     * One CheckableImage per URL. onCheckChanged unticks an entry here when a tick would exceed
     * the cap.
     */
    @NotNull
    private final ArrayList<CheckableImage> imageList;
    @Nullable
    private ImageAdapter copyImageAdapter;
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding returns null outside that
     * window.
     */
    @Nullable
    private CopyImageSheetBinding _binding;

    /**
     * The framework re-creates a shown sheet through this constructor after a rotation or a
     * process restore. It has no images and no listener to hand them to, so it closes itself.
     */
    public CopyImageRevampedBottomSheet() {
        this(new HashSet<>(), 0, null);
    }

    public CopyImageRevampedBottomSheet(@NotNull Set<String> allImageSet, int copyImageCount, @Nullable ImageCopyListener onImageCopyListener) {
        this.allImageSet = allImageSet;
        this.copyImageCount = copyImageCount;
        this.onImageCopyListener = onImageCopyListener;
        this.selectedImageList = new ArrayList<>();
        this.imageList = new ArrayList<>();
    }

    /**
     * Dismisses first, then calls the listener. The buttons are wired only by
     * initPostActivityCreated, which onViewCreated skips when the listener is null.
     */
    private static final void onAddImagesClick(CopyImageRevampedBottomSheet sheet, View view) {
        sheet.dismiss();
        ImageCopyListener listener = sheet.onImageCopyListener;
        listener.onImageCopy(sheet.selectedImageList);
    }

    /**
     * Reads the binding, so it must run after onCreateView; the adapter receives this sheet as its
     * check listener, which routes every tick into onCheckChanged.
     */
    public final void initPostActivityCreated() {
        Iterator<String> iterator = allImageSet.iterator();
        while(iterator.hasNext()) {
            String imageUrl = iterator.next();
            CheckableImage image = new CheckableImage(imageUrl);
            imageList.add(image);
        }

        this.copyImageAdapter = new ImageAdapter(this.imageList, this);
        RecyclerView recyclerView = this.getBinding().imageList;
        ImageAdapter adapter = this.copyImageAdapter;
        recyclerView.setAdapter(adapter);
        this.getBinding().closeButton.setOnClickListener(view -> onCancelClick(CopyImageRevampedBottomSheet.this,view));
        this.getBinding().addImageButton.setOnClickListener(view -> onAddImagesClick(CopyImageRevampedBottomSheet.this,view));
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onCheckChanged(@Nullable String imageUrl, boolean isSelected) {
        // A null URL skips every selection change but still refreshes the add button below.
        if (imageUrl != null) {
            if (isSelected) {
                // Cap case: with copyImageCount 3 and three URLs already kept, a fourth tick shows
                // "Cannot Copy more than 3", is not added, and its item is unticked again.
                if (this.selectedImageList.size() >= this.copyImageCount) {
                    String message = "Cannot Copy more than " + this.copyImageCount;
                    Looper.getMainLooper();
                    Context context = SolvApplication.appContext;
                    int duration = Toast.LENGTH_SHORT;
                    Toast.makeText(context, message, duration).show();
                    Iterator<CheckableImage> iterator = this.imageList.iterator();
                    CheckableImage candidate;
                    // Walks imageList and stops at the first entry whose imageKey passes the f.g
                    // check against imageUrl; if the list runs out, candidate is null and nothing
                    // is unticked.
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }

                        candidate = iterator.next();
                    } while(!f.g(candidate.imageKey, imageUrl));

                    CheckableImage match = candidate;
                    if (match != null) {
                        match.checked = false;
                    }

                    ImageAdapter adapter = this.copyImageAdapter;
                    // selectionDisabled tells the adapter the cap is hit. The full refresh redraws the
                    // item that was unticked above.
                    adapter.selectionDisabled = true;
                    adapter.notifyDataSetChanged();
                } else {
                    this.selectedImageList.add(imageUrl);
                    // Reaching the cap exactly, for example the third tick of 3, disables further
                    // selection in the adapter.
                    if (this.selectedImageList.size() == this.copyImageCount) {
                        ImageAdapter adapter = this.copyImageAdapter;
                        adapter.selectionDisabled = true;
                        adapter.notifyDataSetChanged();
                    }
                }
            } else {
                // Unticking removes the first matching URL and always re-enables selection in the
                // adapter.
                this.selectedImageList.remove(imageUrl);
                ImageAdapter adapter = this.copyImageAdapter;
                adapter.selectionDisabled = false;
                adapter.notifyDataSetChanged();
            }
        }

        // Add stays disabled while nothing is kept; otherwise its label carries the count, so 2
        // kept images fills the format with 2.
        if (this.selectedImageList.isEmpty()) {
            this.getBinding().addImageButton.setText(this.getString(R.string.add_images));
            this.getBinding().addImageButton.setEnabled(false);
        } else {
            this.getBinding().addImageButton.setText(this.getString(R.string.add_images_with_count, this.selectedImageList.size()));
            this.getBinding().addImageButton.setEnabled(true);
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this._binding = CopyImageSheetBinding.inflate(inflater, container);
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
        // Skipping initPostActivityCreated leaves the grid empty and the buttons without handlers,
        // so a sheet without a listener can never reach onAddImagesClick.
        if (this.onImageCopyListener == null) {
            dismiss();
            return;
        }
        this.initPostActivityCreated();
    }

    private static final void onCancelClick(CopyImageRevampedBottomSheet sheet, View view) {
        sheet.dismiss();
    }

    private final CopyImageSheetBinding getBinding() {
        CopyImageSheetBinding binding = this._binding;
        return binding;
    }

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    @NotNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Builds the dialog with the theme returned by getTheme.
        Dialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
        return dialog;
    }
}
