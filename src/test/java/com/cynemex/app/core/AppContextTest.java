/*
 * Tests the application object against the test server: the WebSocket market feed filling,
 * reopening once after a server close and staying stopped after the application ends, and the
 * saved login session across a simulated process restart. Each test takes the WebSocketService or
 * DataManager from AppContext's component and waits with TestServer.await, which runs the main
 * looper while background threads get real time.
 */
package com.cynemex.app.core;

import android.content.Context;
import android.content.ContextWrapper;

import com.cynemex.app.TestServer;
import com.cynemex.app.model.entity.AllBalance;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.model.ws.WebSocketService;
import com.cynemex.app.utils.RxUtil;

import io.reactivex.subscribers.TestSubscriber;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.WebSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
        // The feed counts as filled once BTCUSDT has a positive close price; a ticker may be
        // absent or lack a close, so both are checked before signum. The limit is 10 seconds.
        assertTrue(TestServer.await(() -> {
            Ticker ticker = service.getSymbolTickers().get("BTCUSDT");
            return ticker != null && ticker.getClose() != null && ticker.getClose().signum() > 0;
        }, 10000));
        // Tickers are also grouped by quote asset; ETHUSDT must appear under USDT.
        assertTrue(service.getMarketTickers().get("USDT").containsKey("ETHUSDT"));
    }

    /**
     * The server closes the socket: OkHttp reports onClosing, then onClosed once the close is
     * answered. The socket opened after the first must not be replaced because of the second.
     */
    @Test
    public void closedFeedIsReopenedOnce() throws Exception {
        WebSocketService service = AppContext.getAppComponent().getWebSocketService();
        // Waiting for CONNECTED first ensures the private webSocket field holds a live socket.
        assertTrue(TestServer.await(() -> service.getStatus() == WebSocketService.STATUS_CONNECTED, 10000));
        // Reflection reads the private field, so renaming it in the service breaks this test.
        WebSocket closed = ReflectionHelpers.getField(service, "webSocket");
        // The callbacks are called directly with the old socket, as OkHttp would on a close frame
        // with code 1001.
        service.onClosing(closed, 1001, "going away");
        // onClosing alone must lead to a new socket being connected.
        assertTrue(TestServer.await(() -> service.getStatus() == WebSocketService.STATUS_CONNECTED, 10000));
        // This late onClosed belongs to the old socket, so the status must stay CONNECTED and the
        // new socket must be kept.
        service.onClosed(closed, 1001, "going away");
        assertEquals(WebSocketService.STATUS_CONNECTED, service.getStatus());
        // Cancels the old socket the test still holds, as nothing else closes it.
        closed.cancel();
    }

    /** Ended with the application, the feed stays ended when its socket fails afterwards. */
    @Test
    public void feedEndsWithTheApplication() throws Exception {
        WebSocketService service = AppContext.getAppComponent().getWebSocketService();
        assertTrue(TestServer.await(() -> service.getStatus() == WebSocketService.STATUS_CONNECTED, 10000));
        WebSocket socket = ReflectionHelpers.getField(service, "webSocket");
        // onTerminate is called directly to end the application; the failure that follows must not
        // start a reconnect.
        AppContext.getInstance().onTerminate();
        service.onFailure(socket, new IOException("Connection reset"), null);
        assertEquals(WebSocketService.STATUS_STOPED, service.getStatus());
        // The service's own thread must also finish, within 3 seconds.
        Thread loop = ReflectionHelpers.getField(service, "thread");
        loop.join(3000);
        assertFalse(loop.isAlive());
    }

    @Test
    public void savedSessionSurvivesARestartUntilLogout() throws Exception {
        // Logs in with an empty country code and an email as the account; the token is kept to
        // compare after the restart.
        String token = TestServer.login("", "bob@example.com", "Bob12345").getToken();

        AppContext app = restart();
        assertEquals(token, app.getUserToken());
        assertEquals("bob@example.com", app.getUserData().getUser().getEmail());
        // The new graph's calls carry the restored token.
        balances().awaitDone(10, TimeUnit.SECONDS).assertValueCount(1).assertComplete();

        // After logout the session is cleared both in this instance and in storage, so a restart
        // loads no user.
        app.onLogout();
        assertFalse(app.isLogin());
        assertNull(restart().getUserData());
        // No token header any more: the server refuses, and its text is the error's message.
        balances().awaitDone(10, TimeUnit.SECONDS).assertErrorMessage("Not logged in");
    }

    /** A process restart: the running application ends and a new one starts on the same storage. */
    private static AppContext restart() {
        AppContext old = AppContext.getInstance();
        old.onTerminate();
        AppContext app = new AppContext();
        // attachBaseContext is protected, so it is called through reflection; handing over the old
        // base context makes the new instance read the same stored data.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
                ClassParameter.from(Context.class, old.getBaseContext()));
        // onCreate builds the new object graph, which the following balances() call uses.
        app.onCreate();
        return app;
    }

    private static TestSubscriber<AllBalance> balances() {
        // handleApiResult turns a server refusal into an error carrying the server's message;
        // test() subscribes at once.
        return AppContext.getAppComponent().getDataManager().getBalances()
                .compose(RxUtil.<AllBalance>handleApiResult()).test();
    }
}
