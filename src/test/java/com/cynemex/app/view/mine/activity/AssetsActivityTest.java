/*
 * Tests AssetsActivity and the screens it leads to: the coin list with its total, a coin's finance
 * records with refresh, load-more and detail, the deposit address with copy and QR save, the
 * withdraw form with its address choice, and refusals for suspended coins and an ended session.
 * open() logs in a fixed account, reads its balances from the server as the expected data, starts
 * the activity and waits until the list has one row per coin. Expected values come from the server
 * through call and are compared with what the screens show. The static helpers run the main looper
 * after every scroll, click and drag, and AccountActivityTest uses them too.
 */
package com.cynemex.app.view.mine.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.CoinAssets;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.view.mine.fragment.TransferDetailFragment;
import com.cynemex.app.view.mine.fragment.WithdrawFragment;
import com.cynemex.app.view.mine.presenter.CoinTransferPresenter;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The assets screens as the Mine tab's assets row opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AssetsActivityTest {

    /** The server's status codes, in order, as the screens must name them. */
    private static final String[] DEPOSIT = {"确认中", "已完成", "失败"};
    /**
     * Indexed by a withdrawal record's status, as DEPOSIT is by a deposit's.
     */
    private static final String[] WITHDRAW = {"未审核", "审核通过", "支付中", "已完成", "审核拒绝", "已撤销", "支付失败"};

    private String token;
    private AssetsActivity activity;
    private JSONArray coins;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void open() throws Exception {
        token = TestServer.login("86", "13800000001", "Alice2024").getToken();
        // The list rows are expected in the same order as this array.
        coins = call(token, "account/balances", null).getJSONObject("data").getJSONArray("allCoinMap");
        // As MineFragment's assets row starts it: no extras.
        activity = Robolectric.buildActivity(AssetsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AssetsActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.assets_recyclerview);
        // Polls up to 5000 ms until the adapter holds one item per coin.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() == coins.size(), 5000));
    }

    @Test
    public void listsEveryCoinAndTheTotal() {
        assertEquals("资产", text(activity, R.id.textview_title));
        // Only the form of the BTC total is checked: digits and dots followed by the unit.
        assertTrue(text(activity, R.id.textview_assets_conversion_btc).matches("[0-9.]+BTC"));
        RecyclerView list = activity.findViewById(R.id.assets_recyclerview);
        for (int i = 0; i < coins.size(); i++) {
            JSONObject coin = coins.getJSONObject(i);
            View row = shown(list, i);
            assertEquals(coin.getString("coinName"), text(row, R.id.textview_coin_name));
            // Balances are shown without trailing zeros, so a value of 1.50000000 is expected as
            // "1.5".
            assertEquals(plain(coin.getBigDecimal("normal_balance")), text(row, R.id.textview_coin_normal));
            assertEquals(plain(coin.getBigDecimal("lock_balance")), text(row, R.id.textview_coin_lock));
            // The converted total is compared with the server's string unchanged.
            assertEquals(coin.getString("total_balance"), text(row, R.id.textview_coin_conversion));
        }
    }

    @Test
    public void coinRecordsRefreshLoadMoreAndDetail() throws Exception {
        openCoin("USDT");
        assertEquals("财务记录", text(activity, R.id.textview_title));
        RecyclerView records = activity.findViewById(R.id.coin_transfer_recyclerView);
        JSONArray list = call(token, "account/finance/USDT?page=1&pageSize=20", null).getJSONObject("data").getJSONArray("list");
        // The adapter holds two items ahead of the records, so record i sits at position i + 2.
        assertTrue(TestServer.await(() -> records.getAdapter().getItemCount() == list.size() + 2, 5000));
        idle();
        for (int i = 0; i < list.size(); i++) {
            JSONObject record = list.getJSONObject(i);
            // A record without payAmount is taken as a deposit, which picks both its label and its
            // status table.
            boolean deposit = record.get("payAmount") == null;
            View row = shown(records, i + 2);
            assertEquals(deposit ? "充币" : "提币", text(row, R.id.transfer_name));
            assertEquals((deposit ? DEPOSIT : WITHDRAW)[record.getIntValue("status")], text(row, R.id.textview_transfer_status));
        }

        ViewGroup layout = activity.findViewById(R.id.refreshLayout);
        TextView header = child(layout, ClassicsHeader.class);
        TextView footer = child(layout, ClassicsFooter.class);
        // Scrolled to the top so the downward drag triggers a refresh.
        shown(records, 0);
        drag(activity, layout, 400);
        assertTrue(TestServer.await(() -> "刷新完成".equals(header.getText().toString()), 5000));
        // Pulled up at the end: page 2 is empty, so the list stays and load-more is off.
        shown(records, list.size() + 1);
        // An upward drag at the end triggers load-more.
        drag(activity, layout, -400);
        assertTrue(TestServer.await(() -> "加载完成".equals(footer.getText().toString()), 5000));
        // The empty second page adds nothing.
        assertEquals(list.size() + 2, records.getAdapter().getItemCount());
        drag(activity, layout, -400);
        // A further pull leaves the footer unchanged, as load-more is off.
        assertEquals("加载完成", footer.getText().toString());

        JSONObject first = list.getJSONObject(0);
        boolean deposit = first.get("payAmount") == null;
        // Position 2 holds the first record.
        tap(shown(records, 2));
        assertEquals("记录详情", text(activity, R.id.textview_title));
        View detail = activity.getSupportFragmentManager().findFragmentByTag(TransferDetailFragment.class.getName()).getView();
        // A withdrawal's amount carries a leading minus; a deposit's has none.
        assertEquals((deposit ? "" : "-") + plain(first.getBigDecimal("amount")), text(detail, R.id.textview_transfer_amount));
        assertEquals((deposit ? DEPOSIT : WITHDRAW)[first.getIntValue("status")], text(detail, R.id.assets_coin_transfer_detail_status));
        assertEquals(first.getString("addressTo"), text(detail, R.id.assets_coin_transfer_detail_address));
        assertEquals(first.getString("txid"), text(detail, R.id.assets_coin_transfer_detail_txid));
        assertEquals(plain(first.getBigDecimal("fee")), text(detail, R.id.assets_coin_transfer_detail_fee));
        // The back button returns from the detail to the record list.
        tap(activity.findViewById(R.id.btn_back));
        assertEquals("财务记录", text(activity, R.id.textview_title));
    }

    @Test
    public void depositAddressIsShownCopiedAndSaved() throws Exception {
        openCoin("BTC");
        tap(activity.findViewById(R.id.btn_deposit));
        assertEquals("BTC 充币", text(activity, R.id.textview_title));
        String address = call(token, "deposit/address/BTC", null).getJSONObject("data").getString("addressStr");
        // The address arrives from the server, so the check polls.
        assertTrue(TestServer.await(() -> address.equals(text(activity, R.id.textview_address)), 5000));
        ImageView qr = activity.findViewById(R.id.img_qrcode);
        // A QR bitmap was drawn for the address.
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());

        tap(activity.findViewById(R.id.btn_copy_address));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        tap(activity.findViewById(R.id.btn_saveqr));
        assertEquals("已保存到相册中", ShadowToast.getTextOfLatestToast());
        // The first broadcast is the media scan request for the saved image.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        File saved = new File(scan.getData().getPath());
        // The image lands in a Cynemex folder under external storage and is not empty.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Cynemex"), saved.getParentFile());
        assertTrue(saved.length() > 0);

        // Back from the deposit screen returns to the records.
        activity.onBackPressed();
        idle();
        assertEquals("财务记录", text(activity, R.id.textview_title));
    }

    @Test
    public void withdrawFormChecksAndTheChosenAddress() throws Exception {
        // Entry 0 of the balances is used as BTC's data.
        JSONObject btc = coins.getJSONObject(0);
        openCoin("BTC");
        tap(activity.findViewById(R.id.btn_withdraw));
        assertEquals("BTC 提币", text(activity, R.id.textview_title));
        View form = activity.getSupportFragmentManager().findFragmentByTag(WithdrawFragment.class.getName()).getView();
        assertEquals(plain(btc.getBigDecimal("normal_balance")), text(form, R.id.coin_balance));
        assertEquals(plain(btc.getBigDecimal("feeMax")), text(form, R.id.coin_withdraw_fee));
        EditText amount = form.findViewById(R.id.coin_withdraw_amount);
        assertEquals("最小提币数量 " + btc.getString("withdraw_min"), amount.getHint().toString());

        String belowMinimum = "提现金额不能小于 " + btc.getString("withdraw_min") + " BTC";
        // An empty amount is refused as below the minimum.
        tap(form.findViewById(R.id.btn_withdraw));
        assertEquals(belowMinimum, ShadowToast.getTextOfLatestToast());
        tap(form.findViewById(R.id.textview_all));
        // The "all" control copies the shown balance into the amount field.
        assertEquals(text(form, R.id.coin_balance), amount.getText().toString());
        tap(form.findViewById(R.id.btn_withdraw));
        // With the full balance the form passes the amount check and stops at the missing address.
        assertEquals("请选择提现地址", ShadowToast.getTextOfLatestToast());

        tap(form.findViewById(R.id.img_address_choice));
        // The form starts the address chooser for a result, naming the coin in an extra.
        Intent choose = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("BTC", choose.getStringExtra(AddressChoiceActivity.COIN));
        // Built by hand from that intent, as the started activity is only recorded, not run.
        AddressChoiceActivity choice = Robolectric.buildActivity(AddressChoiceActivity.class, choose).setup().get();
        JSONArray addresses = call(token, "withdraw/address/BTC", null).getJSONArray("data");
        RecyclerView rows = choice.findViewById(R.id.recyclerview_addresslist);
        // Polls until there is one row per address the server holds for BTC.
        assertTrue(TestServer.await(() -> rows.getChildCount() == addresses.size(), 5000));
        JSONObject picked = addresses.getJSONObject(addresses.size() - 1);
        View row = rows.getChildAt(addresses.size() - 1);
        assertEquals(picked.getString("label"), text(row, R.id.textview_address_tag));
        tap(row);
        ShadowActivity chosen = shadowOf(choice);
        assertTrue(choice.isFinishing());
        // The chooser's result is handed back by hand, which the form turns into the address text.
        shadowOf(activity).receiveResult(choose, chosen.getResultCode(), chosen.getResultIntent());
        idle();
        assertEquals(picked.getString("address"), text(form, R.id.coin_withdraw_address));

        // With an address chosen, a too small amount is still refused.
        amount.setText("0.0001");
        tap(form.findViewById(R.id.btn_withdraw));
        assertEquals(belowMinimum, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suspendedCoinsAndAnEndedSessionAreRefused() throws Exception {
        openCoin("EOS");
        tap(activity.findViewById(R.id.btn_deposit));
        // Deposits of this coin are refused at once, and the screen stays on the records.
        assertEquals("该币种暂停充币", ShadowToast.getTextOfLatestToast());
        assertEquals("财务记录", text(activity, R.id.textview_title));
        tap(activity.findViewById(R.id.btn_back));
        openCoin("LTC");
        tap(activity.findViewById(R.id.btn_withdraw));
        assertEquals("该币种暂停提币", ShadowToast.getTextOfLatestToast());
        tap(activity.findViewById(R.id.btn_back));

        // The session ends at the server: the address screens show the refusals.
        call(token, "auth/logout", new FormBody.Builder().build());
        // Logged out at the server only; the app still holds the token.
        openCoin("BTC");
        tap(activity.findViewById(R.id.btn_deposit));
        assertTrue(TestServer.await(() -> "获取地址失败".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The chooser is built directly, with the coin extra the form would send.
        Intent choose = new Intent(activity, AddressChoiceActivity.class).putExtra(AddressChoiceActivity.COIN, "BTC");
        Robolectric.buildActivity(AddressChoiceActivity.class, choose).setup();
        assertTrue(TestServer.await(() -> "Your login has expired, please log in again".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    /** Refresh and load-more ask for the same, upper-cased, coin name, whatever case it came in. */
    @Test
    public void refreshAndLoadMoreAskForTheSameCoin() {
        List<Object> asked = new ArrayList<>();
        // The proxy records each call's first argument and returns a Flowable that never emits, so
        // no request reaches a network.
        HttpHelper http = (HttpHelper) Proxy.newProxyInstance(HttpHelper.class.getClassLoader(),
                new Class<?>[]{HttpHelper.class}, (proxy, method, args) -> {
                    asked.add(args[0]);
                    return Flowable.never();
                });
        // Only the HTTP helper is given; the presenter paths used here need nothing else.
        CoinTransferPresenter presenter = new CoinTransferPresenter(new DataManager(http, null, null));
        CoinAssets coin = new CoinAssets();
        coin.setCoinName("eth");
        presenter.init(coin);
        presenter.onRefresh(null);
        presenter.onLoadMore(null);
        // Both requests asked for "ETH" although the coin was set as "eth".
        assertEquals(Arrays.asList("ETH", "ETH"), asked);
    }

    /**
     * Taps the list row whose coin name matches; fails with the name if no row has it.
     */
    private void openCoin(String coin) {
        RecyclerView list = activity.findViewById(R.id.assets_recyclerview);
        for (int i = 0; i < coins.size(); i++) {
            if (coins.getJSONObject(i).getString("coinName").equals(coin)) {
                tap(shown(list, i));
                return;
            }
        }
        throw new AssertionError(coin);
    }

    /** The row at the position, scrolled into view. */
    static View shown(RecyclerView list, int position) {
        // The looper must run after scrolling, or no view holder is bound at the position yet.
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger drag of dy pixels through the window, from the middle of the view. */
    static void drag(Activity activity, View view, int dy) {
        // Ten moves 16 ms apart, each a tenth of dy further; for dy 400 the finger is at +40, +80
        // and so on to +400, and lifts at t + 176 ms.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /**
     * Returns the first direct child of the type, or fails with the type.
     */
    static <T extends View> T child(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                return type.cast(group.getChildAt(i));
            }
        }
        throw new AssertionError(type);
    }

    /** A click, then the main looper runs what it posted (ButterKnife takes clicks again after it). */
    static void tap(View view) {
        // Fails the test if the view had no click listener to run.
        assertTrue(view.performClick());
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String plain(BigDecimal value) {
        // Strips trailing zeros without an exponent, so 1E+1 is written as 10, matching the app's
        // display.
        return value.stripTrailingZeros().toPlainString();
    }

    /** The server's answer to a GET (form null) or POST with the token; fails on a refusal. */
    static JSONObject call(String token, String path, FormBody form) throws Exception {
        // Unlike AccountActivityTest's post, the token header is always sent.
        Request.Builder request = new Request.Builder().url(TestServer.get().url() + path).header("token", token);
        try (Response response = new OkHttpClient().newCall(form == null ? request.build() : request.post(form).build()).execute()) {
            JSONObject body = JSON.parseObject(response.body().string());
            // On a refusal the server's msg becomes the failure message.
            assertEquals(body.getString("msg"), 0, body.getIntValue("code"));
            return body;
        }
    }
}
