/*
 * Shows a success screen: it inflates and binds the layout, reads the order id from the "Order Id"
 * argument into a formatted title, plays an animated GIF, and wires two clicks. The action button
 * navigates to order details with the same order id, while the other bound image finishes the
 * hosting activity. The binding exists only between onCreateView and onDestroyView, and all view
 * access in onViewCreated and handleClick depends on that window.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemCardBinding;
import com.obvevel.commerce.ui.dashboard.home.adapters.ViewClickDispatcher;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class ReturnSuccessFragment extends Hilt_ReturnSuccessFragment {

    /**
     * Backing field for the view binding. It is null before onCreateView and after onDestroyView,
     * so a getBinding caller dereferencing it outside that span throws NullPointerException.
     */
    @Nullable
    private ItemCardBinding _successBinding;

    @NotNull
    private final String pageName = "ReturnSuccessFragment";

    /**
     * Starts empty and is replaced in onViewCreated by the argument value, or by empty when the
     * argument is missing; handleClick forwards it unchanged.
     */
    @NotNull
    private String orderId = "";


    private ItemCardBinding getBinding() {
        return this._successBinding;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    @NotNull
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_return_sucess, container, false);
        // missingId advances before each lookup, so the exception reports the first view not
        // found; for example it names textOrderId when the earlier four views exist.
        int missingId = R.id.buttonOrder;
        MaterialButton buttonOrder = (MaterialButton)ViewBindings.findChildViewById(root, missingId);

        if (buttonOrder != null) {
            missingId = R.id.imageClose;
            AppCompatImageView imageClose = (AppCompatImageView)ViewBindings.findChildViewById(root, missingId);
            if (imageClose != null) {
                missingId = R.id.ivAnimation;
                AppCompatImageView ivAnimation = (AppCompatImageView)ViewBindings.findChildViewById(root, missingId);
                if (ivAnimation != null) {
                    missingId = R.id.textDescription;
                    MaterialTextView textDescription = (MaterialTextView)ViewBindings.findChildViewById(root, missingId);
                    if (textDescription != null) {
                        missingId = R.id.textOrderId;
                        MaterialTextView textOrderId = (MaterialTextView)ViewBindings.findChildViewById(root, missingId);
                        if (textOrderId != null) {
                            missingId = R.id.textTitle;
                            MaterialTextView textTitle = (MaterialTextView)ViewBindings.findChildViewById(root, missingId);
                            if (textTitle != null) {
                                // The cast requires the layout's root element to be a
                                // ConstraintLayout; any other root type throws ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout)root;
                                this._successBinding = new ItemCardBinding(rootLayout, buttonOrder, imageClose, ivAnimation, textOrderId);
                                return this.getBinding().rootView;
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view tree be released, since the fragment
        // instance can outlive its view while it sits on the back stack.
        this._successBinding = null;
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup runs here, once the binding exists; onCreate has no view to work with yet.
        this.initPostActivityCreated();
    }

    private void initPostActivityCreated() {
        this.showActionBar(false);
        Bundle arguments = this.getArguments();
        String value = null;
        if (arguments != null) {
            // Bundle.getString returns null for a missing key, and the next check turns that into
            // an empty string so the title format never receives null; arguments {"Order Id":
            // "A12"} give orderId "A12".
            value = arguments.getString("Order Id");
        }

        if (value == null) {
            value = "";
        }

        this.orderId = value;
        this.getBinding().titleText.setText((CharSequence)this.getString(R.string.order_id_upper_case, this.orderId));

        // The success animation is a GIF in res/raw; Glide keys raw resources by app version and
        // night mode itself.
        Glide.with(this).asGif().load(R.raw.return_success).into(this.getBinding().imageTwo);
        // Both views share one listener, and handleClick picks the action by which view is passed
        // in.
        this.getBinding().actionButton.setOnClickListener(this.onClickListener);
        this.getBinding().imageOne.setOnClickListener(this.onClickListener);
    }

    /**
     * Created once per fragment instance with this fragment and selector 19; handleClick below
     * holds the per-view logic for this screen's clicks.
     */
    private final View.OnClickListener onClickListener = new ViewClickDispatcher(
            this,
            19
    );

    /**
     * Static handler that takes the fragment explicitly. The action button is checked first, then
     * the first image, and any other view is ignored.
     */
    public static void handleClick(ReturnSuccessFragment fragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().actionButton)) {
            Bundle bundle = new Bundle();
            // The order id goes out under the same "Order Id" key it was read from, so the
            // destination receives the identical value.
            bundle.putString("Order Id", fragment.orderId);
            FragmentKt.findNavController(fragment).navigate(R.id.action_returnSuccessFragment_to_orderDetailsFragment, bundle);
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getBinding().imageOne)) {
            // getActivity returns null once the fragment is detached, and in that case the tap
            // does nothing.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
