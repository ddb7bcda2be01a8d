/*
 * Captures Map<String, String> for Gson, used by Pref.getHelpData.
 */
package com.obvevel.commerce.appstate;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class StringMapType extends TypeToken<Map<String, String>> {}
