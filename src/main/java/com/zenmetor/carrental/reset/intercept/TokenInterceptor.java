/*
 * Adds two headers to each request that passes through this OkHttp interceptor: a fixed JSON
 * Content-Type and a User-Agent that UserStore builds from the request's encoded path. It then
 * sends the request on down the chain.
 */
package com.zenmetor.carrental.reset.intercept;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // If building the User-Agent throws, the stack trace is printed and the original request
        // goes on unchanged, without either header.
        try {
            String encodePath = request.url().encodedPath();
            String userAgent = UserStore.getUserAgent(encodePath);
            request = request
                    .newBuilder()
                    .addHeader(
                            "Content-Type",
                            "application/json"
                    ).header(
                            "User-Agent",
                            userAgent
                    )
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }
    }
}
