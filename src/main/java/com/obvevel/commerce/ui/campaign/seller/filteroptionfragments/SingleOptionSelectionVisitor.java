/*
 * Declares a callback that accepts a SingleOptionSelectionFragment to act on.
 */
package com.obvevel.commerce.ui.campaign.seller.filteroptionfragments;

public interface SingleOptionSelectionVisitor {
    void visitSingleOptionSelection(SingleOptionSelectionFragment singleOptionSelectionFragment);
}
