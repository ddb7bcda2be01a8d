package com.obvevel.commerce.testing;

import javax.inject.Inject;
import javax.inject.Named;

import org.robolectric.android.internal.AndroidTestEnvironment;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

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
    }

    public static final class Spec extends AndroidSandbox.TestEnvironmentSpec {
        @Inject
        public Spec() {
            super(HostEnvironment.class);
        }
    }
}
