// Stand-in for the elvevio 3DS SDK's configuration (com.elvevio.threeds2.sdk.cfg.SdkConfig2, not
// served): handed to SdkLogger with each log line.
package com.elvevio.threeds2.sdk.cfg;

public class SdkConfig2 {
    public boolean loggingEnabled;
}
