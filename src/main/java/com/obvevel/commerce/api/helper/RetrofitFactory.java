/*
 * Builds a complete Retrofit instance for the commerce API: Gson with a custom Feed deserializer,
 * and an OkHttp client with certificate pinning, PreferredIpDns, interceptors and an authenticator
 * from NetworkModule, and 30-second timeouts. Nothing is cached, so each getRetrofit call creates
 * a new client with its own connection pool.
 */
package com.obvevel.commerce.api.helper;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;
import com.obvevel.commerce.api.SmeApiService;
import com.obvevel.commerce.api.model.feed.Feed;
import com.obvevel.commerce.di.modules.NetworkModule;
import com.obvevel.commerce.utils.PreferredIpDns;
import com.obvevel.commerce.utils.jsonutils.FeedDeserializer;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.Nullable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    @Nullable
    public static SmeApiService smeApiService = null;

    public static final Retrofit getRetrofit() {
        HttpLoggingInterceptor.Level loggingLevel = HttpLoggingInterceptor.Level.NONE;
        loggingLevel = HttpLoggingInterceptor.Level.BODY;

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Feed values are read through FeedDeserializer instead of Gson's reflective mapping, for
        // every service built from this instance.
        gsonBuilder.registerTypeAdapter(Feed.class, new FeedDeserializer());

        GsonConverterFactory converterFactory = GsonConverterFactory.create(gsonBuilder.create());
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.certificatePinner(NetworkModule.INSTANCE.getCertificatePinner());

        clientBuilder.dns(new PreferredIpDns());

        // Interceptors run in the order added, so the HTTP and error interceptors see each request
        // before the API helper does.
        clientBuilder.addInterceptor(NetworkModule.INSTANCE.getHttpInterceptor());
        clientBuilder.addInterceptor(NetworkModule.INSTANCE.getErrorInterceptor());

        clientBuilder.addInterceptor(NetworkModule.INSTANCE.getApiHelper());
        // The same helper object is also the authenticator, which OkHttp calls when a response
        // comes back 401 to obtain a retried request.
        clientBuilder.authenticator(NetworkModule.INSTANCE.getApiHelper());

        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, timeUnit);
        clientBuilder.readTimeout(30L, timeUnit);
        clientBuilder.writeTimeout(30L, timeUnit);
        // With retries off, a failed connection reaches the caller as an error instead of being
        // replayed silently.
        clientBuilder.retryOnConnectionFailure(false);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ServerSetting.url("https://apis.commerce.example/"));
        retrofitBuilder.addConverterFactory(converterFactory);

        RxJava3CallAdapterFactory rxCallAdapterFactory = RxJava3CallAdapterFactory.create();
        retrofitBuilder.addCallAdapterFactory(rxCallAdapterFactory);
        // Retrofit asks adapter factories in order, so Rx return types go to the RxJava 3 adapter
        // and Deferred ones to the coroutine adapter.
        retrofitBuilder.addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create());
        retrofitBuilder.client(clientBuilder.build());
        return retrofitBuilder.build();
    }
}
