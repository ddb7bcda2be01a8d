package com.obvevel.commerce.ui.newPANCardCamera.fragment;

/**
 * Injects the dependencies of NewPanCardScanningFragment.
 */
public interface NewPanCardScanningFragmentInjector {

    void inject(NewPanCardScanningFragment fragment);
}
