/*
 * Gson TypeToken subclass whose generic superclass carries ArrayList<LanguageData> for
 * deserialising.
 */
package com.obvevel.commerce.appstate;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.config.LanguageData;

import java.util.ArrayList;

public final class LanguageListType extends TypeToken<ArrayList<LanguageData>> {}
