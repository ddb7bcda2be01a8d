/*
 * Runs one of two actions when a MediaPlayer is prepared, chosen by an int code given at
 * construction.
 */
package com.obvevel.commerce.ui.onboarding.buyer.fragments;

import android.media.MediaPlayer;

import com.obvevel.commerce.ui.onboarding.seller.fragments.PreviewVideoFragment;

// Forwards the prepared event to the handler chosen by switching_field.
public final class SwitchingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int switching_field;
    public final Object target;

    public SwitchingPreparedListener(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // With 0 the target must implement OnInfoListener and is attached to the player; any other
        // value treats the target as a PreviewVideoFragment and calls its handler. A mismatched
        // target throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                mediaPlayer.setOnInfoListener((MediaPlayer.OnInfoListener) this.target);
                break;
            default:
                PreviewVideoFragment.onVideoPrepared((PreviewVideoFragment) this.target, mediaPlayer);
                break;
        }
    }
}
