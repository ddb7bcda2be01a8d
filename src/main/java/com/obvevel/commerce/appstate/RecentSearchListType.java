/*
 * Captures the list-of-SavedSearchData type that Pref.getRecentSearches hands to Gson.
 */
package com.obvevel.commerce.appstate;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.searchsuggestion.SavedSearchData;

import java.util.List;

public final class RecentSearchListType extends TypeToken<List<? extends SavedSearchData>> {}
