package com.cynemex.app.core;

import com.cynemex.app.TestServer;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.model.ws.WebSocketService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void marketFeedFillsFromTheServer() throws Exception {
        WebSocketService service = AppContext.getAppComponent().getWebSocketService();
        assertTrue(TestServer.await(() -> {
            Ticker ticker = service.getSymbolTickers().get("BTCUSDT");
            return ticker != null && ticker.getClose() != null && ticker.getClose().signum() > 0;
        }, 10000));
        assertTrue(service.getMarketTickers().get("USDT").containsKey("ETHUSDT"));
    }
}
