// Stand-in for the elvevio 3DS SDK's challenge request (com.elvevio.threeds2.sdk.pojo.CReq, not
// served): the fields it sends, serialised by JsonSerializer.
package com.elvevio.threeds2.sdk.pojo;

public class CReq {
    private String acsTransID;

    public String getAcsTransID() {
        return acsTransID;
    }

    public void setAcsTransID(String acsTransID) {
        this.acsTransID = acsTransID;
    }
}
