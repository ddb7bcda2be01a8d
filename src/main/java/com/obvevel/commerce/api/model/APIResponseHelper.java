/*
 * Converts Retrofit replies and failures into ApiResponse values. from(Response) returns the
 * success body, or else tries to parse the error body as an ApiResponse; from(Throwable) does the
 * same for an HttpException through getHttpException. When nothing parses, it builds a placeholder
 * ApiResponse whose message is the server_error string in the user's preferred language, taken
 * from the application context.
 */
package com.obvevel.commerce.api.model;

import android.content.Context;
import android.content.res.Configuration;

import androidx.camera.camera2.internal.compat.p;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;

import java.io.IOException;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;
import retrofit2.Response;

public final class APIResponseHelper {
    @NotNull
    public static final APIResponseHelper INSTANCE = new APIResponseHelper();

    private APIResponseHelper() {
    }

    @NotNull
    public static <T> ApiResponse<T> from(@NotNull Throwable e) {
        ApiResponse<T> httpException = null;
        // Only an HttpException gets a chance to return the server's own error body. Every other throwable
        // becomes a generic failure wrapping e.
        if (e instanceof HttpException) {
            httpException = getHttpException((HttpException) e);
        }

        if (httpException != null) {
            return httpException;
        }

        Context appContext = SolvApplication.appContext;
        Context localisedContext = null;
        if (appContext != null) {
            // The server_error text is resolved in the user's preferred language rather than the
            // device language, by building a context whose configuration carries the locale from
            // p.h.
            Locale preferredLocale = p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
            configuration.setLocale(preferredLocale);
            localisedContext = appContext.createConfigurationContext(configuration);
        }
        // With no application context the message stays empty.
        String errorMessage = "";
        if (localisedContext != null && localisedContext.getResources() != null) {
            errorMessage = localisedContext.getResources().getString(R.string.server_error);
        }
        // Unlike the response-based fallback, this one is marked "Failed" and keeps the original
        // throwable wrapped in a new Exception.
        return new ApiResponse<>(null, "", errorMessage, "", "Failed", 0, null, null, 0L, new Exception(e));
    }

    @NotNull
    public static <T> ApiResponse<T> from(@NotNull Response<ApiResponse<T>> response) throws IOException {
        ApiResponse<T> body = response.body();
        if (body != null) {
            // A non-null body means Retrofit parsed a successful reply, which is returned
            // unchanged.
            return body;
        }

        ResponseBody errorBody = response.errorBody();
        if (errorBody != null) {
            // Reading the error body consumes it, so it cannot be read again elsewhere.
            String json = errorBody.string();
            if (json != null) {
                try {
                    ApiResponse<T> parsed = new Gson().fromJson(json, new TypeToken<ApiResponse<T>>() {}.getType());
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (Exception e) {
                    // Not a valid error body; fall back to the generic server error.
                }
            }
        }

        Context appContext = SolvApplication.appContext;
        Context localisedContext = null;
        if (appContext != null) {
            Locale preferredLocale = p.h(Pref.INSTANCE.getPreferredLanguage());
            Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
            configuration.setLocale(preferredLocale);
            localisedContext = appContext.createConfigurationContext(configuration);
        }
        String errorMessage = "";
        if (localisedContext != null && localisedContext.getResources() != null) {
            errorMessage = localisedContext.getResources().getString(R.string.server_error);
        }
        // When neither body yields a response, the result carries only the localised message, with
        // code 0 and no exception.
        return new ApiResponse<>(null, "", errorMessage, "", null, 0, null, null, 0L, null);
    }

    private static <T> ApiResponse<T> getHttpException(HttpException exception) {
        try {
            Response<?> response = exception.response();
            if (response != null) {
                ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    String json = errorBody.string();
                    if (json != null) {
                        // An empty error body is treated like a missing one and goes straight to
                        // the fallback.
                        String errorJson = json.isEmpty() ? null : json;
                        if (errorJson != null) {
                            try {
                                //Try to parse the error response.
                                Gson gson = new Gson();
                                ApiResponse<T> errorResponse = gson.fromJson(errorJson, new TypeToken<ApiResponse<T>>() {}.getType());
                                // If the JSON is the literal null, fromJson returns null and this
                                // call throws, which the catch below turns into the fallback.
                                errorResponse.setException(exception);
                                return errorResponse;
                            } catch (Exception jsonException) {
                                //Not a json object or not in a proper format. Fall back to the generic server error.
                            }
                        }
                    }
                }
            }

            int statusCode = exception.code();
            Context appContext = SolvApplication.appContext;
            String errorMessage = "";
            Context localisedContext = null;
            if (appContext != null) {
                Locale preferredLocale = p.h(Pref.INSTANCE.getPreferredLanguage());
                Configuration configuration = new Configuration(appContext.getResources().getConfiguration());
                configuration.setLocale(preferredLocale);
                localisedContext = appContext.createConfigurationContext(configuration);
            }
            if (localisedContext != null && localisedContext.getResources() != null) {
                errorMessage = localisedContext.getResources().getString(R.string.server_error);
            }

            // The fallback keeps the HTTP status code and the exception, so callers can still
            // tell, for example, a 404 from a 500.
            return new ApiResponse<>(null, "", errorMessage, "", null, statusCode, null, null, 0L, exception);
        } catch (Throwable throwable) {
            // An IOException from reading the body escapes here undeclared, so from(Throwable) can
            // throw it.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original object is thrown as is; the
        // RuntimeException return type is never produced and only lets callers write throw.
        throw (E) thrown;
    }
}
