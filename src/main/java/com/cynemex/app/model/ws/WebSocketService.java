/*
 * Keeps an in-memory table of market tickers fed by a WebSocket stream. A background thread
 * started by init first loads the trading symbols over HTTP and stores a default ticker for each.
 * It then checks status every second and opens a new socket whenever status is INITED or CLOSED.
 * When a socket opens, one ticker topic is subscribed per loaded symbol. Compressed binary frames
 * are either answered when they contain ping or merged into the ticker maps when they carry a
 * tick. Socket callbacks run on OkHttp's threads and share state with the loop only through the
 * volatile status and the concurrent maps.
 */
package com.cynemex.app.model.ws;

import android.support.annotation.Nullable;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.app.model.entity.Symbol;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.model.http.CommonSubscriber;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.ws.event.TickerResp;
import com.cynemex.app.model.ws.event.TopicUtil;
import com.cynemex.app.utils.CAppUtils;
import com.cynemex.app.utils.RxUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.apache.commons.lang3.StringUtils;

public class WebSocketService extends WebSocketListener implements Runnable {
    private static final String TAG = WebSocketService.class.getName();
    /**
     * Only INITED and CLOSED make the run loop open a socket; STOPED ends the loop and is never
     * replaced, and every other value just waits. Volatile, as the socket threads write it while
     * the loop polls it.
     */
    private transient volatile int status = STATUS_INIT;  //初始化中
    public static final int STATUS_INIT =	0 ;//初始化中
    public static final int STATUS_INITED =	1 ;//初始化完成
    public static final int STATUS_CONNECTING =	2 ;//连接中
    public static final int STATUS_CONNECTED =	3 ;//已连接
    public static final int STATUS_CLOSED =	4 ;//已关闭
    public static final int STATUS_STOPED =	5 ;//已销毁
    private OkHttpClient okHttpClient;
    private HttpHelper httpHelper;
    /**
     * Keyed by the upper-cased symbol name; each key becomes one subscription in initChannel and
     * is the lookup key in parseWithTicker.
     */
    private Map<String, Symbol> symbols = new ConcurrentHashMap<>();//已启用的交易代码集合
    private Map<String,Ticker> symbolTickers=new ConcurrentHashMap<>();//币对信息集合
    /**
     * Keyed by base coin, then by symbol, so each base coin's market can be read as one inner map.
     */
    private Map<String,Map<String,Ticker>> marketTickers=new ConcurrentHashMap<>();//市场信息集合
    private WebSocket webSocket;
    private Thread thread;
    public WebSocketService(OkHttpClient okHttpClient, HttpHelper httpHelper){

        this.okHttpClient = okHttpClient;
        this.httpHelper = httpHelper;
    }

    /**
     * Starts the loop on a new thread; the constructor alone loads and opens nothing.
     */
    public void init(){
        thread=new Thread(this);
        thread.start();
    }
    /**
     * Only flags STOPED; the loop sees it within about one second, exits, and cancels the socket
     * in destoryService.
     */
    public void destory(){
        setStatus(STATUS_STOPED);
    }

    public void run() {

        // Blocks this thread until symbols load or status leaves INIT, so no socket is opened
        // before the symbol set is known.
        initSymbols();
        Log.i(TAG,"初始化完成，连接");
        while (getStatus()!=STATUS_STOPED){
            int status = getStatus();
            // CONNECTING and CONNECTED are skipped, so while a socket is pending or open the loop
            // only sleeps.
            if(status==STATUS_INITED || status==STATUS_CLOSED){
                //设置状态正在连接
                initConnect();
            }

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        destoryService();
    }




    /**
     * 初始化交易代码
     */
    private boolean initSymbols() {
        try{
            // The response may arrive after subscribeWith returns, so success is decided by the
            // status check below, not by this call.
            httpHelper.getTradeSymbols()
                    .compose(RxUtil.<Map<String, List<Symbol>>>handleApiResult())
                    .subscribeWith(new CommonSubscriber<Map<String, List<Symbol>>>() {
                        @Override
                        public void onNext(Map<String, List<Symbol>> stringListMap) {
                            for (Map.Entry<String,List<Symbol>> entry:stringListMap.entrySet()) {
                                List<Symbol> value = entry.getValue();
                                for (Symbol symbol:value) {
                                    symbols.put(symbol.getName().toUpperCase(), symbol);
                                    Ticker ticker = CAppUtils.createDefualtTicker(symbol);
                                    saveTicker(ticker);
                                }
                            }
                            // Set only after every symbol and its default ticker is stored, so the
                            // loop's first connect subscribes the full set.
                            setStatus(STATUS_INITED);
                        }
                    });

        }catch (Exception e){
            Log.e(TAG,"获取币对失败，等会重试");
        }
        // Still INIT means onNext has not run yet: wait 5 seconds, re-check, and retry recursively
        // if nothing arrived; a STOPED set by destory also ends the retries.
        if(getStatus() == STATUS_INIT){
            Log.e(TAG,"获取币对失败，睡眠5秒钟，再次获取");
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if(getStatus() == STATUS_INIT){
                return initSymbols();
            }else{
               return true;
            }
        }
        return true;
    }
    /**
     * 建立连接
     */
    private synchronized void initConnect() {
        // Set before the socket exists so the loop, on its next tick, does not open a second
        // socket while this one is pending.
        setStatus(STATUS_CONNECTING);
        Request request = new Request.Builder().url(System.getProperty("cynemex.ws.url", "wss://ws.market.example/kline-api/ws")).build();
        // The stored reference is what the close and failure callbacks compare against to ignore
        // stale sockets.
        webSocket = okHttpClient.newWebSocket(request, this);
    }

    /**
     * 销毁服务
     */
    private void destoryService() {
        if(webSocket!=null){
            try {
                webSocket.cancel();
                webSocket=null;
            }catch (Exception e){
                Log.e(TAG,"停止异常",e);
            }
        }
    }


    @Override
    public void onOpen(final WebSocket webSocket, Response response) {
        setStatus(STATUS_CONNECTED);
        //初始化通道
        initChannel(webSocket);
        // Sent only after every ticker subscription has been queued on this socket.
        webSocket.send(TopicUtil.buildPong()) ;
    }

    /**
     * 初始化通道.
     *对订阅的币种通道 进行sub请求
     */
    private void initChannel(WebSocket webSocket) {
        long start = System.currentTimeMillis();
        for (Map.Entry<String, Symbol> entry : symbols.entrySet()) {
            String key = entry.getKey();
            webSocket.send(TopicUtil.buildTickerTopic(key)) ;
        }
        long end = System.currentTimeMillis();
        Log.i(TAG,String.format("连接耗时:%s",end-start));

    }

    @Override
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        String text=null;
        try {
            // On IOException text stays null, and the blank check below drops the frame.
            text = WSUtil.uncompress(bytes.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(StringUtils.isBlank(text)){
            return;
        }
        // Any frame containing ping anywhere is echoed with every "ping" replaced by "pong", e.g.
        // {"ping":123} becomes {"pong":123}, and is not parsed further.
        if(text.contains("ping")){
            String pong = text.replace("ping", "pong");
            webSocket.send(pong);
            Log.i(TAG,pong);
           return;
        }
        JSONObject jsonObject = JSON.parseObject(text);
        // Frames without a tick field are parsed but otherwise dropped.
        if(jsonObject.get("tick")!=null){
            parseWithTicker(jsonObject);
        }

    }

    /**
     * 处理行情信息
     */
    private void parseWithTicker(JSONObject jsonObject) {
        TickerResp tickerResp = jsonObject.toJavaObject(TickerResp.class);
        String channel = tickerResp.getChannel();
        // Takes the second underscore-separated part, e.g. channel "market_btcusdt_ticker" gives
        // "BTCUSDT" after upper-casing; a channel with no underscore throws here.
        String[] split = channel.split("_");
        String symbol = split[1].toUpperCase();
        Symbol defaultSymbol = symbols.get(symbol);
        Ticker tick = tickerResp.getTick();
       // A symbol not loaded at startup keeps the coin and symbol fields the feed sent and is
       // still stored.
       if(defaultSymbol!=null){
           tick.setTradeCoin(defaultSymbol.getTradeCoin());
           tick.setBaseCoin(defaultSymbol.getBaseCoin());
           tick.setSymbol(symbol);
       }

        saveTicker(tick);

    }
    /**
     * Overwrites the previous ticker for the symbol in both maps, creating the base coin's inner
     * map on first use, e.g. a ticker with base "USDT" lands in marketTickers["USDT"][its symbol].
     */
    private void saveTicker(Ticker ticker){
        symbolTickers.put(ticker.getSymbol(),ticker);
        Map<String,Ticker> symbolTickerMap=marketTickers.get(ticker.getBaseCoin());
        if(symbolTickerMap==null){
            symbolTickerMap=new ConcurrentHashMap<>();
            marketTickers.put(ticker.getBaseCoin(),symbolTickerMap);
        }
        symbolTickerMap.put(ticker.getSymbol(),ticker);

    }
    private void checkAndSetupTicker(Ticker tick){
        if(tick.getRose()==null){tick.setRose(BigDecimal.ZERO);}

    }

    @Override
    public void onMessage(WebSocket webSocket, String text) {
        Log.i(TAG,String.format("收到消息：%s",text));
    }


    @Override
    public synchronized void onClosing(WebSocket webSocket, int code, String reason) {
        Log.i(TAG,String.format("关闭websocket,code:%s reason:%s",code,reason));
        // Any close or failure of the current socket sets CLOSED, so the run loop reconnects on its
        // next tick. The later callbacks of a socket already replaced are ignored.
        if(webSocket == this.webSocket){setStatus(STATUS_CLOSED);}
    }


    @Override
    public synchronized void onClosed(WebSocket webSocket, int code, String reason) {
        Log.i(TAG,String.format("关闭websocket,code:%s reason:%s",code,reason));
        if(webSocket == this.webSocket){setStatus(STATUS_CLOSED);}
    }

    @Override
    public synchronized void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
       Log.i(TAG,String.format("连接失败,response：%s",response));
        if(webSocket == this.webSocket){setStatus(STATUS_CLOSED);}
    }
    /**
     * Synchronized so the STOPED check and the write happen together, and a late socket callback
     * cannot overwrite a stop.
     */
    public synchronized void setStatus(int status) {
        if(this.status != STATUS_STOPED){this.status = status;}
    }
    public int getStatus() {
        return status;
    }

    public Map<String, Symbol> getSymbols() {
        return symbols;
    }

    /**
     * Replaces the map reference; later onNext and parseWithTicker calls write into the new map.
     */
    public void setSymbols(Map<String, Symbol> symbols) {
        this.symbols = symbols;
    }

    /**
     * Returns the live map, which keeps changing as frames arrive on socket threads.
     */
    public Map<String, Ticker> getSymbolTickers() {
        return symbolTickers;
    }

    public void setSymbolTickers(Map<String, Ticker> symbolTickers) {
        this.symbolTickers = symbolTickers;
    }

    public Map<String, Map<String, Ticker>> getMarketTickers() {
        return marketTickers;
    }

    public void setMarketTickers(Map<String, Map<String, Ticker>> marketTickers) {
        this.marketTickers = marketTickers;
    }
}
