/*
 * Stand-in for the exchange server's back end (its accounts database, login sessions, SMS and
 * e-mail verification codes, ledgers, wallet addresses and content store), which can't be had.
 * Everything lives in memory, loaded from exchange-data.json at start; passwords are kept hashed.
 * The SMS and e-mail gateway is stood in for by printing each code to stdout.
 */
package com.cynemex.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

final class Store {

    /** A business failure: answered with HTTP 200, this code and this message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final int BAD_REQUEST = 400;
    static final int NOT_LOGGED_IN = 401;
    static final int FORBIDDEN = 403;
    static final int NOT_FOUND = 404;
    static final int CONFLICT = 409;
    static final int WRONG_SECRET = 422;

    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final Pattern MOBILE = Pattern.compile("\\d{5,15}");
    private static final Pattern COUNTRY = Pattern.compile("\\d{1,4}");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";

    static final class Account {
        long uid;
        String countryCode = "", mobile = "", email = "", nickname = "";
        String salt, passwordHash;
        String twoStep = "", googleSecret = "", inviteCode, invitedBy = "";
        int authLevel, accountStatus;
        final List<Entry> ledger = new ArrayList<>();
        final Map<String, String> depositAddresses = new HashMap<>();
        final List<JSONObject> withdrawAddresses = new ArrayList<>();

        String smsReceiver() {
            return countryCode + mobile;
        }
    }

    /** One ledger line: a deposit, a withdrawal or a trade settlement. */
    static final class Entry {
        long id, time;
        String type, coin, txid, addressTo;
        BigDecimal amount, fee;
        int status;
    }

    private static final class Session {
        final Account account;
        final String checkType;
        boolean confirmed;

        Session(Account account, String checkType, boolean confirmed) {
            this.account = account;
            this.checkType = checkType;
            this.confirmed = confirmed;
        }
    }

    private static final class Code {
        final String value;
        final long expires;

        Code(String value, long expires) {
            this.value = value;
            this.expires = expires;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final Map<String, JSONObject> coins = new LinkedHashMap<>();
    private final List<JSONObject> notices = new ArrayList<>();
    private final List<JSONObject> adverts = new ArrayList<>();
    private final JSONObject versions;
    final JSONArray symbols;
    private long nextEntryId = 1;
    private MarketFeed feed;

    Store(JSONObject data) {
        symbols = data.getJSONArray("symbols");
        for (Object o : data.getJSONArray("coins")) {
            JSONObject coin = (JSONObject) o;
            coins.put(coin.getString("name").toUpperCase(Locale.ROOT), coin);
        }
        for (Object o : data.getJSONArray("notices")) {
            JSONObject n = (JSONObject) o;
            n.put("ctime", Instant.parse(n.getString("ctime")).toEpochMilli());
            notices.add(n);
        }
        notices.sort(Comparator.comparingLong((JSONObject n) -> n.getLongValue("ctime")).reversed());
        for (Object o : data.getJSONArray("adverts")) {
            adverts.add((JSONObject) o);
        }
        adverts.sort(Comparator.comparingInt((JSONObject a) -> a.getIntValue("sort")));
        versions = data.getJSONObject("versions");
        for (Object o : data.getJSONArray("accounts")) {
            JSONObject a = (JSONObject) o;
            Account acc = new Account();
            acc.uid = a.getLongValue("uid");
            acc.countryCode = str(a.getString("countryCode"));
            acc.mobile = str(a.getString("mobile"));
            acc.email = str(a.getString("email"));
            acc.nickname = str(a.getString("nickname"));
            acc.authLevel = a.getIntValue("authLevel");
            acc.accountStatus = a.getIntValue("accountStatus");
            acc.twoStep = str(a.getString("twoStep")).toUpperCase(Locale.ROOT);
            acc.googleSecret = str(a.getString("googleSecret"));
            acc.inviteCode = a.getString("inviteCode");
            setPassword(acc, a.getString("password"));
            JSONObject deposits = a.getJSONObject("depositAddresses");
            if (deposits != null) {
                for (String coin : deposits.keySet()) {
                    acc.depositAddresses.put(coin.toUpperCase(Locale.ROOT), deposits.getString(coin));
                }
            }
            for (Object l : a.getJSONArray("ledger")) {
                JSONObject j = (JSONObject) l;
                Entry e = new Entry();
                e.id = nextEntryId++;
                e.type = j.getString("type");
                e.coin = j.getString("coin").toUpperCase(Locale.ROOT);
                e.amount = j.getBigDecimal("amount");
                e.fee = j.containsKey("fee") ? j.getBigDecimal("fee") : BigDecimal.ZERO;
                e.status = j.getIntValue("status");
                e.txid = str(j.getString("txid"));
                e.addressTo = str(j.getString("addressTo"));
                e.time = Instant.parse(j.getString("time")).toEpochMilli();
                acc.ledger.add(e);
            }
            for (Object w : a.getJSONArray("withdrawAddresses")) {
                acc.withdrawAddresses.add((JSONObject) w);
            }
            accounts.add(acc);
        }
    }

    void setFeed(MarketFeed feed) {
        this.feed = feed;
    }

    synchronized String lastCode(String receiver) {
        return lastCodes.get(receiver);
    }

    // ---- verification codes ----------------------------------------------------------------

    /** POST /verification-code/register/{provider}/{sence}: a code for a new mobile or e-mail. */
    synchronized void sendRegisterCode(String provider, String scene, String countryCode, String receive) {
        if ("SMS".equalsIgnoreCase(provider) && "REGISTER_MOBILE_AUTH".equals(scene)) {
            String cc = countryCode(countryCode);
            String mobile = mobile(receive);
            if (findByMobile(cc, mobile) != null) {
                throw new Fail(CONFLICT, "This mobile number is already registered");
            }
            makeCode("SMS", scene, cc + mobile);
        } else if ("EMAIL".equalsIgnoreCase(provider) && "REGISTER_EMAIL_AUTH".equals(scene)) {
            String email = email(receive);
            if (findByEmail(email) != null) {
                throw new Fail(CONFLICT, "This e-mail address is already registered");
            }
            makeCode("EMAIL", scene, email);
        } else {
            throw new Fail(BAD_REQUEST, "Unsupported verification type: " + provider + "/" + scene);
        }
    }

    /** POST /verification-code/{provider}/{sence}: a code for the token's own account. */
    synchronized void sendAccountCode(String token, String provider, String scene) {
        Account acc = confirmedAccount(token);
        if (!"MODIFY_PASSWORD".equals(scene)) {
            throw new Fail(BAD_REQUEST, "Unsupported verification type: " + provider + "/" + scene);
        }
        if ("SMS".equalsIgnoreCase(provider)) {
            if (acc.mobile.isEmpty()) {
                throw new Fail(FORBIDDEN, "No mobile number is bound to this account");
            }
            makeCode("SMS", scene, acc.smsReceiver());
        } else if ("EMAIL".equalsIgnoreCase(provider)) {
            if (acc.email.isEmpty()) {
                throw new Fail(FORBIDDEN, "No e-mail address is bound to this account");
            }
            makeCode("EMAIL", scene, acc.email);
        } else {
            throw new Fail(BAD_REQUEST, "Unsupported verification type: " + provider + "/" + scene);
        }
    }

    private void makeCode(String channel, String scene, String receiver) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(scene + "|" + receiver, new Code(code, System.currentTimeMillis() + CODE_LIFETIME_MS));
        lastCodes.put(receiver, code);
        System.out.println("[" + channel + " gateway] to " + receiver + ": verification code " + code + " (" + scene + ")");
    }

    private void checkCode(String scene, String receiver, String given) {
        if (isBlank(given)) {
            throw new Fail(BAD_REQUEST, "Please enter the verification code");
        }
        String key = scene + "|" + receiver;
        Code code = codes.get(key);
        if (code == null) {
            throw new Fail(WRONG_SECRET, "Please request a verification code first");
        }
        if (System.currentTimeMillis() > code.expires) {
            codes.remove(key);
            throw new Fail(WRONG_SECRET, "The verification code has expired, please request a new one");
        }
        if (!code.value.equals(given.trim())) {
            throw new Fail(WRONG_SECRET, "Incorrect verification code");
        }
        codes.remove(key);
    }

    // ---- accounts and sessions -------------------------------------------------------------

    /** POST /user/register: a mobile account when countryCode is given, else an e-mail account. */
    synchronized void register(String countryCode, String loginName, String password, String code, String invitedCode) {
        Account acc = new Account();
        String scene;
        String receiver;
        if (!isBlank(countryCode)) {
            acc.countryCode = countryCode(countryCode);
            acc.mobile = mobile(loginName);
            if (findByMobile(acc.countryCode, acc.mobile) != null) {
                throw new Fail(CONFLICT, "This mobile number is already registered");
            }
            scene = "REGISTER_MOBILE_AUTH";
            receiver = acc.smsReceiver();
        } else {
            acc.email = email(loginName);
            if (findByEmail(acc.email) != null) {
                throw new Fail(CONFLICT, "This e-mail address is already registered");
            }
            scene = "REGISTER_EMAIL_AUTH";
            receiver = acc.email;
        }
        checkPasswordRule(password);
        if (!isBlank(invitedCode)) {
            Account inviter = null;
            for (Account a : accounts) {
                if (a.inviteCode.equalsIgnoreCase(invitedCode.trim())) {
                    inviter = a;
                }
            }
            if (inviter == null) {
                throw new Fail(NOT_FOUND, "Unknown invitation code");
            }
            acc.invitedBy = inviter.inviteCode;
        }
        checkCode(scene, receiver, code);
        long uid = 10000;
        for (Account a : accounts) {
            uid = Math.max(uid, a.uid);
        }
        acc.uid = uid + 1;
        acc.authLevel = 3;
        acc.accountStatus = 0;
        acc.inviteCode = randomString("ABCDEFGHJKLMNPQRSTUVWXYZ23456789", 6);
        setPassword(acc, password);
        accounts.add(acc);
        System.out.println("[accounts] registered uid " + acc.uid + " " + (acc.mobile.isEmpty() ? acc.email : "+" + acc.countryCode + " " + acc.mobile));
    }

    /** POST /auth/login: {token, confirmed, checkType}. */
    synchronized JSONObject login(String countryCode, String account, String clientType, String password) {
        if (isBlank(account) || isBlank(password)) {
            throw new Fail(BAD_REQUEST, "Please enter your account and password");
        }
        if (isBlank(clientType)) {
            throw new Fail(BAD_REQUEST, "clientType is required");
        }
        String name = account.trim();
        Account acc;
        if (!isBlank(countryCode)) {
            acc = findByMobile(countryCode.trim().replace("+", ""), name);
        } else if (name.contains("@")) {
            acc = findByEmail(name);
        } else {
            acc = null;
            for (Account a : accounts) {
                if (a.mobile.equals(name)) {
                    acc = a;
                }
            }
        }
        if (acc == null || !hash(acc.salt, password).equals(acc.passwordHash)) {
            throw new Fail(WRONG_SECRET, "Incorrect account or password");
        }
        if (acc.accountStatus == 1) {
            throw new Fail(FORBIDDEN, "This account is locked, please contact support");
        }
        String token = randomString("0123456789abcdef", 32);
        boolean confirmed = acc.twoStep.isEmpty();
        sessions.put(token, new Session(acc, acc.twoStep, confirmed));
        JSONObject result = new JSONObject(true);
        result.put("token", token);
        result.put("confirmed", confirmed);
        if (!confirmed) {
            result.put("checkType", acc.twoStep);
        }
        return result;
    }

    /** POST /auth/sendValidCode: a code for a login waiting for its second step. */
    synchronized void sendLoginCode(String token) {
        Session s = pendingSession(token);
        if ("SMS".equals(s.checkType)) {
            makeCode("SMS", "LOGIN", s.account.smsReceiver());
        } else if ("EMAIL".equals(s.checkType)) {
            makeCode("EMAIL", "LOGIN", s.account.email);
        } else {
            throw new Fail(BAD_REQUEST, "Please enter the code shown in your Google Authenticator app");
        }
    }

    /** POST /auth/confirm: the second step; the same token is then a full session. */
    synchronized void confirm(String token, String authCode) {
        Session s = pendingSession(token);
        if ("GOOGLE".equals(s.checkType)) {
            checkGoogle(s.account, authCode);
        } else {
            checkCode("LOGIN", "SMS".equals(s.checkType) ? s.account.smsReceiver() : s.account.email, authCode);
        }
        s.confirmed = true;
    }

    /** POST /auth/logout: ends the session; a token already ended is fine. */
    synchronized void logout(String token) {
        if (isBlank(token)) {
            throw new Fail(NOT_LOGGED_IN, "Not logged in");
        }
        sessions.remove(token);
    }

    /** GET /user. */
    synchronized JSONObject user(String token) {
        Account acc = confirmedAccount(token);
        JSONObject u = new JSONObject(true);
        u.put("showNickName", showNickName(acc));
        u.put("mobileNumber", acc.mobile);
        u.put("email", acc.email);
        u.put("authLevel", acc.authLevel);
        u.put("accountStatus", acc.accountStatus);
        u.put("mobileStatus", acc.mobile.isEmpty() ? "0" : "1");
        u.put("googleStatus", acc.googleSecret.isEmpty() ? "0" : "1");
        return u;
    }

    /** POST /user/modify-nickname. */
    synchronized void modifyNickname(String token, String nickname) {
        Account acc = confirmedAccount(token);
        if (isBlank(nickname)) {
            throw new Fail(BAD_REQUEST, "Please enter a nickname");
        }
        if (nickname.trim().length() > 20) {
            throw new Fail(BAD_REQUEST, "A nickname has at most 20 characters");
        }
        acc.nickname = nickname.trim();
    }

    /**
     * POST /user/change-password. The code comes from the channel the app shows: SMS when a
     * mobile is bound, e-mail otherwise; the Google code only when Google authentication is on.
     */
    synchronized void changePassword(String token, String oldPassword, String newPassword, String validCode, String googleCode) {
        Account acc = confirmedAccount(token);
        if (isBlank(oldPassword) || !hash(acc.salt, oldPassword).equals(acc.passwordHash)) {
            throw new Fail(WRONG_SECRET, "The current password is incorrect");
        }
        checkPasswordRule(newPassword);
        if (newPassword.equals(oldPassword)) {
            throw new Fail(BAD_REQUEST, "The new password must differ from the current one");
        }
        if (!acc.googleSecret.isEmpty()) {
            checkGoogle(acc, googleCode);
        }
        checkCode("MODIFY_PASSWORD", acc.mobile.isEmpty() ? acc.email : acc.smsReceiver(), validCode);
        setPassword(acc, newPassword);
    }

    private Session pendingSession(String token) {
        if (isBlank(token)) {
            throw new Fail(NOT_LOGGED_IN, "Not logged in");
        }
        Session s = sessions.get(token);
        if (s == null) {
            throw new Fail(NOT_LOGGED_IN, "Your login has expired, please log in again");
        }
        if (s.confirmed) {
            throw new Fail(BAD_REQUEST, "This login is already verified");
        }
        return s;
    }

    private Account confirmedAccount(String token) {
        if (isBlank(token)) {
            throw new Fail(NOT_LOGGED_IN, "Not logged in");
        }
        Session s = sessions.get(token);
        if (s == null) {
            throw new Fail(NOT_LOGGED_IN, "Your login has expired, please log in again");
        }
        if (!s.confirmed) {
            throw new Fail(NOT_LOGGED_IN, "Please finish the login verification first");
        }
        return s.account;
    }

    private Account findByMobile(String countryCode, String mobile) {
        for (Account a : accounts) {
            if (a.countryCode.equals(countryCode) && a.mobile.equals(mobile)) {
                return a;
            }
        }
        return null;
    }

    private Account findByEmail(String email) {
        for (Account a : accounts) {
            if (a.email.equalsIgnoreCase(email.trim())) {
                return a;
            }
        }
        return null;
    }

    private static String showNickName(Account acc) {
        if (!acc.nickname.isEmpty()) {
            return acc.nickname;
        }
        if (!acc.mobile.isEmpty()) {
            int n = acc.mobile.length();
            return n > 7 ? acc.mobile.substring(0, 3) + "****" + acc.mobile.substring(n - 4) : acc.mobile;
        }
        int at = acc.email.indexOf('@');
        return acc.email.substring(0, Math.min(2, at)) + "***" + acc.email.substring(at);
    }

    // ---- assets -----------------------------------------------------------------------------

    /** GET /account/balances: every coin's balances from the ledger, valued at the live prices. */
    synchronized JSONObject balances(String token) {
        Account acc = confirmedAccount(token);
        BigDecimal btcPrice = feed.usdtPrice("BTC");
        BigDecimal totalBtc = BigDecimal.ZERO;
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject coin : coins.values()) {
            String name = coin.getString("name");
            BigDecimal normal = BigDecimal.ZERO;
            BigDecimal lock = BigDecimal.ZERO;
            for (Entry e : acc.ledger) {
                if (!e.coin.equals(name)) {
                    continue;
                }
                if ("trade".equals(e.type) || ("deposit".equals(e.type) && e.status == 1)) {
                    normal = normal.add(e.amount);
                } else if ("withdraw".equals(e.type) && e.status <= 2) {
                    lock = lock.add(e.amount);
                } else if ("withdraw".equals(e.type) && e.status == 3) {
                    normal = normal.subtract(e.amount);
                }
            }
            normal = normal.subtract(lock);
            BigDecimal total = normal.add(lock);
            BigDecimal usdt = total.multiply(feed.usdtPrice(name));
            BigDecimal btc = btcPrice.signum() == 0 ? BigDecimal.ZERO : usdt.divide(btcPrice, 8, RoundingMode.HALF_UP);
            totalBtc = totalBtc.add(btc);
            JSONObject c = new JSONObject(true);
            c.put("coinName", name);
            c.put("normal_balance", normal.stripTrailingZeros());
            c.put("lock_balance", lock.stripTrailingZeros());
            c.put("total_balance", usdt.setScale(2, RoundingMode.HALF_UP).toPlainString());
            c.put("btcValuatin", btc.stripTrailingZeros().toPlainString());
            c.put("present_coin_balance", total.stripTrailingZeros().toPlainString());
            c.put("feeMin", coin.getBigDecimal("feeMin"));
            c.put("feeMax", coin.getBigDecimal("feeMax"));
            c.put("defaultFee", coin.getBigDecimal("defaultFee"));
            c.put("withdraw_min", coin.getString("withdrawMin"));
            c.put("disDeposit", coin.getString("disDeposit"));
            c.put("disWithdraw", coin.getString("disWithdraw"));
            list.add(c);
        }
        JSONObject all = new JSONObject(true);
        all.put("totalBalance", totalBtc.setScale(8, RoundingMode.HALF_UP).stripTrailingZeros());
        all.put("totalBalanceSymbol", "BTC");
        all.put("allCoinMap", list);
        return all;
    }

    /** GET /account/finance/{coin}: that coin's deposits and withdrawals, newest first, paged. */
    synchronized JSONObject finance(String token, String coinName, int page, int pageSize) {
        Account acc = confirmedAccount(token);
        String coin = coin(coinName).getString("name");
        List<Entry> transfers = new ArrayList<>();
        for (Entry e : acc.ledger) {
            if (e.coin.equals(coin) && !"trade".equals(e.type)) {
                transfers.add(e);
            }
        }
        transfers.sort(Comparator.comparingLong((Entry e) -> e.time).thenComparingLong(e -> e.id).reversed());
        List<JSONObject> list = new ArrayList<>();
        for (Entry e : page(transfers, page, pageSize)) {
            JSONObject t = new JSONObject(true);
            t.put("id", e.id);
            t.put("symbol", e.coin);
            t.put("amount", e.amount);
            if ("withdraw".equals(e.type)) {
                t.put("payAmount", e.amount.subtract(e.fee));
            }
            t.put("fee", e.fee);
            t.put("status", String.valueOf(e.status));
            t.put("addressTo", e.addressTo);
            t.put("txid", e.txid);
            t.put("createdAt", String.valueOf(e.time));
            t.put("updatedAt", String.valueOf(e.time));
            list.add(t);
        }
        return pageHelper(list, page, pageSize, transfers.size());
    }

    /** GET /deposit/address/{coin}: made on first request and kept, with its QR code. */
    synchronized JSONObject depositAddress(String token, String coinName) {
        Account acc = confirmedAccount(token);
        JSONObject coin = coin(coinName);
        String name = coin.getString("name");
        if ("1".equals(coin.getString("disDeposit"))) {
            throw new Fail(FORBIDDEN, "Deposits of " + name + " are suspended");
        }
        String address = acc.depositAddresses.get(name);
        if (address == null) {
            String prefix = str(coin.getString("addressPrefix"));
            address = "hex".equals(coin.getString("addressStyle"))
                    ? prefix + randomString("0123456789abcdef", 40)
                    : prefix + randomString(BASE58, 34 - prefix.length());
            acc.depositAddresses.put(name, address);
        }
        JSONObject d = new JSONObject(true);
        d.put("addressStr", address);
        d.put("addressQRCode", QrPng.dataUrl(address));
        return d;
    }

    /** GET /withdraw/address/{coin}: the account's saved withdrawal addresses for the coin. */
    synchronized List<JSONObject> withdrawAddresses(String token, String coinName) {
        Account acc = confirmedAccount(token);
        String coin = coin(coinName).getString("name");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject w : acc.withdrawAddresses) {
            if (w.getString("symbol").equalsIgnoreCase(coin)) {
                JSONObject a = new JSONObject(true);
                a.put("id", w.getIntValue("id"));
                a.put("symbol", coin);
                a.put("label", str(w.getString("label")));
                a.put("address", w.getString("address"));
                list.add(a);
            }
        }
        return list;
    }

    private JSONObject coin(String name) {
        JSONObject coin = name == null ? null : coins.get(name.trim().toUpperCase(Locale.ROOT));
        if (coin == null) {
            throw new Fail(NOT_FOUND, "Unknown coin: " + name);
        }
        return coin;
    }

    // ---- content ----------------------------------------------------------------------------

    /** GET /cms/ad: the adverts in the language asked for (all when no language is given). */
    synchronized JSONObject adverts(String lang) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : adverts) {
            if (isBlank(lang) || a.getString("lang").equalsIgnoreCase(lang)) {
                JSONObject c = new JSONObject(true);
                c.put("id", a.getIntValue("id"));
                c.put("title", a.getString("title"));
                c.put("imageUrl", a.getString("imageUrl"));
                list.add(c);
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("cmsAdvert", list);
        return data;
    }

    /** GET /notice: notices newest first, by language, with title or text containing search. */
    synchronized JSONObject notices(String lang, String search, int page, int pageSize) {
        List<JSONObject> found = new ArrayList<>();
        String needle = isBlank(search) ? null : search.trim().toLowerCase(Locale.ROOT);
        for (JSONObject n : notices) {
            if (!isBlank(lang) && !n.getString("lang").equalsIgnoreCase(lang)) {
                continue;
            }
            if (needle != null && !n.getString("title").toLowerCase(Locale.ROOT).contains(needle)
                    && !n.getString("content").toLowerCase(Locale.ROOT).contains(needle)) {
                continue;
            }
            found.add(n);
        }
        return pageHelper(page(found, page, pageSize), page, pageSize, found.size());
    }

    /** GET /version: the latest version for the OS, shown when newer than the caller's. */
    synchronized JSONObject version(String versionCode, String osType) {
        JSONObject latest = osType == null ? null : versions.getJSONObject(osType.trim().toLowerCase(Locale.ROOT));
        if (latest == null) {
            throw new Fail(BAD_REQUEST, "Unknown osType: " + osType);
        }
        if (isBlank(versionCode) || !versionCode.trim().matches("\\d+(\\.\\d+)*")) {
            throw new Fail(BAD_REQUEST, "Invalid versionCode: " + versionCode);
        }
        String mine = versionCode.trim();
        JSONObject v = new JSONObject(true);
        v.put("versionCode", latest.getString("versionCode"));
        v.put("display", compareVersions(latest.getString("versionCode"), mine) > 0 ? "1" : "0");
        v.put("forceUpdate", compareVersions(latest.getString("minVersion"), mine) > 0 ? "1" : "0");
        v.put("desc", latest.getString("desc"));
        v.put("redirectTo", latest.getString("redirectTo"));
        return v;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? Long.parseLong(x[i]) : 0;
            long q = i < y.length ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static <T> List<T> page(List<T> all, int page, int pageSize) {
        if (page < 1) {
            throw new Fail(BAD_REQUEST, "page starts at 1");
        }
        if (pageSize < 1 || pageSize > 100) {
            throw new Fail(BAD_REQUEST, "pageSize must be between 1 and 100");
        }
        long from = (long) (page - 1) * pageSize;
        if (from >= all.size()) {
            return Collections.emptyList();
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + pageSize));
    }

    private static JSONObject pageHelper(List<?> list, int page, int pageSize, int total) {
        JSONObject p = new JSONObject(true);
        p.put("pageNum", page);
        p.put("pageSize", pageSize);
        p.put("total", total);
        p.put("pages", (total + pageSize - 1) / pageSize);
        p.put("list", new ArrayList<>(list));
        return p;
    }

    private static void checkPasswordRule(String password) {
        if (password == null || password.length() < 8 || password.length() > 20) {
            throw new Fail(BAD_REQUEST, "The password must have 8 to 20 characters");
        }
        int kinds = 0;
        kinds += password.matches(".*[A-Za-z].*") ? 1 : 0;
        kinds += password.matches(".*\\d.*") ? 1 : 0;
        kinds += password.matches(".*[^A-Za-z\\d].*") ? 1 : 0;
        if (kinds < 2) {
            throw new Fail(BAD_REQUEST, "The password must mix at least two of letters, digits and symbols");
        }
    }

    private static String countryCode(String countryCode) {
        String cc = countryCode == null ? "" : countryCode.trim().replace("+", "");
        if (!COUNTRY.matcher(cc).matches()) {
            throw new Fail(BAD_REQUEST, "Please choose a country code");
        }
        return cc;
    }

    private static String mobile(String mobile) {
        String m = mobile == null ? "" : mobile.trim();
        if (!MOBILE.matcher(m).matches()) {
            throw new Fail(BAD_REQUEST, "Please enter a valid mobile number");
        }
        return m;
    }

    private static String email(String email) {
        String e = email == null ? "" : email.trim();
        if (!EMAIL.matcher(e).matches()) {
            throw new Fail(BAD_REQUEST, "Please enter a valid e-mail address");
        }
        return e.toLowerCase(Locale.ROOT);
    }

    private void setPassword(Account acc, String password) {
        acc.salt = randomString("0123456789abcdef", 32);
        acc.passwordHash = hash(acc.salt, password);
    }

    /** PBKDF2 with HMAC-SHA-256 over the salted password. */
    private static String hash(String salt, String password) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes("UTF-8"), 10000, 256);
            byte[] key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            StringBuilder sb = new StringBuilder();
            for (byte b : key) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A time-based one-time code (RFC 6238: HMAC-SHA1, 30 s steps, 6 digits), one step either way. */
    private static void checkGoogle(Account acc, String given) {
        if (isBlank(given)) {
            throw new Fail(BAD_REQUEST, "Please enter the Google verification code");
        }
        long step = System.currentTimeMillis() / 30000;
        for (long s = step - 1; s <= step + 1; s++) {
            if (totp(acc.googleSecret, s).equals(given.trim())) {
                return;
            }
        }
        throw new Fail(WRONG_SECRET, "Incorrect Google verification code");
    }

    private static String totp(String base32Secret, long step) {
        String s = base32Secret.replace("=", "").replace(" ", "").toUpperCase(Locale.ROOT);
        byte[] key = new byte[s.length() * 5 / 8];
        int buffer = 0, bits = 0, n = 0;
        for (char c : s.toCharArray()) {
            buffer = (buffer << 5) | "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".indexOf(c);
            bits += 5;
            if (bits >= 8) {
                key[n++] = (byte) (buffer >> (bits - 8));
                bits -= 8;
            }
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key, "HmacSHA1"));
            byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int o = h[h.length - 1] & 0xf;
            int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
            return String.format("%06d", bin % 1000000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomString(String alphabet, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static String str(String s) {
        return s == null ? "" : s.trim();
    }

    static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
