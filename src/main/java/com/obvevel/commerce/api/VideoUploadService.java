/*
 * Retrofit endpoint that posts a single multipart part to the video upload path and hands back an
 * ApiResponse wrapping a VideoUploadResponse through a Kotlin continuation.
 */
package com.obvevel.commerce.api;

import com.obvevel.commerce.api.model.ApiResponse;
import com.obvevel.commerce.api.model.onboarding.revamped.VideoUploadResponse;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface VideoUploadService {
    @Multipart
    @POST("/video-upload/api/v1/upload")
    Object uploadVideo(@Part @NotNull MultipartBody.Part part, @NotNull Continuation<? super ApiResponse<VideoUploadResponse>> continuation);
}
