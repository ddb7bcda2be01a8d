/*
 * Hosts the seller campaign screen: a tab strip linked to a pager whose pages come from
 * CampaignTabsAdapter, with each tab showing a name and a count in a custom view. onViewCreated
 * stores the NavController and titles the action bar, then runs initializeView,
 * setupViewPagerAdapter and setupTabLayout in that order. onResume asks the seller view model for
 * campaign counts for the stored category id. The observed result reaches showTabCounts through
 * the campaignsActivityTablayout observer. Tab selection listeners recolor the count badges, and
 * the binding exists only between onCreateView and onDestroyView.
 */
package com.obvevel.commerce.ui.campaign.seller.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.campaigns.CampaignsTabCount;
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.CampaignManagementBinding;
import com.obvevel.commerce.ui.campaign.seller.viewpager.CampaignTabsAdapter;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel;

import java.util.Objects;

public final class CampaignViewPagerContainerFragment extends Hilt_CampaignViewPagerContainerFragment {
    /**
     * adapter, navController, tabLayout and viewPager are filled through their setters during
     * onViewCreated; each getter returns its field unchanged, so it is null if read earlier.
     */
    public CampaignTabsAdapter adapter;
    private CampaignManagementBinding binding;
    public NavController navController;
    public TabLayout tabLayout;
    /**
     * Not assigned anywhere in this class; it must be set, through setViewModelSeller or
     * otherwise, before onViewCreated and onResume use it.
     */
    public SellerCampaignsViewModel viewModelSeller;
    public ViewPager viewPager;
    /**
     * Fully qualified class name, returned by getPageName.
     */
    private final String pageName = CampaignViewPagerContainerFragment.class.getName();
    /**
     * Forwards each count response to showTabCounts, which fills the tab badges.
     */
    private final Observer<ApiResponse<CampaignsTabCount>> campaignsActivityTablayout = new Observer() {
        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object value) {
            CampaignViewPagerContainerFragment.showTabCounts(CampaignViewPagerContainerFragment.this, (ApiResponse) value);
        }
    };

    private final CampaignManagementBinding getBinding() {
        return this.binding;
    }

    public final CampaignTabsAdapter getAdapter() {
        CampaignTabsAdapter campaignTabsAdapter = this.adapter;
        if (campaignTabsAdapter != null) {
            return campaignTabsAdapter;
        }
        return null;
    }

    public final NavController getNavController() {
        NavController navController = this.navController;
        if (navController != null) {
            return navController;
        }
        return null;
    }

    @Override
    public String getPageName() {
        return this.pageName;
    }

    public final TabLayout getTabLayout() {
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            return tabLayout;
        }
        return null;
    }

    public final SellerCampaignsViewModel getViewModelSeller() {
        SellerCampaignsViewModel sellerCampaignsViewModel = this.viewModelSeller;
        if (sellerCampaignsViewModel != null) {
            return sellerCampaignsViewModel;
        }
        return null;
    }

    public final ViewPager getViewPager() {
        ViewPager viewPager = this.viewPager;
        if (viewPager != null) {
            return viewPager;
        }
        return null;
    }

    public final void setAdapter(CampaignTabsAdapter campaignTabsAdapter) {
        this.adapter = campaignTabsAdapter;
    }

    public final void setNavController(NavController navController) {
        this.navController = navController;
    }

    public final void setTabLayout(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public final void setViewModelSeller(SellerCampaignsViewModel sellerCampaignsViewModel) {
        this.viewModelSeller = sellerCampaignsViewModel;
    }

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.campaign_management, container, false);
        // partition and tabLayout are only checked for presence; the binding keeps only the root.
        // id names the first missing id in the exception.
        int id = R.id.partition;
        if (ViewBindings.findChildViewById(inflate, R.id.partition) != null) {
            id = R.id.tabLayout;
            if (((TabLayout) ViewBindings.findChildViewById(inflate, R.id.tabLayout)) != null) {
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(inflate, R.id.viewPager);
                // id switches to viewPager after the lookup but before the null check, so a
                // missing pager is still named correctly.
                id = R.id.viewPager;
                if (viewPager != null) {
                    this.binding = new CampaignManagementBinding((ConstraintLayout) inflate);
                    return getBinding().rootView;
                }
            }
        }
        // For example, with partition present but tabLayout absent, id holds tabLayout and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Counts are fetched on every resume, so the tabs refresh after the user returns to this
        // screen; nothing is fetched when no category id is stored.
        String categoryId = Pref.INSTANCE.getCategoryId();
        if (categoryId != null) {
            getViewModelSeller().fetchCampaignCount(categoryId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setNavController(Navigation.findNavController(view));
        // The host must be an AppCompatActivity; any other host makes this cast throw.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.marketing_campaign));
        }
        // Order matters: initializeView finds the tab layout and pager that the next two steps
        // use, and setupTabLayout needs the adapter that setupViewPagerAdapter sets.
        initializeView();
        setupViewPagerAdapter();
        setupTabLayout();
    }

    // Writes the campaign counts into the custom view of each tab.
    private static final void showTabCounts(CampaignViewPagerContainerFragment fragment, ApiResponse apiResponse) {
        // Tab positions map to fields: 0 shows joined published, 1 live upcoming and 2 joined
        // expired, while tabs past 2 are untouched; for example, data holding 4, 2 and 9 in those
        // fields makes the tabs read 4, 2 and 9.
        int tabCount = fragment.getTabLayout().getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = fragment.getTabLayout().getTabAt(i);
            View customView = tabAt != null ? tabAt.getCustomView() : null;
            TextView textView = (TextView) (customView != null ? customView.findViewById(R.id.txttabcount) : null);
            // A response whose data is null leaves the tab's current text as it is.
            if (i != 0) {
                if (i != 1) {
                    if (i == 2) {
                        CampaignsTabCount data = (CampaignsTabCount) apiResponse.getData();
                        if (data != null) {
                            textView.setText(String.valueOf(data.getJoinedExpiredCampaigns()));
                        }
                    }
                } else {
                    CampaignsTabCount data = (CampaignsTabCount) apiResponse.getData();
                    if (data != null) {
                        textView.setText(String.valueOf(data.getLiveUpcomingCampaigns()));
                    }
                }
            } else if (apiResponse != null) {
                CampaignsTabCount data = (CampaignsTabCount) apiResponse.getData();
                if (data != null) {
                    textView.setText(String.valueOf(data.getJoinedPublishedCampaigns()));
                }
            }
        }
    }

    /**
     * The tab layout and pager are found by id in the activity's view hierarchy rather than
     * through the binding, and requireActivity needs the fragment to be attached.
     */
    private final void initializeView() {
        setTabLayout((TabLayout) requireActivity().findViewById(R.id.tabLayout));
        setViewPager((ViewPager) requireActivity().findViewById(R.id.viewPager));
        // The view lifecycle owner is used, so updates arrive only while this fragment's view
        // exists.
        getViewModelSeller().getCampaignCount().observe(getViewLifecycleOwner(), this.campaignsActivityTablayout);
    }

    private final void setupViewPagerAdapter() {
        // The child fragment manager makes the pages children of this fragment, so they follow its
        // lifecycle.
        setAdapter(new CampaignTabsAdapter(getChildFragmentManager()));
        getViewPager().setAdapter(getAdapter());
        // Swiping the pager moves the tab selection to match.
        getViewPager().addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getTabLayout()));
    }

    private final void setupTabLayout() {
        // Tabs are created from the adapter's pages, so the tab count below equals the adapter's
        // page count.
        getTabLayout().setupWithViewPager(getViewPager());
        int tabCount = getTabLayout().getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabAt = getTabLayout().getTabAt(i);
            if (tabAt != null) {
                CampaignTabsAdapter adapter = getAdapter();
                FragmentActivity requireActivity = requireActivity();
                // Throws if setupViewPagerAdapter has not run first.
                Objects.requireNonNull(adapter);
                // Each tab gets its own inflated custom view, labelled from the campaign list by
                // tab position, so that list needs at least as many entries as there are tabs.
                View inflate = LayoutInflater.from(requireActivity).inflate(R.layout.campaigns_tablayout, (ViewGroup) null);
                ((TextView) inflate.findViewById(R.id.txttabname)).setText(SchemaConstants.Companion.getCampaignList()[i]);
                tabAt.setCustomView(inflate);
            }
        }
        // Restyles the count badge when the selection changes: a selected tab gets the blue_10
        // tint with colorPrimary text, an unselected tab gets the button_solid_prod tint with
        // color_9B9B9B text, and reselecting changes nothing.
        getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab != null) {
                    tab.getPosition();
                    CampaignViewPagerContainerFragment campaignViewPagerContainerFragment = CampaignViewPagerContainerFragment.this;
                    View customView = tab.getCustomView();
                    TextView textView = (TextView) (customView != null ? customView.findViewById(R.id.txttabcount) : null);
                    textView.getBackground().setTint(ContextCompat.getColor(campaignViewPagerContainerFragment.requireContext(), R.color.blue_10));
                    textView.setTextColor(ContextCompat.getColor(campaignViewPagerContainerFragment.requireContext(), R.color.colorPrimary));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null) {
                    CampaignViewPagerContainerFragment campaignViewPagerContainerFragment = CampaignViewPagerContainerFragment.this;
                    View customView = tab.getCustomView();
                    TextView textView = (TextView) (customView != null ? customView.findViewById(R.id.txttabcount) : null);
                    textView.getBackground().setTint(ContextCompat.getColor(campaignViewPagerContainerFragment.requireContext(), R.color.button_solid_prod));
                    textView.setTextColor(ContextCompat.getColor(campaignViewPagerContainerFragment.requireContext(), R.color.color_9B9B9B));
                }
            }
        });
    }
}
