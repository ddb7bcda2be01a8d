// Stand-in for the elvevio 3DS SDK's ephemeral public key (com.elvevio.threeds2.sdk.pojo.SdkEphemPubKey,
// not served): the JWK fields Gson maps from the SDK's key JSON.
package com.elvevio.threeds2.sdk.pojo;

public class SdkEphemPubKey {
    private String kty;
    private String crv;
    private String x;
    private String y;

    public String getKty() {
        return kty;
    }

    public String getCrv() {
        return crv;
    }

    public String getX() {
        return x;
    }

    public String getY() {
        return y;
    }
}
