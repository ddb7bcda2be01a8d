/*
 * Shows a list of image Uris as thumbnails in a RecyclerView, each with a cross icon that reports
 * its Uri to a click function given at construction. onCreateViewHolder hands that function to
 * every holder it creates. onBindViewHolder loads the thumbnail with Glide and wires the icon to
 * call the holder's function with the bound Uri. UriDiffCallback lets ListAdapter work out which
 * rows changed when a new list is submitted.
 */
package com.obvevel.commerce.ui.customcamera.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import ch.qos.logback.core.net.ssl.f;

import com.bumptech.glide.Glide;
import com.obvevel.commerce.databinding.ImagePreviewHolderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class UriPreviewAdapter extends ListAdapter {
   @NotNull
   public final Function1<Uri, Unit> onItemClick;

   public UriPreviewAdapter(@NotNull Function1<? super Uri, Unit> onItemClick) {
      super(new UriPreviewAdapter.UriDiffCallback());
      this.onItemClick = (Function1<Uri, Unit>) onItemClick;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      UriPreviewAdapter.PreviewViewHolder previewHolder = (UriPreviewAdapter.PreviewViewHolder) holder;
      // getItem reads from the list most recently submitted to the ListAdapter, so position must
      // be within that list.
      Uri uri = (Uri) this.getItem(position);
      ImagePreviewHolderBinding binding = previewHolder.binding;
      Glide.with(binding.thumbnailPreview.getContext()).load(uri).into(binding.thumbnailPreview);
      // Each bind replaces the listener and captures this bind's uri, so a recycled holder reports
      // the item it currently shows rather than an earlier one.
      binding.crossIcon.setOnClickListener(v -> previewHolder.onItemClick.invoke(uri));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ImagePreviewHolderBinding binding = ImagePreviewHolderBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
      return new UriPreviewAdapter.PreviewViewHolder(binding, this.onItemClick);
   }

   public static final class PreviewViewHolder extends RecyclerView.ViewHolder {
      @NotNull
      public final ImagePreviewHolderBinding binding;
      @NotNull
      public final Function1<Uri, Unit> onItemClick;

      public PreviewViewHolder(@NotNull ImagePreviewHolderBinding binding, @NotNull Function1<? super Uri, Unit> onItemClick) {
         super(binding.rootLayout);
         this.binding = binding;
         this.onItemClick = (Function1<Uri, Unit>) onItemClick;
      }
   }

   public static final class UriDiffCallback extends DiffUtil.ItemCallback {
      @Override
      public final boolean areItemsTheSame(Object oldItem, Object newItem) {
         // Value comparison: two distinct Uri objects for the same address count as the same
         // item, so the row is updated rather than replaced.
         return ((Uri) oldItem).equals(newItem);
      }

      @Override
      public final boolean areContentsTheSame(Object oldItem, Object newItem) {
         return f.g((Uri) oldItem, (Uri) newItem);
      }
   }
}
