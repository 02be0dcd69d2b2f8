/*
 * Implements the application-wide AppComponent by building a chain of providers from AppModule and
 * HttpModule. An OkHttpClient builder and a Retrofit builder feed the client and the Retrofit
 * instance, which yields the HttpApis service; RetrofitHelper wraps that service into the
 * HttpHelper. HttpHelper and the shared client feed the WebSocketService. HttpHelper, the country
 * code loader and the WebSocketService together feed the DataManager. All but one link are wrapped
 * in DoubleCheck, so each object is created on first use and then reused for the life of this
 * component.
 */
package com.cynemex.app.di.component;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.di.module.AppModule;
import com.cynemex.app.di.module.AppModule_GetCountryCodeDataFactory;
import com.cynemex.app.di.module.AppModule_ProvideApplicationContextFactory;
import com.cynemex.app.di.module.AppModule_ProvideDataManagerFactory;
import com.cynemex.app.di.module.AppModule_ProvideHttpHelperFactory;
import com.cynemex.app.di.module.AppModule_ProvideWebsocketServiceFactory;
import com.cynemex.app.di.module.HttpModule;
import com.cynemex.app.di.module.HttpModule_ProvideClientFactory;
import com.cynemex.app.di.module.HttpModule_ProvideOkHttpBuilderFactory;
import com.cynemex.app.di.module.HttpModule_ProvideRetrofitBuilderFactory;
import com.cynemex.app.di.module.HttpModule_ProvideRetrofitFactory;
import com.cynemex.app.di.module.HttpModule_ProvideServiceFactory;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.data.CountryCodeLoader;
import com.cynemex.app.model.http.HttpApis;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.http.RetrofitHelper;
import com.cynemex.app.model.http.RetrofitHelper_Factory;
import com.cynemex.app.model.ws.WebSocketService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
    private Provider<AppContext> provideApplicationContextProvider;

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

    private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

    private Provider<OkHttpClient> provideClientProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<HttpApis> provideServiceProvider;

    private Provider<RetrofitHelper> retrofitHelperProvider;

    private Provider<HttpHelper> provideHttpHelperProvider;

    private Provider<CountryCodeLoader> getCountryCodeDataProvider;

    private Provider<WebSocketService> provideWebsocketServiceProvider;

    private Provider<DataManager> provideDataManagerProvider;

    /**
     * Private; instances come only from Builder.build().
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }


    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideApplicationContextProvider =
                DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
        this.provideRetrofitBuilderProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideRetrofitBuilderFactory.create(builder.httpModule));
        this.provideOkHttpBuilderProvider =
                DoubleCheck.provider(HttpModule_ProvideOkHttpBuilderFactory.create(builder.httpModule));
        // The same memoized client backs both Retrofit and the WebSocketService, so both use one
        // client instance and its configuration.
        this.provideClientProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideClientFactory.create(builder.httpModule, provideOkHttpBuilderProvider));
        this.provideRetrofitProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideRetrofitFactory.create(
                                builder.httpModule, provideRetrofitBuilderProvider, provideClientProvider));
        this.provideServiceProvider =
                DoubleCheck.provider(
                        HttpModule_ProvideServiceFactory.create(builder.httpModule, provideRetrofitProvider));
        // Not memoized itself, but it only feeds the memoized HttpHelper provider.
        this.retrofitHelperProvider = RetrofitHelper_Factory.create(provideServiceProvider);
        this.provideHttpHelperProvider =
                DoubleCheck.provider(
                        AppModule_ProvideHttpHelperFactory.create(builder.appModule, retrofitHelperProvider));
        this.getCountryCodeDataProvider =
                DoubleCheck.provider(AppModule_GetCountryCodeDataFactory.create(builder.appModule));
        this.provideWebsocketServiceProvider =
                DoubleCheck.provider(
                        AppModule_ProvideWebsocketServiceFactory.create(
                                builder.appModule, provideHttpHelperProvider, provideClientProvider));
        this.provideDataManagerProvider =
                DoubleCheck.provider(
                        AppModule_ProvideDataManagerFactory.create(
                                builder.appModule,
                                provideHttpHelperProvider,
                                getCountryCodeDataProvider,
                                provideWebsocketServiceProvider));
    }

    public AppContext getContext() {
        return provideApplicationContextProvider.get();
    }

    /**
     * Returns the one DataManager this component holds, built on the first call.
     * DaggerActivityComponent reaches it through this method.
     */
    public DataManager getDataManager() {
        return provideDataManagerProvider.get();
    }

    public WebSocketService getWebSocketService() {
        // Returns the same instance the DataManager was built with, since both come from the one
        // memoized provider.
        return provideWebsocketServiceProvider.get();
    }

    public static final class Builder {
        private AppModule appModule;

        private HttpModule httpModule;

        private Builder() {
        }

        /**
         * AppModule is mandatory, and a missing one raises IllegalStateException. A missing
         * HttpModule is replaced with a new default HttpModule, so callers only have to call
         * appModule(...).
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (httpModule == null) {
                this.httpModule = new HttpModule();
            }
            return new DaggerAppComponent(this);
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Lets a caller supply its own HttpModule in place of the default; null is rejected at
         * once.
         */
        public Builder httpModule(HttpModule httpModule) {
            this.httpModule = Preconditions.checkNotNull(httpModule);
            return this;
        }
    }
}
