/*
 * Navigation directions for the scan-barcode action, carrying one int "position" argument. Two
 * instances are equal exactly when their positions match, and the hash is the position itself,
 * which keeps equals and hashCode consistent.
 */
package com.obvevel.commerce.ui.order.fragment;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScanBarcodeActionDirections implements NavDirections {

    public final int position;

    public ScanBarcodeActionDirections(int position) {

        this.position = position;
    }


    @Override
	@NotNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // ScanBarcodeFragment reads this key back with getInt, so new
        // ScanBarcodeActionDirections(3) hands it position 3.
        result.putInt("position", this.position);
        return result;
    }

    @Override
	public int getActionId() {
        return R.id.actionScanBarcode;
    }

    @Override
    @NotNull
    public String toString() {
        // For position 3 this yields ActionScanBarcode(position=3).
        return "ActionScanBarcode(position=" + this.position + ")";
    }

    @Override
    public int hashCode() {
        return this.position;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ScanBarcodeActionDirections)) {
            return false;
        }
        return this.position == ((ScanBarcodeActionDirections) object).position;
    }
}
