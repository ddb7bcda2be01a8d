// Stand-in for the elvevio 3DS SDK's authentication request parameters (com.elvevio.threeds2.sdk.cfg.a,
// not served): a = SDK transaction id, b = encrypted device data, c = ephemeral public key JSON,
// d = SDK app id.
package com.elvevio.threeds2.sdk.cfg;

public class a {
    public String a;
    public String b;
    public String c;
    public String d;
}
