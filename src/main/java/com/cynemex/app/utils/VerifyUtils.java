/*
 * Checks input against three precompiled regexes; each public method returns false for null and
 * otherwise needs the whole string to match.
 */
package com.cynemex.app.utils;

import java.util.regex.Pattern;

/**
 * 输入格式校验:手机号、邮箱、密码
 */
public class VerifyUtils {
    /**
     * 大陆手机号:1开头,第二位3-9,共11位数字
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");
    /**
     * 密码8-20位,字母、数字、符号至少2种组合:不能全是字母、全是数字或全是符号
     */
    private static final Pattern PASSWORD = Pattern.compile(
            "^(?![A-Za-z]+$)(?![0-9]+$)(?![^A-Za-z0-9]+$)\\S{8,20}$");

    public static boolean isMobile(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
