package com.cynemex.app.model.http;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Envelope of every REST answer: {"code": int, "msg": String, "data": T}. code 0 means success;
 * any other code is a business failure whose msg is meant for the user.
 */
public class ApiResponse<T> {

    /**
     * 成功状态码
     */
    public static final int SUCCESS_CODE = 0;

    /**
     * 状态码
     */
    @JSONField(name = "code")
    private int code;

    /**
     * 提示信息
     */
    @JSONField(name = "msg")
    private String msg;

    /**
     * 数据
     */
    @JSONField(name = "data")
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
