/*
 * Declares the REST endpoints the app calls as a Retrofit service interface. Each method maps to
 * one HTTP request and returns a Flowable of ApiResponse wrapping the decoded body. GET methods
 * pass values as @Query or @Path. POST methods marked @FormUrlEncoded send their @Field values as
 * a form body. The token header is set explicitly only on sendValidCode, getUser and loginConfirm.
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. RetrofitHelper wraps an instance of this interface and
 * forwards each call to it.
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

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HttpApis {
    /**
     * Sends the caller's token as an HTTP header named token; this POST has no body parameters.
     */
    @POST("/auth/sendValidCode")
    Flowable<ApiResponse<String>> sendValidCode(@Header("token")String token);

    /**
     * Takes no token argument, so this call sets no token header itself.
     */
    @POST("/auth/logout")
    Flowable<ApiResponse<String>> logout();

    /**
     * Same token header as sendValidCode, but sent on a GET.
     */
    @GET("/user")
    Flowable<ApiResponse<User>> getUser(@Header("token") String token);

    @FormUrlEncoded
    @POST("/auth/confirm")
    Flowable<ApiResponse<String>> loginConfirm(@Header("token")String token,@Field("authCode")String authCode);

    /**
     * clientType is a separate form field here; RetrofitHelper also offers a three-argument
     * overload that fills it with ANDROID.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    Flowable<ApiResponse<LoginResult>> postLogin(@Field("countryCode") String countryCode, @Field("mobileNumber") String mobileNumber,
                                                 @Field("clientType") String clientType, @Field("loginPword") String loginPword);

    /**
     * provider and sence are substituted into the two path segments, while countryCode and receive
     * go in the form body.
     */
    @FormUrlEncoded
    @POST("/verification-code/register/{provider}/{sence}")
    Flowable<ApiResponse<String>> sendRegisterValideCode(@Path("provider")String provider,@Path("sence")String sence,@Field("countryCode")String countryCode,
                                                         @Field("receive")String receive);

    /**
     * Same parameters as sendRegisterValideCode, but the path has no register segment.
     */
    @FormUrlEncoded
    @POST("/verification-code/{provider}/{sence}")
    Flowable<ApiResponse<String>> sendValideCode(@Path("provider")String provider,@Path("sence")String sence,@Field("countryCode")String countryCode,
                                                 @Field("receive")String receive);

    @FormUrlEncoded
    @POST("/user/register")
    Flowable<ApiResponse<String>> register(@Field("countryCode")String countryCode,@Field("loginName")String loginName,@Field("password")String password,
                                           @Field("code")String code, @Field("invitedCode")String invitedCode);

    /**
     * page and pageSize are written into the query string as decimal text, e.g.
     * page=2&pageSize=20; Retrofit leaves a null lang or search out of the URL.
     */
    @GET("/notice")
    Flowable<ApiResponse<PageHelper<Notice>>> getNoticeList(@Query("lang")String lang,@Query("search")String search,@Query("page")int page,@Query("pageSize")int pageSize);

    @GET("/notice/{id}")
    Flowable<ApiResponse<Notice>> getNoticeDetail(@Path("id")int id);

    /**
     * The body decodes to a map from a string key to a list of Symbol entries.
     */
    @GET("/symbols/aggregation/trade-symbol")
    Flowable<ApiResponse<Map<String,List<Symbol>>>> getTradeSymbols();

    /**
     * Rates are keyed by string and held as BigDecimal, so decimal values are not rounded through
     * binary floating point.
     */
    @GET("/symbols/rate/{currency}")
    Flowable<ApiResponse<Map<String, BigDecimal>>> getCoinRate(@Path("currency")String currency);

    @GET("/account/balances")
    Flowable<ApiResponse<AllBalance>> getBalances();

    @GET("/account/finance/{coin}")
    Flowable<ApiResponse<PageHelper<CoinTransfer>>> getCoinTransfer(@Path("coin")String coin,@Query("page")int page,@Query("pageSize")int pageSize);

    @GET("/deposit/address/{coin}")
    Flowable<ApiResponse<DepositAddress>> getDepositAddress(@Path("coin")String coin);

    @GET("/withdraw/address/{coin}")
    Flowable<ApiResponse<List<WithDrawAddress>>> getWithdrawAddresses(@Path("coin")String coin);

    /**
     * Uses GET, so validCode and googleCode travel in the query string rather than in a form body.
     */
    @GET("/withdraw/address/symbol/{id}")
    Flowable<ApiResponse<String>> deleteWithdrawAddress(@Path("id")int id,@Query("validCode")String validCode, @Query("googleCode")String googleCode);

    @GET("/version")
    Flowable<ApiResponse<Version>> checkVersion(@Query("versionCode")String versionCode, @Query("osType")String osType);

    @FormUrlEncoded
    @POST("/user/modify-nickname")
    Flowable<ApiResponse<String>> modifyNickname(@Field("nickname")String nickname);

    @FormUrlEncoded
    @POST("/user/change-password")
    Flowable<ApiResponse<String>> modifyPassword(@Field("loginPword")String loginPword, @Field("newLoginPword")String newLoginPword,
                                                  @Field("validCode")String validCode, @Field("googleCode")String googleCode);

    @FormUrlEncoded
    @POST("/user/bind-email")
    Flowable<ApiResponse<String>> bindEmail(@Field("email")String email, @Field("validCode")String validCode);

    @FormUrlEncoded
    @POST("/user/bind-mobile")
    Flowable<ApiResponse<String>> bindMobile(@Field("countryCode")String countryCode, @Field("mobileNumber")String mobileNumber,
                                             @Field("validCode")String validCode, @Field("googleCode")String googleCode);

    @FormUrlEncoded
    @POST("/user/close-google")
    Flowable<ApiResponse<String>> closeGoogle(@Field("loginPwd")String loginPwd, @Field("googleCode")String googleCode);

    @FormUrlEncoded
    @POST("/user/close-mobile-auth")
    Flowable<ApiResponse<String>> closeMobileAuth(@Field("validCode")String validCode, @Field("googleCode")String googleCode);

    /**
     * Carries the old and new verification codes plus a further validCode and googleCode, all as
     * form fields.
     */
    @FormUrlEncoded
    @POST("/user/modify-email")
    Flowable<ApiResponse<String>> mobifyEmail(@Field("email")String email, @Field("validCodeOld")String validCodeOld,
                                              @Field("validCodeNew")String validCodeNew, @Field("validCode")String validCode, @Field("googleCode")String googleCode);

    @FormUrlEncoded
    @POST("/user/modify-mobile")
    Flowable<ApiResponse<String>> mobifyMobile(@Field("countryCode")String countryCode ,@Field("mobileNumber")String mobileNumber,@Field("validCodeOld")String validCodeOld,
                                               @Field("validCodeNew")String validCodeNew,@Field("googleCode")String googleCode);

    @GET("/cms/ad")
    Flowable<ApiResponse<CmsAdvertData>> getAD(@Query("lang")String lang);
}
