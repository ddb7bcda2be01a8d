/*
 * Forwards MediaPlayer completion to one of two fragment handlers, chosen by an int code given at
 * construction.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments;

import android.media.MediaPlayer;

import androidx.fragment.app.Fragment;

import com.obvevel.commerce.ui.onboarding.seller.fragments.PreviewVideoFragment;

// Forwards playback completion to the handler of the fragment chosen by switching_field.
public final class SwitchingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int switching_field;
    public final Fragment target;

    public SwitchingCompletionListener(Fragment fragment, int i) {
        this.switching_field = i;
        this.target = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        // Code 0 routes to BuyerOnboardingFragment and any other value routes to
        // PreviewVideoFragment; the target must be of the matching class, or the cast throws
        // ClassCastException on completion.
        switch (this.switching_field) {
            case 0:
                BuyerOnboardingFragment.onVideoCompleted((BuyerOnboardingFragment) this.target, mediaPlayer);
                break;
            default:
                PreviewVideoFragment.onVideoCompleted((PreviewVideoFragment) this.target, mediaPlayer);
                break;
        }
    }
}
