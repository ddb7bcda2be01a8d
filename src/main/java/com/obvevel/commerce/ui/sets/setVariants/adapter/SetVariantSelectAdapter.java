/*
 * Lists the images of one set item as cards in a RecyclerView, including an add-images placeholder
 * card. The constructor marks the first card featured when it is a real image. Binding shows the
 * featured tag, the placeholder or the loaded image, and shows delete and drag controls only when
 * isEditable is true. Delete, upload and preview taps go to the VariantImageListener together with
 * setPosition, so one listener can tell which set item they came from.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantSelectAdapter extends RecyclerView.Adapter<SetVariantSelectAdapter.VariantViewHolder> {

    public final @NotNull VariantImageAdapter.VariantImageListener listener;

    public @NotNull
    ArrayList < SetViewModel.ImageUploadData > items;

    /**
     * Index of the owning set item, passed back with every listener call.
     */
    public final int setPosition;
    public final boolean isEditable;
    /**
     * Stays null unless the first item was a real image at construction time.
     */
    public @Nullable SetViewModel.ImageUploadData selectedVariant;

    public SetVariantSelectAdapter(@NotNull ArrayList < SetViewModel.ImageUploadData > items, @NotNull VariantImageAdapter.VariantImageListener listener, int setPosition, boolean isEditable) {
        this.items = items;
        this.listener = listener;
        this.setPosition = setPosition;
        this.isEditable = isEditable;
        // The first real image becomes the featured one
        if (items.size() > 0 && !items.get(0).isAddImagesItem) {
            // The constructor mutates the passed items: every isFeatured is cleared first so only
            // index 0 carries the flag. If items is empty or starts with the add-images item, the
            // flags and selectedVariant are left untouched.
            for (SetViewModel.ImageUploadData item : items) item.isFeatured = false;
            items.get(0).isFeatured = true;
            selectedVariant = items.get(0);
        }
    }

    @NonNull
    @Override
    public VariantViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VariantImageItemBinding binding = VariantImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new VariantViewHolder(binding.rootCard);
    }

    @Override
    public void onBindViewHolder(@NonNull VariantViewHolder holder, final int position) {
        SetViewModel.ImageUploadData imageData = items.get(position);
        // The binding is rebuilt from itemView on each bind since the holder stores none.
        VariantImageItemBinding binding = VariantImageItemBinding.bind(holder.itemView);
        if (imageData.isFeatured) {
            binding.featuredText.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(binding.featuredText);
        }
        // The placeholder card shows the upload layout and hides the image holder; real images do
        // the reverse.
        if (imageData.isAddImagesItem) {
            binding.imageUploadLayout.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.imageHolderLayout);
        } else {
            ViewUtils2.hide(binding.imageUploadLayout);
            binding.imageHolderLayout.setVisibility(View.VISIBLE);
            String imageUri = imageData.imageKey;
            // ignored stays null only when imageKey is null, which is what the check below relies
            // on to show the progress bar.
            Unit ignored = null;
            if (imageUri != null) {
                ViewUtils2.hide(binding.progressBar);
                ImageLoaderUtils.loadImageWithCallback(binding.itemImage, imageUri, 0, null, null, 28);
                ignored = Unit.INSTANCE;
            }
            // No image yet: keep showing the progress indicator
            if (ignored == null) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
        binding.deleteButton.setOnClickListener(v -> {
            // Captures this bind's imageData, so a recycled card always reports the item it was
            // last bound to.
            listener.onVariantImageItemRemoveListener(imageData, setPosition);
        });
        // Passes the adapter position captured at bind time along with setPosition.
        binding.uploadButton.setOnClickListener((v) -> listener.onUploadImageClickListener(setPosition, position));
        holder.itemView.setOnClickListener(v -> {
            // Preview opens only for a real image that has an imageKey, and only in editable mode;
            // other taps return at once.
            if (imageData.isAddImagesItem || !isEditable || imageData.imageKey == null) return;
            // The preview pages through every uploaded image of this set item.
            ArrayList<String> imageKeys = new ArrayList<>();
            // The key list is built at tap time from the current items, e.g. items with keys A,
            // null and C give [A, C].
            for (SetViewModel.ImageUploadData item : items) {
                if (item.imageKey != null) imageKeys.add(item.imageKey);
            }
            listener.onImagepreviewlistener(imageData.imageKey, setPosition, imageKeys);
        });
        if (isEditable) {
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.dragButton.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.hide(binding.deleteButton);
            ViewUtils2.hide(binding.dragButton);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VariantViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public VariantViewHolder(@NotNull View itemView) {
            super(itemView);
        }
    }
}
