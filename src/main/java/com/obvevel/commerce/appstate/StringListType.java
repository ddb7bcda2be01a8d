/*
 * Captures List<String> for Gson; Pref.getList parses stored lists with it.
 */
package com.obvevel.commerce.appstate;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListType extends TypeToken<List<? extends String>> {}
