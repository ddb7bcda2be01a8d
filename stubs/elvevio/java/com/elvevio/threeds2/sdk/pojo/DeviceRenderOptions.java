// Stand-in for the elvevio 3DS SDK's device render options (com.elvevio.threeds2.sdk.pojo.DeviceRenderOptions,
// not served): the interface and UI types a request offers.
package com.elvevio.threeds2.sdk.pojo;

import java.util.List;

public class DeviceRenderOptions {
    private String sdkInterface;
    private List<String> sdkUiType;

    public void setSdkInterface(String sdkInterface) {
        this.sdkInterface = sdkInterface;
    }

    public void setSdkUiType(List<String> sdkUiType) {
        this.sdkUiType = sdkUiType;
    }
}
