/*
 * Callback that hands the PanRejectedOnboardingDeclarationBottomSheet instance to its implementer.
 */
package com.obvevel.commerce.ui.bottomsheet;

public interface PanRejectedListener {
    void onPanRejectedDeclared(PanRejectedOnboardingDeclarationBottomSheet sheet);
}
