/*
 * Calling the one-argument provideOkHttpClient stores the interceptor in a static field and builds
 * a client with it. Each provideRetrofit call then builds a new OkHttpClient that reads that
 * field, so only Retrofits built after the store carry the interceptor.
 */
package com.qx.com2net.provider;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Builds the Retrofit clients of the app: fastjson bodies, RxJava 2 calls, and the interceptor
 * given once at start on every client.
 */
public class ResetProvider {

    /**
     * Shared by all clients; a later call to provideOkHttpClient(interceptor) replaces it for
     * clients built from then on.
     */
    private static Interceptor mInterceptor;

    public static OkHttpClient provideOkHttpClient(Interceptor interceptor) {
        mInterceptor = interceptor;
        return provideOkHttpClient();
    }

    private static OkHttpClient provideOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // With no interceptor stored yet, a plain client is built.
        if (mInterceptor != null) {
            builder.addInterceptor(mInterceptor);
        }
        return builder.build();
    }

    public static Retrofit provideRetrofit(String host) {
        // Retrofit rejects a base URL whose path does not end in '/', so host must end with one.
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(provideOkHttpClient())
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
