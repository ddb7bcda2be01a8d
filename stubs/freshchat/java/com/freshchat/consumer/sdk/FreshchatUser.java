// Stand-in for the Freshchat SDK class com.freshchat.consumer.sdk.FreshchatUser (not served): the
// user a conversation belongs to.
package com.freshchat.consumer.sdk;

/**
 * Name, email and phone are only kept here; the SDK would send them to Freshchat's back end.
 */
public class FreshchatUser {
    String externalId;
    String restoreId;
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    public String getRestoreId() {
        return restoreId;
    }

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }
}
