/*
 * RecyclerView adapter that shows one image slot for each ImageItem in its public items list,
 * inflating item_border_image_holder for each slot. When a slot is bound and has a path, it gets
 * that path and the bitmap decoded from it; a slot with a null path is reset to empty. Each bound
 * slot gets an ImageHolderListener. That listener edits items directly, uses isAllFilled to decide
 * whether to append an empty slot, and reports clicks through the two callbacks given to the
 * constructor.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageHolderBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BorderImageAdapter extends RecyclerView.Adapter {

    /**
     * Changed in place by ImageHolderListener. Each change must be followed by the matching notify
     * call so RecyclerView stays in step with the list.
     */
    @NotNull
    public final ArrayList<ImageItem> items;

    @NotNull
    public final Function1<Integer, Unit> onImageClick;

    /**
     * Called after every delete click with the position read at click time, whether or not the
     * list was changed.
     */
    @NotNull
    public final Function1<Integer, Unit> onRemoveClick;

    public static final class ImageItem {

        /**
         * A null path marks an empty slot. A blank string is still bound as a path, but
         * isAllFilled counts it as empty.
         */
        @Nullable
        public String path;
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageViewHolder(@NotNull ImageHolderBinding binding) {
            super(binding.rootView);
        }
    }

    public BorderImageAdapter(@NotNull Function1<? super Integer, Unit> onImageClick, @NotNull Function1<? super Integer, Unit> onRemoveClick) {
        this.onImageClick = (Function1<Integer, Unit>) onImageClick;
        this.onRemoveClick = (Function1<Integer, Unit>) onRemoveClick;
        this.items = new ArrayList<>();
    }

    // True when every slot holds a non-blank image path.
    public final boolean isAllFilled() {
        // An empty list returns true because the loop never runs. Paths ["a", " "] return false at
        // index 1.
        Iterator<ImageItem> it = this.items.iterator();
        while (it.hasNext()) {
            String path = it.next().path;
            if (path == null || StringsKt.isBlank(path)) {
                return false;
            }
        }
        return true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(ImageHolderBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_border_image_holder, parent, false)));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        ImageHolderBinding bind = ImageHolderBinding.bind(imageViewHolder.itemView);
        String str = this.items.get(imageViewHolder.getAbsoluteAdapterPosition()).path;
        // When the path is null, the image view is reset to the empty state (showImage with no key).
        if (str != null) {
            bind.image.setImagePath(str);
            // decodeFile returns null when the file is missing or cannot be decoded, and that null
            // is passed straight to setBitmap.
            bind.image.setBitmap(BitmapFactory.decodeFile(bind.image.getImagePath()));
        } else {
            bind.image.showImage(null);
        }
        // A new listener on each bind keeps its holder reference matched to the view being reused.
        bind.image.setMyImageHolderClickListener(new ImageHolderListener(imageViewHolder, this));
    }
}
