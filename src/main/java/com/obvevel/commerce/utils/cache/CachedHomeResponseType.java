/*
 * Captures the nested ApiResponse<ApiResponse<HomeFeedModel>> type for Gson, whose type arguments
 * erasure would otherwise lose.
 */
package com.obvevel.commerce.utils.cache;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.home.HomeFeedModel;

public final class CachedHomeResponseType extends TypeToken<ApiResponse<ApiResponse<HomeFeedModel>>> {
}
