/*
 * Shows the view model's bulk attachments in a three-column grid and routes taps on them: entries
 * whose content type mentions video open a video screen through navigation, and all others open
 * PreviewActivity with every image URL in the list. onCreateView inflates the layout and builds
 * the binding. onViewCreated then stores the NavController and runs initView, which reads
 * bulkImages from the view model and either fills the grid or shows the empty text. The binding
 * exists only from onCreateView until onDestroyView, so the private helpers that read it must run
 * inside that window. The back icon pops the navigation back stack.
 */
package com.obvevel.commerce.ui.order.fragment;

import kotlin.text.StringsKt;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.BulkImageData;
import com.obvevel.commerce.databinding.RecyclerSectionBinding;
import com.obvevel.commerce.ui.catalog.PreviewActivity;
import com.obvevel.commerce.ui.order.adapter.BulkImageAdapter;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel2;

import java.util.ArrayList;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Acts as its own click listener for the back icon. The viewModel field must be assigned before
 * onViewCreated, because initView dereferences it at once.
 */
public final class AllImagesFragment extends Hilt_AllImagesFragment implements View.OnClickListener {

    public OrderViewModel2 viewModel;
    public NavController navController;
    @NotNull
    private final String pageName = "AllImagesFragment";
    /**
     * Non-null only from onCreateView until onDestroyView clears it; getBinding hands it back
     * without any check.
     */
    @Nullable
    private RecyclerSectionBinding _allImagesFragmentBinding;

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the view so that the stored controller is the one hosting this fragment. It
        // is stored before initView wires the listeners that later call getNavController.
        final NavController navController = Navigation.findNavController(view);
        setNavController(navController);
        initView();
    }

    @NotNull
    @Override
    public String getPageName() {
        return pageName;
    }

    /**
     * Returns the field as it stands; initView and the click handlers dereference the result
     * directly, so the field has to be assigned before they run.
     */
    @NotNull
    public final OrderViewModel2 getViewModel() {
        OrderViewModel2 orderViewModel2 = viewModel;
        if (orderViewModel2 != null) {
            return orderViewModel2;
        } else {
            return null;
        }
    }

    public final void setViewModel(@NotNull OrderViewModel2 orderViewModel2) {
        viewModel = orderViewModel2;
    }

    @NotNull
    public final NavController getNavController() {
        NavController navController = this.navController;
        if (navController != null) {
            return navController;
        } else {
            return null;
        }
    }

    public final void setNavController(@NotNull NavController navController) {
        this.navController = navController;
    }

    private final void initView() {
        showActionBar(false);
        OrderViewModel2 orderViewModel2 = getViewModel();
        // Hands the base view model to the order view model as its progress controller, then
        // switches progress off for this screen.
        orderViewModel2.progressController = getSvBaseViewModel();
        getViewModel().getProgressController().showProgress(false);
        final RecyclerSectionBinding binding = getBinding();
        // The fragment itself handles this click; onClick pops the back stack.
        binding.iconImage.setOnClickListener(this);
        final OrderViewModel2 currentViewModel = getViewModel();
        ArrayList<BulkImageData> bulkImages = currentViewModel.bulkImages;
        // A null list shows the empty text and leaves the grid without an adapter. An empty but
        // non-null list still takes the showImages path and does not switch on the empty text.
        if (bulkImages != null) {
            showImages(bulkImages);
        } else {
            getBinding().emptyText.setVisibility(View.VISIBLE);
        }
    }

    private final RecyclerSectionBinding getBinding() {
        return _allImagesFragmentBinding;
    }

    private final void showImages(
            final ArrayList<BulkImageData> list
    ) {
        final GridLayoutManager manager = new GridLayoutManager(requireContext(), 3);
        getBinding().itemList.setLayoutManager(manager);
        final BulkImageAdapter adapter = new BulkImageAdapter(list, requireActivity());
        getBinding().itemList.setAdapter(adapter);
        // Collects the URL of each entry whose content type contains "image" in any letter case,
        // keeping list order, and skips videos and null types. For example, the types image/jpeg,
        // video/mp4 and IMAGE/PNG give two URLs. String.valueOf turns a null URL into the text
        // "null".
        final ArrayList<String> imageIds = new ArrayList<>();
        for (BulkImageData bulkImageData : list) {
            boolean isImage = false;
            final String contentType = bulkImageData.getContentType();
            if (contentType != null && StringsKt.contains(contentType, "image", true)) {
                isImage = true;
            }
            if (isImage) {
                imageIds.add(String.valueOf(bulkImageData.getUrl()));
            }
        }
        // The anonymous listener captures imageIds, so every preview receives the full image URL
        // list together with the tapped URL.
        adapter.listener = new BulkImageAdapter.OnImageClickListener() {
            @Override
            public void onImageClick(@NotNull BulkImageData bulkImageData) {
                final String contentType = bulkImageData.getContentType();
                // A content type containing "video" in any case goes to the video screen.
                // Everything else, including a null type, goes to the image preview.
                if (contentType != null && StringsKt.contains(contentType, "video", true)) {
                    final Bundle bundle = new Bundle();
                    // Objects.toString uses getFileUrl only when getUrl returns null.
                    bundle.putString("VIDEO_URL", Objects.toString(bulkImageData.getUrl(), bulkImageData.getFileUrl()));
                    getNavController().navigate(R.id.action_allImagesFragment_to_videoFragment, bundle);
                } else {
                    // Skipped when the fragment has no context, because the Intent is built
                    // against the host activity.
                    if (getContext() != null) {
                        final Intent intent = new Intent(getActivity(), PreviewActivity.class);
                        final ArrayList<String> arrayList = imageIds;
                        intent.putStringArrayListExtra("IMAGE_IDS", arrayList);
                        intent.putExtra("IMAGE_URL", Objects.toString(bulkImageData.getUrl(), bulkImageData.getFileUrl()));
                        startActivity(intent);
                    }
                }
            }
        };
    }

    @Override
    public void onClick(@Nullable View v) {
        // The back stack is popped only when f.g returns true for the clicked view and the back
        // icon.
        if (ch.qos.logback.core.net.ssl.f.g(v, getBinding().iconImage)) {
            getNavController().popBackStack();
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater,  @Nullable ViewGroup container,  @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, then checks each required child in turn. missingId always
        // holds the id being checked, so the exception names the first view that is absent.
        // textTitle and toolbarLayout are only checked for presence and are not kept.
        View root = inflater.inflate(R.layout.all_images_fragment, container, false);
        int missingId = R.id.backButton;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.backButton);
        if (backButton != null) {
            missingId = R.id.rvImages;
            RecyclerView rvImages = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rvImages);
            if (rvImages != null) {
                missingId = R.id.textNoImages;
                MaterialTextView textNoImages = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.textNoImages);
                if (textNoImages != null) {
                    missingId = R.id.textTitle;
                    if ((MaterialTextView) ViewBindings.findChildViewById(root, R.id.textTitle) != null) {
                        missingId = R.id.toolbarLayout;
                        if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.toolbarLayout) != null) {
                            // Only the root and the three views passed here can be reached through
                            // the binding.
                            _allImagesFragmentBinding = new RecyclerSectionBinding((ConstraintLayout) root, backButton, rvImages, textNoImages);
                            return getBinding().rootView;
                        }
                    }
                }
            }
        }
        String name = root.getResources().getResourceName(missingId);
        // Any missing required view fails inflation here rather than returning a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference releases the destroyed view hierarchy; any later getBinding call
        // returns null.
        _allImagesFragmentBinding = null;
    }
}
