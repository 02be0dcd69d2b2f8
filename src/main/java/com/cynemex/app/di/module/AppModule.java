/*
 * Declares the app-wide singleton bindings: the application context, a country-code loader, the
 * HTTP helper, a websocket service, the data manager and an update checker. The bindings depend on
 * each other in a chain. HttpHelper resolves to the RetrofitHelper instance, and WebSocketService
 * takes that helper plus an OkHttpClient. DataManager takes the helper, the loader and the
 * websocket service, and CheckUpdate takes the DataManager.
 */
package com.cynemex.app.di.module;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.core.componet.CheckUpdate;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.data.CountryCodeLoader;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.http.RetrofitHelper;
import com.cynemex.app.model.ws.WebSocketService;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * 提供全局对象
 *
 */
@dagger.Module
public class AppModule {

  private final AppContext application;

  public AppModule(AppContext application){

    this.application=application;
  }

  @Provides
  @Singleton
  AppContext provideApplicationContext(){

    return application;
  }

  @Provides
  @Singleton
  CountryCodeLoader getCountryCodeData() {
    return new CountryCodeLoader();
  }

  @Provides
  @Singleton
  DataManager provideDataManager(HttpHelper httpHelper,CountryCodeLoader countryCodeData,WebSocketService webSocketService) {
    return new DataManager(httpHelper,countryCodeData,webSocketService);
  }

  @Singleton
  @Provides
  WebSocketService provideWebsocketService(HttpHelper httpHelper,OkHttpClient okHttpClient){

    // The constructor takes the client first, which is the reverse of this method's parameter
    // order.
    return new WebSocketService(okHttpClient,httpHelper);
  }
@Provides
  @Singleton
  CheckUpdate provideCheckUpdate(DataManager dataManager){

    return new CheckUpdate(dataManager);
}

@Provides
  @Singleton
  HttpHelper provideHttpHelper(RetrofitHelper httpHelper){

    return httpHelper;
}
}
