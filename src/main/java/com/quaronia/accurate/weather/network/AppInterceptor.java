/*
 * An OkHttp interceptor that rewrites each request's URL to carry the key and passes the new
 * request down the chain. When RemoteConfigManager has no key yet, it calls fetchConfig on the
 * calling thread and then reads the key again.
 */
package com.quaronia.accurate.weather.network;

import com.quaronia.accurate.weather.repository.RemoteConfigManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the weather API key from remote config to every request as the query parameter "apikey".
 * The config is read on the first request that finds no key yet.
 */
@Singleton
public class AppInterceptor implements Interceptor {

    private static final String API_KEY_PARAMETER = "apikey";

    private final RemoteConfigManager remoteConfigManager;

    @Inject
    AppInterceptor(RemoteConfigManager remoteConfigManager) {
        this.remoteConfigManager = remoteConfigManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String apiKey = remoteConfigManager.getApiKey();
        if (apiKey == null) {
            remoteConfigManager.fetchConfig();
            apiKey = remoteConfigManager.getApiKey();
        }
        Request request = chain.request();
        // setQueryParameter replaces any apikey already in the URL instead of adding a second one.
        HttpUrl url = request.url().newBuilder()
                .setQueryParameter(API_KEY_PARAMETER, apiKey)
                .build();
        // The request is rebuilt rather than changed, because OkHttp requests are immutable.
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
