package com.obvevel.commerce.ui.order.adapter;

import kotlin.text.StringsKt;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ImageUploadBinding;
import com.obvevel.commerce.ui.order.data.MediaData;
import com.obvevel.commerce.utils.FileUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class AttachmentPreviewAdapter extends RecyclerView.Adapter<AttachmentPreviewAdapter.PreviewViewHolder> {

    @NotNull
    public ArrayList<MediaData> items;
    @NotNull
    public final String mimeType;
    public final boolean videoMode;
    @NotNull
    public final Function2<Integer, Boolean, Unit> onItemSelected;

    public AttachmentPreviewAdapter(
            @NotNull ArrayList<MediaData> items,
            @NotNull String mimeType,
            @NotNull Function2<? super Integer, ? super Boolean, Unit> onItemSelected) {
        this.items = items;
        this.mimeType = mimeType;
        this.videoMode = false;
        // The unchecked cast only narrows the wildcard type so the same function object can be
        // stored and invoked with an Integer and a Boolean.
        this.onItemSelected = (Function2<Integer, Boolean, Unit>) onItemSelected;
    }

    public AttachmentPreviewAdapter(
            @NotNull ArrayList<MediaData> items,
            @NotNull Function2<? super Integer, ? super Boolean, Unit> onItemSelected) {
        this.items = items;
        this.mimeType = "video/*";
        this.videoMode = true;
        this.onItemSelected = (Function2<Integer, Boolean, Unit>) onItemSelected;
    }

    @NotNull
    @Override
    public PreviewViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent because RecyclerView attaches it
        // itself; the binding is used here only to reach its root.
        ImageUploadBinding binding = ImageUploadBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_holder,parent,false));
        return new PreviewViewHolder(binding.root);
    }

    @Override
    public void onBindViewHolder(@NotNull PreviewViewHolder holder, int position) {
        MediaData data = items.get(position);
        // The binding is re-created from itemView on each bind rather than kept in the holder, so
        // every child view is looked up again for each bind.
        ImageUploadBinding binding = ImageUploadBinding.bind(holder.itemView);
        // Index 0 is the add tile: its MediaData is read but not used, the preview and delete icon
        // are hidden, and a tap reports position 0 together with videoMode.
        if (position == 0) {
            ViewUtils2.hide(binding.image);
            ViewUtils2.hide(binding.deleteIcon);
            binding.plusIcon.setVisibility(View.VISIBLE);
            binding.imageLayout.setOnClickListener(v -> onItemSelected.invoke(position, videoMode));
        } else {
            ViewUtils2.hide(binding.plusIcon);
            binding.image.setVisibility(View.VISIBLE);
            binding.deleteIcon.setVisibility(View.VISIBLE);
            if (ch.qos.logback.core.net.ssl.f.g(mimeType, "video/*")) {
                File file = data.getFile();
                if (file == null) {
                    // Without a file, any earlier Glide load is cleared so that a recycled tile
                    // does not keep another item's picture.
                    Glide.with(binding.image.getContext()).clear(binding.image);
                } else {
                    Glide.with(binding.image.getContext())
                            .load(Uri.fromFile(file))
                            .into(binding.image);
                }
            } else {
                AppCompatImageView ivResult = binding.image;
                File file = data.getFile();
                    if (file == null) {
                        ivResult.setImageDrawable(null);
                    } else {
                        // The local mimeType holds the file's own type and shadows the field. A
                        // case-insensitive "image/" match, e.g. "image/jpeg", shows the file
                        // stretched with FIT_XY. Anything else, e.g. "application/pdf", shows the
                        // PDF stub centred.
                        String mimeType = FileUtils.getMimeType(file);
                        if (StringsKt.contains(mimeType, "image/", true)) {
                            ivResult.setImageURI(Uri.fromFile(file));
                            ivResult.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            ivResult.setImageResource(R.drawable.ic_pdf_stub);
                            ivResult.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    }
            }
        }
        // This listener is set on every row, including the add tile, whose delete icon is hidden.
        // It uses the position from this bind, and notifyDataSetChanged rebinds all rows so the
        // remaining ones get fresh positions.
        ImageUploadBinding.bind(holder.itemView).deleteIcon.setOnClickListener(v->{
            items.remove(position);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public PreviewViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
