package com.cynemex.app.di.component;

import com.cynemex.app.core.AppContext;
import com.cynemex.app.di.module.AppModule;
import com.cynemex.app.di.module.HttpModule;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.ws.WebSocketService;

import dagger.Component;

import javax.inject.Singleton;

/**
 * 注册成单例
 */
@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {

    //提供全局的上下文名
    AppContext getContext();

    //提供数据层操作管理类
    DataManager getDataManager();

    //提供WebSocket服务类
    WebSocketService getWebSocketService();

}
