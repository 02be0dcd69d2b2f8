/*
 * Stand-in for the exchange's market engine and its ticker websocket (/kline-api/ws), which can't
 * be had. Prices take a random walk once a second from the opening prices of exchange-data.json;
 * each subscribed channel gets a gzip-compressed binary ticker frame per move, and every session
 * gets a gzip-compressed {"ping":millis} every few seconds and must answer with a pong.
 */
package com.cynemex.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

final class MarketFeed {
    private static final Pattern TICKER_CHANNEL = Pattern.compile("market_([a-z0-9]+)_ticker");
    private static final long PING_EVERY_MS = 5000;
    private static final long PONG_TIMEOUT_MS = 30000;

    /** One trading pair and its day so far. */
    private static final class Pair {
        String name, tradeCoin, baseCoin;
        int pricePrecision, volumePrecision;
        double volatility, baseVol;
        BigDecimal open, close, high, low, vol, amount;
    }

    /** One websocket connection and the channels it subscribed. */
    private static final class Session {
        final WebSocket ws;
        final Set<String> channels = ConcurrentHashMap.newKeySet();
        volatile long lastPong = System.currentTimeMillis();

        Session(WebSocket ws) {
            this.ws = ws;
        }
    }

    private final Map<String, Pair> pairs = new LinkedHashMap<>();
    private final Map<WebSocket, Session> sessions = new ConcurrentHashMap<>();
    private final Random random = new Random();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "market-feed");
        t.setDaemon(true);
        return t;
    });

    MarketFeed(JSONArray symbols) {
        for (Object o : symbols) {
            JSONObject s = (JSONObject) o;
            Pair p = new Pair();
            p.tradeCoin = s.getString("tradeCoin").toUpperCase(Locale.ROOT);
            p.baseCoin = s.getString("baseCoin").toUpperCase(Locale.ROOT);
            p.name = p.tradeCoin + p.baseCoin;
            p.pricePrecision = s.getIntValue("pricePrecision");
            p.volumePrecision = s.getIntValue("volumePrecision");
            p.volatility = s.containsKey("volatility") ? s.getDoubleValue("volatility") : 0.0015;
            p.open = s.getBigDecimal("open").setScale(p.pricePrecision, RoundingMode.HALF_UP);
            p.close = p.open;
            p.high = p.open;
            p.low = p.open;
            p.vol = s.containsKey("vol") ? s.getBigDecimal("vol") : BigDecimal.ZERO;
            p.baseVol = Math.max(p.vol.doubleValue(), 1);
            p.amount = p.vol.multiply(p.open).setScale(p.pricePrecision, RoundingMode.HALF_UP);
            pairs.put(p.name, p);
        }
    }

    void start() {
        timer.scheduleAtFixedRate(this::step, 1, 1, TimeUnit.SECONDS);
        timer.scheduleAtFixedRate(this::heartbeat, PING_EVERY_MS, PING_EVERY_MS, TimeUnit.MILLISECONDS);
    }

    void stop() {
        timer.shutdownNow();
        for (Session s : sessions.values()) {
            s.ws.close(1001, "server shutting down");
        }
        sessions.clear();
    }

    /** The symbols grouped by market (the base coin): {tradeCoin, baseCoin, name, precisions}. */
    synchronized JSONObject symbolsByMarket() {
        JSONObject markets = new JSONObject(true);
        for (Pair p : pairs.values()) {
            JSONArray list = markets.getJSONArray(p.baseCoin);
            if (list == null) {
                list = new JSONArray();
                markets.put(p.baseCoin, list);
            }
            JSONObject s = new JSONObject(true);
            s.put("tradeCoin", p.tradeCoin);
            s.put("baseCoin", p.baseCoin);
            s.put("name", p.name);
            s.put("pricePrecision", p.pricePrecision);
            s.put("volumePrecision", p.volumePrecision);
            list.add(s);
        }
        return markets;
    }

    /** The coin's last price in USDT, through its USDT pair or its BTC or ETH pair; 0 if none. */
    synchronized BigDecimal usdtPrice(String coin) {
        if ("USDT".equals(coin)) {
            return BigDecimal.ONE;
        }
        Pair direct = pairs.get(coin + "USDT");
        if (direct != null) {
            return direct.close;
        }
        for (String via : new String[]{"BTC", "ETH"}) {
            Pair p = pairs.get(coin + via);
            Pair v = pairs.get(via + "USDT");
            if (p != null && v != null) {
                return p.close.multiply(v.close);
            }
        }
        return BigDecimal.ZERO;
    }

    /** Moves every price one step and sends each subscriber its channels' new tickers. */
    private void step() {
        Map<String, ByteString> frames = new LinkedHashMap<>();
        synchronized (this) {
            for (Pair p : pairs.values()) {
                // A little pull back towards the open keeps a long run near its starting prices.
                double drift = -0.001 * Math.log(p.close.doubleValue() / p.open.doubleValue());
                double factor = Math.exp(drift + random.nextGaussian() * p.volatility);
                BigDecimal minimum = BigDecimal.ONE.movePointLeft(p.pricePrecision);
                p.close = BigDecimal.valueOf(p.close.doubleValue() * factor).setScale(p.pricePrecision, RoundingMode.HALF_UP).max(minimum);
                p.high = p.high.max(p.close);
                p.low = p.low.min(p.close);
                BigDecimal traded = BigDecimal.valueOf(p.baseVol / 86400 * random.nextDouble() * 2)
                        .setScale(p.volumePrecision, RoundingMode.HALF_UP);
                p.vol = p.vol.add(traded);
                p.amount = p.amount.add(traded.multiply(p.close)).setScale(p.pricePrecision, RoundingMode.HALF_UP);
                frames.put(channel(p), gzip(tickerJson(p)));
            }
        }
        for (Session s : sessions.values()) {
            for (String channel : s.channels) {
                ByteString frame = frames.get(channel);
                if (frame != null) {
                    s.ws.send(frame);
                }
            }
        }
    }

    /** Sends each session a ping and closes those that stopped answering. */
    private void heartbeat() {
        long now = System.currentTimeMillis();
        ByteString ping = gzip("{\"ping\":" + now + "}");
        for (Session s : sessions.values()) {
            if (now - s.lastPong > PONG_TIMEOUT_MS) {
                sessions.remove(s.ws);
                s.ws.close(1001, "heartbeat timeout");
            } else {
                s.ws.send(ping);
            }
        }
    }

    private static String channel(Pair p) {
        return "market_" + p.name.toLowerCase(Locale.ROOT) + "_ticker";
    }

    private String tickerJson(Pair p) {
        JSONObject tick = new JSONObject(true);
        tick.put("open", p.open);
        tick.put("high", p.high);
        tick.put("low", p.low);
        tick.put("close", p.close);
        tick.put("vol", p.vol);
        tick.put("amount", p.amount);
        tick.put("rose", p.close.subtract(p.open).divide(p.open, 4, RoundingMode.HALF_UP));
        JSONObject frame = new JSONObject(true);
        frame.put("channel", channel(p));
        frame.put("ts", System.currentTimeMillis());
        frame.put("tick", tick);
        return JSON.toJSONString(frame, SerializerFeature.WriteBigDecimalAsPlain);
    }

    private static ByteString gzip(String text) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ByteString.of(out.toByteArray());
    }

    /** A listener for one upgraded connection. */
    WebSocketListener newListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                sessions.put(ws, new Session(ws));
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                Session s = sessions.get(ws);
                if (s != null) {
                    handle(s, text);
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                sessions.remove(ws);
                ws.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                sessions.remove(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                sessions.remove(ws);
            }
        };
    }

    /** Takes a client text frame: {"pong":..} or {"event":"sub","params":{"channel":..,"cb_id":..}}. */
    private void handle(Session s, String text) {
        JSONObject msg;
        try {
            msg = JSON.parseObject(text);
        } catch (RuntimeException e) {
            msg = null;
        }
        if (msg == null) {
            s.ws.send(gzip("{\"event_rep\":\"error\",\"status\":\"error\",\"err_msg\":\"not a JSON object\"}"));
            return;
        }
        if (msg.containsKey("pong")) {
            s.lastPong = System.currentTimeMillis();
            return;
        }
        JSONObject params = msg.getJSONObject("params");
        String channel = params == null ? null : params.getString("channel");
        JSONObject rep = new JSONObject(true);
        rep.put("event_rep", msg.getString("event") + "ed");
        rep.put("channel", channel);
        rep.put("cb_id", params == null ? null : params.getString("cb_id"));
        rep.put("ts", System.currentTimeMillis());
        if (!"sub".equals(msg.getString("event"))) {
            rep.put("status", "error");
            rep.put("err_msg", "unsupported event: " + msg.getString("event"));
            s.ws.send(gzip(rep.toJSONString()));
            return;
        }
        Matcher m = channel == null ? null : TICKER_CHANNEL.matcher(channel);
        String frame = null;
        synchronized (this) {
            Pair p = m != null && m.matches() ? pairs.get(m.group(1).toUpperCase(Locale.ROOT)) : null;
            if (p != null) {
                frame = tickerJson(p);
            }
        }
        if (frame == null) {
            rep.put("status", "error");
            rep.put("err_msg", "unknown channel: " + channel);
            s.ws.send(gzip(rep.toJSONString()));
            return;
        }
        s.channels.add(channel);
        rep.put("status", "ok");
        s.ws.send(gzip(rep.toJSONString()));
        s.ws.send(gzip(frame));
    }
}
