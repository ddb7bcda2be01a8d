/*
 * Captures the generic type ApiResponse<HelpConfig> so that Gson can deserialize a cached help
 * response with its type argument intact.
 */
package com.obvevel.commerce.utils.cache;

import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.help.helpconfig.HelpConfig;

public final class CachedHelpResponseType extends TypeToken<ApiResponse<HelpConfig>> {
}
