/*
 * Assembles a DataManager from three providers, one each for the HTTP helper, the country-code
 * loader and the websocket service, and hands them to AppModule.provideDataManager. The
 * constructor and create() only store their arguments, so nothing is resolved until get(). That
 * method fetches all three dependencies on every call, so any sharing between calls comes from
 * those providers, not from this factory.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.data.CountryCodeLoader;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.ws.WebSocketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 提供全局对象
 *
 */
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {

    private final AppModule module;

    private final Provider<HttpHelper> httpHelperProvider;

    private final Provider<CountryCodeLoader> countryCodeProvider;

    private final Provider<WebSocketService> webSocketProvider;

    public AppModule_ProvideDataManagerFactory(AppModule module, Provider<HttpHelper> httpHelperProvider, Provider<CountryCodeLoader> countryCodeProvider, Provider<WebSocketService> webSocketProvider) {
        this.module = module;

        this.httpHelperProvider = httpHelperProvider;

        this.countryCodeProvider = countryCodeProvider;

        this.webSocketProvider = webSocketProvider;
    }

    @Override
    public DataManager get() {
        // Java evaluates arguments left to right, so the HTTP helper is obtained first, then the
        // loader, then the websocket service. If any provider throws, the module method is never
        // reached. A null result from the module raises NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
            module.provideDataManager(httpHelperProvider.get(), countryCodeProvider.get(), webSocketProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DataManager> create(
        AppModule module,
        Provider<HttpHelper> httpHelperProvider,
        Provider<CountryCodeLoader> countryCodeProvider,
        Provider<WebSocketService> webSocketProvider) {
        return new AppModule_ProvideDataManagerFactory(module, httpHelperProvider, countryCodeProvider, webSocketProvider);
    }

    /**
     * Proxies {@link AppModule#provideDataManager(HttpHelper, CountryCodeLoader, WebSocketService)}.
     */
    public static DataManager proxyProvideDataManager(
        AppModule instance, HttpHelper httpHelper, CountryCodeLoader countryCodeData, WebSocketService webSocketService) {
        return instance.provideDataManager(httpHelper, countryCodeData, webSocketService);
    }
}
