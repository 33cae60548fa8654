/*
 * An OkHttp interceptor that copies each outgoing request and sets fixed User-Agent and Accept
 * headers, replacing any earlier values. The method and body are kept, and the copy is passed on
 * down the chain.
 */
package com.qx.com2net.provider;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderTokenInterceptor implements Interceptor {

    final String USER_AGENT = "ZENMETOR_%s/IPHONE_%s/VER_%s/{设备唯一标识}/{校验信息}/{用户ID}";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        // Request customization: add request headers
        Request.Builder requestBuilder = original.newBuilder()
                .header("User-Agent", "YourAppName")
                .header("Accept", "application/vnd.yourapi.v1.full+json")
                .method(original.method(), original.body());

        Request request = requestBuilder.build();
        String api = original.url().toString();
        String userId = original.header("userId");
        // The rebuilt request, not the original, is what reaches the next interceptor or the
        // network.
        return chain.proceed(request);
    }
}
