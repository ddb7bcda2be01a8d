/*
 * Lists set items as collapsible cards. Each card holds either an upload prompt or a three-column
 * grid of its images backed by a SetVariantSelectAdapter. Bind copies the item's images into a new
 * list, may append an add tile, and shares that list with an ImageDragCallback. The callback's
 * ItemTouchHelper is attached only when the list can be reordered. Expand, upload and drag events
 * go out through VariantImageListener together with the set's position.
 */
package com.obvevel.commerce.ui.sets.setVariants.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemSetVariantAddImageBinding;
import com.obvevel.commerce.databinding.SetDetailsBinding;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class VariantImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    public final ArrayList<SetViewModel.SetItem> items;

    @NotNull
    public final VariantImageListener listener;

    /**
     * The maximum number of color chips shown in each header.
     */
    public final int maxCount = 5;

    public VariantImageAdapter(@NotNull ArrayList<SetViewModel.SetItem> items, @NotNull VariantImageListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemSetVariantAddImageBinding binding = ItemSetVariantAddImageBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_set_variant_add_image, parent, false));
        return new ImageViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageHolder = (ImageViewHolder) holder;
        SetViewModel.SetItem item = items.get(position);

        ItemSetVariantAddImageBinding itemBinding = ItemSetVariantAddImageBinding.bind(imageHolder.itemView);
        SetDetailsBinding header = itemBinding.itemHeader;
        header.bundleTitle.setText(CommerceUtils.INSTANCE.extractRegexGroup(imageHolder.itemView.getResources().getString(R.string.set_name_regex_format), String.valueOf(item.setName)));
        itemBinding.itemImageUpload.textView.setText(itemBinding.itemImageUpload.getRoot().getContext().getResources().getString(R.string.upload_set_variant_image));

        CommerceUtils.INSTANCE.addColorChips(item.setVariants, header.setDetailsChipGroup, maxCount);
        ViewUtils2.hide(header.editLabel);
        header.imgArrowUpDown.setVisibility(View.VISIBLE);
        // Here hasPriceError true means collapsed, so both the upload prompt and the grid are
        // hidden. When expanded, an empty image list shows the upload prompt instead of the grid.
        if (item.hasPriceError) {
            header.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(header.getRoot().getContext(), R.drawable.ic_arrow_down_grey));
            ViewUtils2.hide(itemBinding.itemImageUpload.getRoot());
            ViewUtils2.hide(itemBinding.imageList);
        } else {
            header.imgArrowUpDown.setImageDrawable(ContextCompat.getDrawable(header.getRoot().getContext(), R.drawable.ic_arrow_up_grey));
            if (item.images.isEmpty()) {
                itemBinding.itemImageUpload.getRoot().setVisibility(View.VISIBLE);
                ViewUtils2.hide(itemBinding.imageList);
            } else {
                itemBinding.imageList.setVisibility(View.VISIBLE);
                ViewUtils2.hide(itemBinding.itemImageUpload.getRoot());
            }
        }

        // These listeners capture the bind-time position. This adapter does not flip hasPriceError
        // itself; it only reports the tap.
        header.imgArrowUpDown.setOnClickListener(view -> {
            listener.onExpandDataChangeListener(position);
        });
        itemBinding.itemImageUpload.getRoot().setOnClickListener(view -> listener.onUploadImageClickListener(position, 0));

        RecyclerView recyclerView = itemBinding.imageList;

        boolean isSkuEnable = item.isAvailable != null ? item.isAvailable : true;
        // A new list holding the item's image entries. Reordering and the add tile change this
        // list, not item.images.
        ArrayList<SetViewModel.ImageUploadData> list = new ArrayList<>();
        list.addAll(item.images);

        // Dragging is off when there are no images. It is also off when any entry lacks an
        // imageKey while the list holds no add tile.
        boolean isDraggable = true;

        if(list.isEmpty())
            isDraggable = false;

        for (SetViewModel.ImageUploadData data : list) {
            if (data.imageKey == null && list.stream().filter(it -> it.isAddImagesItem).findFirst().orElse(null) == null)
                isDraggable = false;
        }

        // Appends one add tile when all of these hold: images exist, there are fewer than six
        // entries, no entry is already an add tile with a null key, and the SKU is enabled. For
        // example, 5 images become 6 entries, while 6 images stay as they are.
        if (!list.isEmpty() && list.size() < 6 && list.stream().filter(it -> it.isAddImagesItem && it.imageKey == null).findFirst().orElse(null) == null && isSkuEnable) {
            list.add(new SetViewModel.ImageUploadData(null, null, true, false));
        }

        SetVariantSelectAdapter adapter = new SetVariantSelectAdapter(list, listener, position, isSkuEnable);

        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 3));
        recyclerView.setAdapter(adapter);

        // A rebound holder still has its previous helper. Detaching it first leaves at most one
        // helper on the grid, and that helper works on the current list.
        if (imageHolder.dragHelper != null) {
            imageHolder.dragHelper.attachToRecyclerView(null);
            imageHolder.dragHelper = null;
        }

        ItemTouchHelper.SimpleCallback it = new ImageDragCallback(adapter, list);
        ItemTouchHelper helper = new ItemTouchHelper(it);


        // The helper is attached and stored only for draggable lists of enabled SKUs. Otherwise
        // the grid has no drag support after this bind.
        if (isDraggable && isSkuEnable) {
            helper.attachToRecyclerView(recyclerView);
            imageHolder.dragHelper = helper;

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface VariantImageListener {

        void onExpandDataChangeListener(int position);

        void onUploadImageClickListener(int position, int images);

        void onImagepreviewlistener(@NotNull String image, int wholeAdapterPosition, @NotNull ArrayList<String> listImages);

        void onVariantImageItemRemoveListener(@NotNull SetViewModel.ImageUploadData image, int setItemPosition);

        void onImageDragClickListener(@NotNull ArrayList<SetViewModel.ImageUploadData> items, int position);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        /**
         * The ItemTouchHelper currently attached to this holder's image grid, or null if none is
         * attached.
         */
        private ItemTouchHelper dragHelper;

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        public static final int viewType = 0;
    }
}
