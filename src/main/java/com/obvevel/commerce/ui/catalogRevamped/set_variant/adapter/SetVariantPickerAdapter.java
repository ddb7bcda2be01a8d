/*
 * Shows a set item's images, where an item flagged isAddImagesItem shows an upload slot instead of
 * a picture. On construction, if the list is non-empty and its first item is not the upload slot,
 * that first item becomes the only featured one and the selected one. A bound row shows its image
 * once it has a key, or a progress bar while the key is null. Delete, upload and tap-to-preview
 * events go to SetVariantAdapterListener together with the columns value.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.databinding.VariantImageItemBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel.ImageUploadData;
import com.obvevel.commerce.utils.ImageLoaderUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SetVariantPickerAdapter extends RecyclerView.Adapter {

	@NotNull
	public ArrayList<ImageUploadData> items;
	@NotNull
	public final SetVariantAdapter.SetVariantAdapterListener listener;
	public final int columns;
	public final boolean editable;
	@Nullable
	public ImageUploadData selectedItem;

	public SetVariantPickerAdapter(@NotNull ArrayList<ImageUploadData> items,
			@NotNull SetVariantAdapter.SetVariantAdapterListener listener, int columns, boolean editable)
	{
		this.items = items;
		this.listener = listener;
		this.columns = columns;
		this.editable = editable;
		// Every featured flag is cleared before the first item is marked, so exactly one item ends
		// up featured. If the first item is the upload slot, the flags and selectedItem are left
		// untouched and selectedItem stays null.
		if (items.size() > 0 && !this.items.get(0).isAddImagesItem)
		{
			for (ImageUploadData item : this.items) {
				item.isFeatured = false;
			}
			this.items.get(0).isFeatured = true;
			selectedItem = this.items.get(0);
		}
	}

	public final class PickerViewHolder extends RecyclerView.ViewHolder {
		public PickerViewHolder(@NotNull View view) {
			super(view);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		VariantImageItemBinding binding = VariantImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
		return new PickerViewHolder(binding.rootCard);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		PickerViewHolder viewHolder = (PickerViewHolder) holder;
		ImageUploadData data = items.get(position);
		VariantImageItemBinding binding = VariantImageItemBinding.bind(viewHolder.itemView);

		if (data.isFeatured) {
			binding.featuredText.setVisibility(View.VISIBLE);
		} else {
			ViewUtils2.hide(binding.featuredText);
		}

		if (data.isAddImagesItem) {
			// work for 'Add Images' item in recyclerview
			binding.imageUploadLayout.setVisibility(View.VISIBLE);
			ViewUtils2.hide(binding.imageHolderLayout);
		} else {
			ViewUtils2.hide(binding.imageUploadLayout);
			binding.imageHolderLayout.setVisibility(View.VISIBLE);
			// With a key, the progress bar is hidden and the image is loaded into itemImage; with
			// a null key, the progress bar shows in its place.
			String imageKey = data.imageKey;
			if (imageKey != null) {
				ViewUtils2.hide(binding.progressBar);
				ImageLoaderUtils.loadImageWithCallback(binding.itemImage, imageKey, 0, null, null, 28);
			} else {
				binding.progressBar.setVisibility(View.VISIBLE);
			}
		}

		// Delete passes the item itself and upload passes the bind-time position; both also pass
		// columns.
		binding.deleteButton.setOnClickListener(v -> listener.onVariantImageItemRemoveListener(data, columns));
		binding.uploadButton.setOnClickListener(v -> listener.onUploadImageClickListener(columns, position));

		// A tap opens the preview at the tapped image.
		viewHolder.itemView.setOnClickListener(v -> {
			// Taps on an item with no key do nothing.
			if (data.imageKey == null) return;
			// The preview pages through every uploaded image of this set item.
			ArrayList<String> imageKeys = new ArrayList<>();
			// Keys are collected at tap time in list order, skipping null ones. For example, keys
			// [a, null, b] and a tap on b open the preview at b over [a, b].
			for (ImageUploadData item : items) {
				if (item.imageKey != null) imageKeys.add(item.imageKey);
			}
			listener.onImagepreviewlistener(data.imageKey, columns, imageKeys);
		});
		// Delete and drag controls are shown only when editable, but their handlers above are
		// attached either way.
		if (editable)
		{
			binding.deleteButton.setVisibility(View.VISIBLE);
			binding.dragButton.setVisibility(View.VISIBLE);
		}
		else
		{
			ViewUtils2.hide(binding.deleteButton);
			ViewUtils2.hide(binding.dragButton);
		}

	}

	@Override
	public final int getItemCount() {
		return items.size();
	}
}
