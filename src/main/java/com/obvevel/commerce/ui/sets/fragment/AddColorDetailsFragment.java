/*
 * Walks the user through the color details of a set in a tabbed pager: color, then sizes, then
 * quantities, then images. Each page gets the shared NavigationListener, which posts a draft-saved
 * signal to SetViewModel, moves the pager one step, and leaves for the set details screen when the
 * images page goes forward or the color page goes back. The view binding lives only between
 * onCreateView and onDestroyView, and onViewCreated wires the view model, NavController and pager
 * in that order. A child fragment factory hands the listener to pages restored after recreation.
 */
package com.obvevel.commerce.ui.sets.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.base.model.Resource;
import com.obvevel.commerce.databinding.AddColorDetailsBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.IndexedClickDispatcher;
import com.obvevel.commerce.ui.sets.viewmodel.SetViewModel;
import com.obvevel.commerce.ui.wrapper.ViewPagerAdapter;
import com.obvevel.commerce.ui.wrapper.ViewPagerUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddColorDetailsFragment extends Hilt_AddColorDetailsFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding returns this field directly, so
     * it is only usable while the view exists.
     */
    private AddColorDetailsBinding _binding;
    /**
     * Stays null until initPostActivityCreated runs; the listener checks it before navigating.
     */
    private NavController navController;
    public SetViewModel viewModel;
    /**
     * Defaults reported through getPageName and getPath; the setters replace them.
     */
    private String pageName = "AddColorDetailsFragment";
    private String path = "/AddColorDetailsFragment";
    private final NavigationListener navigationListener = new NavigationListener() {
        @Override
        public void onNext(@NotNull Fragment fragment) {
            // Marks the draft as saved on SetViewModel before moving the pager forward one page.
            AddColorDetailsFragment.this.getViewModel().draftSavedLiveData.postValue(new Resource<>(Boolean.TRUE));
            // The step is relative to the current item, so each callback moves exactly one page.
            AddColorDetailsFragment.this.getBinding().detailsPager
                    .setCurrentItem(AddColorDetailsFragment.this.getBinding().detailsPager.getCurrentItem() + 1);
            // Only the images page, which createFragment gives for every position above 2, leaves
            // this screen when going forward.
            if (fragment instanceof ImagesFragment) {
                NavController controller = AddColorDetailsFragment.this.navController;
                if (controller != null) {
                    controller.navigate(R.id.actionFromAddColorDetailsFragmentToSetDetailsFragment, null);
                }
            }
        }

        @Override
        public void onPrevious(@NotNull Fragment fragment) {
            AddColorDetailsFragment.this.getViewModel().draftSavedLiveData.postValue(new Resource<>(Boolean.TRUE));
            AddColorDetailsFragment.this.getBinding().detailsPager
                    .setCurrentItem(AddColorDetailsFragment.this.getBinding().detailsPager.getCurrentItem() - 1);
            // Only the color page, at position 0, leaves this screen when going back, to the same
            // set details destination as onNext.
            if (fragment instanceof ColorFragment) {
                NavController controller = AddColorDetailsFragment.this.navController;
                if (controller != null) {
                    controller.navigate(R.id.actionFromAddColorDetailsFragmentToSetDetailsFragment, null);
                }
            }
        }
    };

    /**
     * On this fragment, not the activity, so the pages the pager restores after a rotation are made
     * by this fragment's child fragment factory, with the listener.
     */
    public final class ColorPagerAdapter extends ViewPagerAdapter {
        public ColorPagerAdapter(@NotNull Fragment fragment) {
            super(fragment);
        }

        /**
         * Position 0 is color, 1 is sizes, 2 is quantities and any higher position is images; for
         * position 1 the view model's hasChanges flag picks FootwearSizeFragment over SizeFragment
         * at the moment the page is created.
         */
        @Override
        @NotNull
        public Fragment createFragment(int position) {
            Fragment pageFragment;
            if (position != 0) {
                if (position != 1) {
                    if (position != 2) {
                        pageFragment = new ImagesFragment(AddColorDetailsFragment.this.navigationListener);
                    } else {
                        pageFragment = new QuantityFragment(AddColorDetailsFragment.this.navigationListener);
                    }
                } else if (AddColorDetailsFragment.this.getViewModel().hasChanges) {
                    pageFragment = new FootwearSizeFragment(AddColorDetailsFragment.this.navigationListener);
                } else {
                    pageFragment = new SizeFragment(AddColorDetailsFragment.this.navigationListener);
                }
            } else {
                pageFragment = new ColorFragment(AddColorDetailsFragment.this.navigationListener);
            }
            return pageFragment;
        }

        @Override
        public int getItemCount() {
            // The page count equals the length of the pager-title string array, or 0 while the
            // fragment has no context; with four titles, positions 0 to 3 map to color, sizes,
            // quantities and images.
            String[] stringArray;
            Context context = AddColorDetailsFragment.this.getContext();
            int pageCount = 0;
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null && (stringArray = resources.getStringArray(R.array.add_set_view_pager_titles)) != null) {
                    pageCount = stringArray.length;
                }
            }
            return pageCount;
        }

        /**
         * position must be below the title array length. A null context gives no title.
         */
        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            Context context = AddColorDetailsFragment.this.getContext();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    String[] stringArray = resources.getStringArray(R.array.add_set_view_pager_titles);
                    if (stringArray != null) {
                        return stringArray[position];
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
    }

    /**
     * Passed to each page's constructor by createFragment and by the child factory; the argument
     * identifies the page asking to move.
     */
    public interface NavigationListener {
        void onNext(@NotNull Fragment svBaseFragment);

        void onPrevious(@NotNull Fragment svBaseFragment);
    }

    private final AddColorDetailsBinding getBinding() {
        return this._binding;
    }

    private final void initViews() {
        AddColorDetailsBinding binding = getBinding();
        binding.actionBar.title.setText(getString(R.string.colour_details));
        ViewPagerAdapter colorPagerAdapter = new ColorPagerAdapter(this);
        binding.detailsPager.setAdapter(colorPagerAdapter);
        ViewPagerUtils.attachTabLayout(binding.tabs, binding.detailsPager);
        ViewPagerUtils.setPageChangeListener(binding.detailsPager, new PageChangeListener(binding, this));
        binding.actionBar.backButton.setOnClickListener(new IndexedClickDispatcher(this, 8));
        // Sets the first page's subtitle up front, matching what PageChangeListener shows for
        // position 0.
        binding.actionBar.subtitle.setText(getString(R.string.add_colour));
    }

    public final void initPostActivityCreated() {
        // The loading handler is set before the pager is built, and navController is found before
        // initViews so page callbacks can navigate.
        getViewModel().loadingHandler = getSvBaseViewModel();
        this.navController = FragmentKt.findNavController(this);
        initViews();
    }

    // Invoked by the back button's click dispatcher
    public static void onBackClick(AddColorDetailsFragment fragment, View view) {
        pressBack(fragment, view);
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private static final void pressBack(AddColorDetailsFragment fragment, View view) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    @NotNull
    public String getPath() {
        return this.path;
    }

    @NotNull
    public final SetViewModel getViewModel() {
        // setViewModel must have run before any page or listener callback reaches this getter.
        SetViewModel setViewModel = this.viewModel;
        if (setViewModel != null) {
            return setViewModel;
        }
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pages the pager restores after a rotation get the listener, as createFragment gives it.
        getChildFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            @NotNull
            public Fragment instantiate(@NotNull ClassLoader classLoader, @NotNull String className) {
                if (className.equals(ColorFragment.class.getName())) {
                    return new ColorFragment(AddColorDetailsFragment.this.navigationListener);
                } else if (className.equals(FootwearSizeFragment.class.getName())) {
                    return new FootwearSizeFragment(AddColorDetailsFragment.this.navigationListener);
                } else if (className.equals(SizeFragment.class.getName())) {
                    return new SizeFragment(AddColorDetailsFragment.this.navigationListener);
                } else if (className.equals(QuantityFragment.class.getName())) {
                    return new QuantityFragment(AddColorDetailsFragment.this.navigationListener);
                } else if (className.equals(ImagesFragment.class.getName())) {
                    return new ImagesFragment(AddColorDetailsFragment.this.navigationListener);
                }
                // Any other class name goes to the default factory.
                return super.instantiate(classLoader, className);
            }
        });
        // super.onCreate restores saved child fragments, so the factory must be set first or
        // restored pages would be built without the listener.
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Inflated against the parent view group; rootLayout is returned as this fragment's view.
        this._binding = AddColorDetailsBinding.inflate(inflater, viewGroup);
        return getBinding().rootLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding here lets the view hierarchy be released while the fragment itself
        // lives on.
        this._binding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        initPostActivityCreated();
    }

    public void setPageName(@NotNull String pageName) {
        this.pageName = pageName;
    }

    @Override
    public void setPath(@NotNull String path) {
        this.path = path;
    }

    public final void setViewModel(@NotNull SetViewModel setViewModel) {
        this.viewModel = setViewModel;
    }
}
