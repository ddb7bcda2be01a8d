/*
 * Scans linear barcodes with the camera to capture an IMEI, then hands it to the order view model.
 * onCreateView binds the layout, and onViewCreated wires the close and done buttons and starts
 * continuous decoding. The callback keeps the latest valid IMEI in lastText, shows it and enables
 * the done button. Done passes lastText, or an empty string, to setItemGroup with the "position"
 * argument and pops back; close pops back without storing anything. onPause and onResume stop and
 * restart the camera.
 */
package com.obvevel.commerce.ui.order.fragment;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.FragmentKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.BarcodeScannerBinding;
import com.obvevel.commerce.ui.help.faq.fragments.ClickDispatcher;
import com.obvevel.commerce.ui.order.viewmodel.OrderViewModel;
import com.obvevel.commerce.utils.OrderUtils;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@AndroidEntryPoint
public final class ScanBarcodeFragment extends Hilt_ScanBarcodeFragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; getFragmentBarcodeScanBinding returns it
     * as is, so the lifecycle methods that use it must run inside that window.
     */
    @Nullable
    private BarcodeScannerBinding _fragmentBarcodeScanBinding;

    @NotNull
    private final String pageName = "Scan Barcode Fragment";
    @NotNull
    public OrderViewModel viewModel;
    /**
     * Receives every decode from continuous mode, but updates the UI only when the text is
     * non-null, differs from the last accepted value and passes the IMEI check.
     */
    @NotNull
    private final BarcodeCallback callback = (new BarcodeCallback() {
        @Override
        public void barcodeResult(@NotNull BarcodeResult result) {
            // A repeat of the accepted code is skipped, so the view updates once per distinct
            // valid code. Rejected codes are never stored and are checked again each time they are
            // decoded.
            if (result.getText() != null && !ch.qos.logback.core.net.ssl.f.g(result.getText(), lastText)) {
                // Only a valid IMEI replaces lastText; a valid scan followed by an invalid one
                // leaves the first value shown and the button still enabled.
                if (OrderUtils.INSTANCE.isValidImei(result.getText())) {
                    lastText = result.getText();
                    TextView hintText = getFragmentBarcodeScanBinding().hintText;
                    if (hintText != null) {
                        hintText.setText((CharSequence)lastText);
                    }

                    MaterialButton actionButton = getFragmentBarcodeScanBinding().actionButton;
                    if (actionButton != null) {
                        // Done stays enabled from this point, since nothing in this class disables
                        // it again.
                        actionButton.setEnabled(true);
                    }

                }
            }
        }

        @Override
        public void possibleResultPoints(@NotNull List<ResultPoint> resultPoints) {
        }
    });

    @Nullable
    private String lastText;

    private BarcodeScannerBinding getFragmentBarcodeScanBinding() {
        return this._fragmentBarcodeScanBinding;
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    @NotNull
    public final OrderViewModel getViewModel() {
        // The done handler calls setItemGroup on this value, so a view model must be assigned
        // before the user taps done.
        OrderViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            return viewModel;
        }
        return null;
    }

    public final void setViewModel(@NotNull OrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public View onCreateView(
            @NotNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_barcode_scan, container, false);
        // missingId tracks the view about to be looked up, so the exception names the first absent
        // one, such as btnDone when the earlier two exist.
        int missingId = R.id.barcodeView;
        DecoratedBarcodeView barcodeView = (DecoratedBarcodeView)ViewBindings.findChildViewById(root, missingId);

        if (barcodeView != null) {
            missingId = R.id.btnClose;
            AppCompatImageButton btnClose = (AppCompatImageButton)ViewBindings.findChildViewById(root, missingId);
            if (btnClose != null) {
                missingId = R.id.btnDone;
                MaterialButton btnDone = (MaterialButton)ViewBindings.findChildViewById(root, missingId);
                if (btnDone != null) {
                    missingId = R.id.dummy;
                    View dummy = ViewBindings.findChildViewById(root, missingId);
                    if (dummy != null) {
                        missingId = R.id.txtImeiNumber;
                        MaterialTextView txtImeiNumber = (MaterialTextView)ViewBindings.findChildViewById(root, missingId);
                        if (txtImeiNumber != null) {
                            ConstraintLayout rootView = (ConstraintLayout)root;
                            this._fragmentBarcodeScanBinding = new BarcodeScannerBinding(
                                    rootView,
                                    barcodeView,
                                    btnClose,
                                    btnDone,
                                    txtImeiNumber
                            );
                            return this.getFragmentBarcodeScanBinding().rootView;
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
        // Clearing the binding lets the view tree be released while the fragment itself may stay
        // on the back stack.
        this._fragmentBarcodeScanBinding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera preview and decoding when the fragment leaves the foreground; onResume
        // restarts them.
        this.getFragmentBarcodeScanBinding().scannerView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getFragmentBarcodeScanBinding().scannerView.resume();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both buttons share one listener, and onScanActionClicked branches on which view was
        // tapped.
        this.getFragmentBarcodeScanBinding().toggleButton.setOnClickListener(this.onClickListener);
        this.getFragmentBarcodeScanBinding().actionButton.setOnClickListener(this.onClickListener);
        this.initPostActivityCreated();
    }

    public final void initPostActivityCreated() {
        // The decoder looks only for these linear formats, so codes outside the list, such as QR
        // codes, are never reported to the callback.
        List<BarcodeFormat> formats = java.util.Arrays.asList(new BarcodeFormat[]{BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.CODE_128, BarcodeFormat.CODABAR, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13, BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E});
        DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(formats);
        // The factory is set before decoding starts, so the format limit is already in place when
        // the first frames are decoded.
        this.getFragmentBarcodeScanBinding().scannerView.getBarcodeView().setDecoderFactory(decoderFactory);
        DecoratedBarcodeView scannerView = this.getFragmentBarcodeScanBinding().scannerView;
        // Decode continuously, routing results through the scanner view's wrapped callback
        // In continuous mode every decode reaches the callback, not just the first, so the user
        // can rescan. The lastText check absorbs duplicate results.
        scannerView.decodeContinuous(this.callback);
        this.getFragmentBarcodeScanBinding().scannerView.setStatusText("");
    }

    @NotNull
    public final View.OnClickListener getOnClickListener() {
        return this.onClickListener;
    }

    /**
     * Static click handler that takes the fragment explicitly; any view other than the two buttons
     * is ignored.
     */
    public static void onScanActionClicked(ScanBarcodeFragment fragment, View view) {
        if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getFragmentBarcodeScanBinding().toggleButton)) {
            FragmentKt.findNavController(fragment).popBackStack();
        } else if (ch.qos.logback.core.net.ssl.f.g(view, fragment.getFragmentBarcodeScanBinding().actionButton)) {
            Bundle arguments = fragment.getArguments();
            // Without arguments the position stays 0, and getInt also returns 0 when the key is
            // absent; arguments built by ScanBarcodeActionDirections(2) give 2.
            int position = 0;
            if (arguments != null) {
                position = arguments.getInt("position");
            }

            // When no valid code was scanned, an empty string is passed instead of null, and then
            // the screen pops back.
            fragment.getViewModel().setItemGroup(position, fragment.lastText != null ? fragment.lastText : "");
            FragmentKt.findNavController(fragment).popBackStack();
        }
    }

    /**
     * Created with this fragment and selector 13; onScanActionClicked holds the branching for
     * these clicks.
     */
    private final View.OnClickListener onClickListener = new ClickDispatcher(
            this,
            13
    );
}
