package com.cynemex.app.model.http.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptors shared by the http client.
 */
public class HttpApiInterceptors {

    /**
     * 缓存拦截器: answers are stored in the client's cache but must be revalidated before reuse
     * (max-age=0), whatever the server sent. The websocket upgrade and its 101 answer pass
     * untouched.
     */
    public static Interceptor mRewriteCacheControlInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if ("websocket".equalsIgnoreCase(request.header("Upgrade"))) {
                return chain.proceed(request);
            }
            Response response = chain.proceed(request);
            return response.newBuilder()
                    .header("Cache-Control", "public, max-age=0")
                    .removeHeader("Pragma")
                    .build();
        }
    };
}
