/*
 * Builds the networking stack as singletons: fresh Retrofit and OkHttp builders, an OkHttpClient
 * set up with headers, caching and timeouts, a Retrofit bound to the API base URL, and the
 * HttpApis service created from that Retrofit. Data flows from builder to client to Retrofit to
 * HttpApis. The @CynemexApiUrl qualifier ties the Retrofit produced here to the one provideService
 * consumes.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.di.qualifier.CynemexApiUrl;
import com.cynemex.app.model.http.HttpApis;
import com.cynemex.app.model.http.interceptor.HttpApiInterceptors;
import com.cynemex.app.utils.CAppUtils;

import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 负责提供 RetrofitService，提供单例 OkHttpClient、Retrofit、RetrofitService 对象。
 */
@dagger.Module
public class HttpModule {

    /**
     * 提供RetrofitBuilder对象
     *
     * @return ：Retrofit.Builder
     */
    @Singleton
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        return new Retrofit.Builder();
    }

    /**
     * 提供OkHttpBuilder对象
     *
     * @return ：OkHttpClient.Builder
     */
    @Singleton
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    /**
     * 提供OkHttpClient对象
     *
     * @param okHttpBuilder ： OkHttpClient.Builder
     * @return ：OkHttpClient
     */
    @Singleton
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder okHttpBuilder) {
        //设置缓存路径
        File httpCacheDirectory = new File(AppContext.getInstance().getCacheDir(), "cache");
        //设置缓存 50M
        Cache cache = new Cache(httpCacheDirectory, 50 * 1024 * 1024L);
        // Runs on every request. The device id header is always added. The token header is added
        // only when the stored user token is neither null nor empty, since StringUtils.isEmpty
        // treats both as empty. Both values are read per request, so a token set after the client
        // is built is still sent.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request;
                String token = AppContext.getInstance().getUserToken();
                if (StringUtils.isEmpty(token)) {
                    request = chain.request().newBuilder().addHeader("client-device-no", CAppUtils.getDeviceId()).build();
                } else {
                    request = chain.request().newBuilder().addHeader("client-device-no", CAppUtils.getDeviceId()).addHeader("token", token).build();
                }
                return chain.proceed(request);
            }
        };
        //添加header
        okHttpBuilder.addInterceptor(interceptor);
        //添加缓存
        okHttpBuilder.addInterceptor(HttpApiInterceptors.mRewriteCacheControlInterceptor);
        // The same cache-rewrite interceptor is registered again at the network level, so it also
        // acts on requests and responses that actually go over the network. As an application
        // interceptor it was added after the header one, so it runs once the headers are set.
        okHttpBuilder.addNetworkInterceptor(HttpApiInterceptors.mRewriteCacheControlInterceptor);
        // The cache holds 50 * 1024 * 1024L = 52,428,800 bytes in a "cache" folder under the app
        // cache directory. The L suffix keeps the multiplication in long arithmetic.
        okHttpBuilder.cache(cache);

        //设置超时
        okHttpBuilder.connectTimeout(30, TimeUnit.SECONDS);
        okHttpBuilder.readTimeout(30, TimeUnit.SECONDS);
        okHttpBuilder.writeTimeout(20, TimeUnit.SECONDS);
        //错误重连
        okHttpBuilder.retryOnConnectionFailure(true);
        return okHttpBuilder.build();
    }


    private Retrofit createRetrofit(Retrofit.Builder builder, OkHttpClient client, String baseUrl) {
        // RxJava2 call adapters let API methods return Rx types, and FastJson converts request and
        // response bodies.
        return builder.baseUrl(baseUrl).client(client).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(FastJsonConverterFactory.create()).build();
    }

    /**
     * 提供Retrofit对象
     *
     * @param builder 构建者
     * @param client  Okhttp客户端
     * @return Retrofit
     */
    @CynemexApiUrl
    @Singleton
    @Provides
    Retrofit provideRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        // The base URL comes from the cynemex.api.url system property and falls back to the
        // built-in default when that property is unset.
        return createRetrofit(builder, client, System.getProperty("cynemex.api.url", "https://api.example/"));
    }


    /**
     * 提供RetrofitService对象
     *
     * @return ：HttpApis
     */
    @Singleton
    @Provides
    HttpApis provideService(@CynemexApiUrl Retrofit retrofit) {
        // Needs the Retrofit qualified with @CynemexApiUrl; an unqualified Retrofit binding would
        // not match.
        return retrofit.create(HttpApis.class);
    }
}
