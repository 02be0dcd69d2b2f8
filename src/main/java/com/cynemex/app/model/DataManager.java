/*
 * Serves as the app's single data access point: every HttpHelper method is handed straight to the
 * injected HttpHelper, while the extra methods build RxJava streams over the WebSocketService's
 * ticker maps and the CountryCodeLoader. The three collaborators are set once by the injected
 * constructor and shared by all calls. The ticker streams (hot list, rankings, market list) poll
 * the socket maps at once and then every two seconds, building a fresh result on each tick. They
 * never complete, so subscribers must dispose them. Country codes come as a one-shot stream that
 * loads on subscription.
 */
package com.cynemex.app.model;

import android.content.Context;

import com.cynemex.app.model.data.CountryCodeLoader;
import com.cynemex.app.model.entity.AllBalance;
import com.cynemex.app.model.entity.CmsAdvertData;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.model.entity.CountryCode;
import com.cynemex.app.model.entity.DepositAddress;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.model.entity.Notice;
import com.cynemex.app.model.entity.PageHelper;
import com.cynemex.app.model.entity.Symbol;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.Version;
import com.cynemex.app.model.entity.WithDrawAddress;
import com.cynemex.app.model.http.ApiResponse;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.model.ws.WebSocketService;
import com.cynemex.app.utils.BigDecimalUtils;
import com.cynemex.app.utils.CAppUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.compress.utils.Lists;

public class DataManager implements HttpHelper {

    /**
     * Target of every HttpHelper override; its Flowables are returned unchanged, so their errors
     * and threading are whatever it provides.
     */
    private HttpHelper httpHelper;
    private CountryCodeLoader countryCodeLoader;
    /**
     * Its ticker maps are read on each polling tick rather than subscribed to.
     */
    private WebSocketService webSocketService;

    /**
     * Dagger builds this through DataManager_Factory. The arguments are stored without null
     * checks, so a null collaborator fails only when a method that uses it runs.
     */
    @Inject
    public DataManager(HttpHelper httpHelper,
                       CountryCodeLoader countryCodeLoader, WebSocketService webSocketService) {
        this.httpHelper = httpHelper;
        this.countryCodeLoader = countryCodeLoader;
        this.webSocketService = webSocketService;
    }

    /**
     * clientType is passed on as given, in place of the default that the three-argument
     * login sends.
     */
    @Override
    public Flowable<ApiResponse<LoginResult>> postLogin(String countryCode, String mobileNumber, String clientType, String loginPword) {
        return httpHelper.postLogin(countryCode, mobileNumber, clientType, loginPword);
    }

    @Override
    public Flowable<ApiResponse<LoginResult>> postLogin(String countryCode, String mobileNumber, String loginPword) {
        return httpHelper.postLogin(countryCode, mobileNumber, loginPword);
    }

    @Override
    public Flowable<ApiResponse<User>> getUser(String token) {
        return httpHelper.getUser(token);
    }


    @Override
    public Flowable<ApiResponse<String>> sendValidCode(String token) {
        return httpHelper.sendValidCode(token);
    }

    @Override
    public Flowable<ApiResponse<String>> loginConfirm(String token, String authCode) {
        return httpHelper.loginConfirm(token, authCode);
    }

    @Override
    public Flowable<ApiResponse<String>> sendRegisterValideCode(String provider, String sence, String countryCode, String receive) {
        return httpHelper.sendRegisterValideCode(provider, sence, countryCode, receive);
    }

    @Override
    public Flowable<ApiResponse<String>> sendValideCode(String provider, String sence, String countryCode, String receive) {
        return httpHelper.sendValideCode(provider, sence, countryCode, receive);
    }

    @Override
    public Flowable<ApiResponse<String>> register(String countryCode, String loginName, String password,
                                                 String code, String invitedCode) {
        return httpHelper.register(countryCode, loginName, password, code, invitedCode);
    }

    @Override
    public Flowable<ApiResponse<String>> logout() {
        return httpHelper.logout();
    }

    @Override
    public Flowable<ApiResponse<CmsAdvertData>> getAD(String lang) {
        return httpHelper.getAD(lang);
    }

    @Override
    public Flowable<ApiResponse<PageHelper<Notice>>> getNoticeList(String lang, String search, int page,
                                                           int pageSize) {
        return httpHelper.getNoticeList(lang, search, page, pageSize);
    }

    @Override
    public Flowable<ApiResponse<Notice>> getNoticeDetail(int id) {
        return httpHelper.getNoticeDetail(id);
    }

    @Override
    public Flowable<ApiResponse<Map<String, List<Symbol>>>> getTradeSymbols() {
        return httpHelper.getTradeSymbols();
    }

    @Override
    public Flowable<ApiResponse<Map<String, BigDecimal>>> getCoinRate(String currency) {
        return httpHelper.getCoinRate(currency);
    }

    @Override
    public Flowable<ApiResponse<AllBalance>> getBalances() {
        return httpHelper.getBalances();
    }

    @Override
    public Flowable<ApiResponse<PageHelper<CoinTransfer>>> getCoinTransfer(String coinName, int page, int pageSize) {
        return httpHelper.getCoinTransfer(coinName, page, pageSize);
    }

    @Override
    public Flowable<ApiResponse<DepositAddress>> getDepositAddress(String coinName) {
        return httpHelper.getDepositAddress(coinName);
    }

    @Override
    public Flowable<ApiResponse<List<WithDrawAddress>>> getWithdrawAddresses(String coinName) {
        return httpHelper.getWithdrawAddresses(coinName);
    }

    @Override
    public Flowable<ApiResponse<String>> deleteWithdrawAddress(int id, String validCode, String googleCode) {
        return httpHelper.deleteWithdrawAddress(id, validCode, googleCode);
    }

    @Override
    public Flowable<ApiResponse<Version>> checkVersion(String version, String osType) {
        return httpHelper.checkVersion(version, osType);
    }

    @Override
    public Flowable<ApiResponse<String>> modifyNickname(String nickname) {
        return httpHelper.modifyNickname(nickname);
    }

    @Override
    public Flowable<ApiResponse<String>> modifyPassword(String passwordOld, String passwordNew,
                                                        String validCode, String googleCode) {
        return httpHelper.modifyPassword(passwordOld, passwordNew, validCode, googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> bindEmail(String email, String validCode) {
        return httpHelper.bindEmail(email, validCode);
    }

    @Override
    public Flowable<ApiResponse<String>> bindMobile(String countryCode, String mobileNumber, String validCode, String googleCode) {
        return httpHelper.bindMobile(countryCode, mobileNumber, validCode, googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> closeGoogle(String loginPwd, String googleCode) {
        return httpHelper.closeGoogle(loginPwd, googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> closeMobileAuth(String validCode, String googleCode) {
        return httpHelper.closeMobileAuth(validCode, googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> mobifyEmail(String email, String validCodeOld, String validCodeNew, String validCode, String googleCode) {
        return httpHelper.mobifyEmail(email, validCodeOld, validCodeNew, validCode, googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> mobifyMobile(String countryCode, String mobileNumber, String validCodeOld,
                                                      String validCodeNew, String googleCode) {
        return httpHelper.mobifyMobile(countryCode, mobileNumber, validCodeOld, validCodeNew, googleCode);
    }

    /**
     * Overload that is not part of HttpHelper: it fixes osType to "android" and goes through this
     * class's own override to reach httpHelper.
     */
    public Flowable<ApiResponse<Version>> checkVersion(String version) {
        return checkVersion(version, "android");
    }

    /**
     * Emits the hot-list tickers at once and then every two seconds. Flowable.interval ticks on
     * RxJava's computation scheduler by default, so the map runs there unless the caller changes
     * it, and the stream runs until disposed.
     */
    public Flowable<List<Ticker>> loadHotTicker() {
        // Fixed order of the hot list; each emitted list has exactly these three entries in this
        // order.
        final Symbol[] symbols = {Symbol.BTCUSDT, Symbol.ETHUSDT, Symbol.NEALUSDT};
        //每隔2s, 从websocket拿ticker
        return Flowable.interval(0, 2, TimeUnit.SECONDS)
                .map(new Function<Long, List<Ticker>>() {
                    @Override
                    public List<Ticker> apply(Long aLong) throws Exception {
                        // Read afresh on each tick, so each emitted list reflects what the socket
                        // holds at that moment.
                        Map<String, Ticker> symbolTickers = webSocketService.getSymbolTickers();
                        List<Ticker> list = Lists.newArrayList();
                        for (Symbol symbol : symbols) {
                            // Looked up by the symbol's name string. A symbol not yet present gets
                            // a placeholder from CAppUtils: with only BTCUSDT received, the tick
                            // emits [live BTCUSDT, default ETHUSDT, default NEALUSDT].
                            Ticker ticker = symbolTickers.get(symbol.getName());
                            if(null == ticker){
                                ticker = CAppUtils.createDefualtTicker(symbol);
                            }
                            list.add(ticker);
                        }
                        // A new list per tick, so a subscriber may keep or change it without
                        // affecting later ticks.
                        return list;
                    }
                });
    }

    /**
     * Emits at once and then every two seconds a map with two rankings of all socket tickers. Key
     * "rose" is sorted by rise and key "exchange" by volume, both highest first and cut to limit
     * entries. Callers must read them by those exact key strings.
     */
    public Flowable<Map<String, List<Ticker>>> getRankList(final int limit) {
        return Flowable.interval(0, 2, TimeUnit.SECONDS)
                .map(new Function<Long, Map<String, List<Ticker>>>() {
                    @Override
                    public Map<String, List<Ticker>> apply(Long aLong) throws Exception {
                        // Copies the ticker values into a new list, so the in-place sorts below
                        // reorder this copy and not the socket's map.
                        ArrayList<Ticker> tickers = Lists.newArrayList(webSocketService.getSymbolTickers().values().iterator());
                        //涨幅榜, 降序
                        List<Ticker> rose = getRank(tickers, limit, new Comparator<Ticker>() {
                            @Override
                            public int compare(Ticker o1, Ticker o2) {
                                // The arguments are swapped (o2 before o1) to get descending
                                // order; rises 2, 8, 5 come out as 8, 5, 2.
                                return BigDecimalUtils.compare(o2.getRose(), o1.getRose());
                            }
                        });
                        //成交量, 降序
                        List<Ticker> exchange = getRank(tickers, limit, new Comparator<Ticker>() {
                            @Override
                            public int compare(Ticker o1, Ticker o2) {
                                // Same descending swap on volume. This sort reorders the same
                                // copied list the rose ranking was taken from.
                                return BigDecimalUtils.compare(o2.getVol(), o1.getVol());
                            }
                        });
                        // A new map each tick, so results handed out on earlier ticks are never
                        // changed.
                        Map<String, List<Ticker>> resultMap = new HashMap<String, List<Ticker>>();
                        resultMap.put("rose", rose);
                        resultMap.put("exchange", exchange);
                        return resultMap;
                    }
                });
    }

    /**
     * 获取列表的前limit个数据, 根据comparator的规则比较
     */
    private List<Ticker> getRank(List<Ticker> datas, int limit, Comparator<Ticker> comparator){
        // Sorts the caller's list in place. Both rankings share one list, so each result must be
        // copied out before the next sort.
        Collections.sort(datas, comparator);
        if(datas.size() > limit){
            // The subList view is copied into a new ArrayList; as a bare view, the rose ranking
            // would change when the volume sort reorders the backing list. With 5 tickers and
            // limit 3, the top 3 are kept. Limit 0 gives an empty list, and a negative limit makes
            // subList throw, which reaches the interval stream as an error.
            return new ArrayList<Ticker>(datas.subList(0, limit));
        }
        // When size is at or below limit, the whole sorted list is returned, again as a copy.
        return Lists.newArrayList(datas.iterator());
    }

    /**
     * Polls the socket's per-market ticker map at once and then every two seconds, and emits the
     * tickers of the given market.
     */
    public Flowable<List<Ticker>> getMarketList(final String market) {
        return Flowable.interval(0, 2, TimeUnit.SECONDS)
                .map(new Function<Long, List<Ticker>>() {
                    @Override
                    public List<Ticker> apply(Long aLong) throws Exception {
                        Map<String, Map<String, Ticker>> marketTickers = webSocketService.getMarketTickers();
                        // A market absent from the map yields an empty list rather than null. A
                        // present market's tickers keep the iteration order of its inner map, with
                        // no sorting.
                        Map<String, Ticker> tickers = marketTickers.get(market);
                        return tickers == null ? Lists.<Ticker>newArrayList() : Lists.newArrayList(tickers.values().iterator());
                    }
                });
    }

    /**
     * One-shot stream: the loader runs on the subscribing thread at subscription, emits the whole
     * list once, then completes. The Context stays referenced by the stream until then.
     */
    public Flowable<List<CountryCode>> loadCountryCode(final Context context) {
        // BUFFER only matters for queued items, and this stream emits at most one list.
        return Flowable.create(new FlowableOnSubscribe<List<CountryCode>>() {
            @Override
            public void subscribe(FlowableEmitter<List<CountryCode>> emitter) {
                try {
                    // Skips the load entirely if the subscriber cancelled before subscribe ran.
                    if(!emitter.isCancelled()){
                        List<CountryCode> countryCode = countryCodeLoader.loadCountryData(context);
                        emitter.onNext(countryCode);
                        emitter.onComplete();
                    }
                } catch (Exception e){
                    // Any exception thrown while loading is delivered as onError instead of
                    // escaping subscribe.
                    emitter.onError(e);
                }
            }
        }, BackpressureStrategy.BUFFER);
    }

    private List<Symbol> symbols = Lists.newArrayList();
}
