/*
 * Gson TypeToken subclass capturing a list of FilterCheckBoxValue; Pref.getReasonsList passes its
 * type to fromJson.
 */
package com.obvevel.commerce.appstate;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.FilterCheckBoxValue;

import java.util.List;

public final class ReasonsListType extends TypeToken<List<? extends FilterCheckBoxValue>> {}
