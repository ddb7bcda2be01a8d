package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.ui.onboarding.bottomsheets.MapsBottomsheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;

/**
 * Verifying the shop's location (OnBoardingLandingActivity's location and map sheets, shown once
 * the shop's address is saved): the GPS
 * fix, moved by the pin the user drops on the shop, is sent and checked against the address.
 * The map and the fused location provider need Play services: the map is a stand-in that keeps
 * the tap listener, the provider hands on the device's fix (FusedLocationFix). That sandbox has
 * its own stand-in server, which testing/Backend points the app at.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.google.android.gms.internal.location", shadows = FusedLocationFix.class)
public class ShopLocationTest {

    @Test
    public void thePinDroppedOnTheShopVerifiesItsLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        // The phone's GPS fix is some 1.7 km off the shop.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.9900);
        fix.setLongitude(77.6060);
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);

        // A new business saves its shop's address: its location is to be detected next.
        OnBoardingLandingActivity activity = Screens.landing("+919800000194");
        JsonObject user = Screens.user(Backend.server(), "+919800000194");
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        View shopAddress = Screens.view(activity, "firstItem");
        Screen.waitUntil(() -> shopAddress.findViewById(R.id.imageArrow).getVisibility() == View.VISIBLE);
        Screen.tap(shopAddress);
        Screen.waitUntil(() -> Screens.view(activity, "btnSave") != null);
        ShopOnboardingTest.fillShopAddress(activity, "9800000194");
        Screen.waitUntil(() -> Screens.view(activity, "btnDetectMyLocation") != null
                && Screens.view(activity, "btnDetectMyLocation").isShown());
        Screen.tap(Screens.view(activity, "btnDetectMyLocation"));
        MapsBottomsheet[] sheet = new MapsBottomsheet[1];
        Screen.waitUntil(() -> {
            // The landing shows its sheets in its own (the nav host's) fragment manager.
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof MapsBottomsheet && f.getView() != null) {
                    sheet[0] = (MapsBottomsheet) f;
                }
            }
            return sheet[0] != null;
        });

        // The map is ready (as the maps library reports it), and the GPS fix arrives.
        Object[] tap = new Object[1];
        CameraUpdateFactory.zza(map(ICameraUpdateFactoryDelegate.class, tap));
        sheet[0].onMapReady(new GoogleMap(map(IGoogleMapDelegate.class, tap)));
        shadowOf(Looper.getMainLooper()).idle();
        // The user drops the pin on the shop and confirms it.
        ((zzal) tap[0]).zzb(new LatLng(12.9751, 77.6061));
        Screen.tap(Screens.view(activity, "confirm_location"));

        JsonObject address = user.getAsJsonArray("addresses").get(0).getAsJsonObject();
        Screen.waitUntil(() -> address.has("detectedLat"));
        assertEquals("12.9751", address.get("detectedLat").getAsString());
        assertEquals("System_Verification_Success", address.get("addressVerificationStatus").getAsString());
        Screen.waitUntil(() -> !sheet[0].isAdded());
    }

    /** A map that draws nothing: it answers every call with nothing and keeps the tap listener. */
    private static <T> T map(Class<T> type, Object[] tap) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("setOnMapClickListener")) {
                tap[0] = args[0];
            }
            Class<?> answer = method.getReturnType();
            return answer == boolean.class ? false : answer == int.class ? 0 : answer == float.class ? 0f
                    : answer == IObjectWrapper.class ? ObjectWrapper.wrap(null) : null;
        }));
    }
}
