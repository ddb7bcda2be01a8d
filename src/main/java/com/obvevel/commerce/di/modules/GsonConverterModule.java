package com.obvevel.commerce.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obvevel.commerce.api.model.feed.Feed;
import com.obvevel.commerce.utils.jsonutils.FeedDeserializer;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gson Converter Module to supply [GsonConverterFactory] instance to for
 * DI
 */
public final class GsonConverterModule implements Provider<GsonConverterFactory> {

    /**
     * Delegates to the static factory so injected and direct callers get the same converter setup.
     */
    @Override
    public GsonConverterFactory get() {
        return provideGsonConverterFactory();
    }

    /**
     * to provideGsonConverterFactory to facilitate DI
     * @return instance of [GsonConverterFactory]
     */
    public static GsonConverterFactory provideGsonConverterFactory() {
        // Feed is parsed with its own deserializer
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Feed.class, new FeedDeserializer())
                .create();
        // Each call builds a new Gson and factory; nothing is cached here, so callers that want
        // one instance must keep it.
        return GsonConverterFactory.create(gson);
    }
}
