// Stand-in for the elvevio 3DS SDK's preparation request (com.elvevio.threeds2.sdk.pojo.PArq, not
// served): the fields ch.qos.logback.core.net.ssl.g.i fills and the 3DS view model reads.
package com.elvevio.threeds2.sdk.pojo;

public class PArq {
    private String messageType;
    private String messageVersion;
    private String messageCategory;
    private String purchaseDate;
    private String sdkAppID;
    private String sdkEncData;
    private SdkEphemPubKey sdkEphemPubKey;
    private String sdkReferenceNumber;
    private String sdkTransID;
    private String deviceChannel;
    private DeviceRenderOptions deviceRenderOptions;
    private String transType;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setMessageVersion(String messageVersion) {
        this.messageVersion = messageVersion;
    }

    public void setMessageCategory(String messageCategory) {
        this.messageCategory = messageCategory;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getSdkAppID() {
        return sdkAppID;
    }

    public void setSdkAppID(String sdkAppID) {
        this.sdkAppID = sdkAppID;
    }

    public String getSdkEncData() {
        return sdkEncData;
    }

    public void setSdkEncData(String sdkEncData) {
        this.sdkEncData = sdkEncData;
    }

    public SdkEphemPubKey getSdkEphemPubKey() {
        return sdkEphemPubKey;
    }

    public void setSdkEphemPubKey(SdkEphemPubKey sdkEphemPubKey) {
        this.sdkEphemPubKey = sdkEphemPubKey;
    }

    public String getSdkReferenceNumber() {
        return sdkReferenceNumber;
    }

    public void setSdkReferenceNumber(String sdkReferenceNumber) {
        this.sdkReferenceNumber = sdkReferenceNumber;
    }

    public String getSdkTransID() {
        return sdkTransID;
    }

    public void setSdkTransID(String sdkTransID) {
        this.sdkTransID = sdkTransID;
    }

    public void setDeviceChannel(String deviceChannel) {
        this.deviceChannel = deviceChannel;
    }

    public void setDeviceRenderOptions(DeviceRenderOptions deviceRenderOptions) {
        this.deviceRenderOptions = deviceRenderOptions;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
