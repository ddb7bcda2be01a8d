/*
 * Lists evidence attachments where index 0 is an add tile and later indices show either a local
 * file or an item loaded from its url. mimeType is fixed at construction and decides whether tiles
 * are drawn as videos, with the video icon shown, or as images and documents. Taps on the add
 * tile, on an attachment and on its delete icon are forwarded by position to the optional
 * EvidenceListener. The adapter never edits items itself, so the host must change the list and
 * notify.
 */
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
import com.obvevel.commerce.databinding.ImageThumbnailBinding;
import com.obvevel.commerce.ui.order.data.MediaData;
import com.obvevel.commerce.utils.FileUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EvidenceAdapter extends RecyclerView.Adapter<EvidenceAdapter.EvidenceViewHolder> {

    @NotNull
    public final String mimeType;

    @NotNull
    public ArrayList<MediaData> items;

    @Nullable
    public EvidenceListener listener;

    public EvidenceAdapter(@NotNull ArrayList<MediaData> items, @NotNull String mimeType) {
        this.items = items;
        this.mimeType = mimeType;
    }

    @NotNull
    @Override
    public EvidenceViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ImageThumbnailBinding binding = ImageThumbnailBinding.bind(
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.evidence_attachment_list_item_layout,
                        parent,
                        false
                )
        );
        return new EvidenceViewHolder(binding.rootView);
    }

    @Override
    public void onBindViewHolder(@NotNull EvidenceViewHolder holder, int position) {
        MediaData data = items.get(position);
        // The listener is copied at bind time, so a row keeps calling the listener that was set
        // when it was bound until it is rebound; a null listener makes every tap on that row do
        // nothing.
        EvidenceListener listener = this.listener;
        ImageThumbnailBinding binding = ImageThumbnailBinding.bind(holder.itemView);
        // Index 0 is the add tile: its MediaData is not used, and only the plus icon stays
        // visible.
        if (position == 0) {
            ViewUtils2.hide(binding.image);
            ViewUtils2.hide(binding.deleteIcon);
            binding.plusIcon.setVisibility(View.VISIBLE);
            ViewUtils2.hide(binding.videoIcon);
            binding.imageViewLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAddClicked();
                }
            });
        } else {
            ViewUtils2.hide(binding.plusIcon);
            if (ch.qos.logback.core.net.ssl.f.g(mimeType, "video/*")) {
                binding.videoIcon.setVisibility(View.VISIBLE);
                // A local file gets a delete icon; without one the item is loaded from url with
                // default_image as the placeholder, and the delete icon is hidden.
                if (data.getFile() != null) {
                    File file = data.getFile();
                    Glide.with(binding.image.getContext())
                            .load(Uri.fromFile(file))
                            .into(binding.image);
                    binding.image.setVisibility(View.VISIBLE);
                    binding.deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.image.setVisibility(View.VISIBLE);
                    ViewUtils2.hide(binding.deleteIcon);
                    Glide.with(holder.itemView.getContext())
                            .load(data.url)
                            .placeholder(R.drawable.default_image)
                            .into(binding.image);
                }
            } else {
                ViewUtils2.hide(binding.videoIcon);
                if (data.getFile() != null) {
                    binding.image.setVisibility(View.VISIBLE);
                    binding.deleteIcon.setVisibility(View.VISIBLE);
                    AppCompatImageView ivResult = binding.image;
                    // Clearing first cancels any Glide load started while this recycled view
                    // showed a url item, so that load cannot later overwrite the image set
                    // directly below.
                    Glide.with(ivResult.getContext()).clear(ivResult);
                    File file = data.getFile();
                    if (file == null) {
                        ivResult.setImageDrawable(null);
                    } else {
                        // A case-insensitive "image/" match, e.g. "image/png", shows the file with
                        // FIT_XY; any other type shows the PDF stub with CENTER_INSIDE.
                        String mimeType = FileUtils.getMimeType(file);
                        if (StringsKt.contains(mimeType, "image/", true)) {
                            ivResult.setImageURI(Uri.fromFile(file));
                            ivResult.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else {
                            ivResult.setImageResource(R.drawable.ic_pdf_stub);
                            ivResult.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        }
                    }
                } else {
                    binding.image.setVisibility(View.VISIBLE);
                    ViewUtils2.hide(binding.deleteIcon);
                    Glide.with(holder.itemView.getContext())
                            .load(data.url)
                            .placeholder(R.drawable.default_image)
                            .into(binding.image);
                }
            }
            // Only non-add tiles report attachment taps, and each uses the position from this
            // bind.
            binding.imageViewLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAttachmentClicked(position);
                }
            });
        }

        // This listener is attached on every row, the add tile included, even though the add tile
        // hides its delete icon.
        ImageThumbnailBinding.bind(holder.itemView).deleteIcon.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDeleteClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface EvidenceListener {
        void onAddClicked();
        void onAttachmentClicked(int position);
        void onDeleteClicked(int position);
    }

    public static final class EvidenceViewHolder extends RecyclerView.ViewHolder {
        public static final int defaultIndex = 0;

        public EvidenceViewHolder(@NotNull View view) {
            super(view);
        }
    }
}
