/*
 * Extends the endpoint interface with a postLogin overload that omits clientType.
 */
package com.cynemex.app.model.http;

import com.cynemex.app.model.entity.LoginResult;

import io.reactivex.Flowable;

public interface HttpHelper extends HttpApis {
    Flowable<ApiResponse<LoginResult>> postLogin(String countryCode, String mobileNumber, String loginPword);
}
