/*
 * Adapter that renders one card per SetVariant, each with a title extracted from the variant name,
 * stock chips and an arrow that reports taps to the listener. Default variants show only the
 * header with a down arrow. Other variants show an up arrow and either an upload prompt, when they
 * have no images, or a three-column image grid. Each bind copies the variant's images, may append
 * an add-images placeholder, and backs the grid with a new SetVariantPickerAdapter and a
 * VariantDragCallback that share that copy. Reordering therefore happens in the copy and reaches
 * the caller through the listener.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemSetVariantAddImageBinding;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class SetVariantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared by every row and passed to addVariantChips along with the row's stock items.
     */
    @NotNull
    public final ArrayList<ColorVariantAdapter.ColorItem> images;

    @NotNull
    public final ArrayList<SetRevampViewModel.SetVariant> items;
    /**
     * Fixed at 5 and used only as an argument to addVariantChips; the image grid has its own
     * limit, the size check against 6 in onBindViewHolder.
     */
    public final int maxVisibleImages;

    @NotNull
    public final SetVariantAdapterListener listener;

    public interface SetVariantAdapterListener {
        void onExpandDataChangeListener(int position);

        void onImageDragClickListener(@NotNull ArrayList<SetRevampViewModel.ImageUploadData> images, int position);

        void onImagepreviewlistener(@NotNull String image, int position, @NotNull ArrayList<String> images);

        void onUploadImageClickListener(int imageIndex, int position);

        void onVariantImageItemRemoveListener(@NotNull SetRevampViewModel.ImageUploadData image, int position);
    }

    /**
     * The only holder type: onCreateViewHolder always returns it, and onBindViewHolder casts every
     * holder to it.
     */
    public final class AddImageViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE_ADD = 0;

        public AddImageViewHolder(@NotNull View view) {
            super(view);
        }
    }

    public SetVariantAdapter(@NotNull ArrayList<SetRevampViewModel.SetVariant> items, @NotNull SetVariantAdapterListener listener, @NotNull ArrayList<ColorVariantAdapter.ColorItem> images) {
        this.items = items;
        this.listener = listener;
        this.images = images;
        this.maxVisibleImages = 5;
    }

    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        AddImageViewHolder addImageViewHolder = (AddImageViewHolder) holder;
        SetRevampViewModel.SetVariant setVariant = this.items.get(position);
        // The binding is recreated from itemView on every bind rather than kept in the holder.
        ItemSetVariantAddImageBinding binding = ItemSetVariantAddImageBinding.bind(addImageViewHolder.itemView);
        binding.itemHeader.bundleTitle.setText(CommerceUtils.instance.extractRegexGroup(addImageViewHolder.itemView.getResources().getString(R.string.set_name_regex_format), String.valueOf(setVariant.name)));
        binding.itemImageUpload.textView.setText(binding.itemImageUpload.getRoot().getContext().getResources().getString(R.string.upload_set_variant_image));
        CommerceUtils.instance.addVariantChips(setVariant.stockItems, binding.itemHeader.setDetailsChipGroup, this.maxVisibleImages, this.images);
        ViewUtils2.hide(binding.itemHeader.editLabel);
        // Visibility 0 is View.VISIBLE, so the arrow shows on every row while the edit label stays
        // hidden.
        binding.itemHeader.imgArrowUpDown.setVisibility(0);
        if (setVariant.isDefault) {
            binding.itemHeader.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(binding.itemHeader.rootLayout.getContext(), R.drawable.ic_arrow_down_grey));
            ViewUtils2.hide(binding.itemImageUpload.getRoot());
            ViewUtils2.hide(binding.imageList);
        } else {
            binding.itemHeader.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(binding.itemHeader.rootLayout.getContext(), R.drawable.ic_arrow_up_grey));
            if (setVariant.images.isEmpty()) {
                binding.itemImageUpload.getRoot().setVisibility(0);
                ViewUtils2.hide(binding.imageList);
            } else {
                binding.imageList.setVisibility(0);
                ViewUtils2.hide(binding.itemImageUpload.getRoot());
            }
        }
        // Click handlers capture the position the row was bound at.
        binding.itemHeader.imgArrowUpDown.setOnClickListener(view -> this.listener.onExpandDataChangeListener(position));
        binding.itemImageUpload.getRoot().setOnClickListener(view -> this.listener.onUploadImageClickListener(position, 0));
        ArrayList<SetRevampViewModel.ImageUploadData> variantImages = setVariant.images;
        RecyclerView imageList = binding.imageList;
        Boolean isActiveValue = setVariant.isActive;
        boolean isActive;
        // A null isActive counts as active.
        if (isActiveValue != null) {
            isActive = isActiveValue;
        } else {
            isActive = true;
        }
        // Working copy: the placeholder append and the drag swaps act on this list, not on
        // setVariant.images.
        ArrayList<SetRevampViewModel.ImageUploadData> arrayList = new ArrayList<>();
        arrayList.addAll(variantImages);
        // Dragging starts out allowed only for a non-empty list. The loop below can then turn it
        // off, and that loop runs before any placeholder is appended.
        boolean canDrag = !arrayList.isEmpty();
        // Dragging needs an "add images" item whenever an image has no key yet.
        for (SetRevampViewModel.ImageUploadData imageUploadData : arrayList) {
            if (imageUploadData.imageKey == null) {
                Object addItem = null;
                for (SetRevampViewModel.ImageUploadData candidate : arrayList) {
                    if (candidate.isAddImagesItem) {
                        addItem = candidate;
                        break;
                    }
                }
                if (addItem == null) {
                    canDrag = false;
                }
            }
        }
        // A placeholder is added only when there are 1 to 5 entries, no keyless add item exists
        // and the variant is active. For example, 3 images give 4 entries, while 6 entries or an
        // empty list get no placeholder.
        if (!arrayList.isEmpty() && arrayList.size() < 6) {
            Object addItem = null;
            for (SetRevampViewModel.ImageUploadData candidate : arrayList) {
                if (candidate.isAddImagesItem && candidate.imageKey == null) {
                    addItem = candidate;
                    break;
                }
            }
            if (addItem == null && isActive) {
                arrayList.add(new SetRevampViewModel.ImageUploadData(null, null, true, false));
            }
        }
        // The picker adapter receives the same list that the drag callback mutates, plus this
        // row's position and active flag.
        SetVariantPickerAdapter pickerAdapter = new SetVariantPickerAdapter(arrayList, this.listener, position, isActive);
        // Three columns, so a full list of 6 entries fills two rows.
        imageList.setLayoutManager(new GridLayoutManager(imageList.getContext(), 3));
        imageList.setAdapter(pickerAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new VariantDragCallback(pickerAdapter, arrayList));
        // The helper is built on every bind but attached only when dragging is allowed and the
        // variant is active, so inactive rows cannot be reordered.
        if (canDrag && isActive) {
            itemTouchHelper.attachToRecyclerView(imageList);
        }
    }

    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the item view itself;
        // viewType is ignored.
        ItemSetVariantAddImageBinding binding = ItemSetVariantAddImageBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_variant_add_image, parent, false));
        return new AddImageViewHolder(binding.getRoot());
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
