package com.cynemex.app;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.stub.server.ExchangeServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange server's stand-in for tests: started once and the app's URL settings pointed at it
 * before the application builds its object graph (call {@link #get()} from @BeforeClass).
 */
public final class TestServer {

    private static ExchangeServer server;

    private TestServer() {
    }

    public static synchronized ExchangeServer get() {
        if (server == null) {
            server = ExchangeServer.start(0);
        }
        // Each Robolectric sandbox (a test configuration) loads this class anew and has its own
        // server, so the settings are pointed at this one whenever a test class asks for it.
        System.setProperty("cynemex.api.url", server.url());
        System.setProperty("cynemex.ws.url", server.wsUrl());
        return server;
    }

    /**
     * Runs the main looper, giving the app's background threads real time, until the condition
     * holds; false when it still doesn't after the given time.
     */
    public static boolean await(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.nanoTime() + millis * 1_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (Boolean.TRUE.equals(condition.call())) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return Boolean.TRUE.equals(condition.call());
    }

    /** Logs an account without two-step verification in at the server and saves the session in the app. */
    public static UserData login(String countryCode, String account, String password) throws Exception {
        OkHttpClient client = new OkHttpClient();
        FormBody form = new FormBody.Builder().add("countryCode", countryCode).add("mobileNumber", account)
                .add("clientType", "ANDROID").add("loginPword", password).build();
        String token = call(client, new Request.Builder().url(get().url() + "auth/login").post(form).build())
                .getJSONObject("data").getString("token");
        User user = call(client, new Request.Builder().url(get().url() + "user").header("token", token).build())
                .getObject("data", User.class);
        UserData userData = new UserData();
        userData.setToken(token);
        userData.setUser(user);
        AppContext.getInstance().saveUserInfo(userData);
        return userData;
    }

    private static JSONObject call(OkHttpClient client, Request request) throws Exception {
        try (Response response = client.newCall(request).execute()) {
            JSONObject body = JSON.parseObject(response.body().string());
            if (body.getIntValue("code") != 0) {
                throw new IllegalStateException(body.getString("msg"));
            }
            return body;
        }
    }
}
