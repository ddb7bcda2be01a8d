package com.obvevel.commerce.ui.newPANCardCamera.fragment;

/**
 * Injects the dependencies of NewPanCardCropFragment.
 */
public interface NewPanCardCropFragmentInjector {

    void inject(NewPanCardCropFragment fragment);
}
