package android.support.v4.media.session;

import androidx.lifecycle.MutableLiveData;

// The seller slab view model's name for h.h.
public final class ToStringFinisher {

    public static void postResponse(Object response, MutableLiveData liveData) {
        h.h(response, liveData);
    }
}
