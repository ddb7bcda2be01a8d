package com.payu.india.Model;

import android.os.Parcelable;

/**
 * Base of the card models; each subclass parcels its own fields.
 */
public abstract class BaseCard implements Parcelable {
}
