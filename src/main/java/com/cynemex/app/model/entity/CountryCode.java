package com.cynemex.app.model.entity;

import java.io.Serializable;

/**
 * 国家区号, read by Gson from the asset contry_code.json ({"code": "86", "name": "中国"}). The
 * code carries no "+".
 */
public class CountryCode implements Serializable {

    /**
     * 默认区号: 中国
     */
    public static final CountryCode DEFAULT_CODE = new CountryCode("86", "中国");

    /**
     * 区号
     */
    private String code;

    /**
     * 国家名称
     */
    private String name;

    public CountryCode() {
    }

    public CountryCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
