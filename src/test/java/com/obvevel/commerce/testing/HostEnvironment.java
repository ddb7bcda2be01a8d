package com.obvevel.commerce.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Size;

import javax.inject.Inject;
import javax.inject.Named;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Starts the app as a phone does: the content providers of the manifest (FirebaseInitProvider,
 * androidx.startup's InitializationProvider, ...) are created before Application.onCreate.
 * Robolectric leaves them out unless told; META-INF/services hands it this environment.
 */
public final class HostEnvironment extends AndroidTestEnvironment {

    @Inject
    public HostEnvironment(@Named("runtimeSdk") Sdk runtimeSdk, @Named("compileSdk") Sdk compileSdk,
            ShadowProvider[] shadowProviders, TestEnvironmentLifecyclePlugin[] lifecyclePlugins) {
        super(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins);
        setInstallContentProviders(true);
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new FakeKeyStore());
        }
    }

    /** The phone is on a network with internet, as the app checks before it calls the server. */
    @Override
    public void setUpApplicationState(String tmpDirName, Configuration configuration, AndroidManifest appManifest) {
        super.setUpApplicationState(tmpDirName, configuration, appManifest);
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    /**
     * The phone's cameras, as camera2 lists them: "0" at the back, "1" at the front, each offering
     * 1920x1080 and 1280x720 frames at the hardware level every camera2 camera reports (Robolectric's
     * camera shadows).
     */
    public static void cameras() {
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        int[] facing = {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT};
        for (int id = 0; id < facing.length; id++) {
            CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(camera).set(CameraCharacteristics.LENS_FACING, facing[id]);
            shadowOf(camera).set(CameraCharacteristics.SENSOR_ORIENTATION, id == 0 ? 90 : 270);
            shadowOf(camera).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
            shadowOf(camera).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(new Size(1920, 1080)).addOutputSize(new Size(1280, 720)).build());
            shadowOf(cameras).addCamera(String.valueOf(id), camera);
        }
    }

    public static final class Spec extends AndroidSandbox.TestEnvironmentSpec {
        @Inject
        public Spec() {
            super(HostEnvironment.class);
        }
    }
}
