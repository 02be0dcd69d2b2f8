/*
 * Stand-in for the exchange's server, which can't be had: the REST API the app calls through
 * model/http/HttpApis (base URL setting cynemex.api.url) and the market websocket of
 * model/ws/WebSocketService (setting cynemex.ws.url, path /kline-api/ws), served on 127.0.0.1 by
 * OkHttp's MockWebServer with a routing Dispatcher. State is in memory (Store, MarketFeed), loaded
 * from stubs/exchange-data.json at start. Every answer is {"code": 0 | failure, "msg": text,
 * "data": payload}; a business failure is HTTP 200 with a non-zero code and a readable msg.
 *
 * In-process: ExchangeServer server = ExchangeServer.start(0); ... server.url(), server.wsUrl(),
 * server.lastCode(receiver); server.shutdown().
 * From a shell (in the project's root):
 *   mvn -q compile exec:java -Dexec.mainClass=com.cynemex.stub.server.ExchangeServer -Dexec.arguments=8080
 */
package com.cynemex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ExchangeServer {
    private static final Logger MOCK_WEB_SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final Store store;
    private final MarketFeed feed;

    private ExchangeServer(JSONObject data) {
        store = new Store(data);
        feed = new MarketFeed(store.symbols);
        store.setFeed(feed);
    }

    /** Loads the data file and serves on 127.0.0.1:port (0 takes any free port). */
    public static ExchangeServer start(int port) {
        MOCK_WEB_SERVER_LOG.setLevel(Level.WARNING);
        ExchangeServer s = new ExchangeServer(loadData());
        s.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer keeps every request for takeRequest(); drop it so a long run stays small.
                s.server.takeRequest(0, TimeUnit.MILLISECONDS);
                return s.dispatch(request);
            }
        });
        try {
            s.server.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.feed.start();
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + server.getPort() + "/kline-api/ws";
    }

    /**
     * The last verification code made for a receiver: country code and mobile as sent, joined
     * (e.g. "8613800000001"), or the e-mail address (lower case); null if none.
     */
    public String lastCode(String receiver) {
        return store.lastCode(receiver);
    }

    public void shutdown() {
        feed.stop();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        final ExchangeServer s = start(port);
        final CountDownLatch stopped = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.shutdown();
            stopped.countDown();
        }));
        System.out.println("API:       " + s.url());
        System.out.println("WebSocket: " + s.wsUrl());
        stopped.await();
    }

    private static JSONObject loadData() {
        File file = new File("stubs/exchange-data.json");
        if (!file.exists()) {
            file = new File("exchange-data.json");
        }
        try {
            return JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file.getAbsolutePath() + " (run from the project directory)", e);
        }
    }

    // ---- routing ----------------------------------------------------------------------------

    private MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        String path = url.encodedPath();
        List<String> seg = url.pathSegments();
        if (path.equals("/kline-api/ws")) {
            if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return envelope(400, 400, "Expected a websocket upgrade", null);
            }
            return new MockResponse().withWebSocketUpgrade(feed.newListener());
        }
        List<String> tokens = request.getHeaders().values("token");
        String token = tokens.isEmpty() ? null : tokens.get(0);
        Map<String, String> form = form(request);
        try {
            Object data = route(method, path, seg, url, form, token);
            if (data == null) {
                return envelope(404, 404, "No such endpoint: " + method + " " + path, null);
            }
            return envelope(200, 0, "success", data);
        } catch (Store.Fail f) {
            return envelope(200, f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, 500, "Internal server error", null);
        }
    }

    /** The payload of one endpoint; "" for the endpoints that answer a plain String; null if none. */
    private Object route(String method, String path, List<String> seg, HttpUrl url, Map<String, String> form, String token) {
        boolean get = "GET".equals(method);
        boolean post = "POST".equals(method);
        int n = seg.size();
        if (post && path.equals("/auth/login")) {
            return store.login(form.get("countryCode"), form.get("mobileNumber"), form.get("clientType"), form.get("loginPword"));
        }
        if (post && path.equals("/auth/sendValidCode")) {
            store.sendLoginCode(token);
            return "";
        }
        if (post && path.equals("/auth/confirm")) {
            store.confirm(token, form.get("authCode"));
            return "";
        }
        if (post && path.equals("/auth/logout")) {
            store.logout(token);
            return "";
        }
        if (get && path.equals("/user")) {
            return store.user(token);
        }
        if (post && n == 4 && seg.get(0).equals("verification-code") && seg.get(1).equals("register")) {
            store.sendRegisterCode(seg.get(2), seg.get(3), form.get("countryCode"), form.get("receive"));
            return "";
        }
        if (post && n == 3 && seg.get(0).equals("verification-code")) {
            store.sendAccountCode(token, seg.get(1), seg.get(2));
            return "";
        }
        if (post && path.equals("/user/register")) {
            store.register(form.get("countryCode"), form.get("loginName"), form.get("password"), form.get("code"), form.get("invitedCode"));
            return "";
        }
        if (post && path.equals("/user/modify-nickname")) {
            store.modifyNickname(token, form.get("nickname"));
            return "";
        }
        if (post && path.equals("/user/change-password")) {
            store.changePassword(token, form.get("loginPword"), form.get("newLoginPword"), form.get("validCode"), form.get("googleCode"));
            return "";
        }
        if (get && path.equals("/symbols/aggregation/trade-symbol")) {
            return feed.symbolsByMarket();
        }
        if (get && path.equals("/account/balances")) {
            return store.balances(token);
        }
        if (get && n == 3 && seg.get(0).equals("account") && seg.get(1).equals("finance")) {
            return store.finance(token, seg.get(2), intParam(url, "page", 1), intParam(url, "pageSize", 20));
        }
        if (get && n == 3 && seg.get(0).equals("deposit") && seg.get(1).equals("address")) {
            return store.depositAddress(token, seg.get(2));
        }
        if (get && n == 3 && seg.get(0).equals("withdraw") && seg.get(1).equals("address")) {
            return store.withdrawAddresses(token, seg.get(2));
        }
        if (get && path.equals("/cms/ad")) {
            return store.adverts(url.queryParameter("lang"));
        }
        if (get && path.equals("/notice")) {
            return store.notices(url.queryParameter("lang"), url.queryParameter("search"),
                    intParam(url, "page", 1), intParam(url, "pageSize", 10));
        }
        if (get && path.equals("/version")) {
            return store.version(url.queryParameter("versionCode"), url.queryParameter("osType"));
        }
        return null;
    }

    private static int intParam(HttpUrl url, String name, int otherwise) {
        String value = url.queryParameter(name);
        if (Store.isBlank(value)) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Store.Fail(Store.BAD_REQUEST, name + " must be a whole number");
        }
    }

    /** The x-www-form-urlencoded body, decoded as UTF-8. */
    private static Map<String, String> form(RecordedRequest request) {
        Map<String, String> form = new HashMap<>();
        String body = request.getBody().readUtf8();
        if (body.isEmpty()) {
            return form;
        }
        try {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                form.put(name, value);
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // A body that is not form data has no fields.
        }
        return form;
    }

    private static MockResponse envelope(int status, int code, String msg, Object data) {
        JSONObject body = new JSONObject(true);
        body.put("code", code);
        body.put("msg", msg);
        body.put("data", data);
        return new MockResponse()
                .setResponseCode(status)
                .setHeader("Content-Type", "application/json;charset=UTF-8")
                .setHeader("Cache-Control", "no-cache")
                .setBody(JSON.toJSONString(body, SerializerFeature.WriteBigDecimalAsPlain));
    }
}
