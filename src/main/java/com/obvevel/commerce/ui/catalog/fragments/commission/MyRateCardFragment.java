/*
 * Shows a rate-card screen with two cards that lead elsewhere: clicks on the second card or its
 * image open the products rate screen, and clicks on the first card or its image open the category
 * rate screen. onCreateView inflates the layout and builds the view binding by looking up each
 * required child, throwing if any is absent, and onDestroyView drops the binding again.
 * onViewCreated finds the NavController for the view and only then wires the click listeners, so
 * onClick runs only once both the binding and the controller are set. onResume sets the action bar
 * title each time the screen returns to the foreground.
 */
package com.obvevel.commerce.ui.catalog.fragments.commission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.databinding.FragmentMyRatecardBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MyRateCardFragment extends SvBaseFragment implements View.OnClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView, so it is not kept once the views are
     * torn down.
     */
    @Nullable
    private FragmentMyRatecardBinding _binding;
    /**
     * Assigned in onViewCreated from the fragment's own view and read through getNavController
     * when a card is clicked.
     */
    public NavController navController;
    @NotNull
    private final String pageName = MyRateCardFragment.class.getName();

    /**
     * Makes this fragment the click listener for both cards and both images, so all four routes
     * end in onClick. It reads the binding, so it must run after onCreateView.
     */
    public final void initPostActivityCreated() {
        FragmentMyRatecardBinding binding = getBinding();

        binding.firstCardView.setOnClickListener(this);
        binding.secondCardView.setOnClickListener(this);
        binding.secondImageView.setOnClickListener(this);
        binding.firstImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(@Nullable View view) {
        // The second card and its image share one destination; a view matching neither pair falls
        // through both branches and does nothing.
        if (f.g(view, getBinding().secondCardView) || f.g(view, getBinding().secondImageView)) {
            getNavController().navigate(R.id.action_myRateCardFragment_to_productsRateCardFragment);
        } else if (f.g(view, getBinding().firstCardView) || f.g(view, getBinding().firstImageView)) {
            getNavController().navigate(R.id.action_myRateCardFragment_to_categoryRateFragment);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the parent, because the fragment framework adds the
        // returned root itself.
        View inflate = inflater.inflate(R.layout.fragment_my_ratecard, viewGroup, false);
        // i always holds the ID being looked up, so a failed lookup leaves the missing view's ID
        // in i for the exception below; e.g. if imgArrow is absent, the chain exits with i equal
        // to R.id.imgArrow.
        int i = R.id.categoryRateCardView;
        MaterialCardView findChildViewById = ViewBindings.findChildViewById(inflate, R.id.categoryRateCardView);
        if (findChildViewById != null) {
            i = R.id.imgArrow;
            AppCompatImageView findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.imgArrow);
            if (findChildViewById2 != null) {
                i = R.id.imgProductArrow;
                AppCompatImageView findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.imgProductArrow);
                if (findChildViewById3 != null) {
                    i = R.id.lblBrowseProducts;
                    MaterialTextView findChildViewById4 = ViewBindings.findChildViewById(inflate, R.id.lblBrowseProducts);
                    if (findChildViewById4 != null) {
                        i = R.id.productsRateCardView;
                        MaterialCardView findChildViewById5 = ViewBindings.findChildViewById(inflate, R.id.productsRateCardView);
                        if (findChildViewById5 != null) {
                            // Reached only when every lookup in the chain succeeded; the root is
                            // cast to ConstraintLayout, so a layout with another root type fails
                            // here with a ClassCastException.
                            this._binding = new FragmentMyRatecardBinding((ConstraintLayout) inflate, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById5);
                            return getBinding().rootView;
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and getResourceName turns the ID in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, getBinding returns null.
        this._binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Assumes the host is an AppCompatActivity, since any other host fails this cast.
        ActionBar supportActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.my_rate_card));
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The controller is looked up from the view passed in, which is why it is set here and not
        // in onCreateView.
        NavController findNavController = Navigation.findNavController(view);
        setNavController(findNavController);
        initPostActivityCreated();
    }

    /**
     * Returns the raw field, so callers get null outside the view's lifetime.
     */
    private final FragmentMyRatecardBinding getBinding() {
        return this._binding;
    }

    @NotNull
    public final NavController getNavController() {
        NavController navController2 = this.navController;
        if (navController2 != null) {
            return navController2;
        }
        return null;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    public final void setNavController(@NotNull NavController navController2) {
        this.navController = navController2;
    }
}
