// Stand-in for the elvevio 3DS SDK's raw-resource ids (not served). The SDK's licence certificate
// is not shipped: elvevio_staging_sdk_license names no resource, so JweCrypto.verifyLicense can
// never open it and always refuses.
package com.elvevio.threeds2.sdk;

public final class RawResources {
    public static final int elvevio_staging_sdk_license = 0;

    private RawResources() {
    }
}
