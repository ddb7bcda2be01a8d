/*
 * Logs the outcome of calls returning an ApiResponse of String: the success or error body at debug
 * level, or the failure throwable at error level.
 */
package com.obvevel.commerce.repository;

import com.obvevel.commerce.api.model.ApiResponse;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Callback which logs the api response or failure
 */
public final class ApiResponseCallback implements Callback<ApiResponse<String>> {

    @Override
    public final void onResponse(@NotNull final Call<ApiResponse<String>> call,
            @NotNull final Response<ApiResponse<String>> response) {
        try {
            // Logs the parsed body when present, else the raw error body text, else an empty
            // string. Reading the error body can throw IOException.
            Timber.d(response.body() != null ?
                    response.body().toString() :
                    response.errorBody() != null ? response.errorBody().string() : "");
        } catch (IOException e) {
            throw ApiResponseCallback.<RuntimeException>rethrow(e);
        }
    }

    @Override
    public final void onFailure(@NotNull final Call<ApiResponse<String>> call, @NotNull Throwable t) {
        Timber.e(t);
    }

    /**
     * Rethrows a checked exception unchanged
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked IOException escapes
        // unwrapped and undeclared. The return type only lets callers write throw; nothing is ever
        // returned.
        throw (T) thrown;
    }
}
