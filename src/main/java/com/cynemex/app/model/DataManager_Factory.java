/*
 * Dagger factory for DataManager. It keeps the three providers it was created with, and each get()
 * pulls one value from each, in constructor order, to build a DataManager. create is the static
 * entry that wraps the providers.
 */
package com.cynemex.app.model;

import com.cynemex.app.model.data.CountryCodeLoader;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.ws.WebSocketService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
    private final Provider<HttpHelper> httpHelperProvider;
    private final Provider<CountryCodeLoader> countryCodeLoaderProvider;
    private final Provider<WebSocketService> webSocketServiceProvider;

    public DataManager_Factory(Provider<HttpHelper> httpHelperProvider, Provider<CountryCodeLoader> countryCodeLoaderProvider, Provider<WebSocketService> webSocketServiceProvider) {
        this.httpHelperProvider = httpHelperProvider;
        this.countryCodeLoaderProvider = countryCodeLoaderProvider;
        this.webSocketServiceProvider = webSocketServiceProvider;
    }

    /**
     * There is no cache here, so every call returns a new DataManager; any sharing must come from
     * whatever wraps this factory.
     */
    @Override
    public DataManager get() {
        return new DataManager(
                httpHelperProvider.get(), countryCodeLoaderProvider.get(), webSocketServiceProvider.get());
    }

    public static Factory<DataManager> create(Provider<HttpHelper> httpHelperProvider, Provider<CountryCodeLoader> countryCodeLoaderProvider, Provider<WebSocketService> webSocketServiceProvider) {
        return new DataManager_Factory(httpHelperProvider, countryCodeLoaderProvider, webSocketServiceProvider);
    }
}
