/*
 * Callback for a pick in the seller products bottom sheet, passing that sheet.
 */
package com.obvevel.commerce.ui.campaign.seller.bottomsheet;

public interface SellerProductsListener {
    void onSellerProductsSelected(SellerProductsBottomSheetFragment bottomSheetFragment);
}
