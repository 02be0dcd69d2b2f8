/*
 * Implements the app's HTTP layer by forwarding each endpoint call to the HttpApis instance given
 * to its constructor, returning that call's Flowable unchanged. Because HttpHelper extends
 * HttpApis, this class must implement every endpoint plus the shorter postLogin overload. Only two
 * methods alter their input. The three-argument postLogin adds a fixed client type, and
 * getDepositAddress upper-cases the coin. Every other method passes its arguments straight through
 * in the declared order.
 */
package com.cynemex.app.model.http;

import com.cynemex.app.model.entity.AllBalance;
import com.cynemex.app.model.entity.CmsAdvertData;
import com.cynemex.app.model.entity.CoinTransfer;
import com.cynemex.app.model.entity.DepositAddress;
import com.cynemex.app.model.entity.LoginResult;
import com.cynemex.app.model.entity.Notice;
import com.cynemex.app.model.entity.PageHelper;
import com.cynemex.app.model.entity.Symbol;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.entity.Version;
import com.cynemex.app.model.entity.WithDrawAddress;

import io.reactivex.Flowable;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RetrofitHelper implements HttpHelper {
    /**
     * Set once in the constructor and used by every method; this class never reassigns it.
     */
    private HttpApis httpApis;
    @Inject
    public RetrofitHelper(HttpApis httpApis) {
        this.httpApis = httpApis;
    }

    /**
     * Fills clientType with the literal ANDROID, so postLogin(code, number, pw) sends the same
     * request as postLogin(code, number, "ANDROID", pw).
     */
    @Override
    public Flowable<ApiResponse<LoginResult>> postLogin(String countryCode, String mobileNumber, String loginPword) {
        return httpApis.postLogin(countryCode,mobileNumber,"ANDROID",loginPword);
    }

    /**
     * Full form for callers that supply their own client type.
     */
    @Override
    public Flowable<ApiResponse<LoginResult>> postLogin(String countryCode, String mobileNumber, String clientType, String loginPword) {
        return httpApis.postLogin(countryCode,mobileNumber,clientType,loginPword);
    }

    /**
     * The token is forwarded unchanged into the token header.
     */
    @Override
    public Flowable<ApiResponse<User>> getUser(String token) {
        return httpApis.getUser(token);
    }

    @Override
    public Flowable<ApiResponse<String>> sendValidCode(String token) {
        return httpApis.sendValidCode(token);
    }

    @Override
    public Flowable<ApiResponse<String>> loginConfirm(String token, String authCode) {
        return httpApis.loginConfirm(token,authCode);
    }

    @Override
    public Flowable<ApiResponse<String>> sendRegisterValideCode(String provider, String sence, String countryCode, String receive) {
        return httpApis.sendRegisterValideCode(provider, sence, countryCode, receive);
    }

    @Override
    public Flowable<ApiResponse<String>> sendValideCode(String provider, String sence, String countryCode, String receive) {
        return httpApis.sendValideCode(provider,sence,countryCode,receive);
    }

    @Override
    public Flowable<ApiResponse<String>> register(String countryCode, String loginName, String password, String code, String invitedCode) {
        return httpApis.register(countryCode,loginName,password, code, invitedCode);
    }

    /**
     * No token is passed, unlike getUser, so this call adds no token header itself.
     */
    @Override
    public Flowable<ApiResponse<String>> logout() {
        return httpApis.logout();
    }

    /**
     * Page values are forwarded as given; this class does no range check, so zero or negative
     * values reach the server.
     */
    @Override
    public Flowable<ApiResponse<PageHelper<Notice>>> getNoticeList(String lang, String search, int page, int pageSize) {
        return httpApis.getNoticeList(lang,search, page, pageSize);
    }

    @Override
    public Flowable<ApiResponse<Notice>> getNoticeDetail(int id) {
        return httpApis.getNoticeDetail(id);
    }

    @Override
    public Flowable<ApiResponse<Map<String, List<Symbol>>>> getTradeSymbols() {
        return httpApis.getTradeSymbols();
    }

    @Override
    public Flowable<ApiResponse<Map<String, BigDecimal>>> getCoinRate(String currency) {
        return httpApis.getCoinRate(currency);
    }

    @Override
    public Flowable<ApiResponse<AllBalance>> getBalances() {
        return httpApis.getBalances();
    }

    @Override
    public Flowable<ApiResponse<PageHelper<CoinTransfer>>> getCoinTransfer(String coin, int page, int pageSize) {
        return httpApis.getCoinTransfer(coin,page, pageSize);
    }

    /**
     * Upper-cases the coin using the default locale before building the request, e.g. btc becomes
     * BTC. A null coin throws NullPointerException here, before any request exists.
     * getWithdrawAddresses and getCoinTransfer pass coin unchanged.
     */
    @Override
    public Flowable<ApiResponse<DepositAddress>> getDepositAddress(String coin) {
        return httpApis.getDepositAddress(coin.toUpperCase());
    }

    @Override
    public Flowable<ApiResponse<List<WithDrawAddress>>> getWithdrawAddresses(String coin) {
        return httpApis.getWithdrawAddresses(coin);
    }

    /**
     * Codes are forwarded even when null; Retrofit then omits that query value from the URL.
     */
    @Override
    public Flowable<ApiResponse<String>> deleteWithdrawAddress(int id, String validCode, String googleCode) {
        return httpApis.deleteWithdrawAddress(id,validCode, googleCode);
    }

    @Override
    public Flowable<ApiResponse<Version>> checkVersion(String versionCode, String osType) {
        return httpApis.checkVersion(versionCode, osType);
    }

    @Override
    public Flowable<ApiResponse<String>> modifyNickname(String nickname) {
        return httpApis.modifyNickname(nickname);
    }

    @Override
    public Flowable<ApiResponse<String>> modifyPassword(String loginPword, String newLoginPword, String validCode, String googleCode) {
        return httpApis.modifyPassword(loginPword,newLoginPword,validCode,googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> bindEmail(String email, String validCode) {
        return httpApis.bindEmail(email,validCode);
    }

    @Override
    public Flowable<ApiResponse<String>> bindMobile(String countryCode, String mobileNumber, String validCode, String googleCode) {
        return httpApis.bindMobile(countryCode,mobileNumber,validCode,googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> closeGoogle(String loginPwd, String googleCode) {
        return httpApis.closeGoogle(loginPwd,googleCode);
    }

    @Override
    public Flowable<ApiResponse<String>> closeMobileAuth(String validCode, String googleCode) {
        return httpApis.closeMobileAuth(validCode,googleCode);
    }

    /**
     * Argument order must match HttpApis exactly, since swapping validCodeOld and validCodeNew
     * here would send each code under the other's field name.
     */
    @Override
    public Flowable<ApiResponse<String>> mobifyEmail(String email, String validCodeOld, String validCodeNew, String validCode, String googleCode) {
        return httpApis.mobifyEmail(email,validCodeOld,validCodeNew,validCode,googleCode);
    }

    /**
     * Same positional forwarding as mobifyEmail; countryCode and mobileNumber stay in the first
     * two slots.
     */
    @Override
    public Flowable<ApiResponse<String>> mobifyMobile(String countryCode, String mobileNumber, String validCodeOld, String validCodeNew, String googleCode) {
        return httpApis.mobifyMobile(countryCode,mobileNumber,validCodeOld,validCodeNew,googleCode);
    }

    @Override
    public Flowable<ApiResponse<CmsAdvertData>> getAD(String lang) {
        return httpApis.getAD(lang);
    }
}
