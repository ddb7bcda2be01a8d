package com.obvevel.commerce.onboarding;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;

/**
 * Stand-in for the fused location provider (Play services' client, which a test JVM lacks): a
 * request for updates gets the device's last GPS fix, as Robolectric's LocationManager holds it.
 */
@Implements(className = "com.google.android.gms.internal.location.zzbp", isInAndroidSdk = false)
public class FusedLocationFix {

    @Implementation
    protected Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        LocationManager device = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = device.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        new Handler(looper).post(() -> callback.onLocationResult(LocationResult.create(Collections.singletonList(fix))));
        return Tasks.forResult(null);
    }
}
