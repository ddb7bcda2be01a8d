// Stand-in for the MoEngage SDK model com.moe.pushlibrary.models.GeoLocation (not served): a
// latitude/longitude attribute value.
package com.moe.pushlibrary.models;

public class GeoLocation {
    public double latitude;
    public double longitude;
}
