/*
 * Tests AccountActivity against TestServer, each on a freshly registered account: open() asks for
 * a registration SMS code for a random mobile, registers with the code the server recorded, logs
 * in, starts the activity and finds its row list. Rows and buttons are reached through
 * AssetsActivityTest's static helpers, which scroll, click or drag and then run the main looper so
 * posted work settles; server round trips are waited out with TestServer.await. The tests cover
 * row contents and pull-to-refresh, the nickname editor, the password change with its SMS
 * countdown, logout, the group gap of the row decoration and a HeaderView built in code.
 */
package com.cynemex.app.view.mine.activity;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.base.RxBus;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.event.LogoutEvent;
import com.cynemex.app.widget.CEditView;
import com.cynemex.app.widget.HeaderView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import io.reactivex.disposables.Disposable;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.cynemex.app.view.mine.activity.AssetsActivityTest.call;
import static com.cynemex.app.view.mine.activity.AssetsActivityTest.drag;
import static com.cynemex.app.view.mine.activity.AssetsActivityTest.idle;
import static com.cynemex.app.view.mine.activity.AssetsActivityTest.shown;
import static com.cynemex.app.view.mine.activity.AssetsActivityTest.tap;
import static com.cynemex.app.view.mine.activity.AssetsActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre as the Mine tab's avatar opens it, for an account registered here. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AccountActivityTest {

    /**
     * Registered for each new account and typed as the old password in the password test.
     */
    private static final String PASSWORD = "Start2024";

    /**
     * Set by open() for each test, as JUnit makes a new instance per test.
     */
    private String mobile;
    private String token;
    private AccountActivity activity;
    private RecyclerView rows;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void open() throws Exception {
        // Zero-padded to eight digits, so nextInt returning 42 gives the suffix 00000042 and every
        // number has eleven digits.
        mobile = "135" + String.format("%08d", new Random().nextInt(100000000));
        // Code 0 means the server accepted the request and recorded a code for this number.
        assertEquals(0, post("verification-code/register/SMS/REGISTER_MOBILE_AUTH",
                new FormBody.Builder().add("countryCode", "86").add("receive", mobile).build()).getIntValue("code"));
        // The code the server recorded is looked up under the country code followed by the number,
        // the same key the registration request sends.
        assertEquals(0, post("user/register", new FormBody.Builder().add("countryCode", "86").add("loginName", mobile)
                .add("password", PASSWORD).add("code", TestServer.get().lastCode("86" + mobile)).build()).getIntValue("code"));
        // Used by call, post and user for every later request in the test.
        token = TestServer.login("86", mobile, PASSWORD).getToken();
        // As JumpUtils.jumpAccount starts it from the Mine tab's avatar.
        activity = Robolectric.buildActivity(AccountActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class)).setup().get();
        // All row checks read this list through shown, which scrolls the row in first.
        rows = activity.findViewById(R.id.recyclerview_personcenter);
    }

    @Test
    public void rowsShowTheAccountAndPullingDownReloadsIt() throws Exception {
        // Expected content text of rows 0 to 7 in order: the mobile, the nickname, then fixed
        // texts for a new account, with the password masked.
        String[] contents = {mobile, user().getString("showNickName"), "正常", "********", "未认证", "已绑定", "未绑定", "未开启"};
        for (int i = 0; i < contents.length; i++) {
            assertEquals(contents[i], text(shown(rows, i), R.id.listitem_content));
        }
        // Row 0 also carries the verification badge text.
        assertEquals("未认证", text(shown(rows, 0), R.id.textview_auth));
        // Not verified: both badges have the red "unpassed" background.
        int red = ContextCompat.getColor(activity, R.color.textRed);
        assertEquals(red, badge(shown(rows, 0)));
        assertEquals(red, badge(shown(rows, 4)));

        // Changed at the server only, so the row can show the new name only after a reload.
        call(token, "user/modify-nickname", new FormBody.Builder().add("nickname", "Elsewhere").build());
        // Scrolling to the top first lets the refresh layout take the downward drag.
        shown(rows, 0);
        drag(activity, activity.findViewById(R.id.smart_refresh_layout), 400);
        // Polls for up to 5000 ms until the reloaded nickname appears in row 1.
        assertTrue(TestServer.await(() -> "Elsewhere".equals(text(shown(rows, 1), R.id.listitem_content)), 5000));
    }

    @Test
    public void nicknameChecksThenSavesAndShows() throws Exception {
        String current = user().getString("showNickName");
        // Row 1 opens the nickname editor, prefilled with the current name.
        tap(shown(rows, 1));
        CEditView nickname = activity.findViewById(R.id.nickname);
        assertEquals(current, nickname.getText());
        // The header passes the save tap to this listener; it drops taps closer than 2 s apart.
        HeaderView.onClickHeaderListener save = ((HeaderView) activity.findViewById(R.id.header)).getOnClickHeaderListener();
        // Refusals come in order: an unchanged name, then a blank one, then one the server
        // refuses, whose message follows the prefix in the toast.
        save.onClickRight();
        assertEquals("请修改昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText(" ");
        save.onClickRight();
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        nickname.setText("A name far longer than twenty");
        save.onClickRight();
        assertTrue(TestServer.await(() -> "修改昵称失败：A nickname has at most 20 characters".equals(ShadowToast.getTextOfLatestToast()), 5000));

        nickname.setText("Neo");
        // This save goes through the header's right text view, the path a user takes.
        tap(activity.findViewById(R.id.textview_right));
        // The editor's view is gone once the screen is back on the row list.
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.nickname) == null, 5000));
        idle();
        // Looked up again because the row list on screen now may not be the one found in open().
        rows = activity.findViewById(R.id.recyclerview_personcenter);
        assertEquals("Neo", text(shown(rows, 1), R.id.listitem_content));
        // The server's copy confirms the save, not only the row.
        assertEquals("Neo", user().getString("showNickName"));
    }

    @Test
    public void passwordChangeChecksSendsTheCodeAndChanges() throws Exception {
        // Row 3 opens the password form; an account with only a mobile shows only the mobile code
        // section.
        tap(shown(rows, 3));
        View confirm = activity.findViewById(R.id.modify_password_confirm);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_mobile_auth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_email_auth).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_google_auth).getVisibility());
        // Each entry holds old, new and confirmed password plus the expected toast; each one
        // passes one more check than the one before it.
        String[][] refusals = {
                {"", "", "", "请输入密码"},
                {PASSWORD, "", "", "请输入新密码"},
                {PASSWORD, "Next2024", "Next2025", "两次输入密码不一致"},
                {PASSWORD, "nextnext", "nextnext", "密码8-20位，且为字母数字、符号等2钟以上组合"},
                {PASSWORD, "Next2024", "Next2024", "请输入手机验证码"}};
        for (String[] refusal : refusals) {
            type(R.id.edit_password_old, refusal[0]);
            type(R.id.edit_password_new, refusal[1]);
            type(R.id.edit_password_new_confirm, refusal[2]);
            tap(confirm);
            assertEquals(refusal[3], ShadowToast.getTextOfLatestToast());
        }

        TextView send = activity.findViewById(R.id.mobile_auth_send);
        String sendLabel = send.getText().toString();
        tap(send);
        // Once the code is sent the button label turns into the countdown number.
        assertTrue(TestServer.await(() -> send.getText().toString().matches("\\d+"), 5000));
        String code = TestServer.get().lastCode("86" + mobile);
        // Thirty seconds on, past the 2 s tap guard, so a second send is let through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Sent again once the tap guard (2 s) lets it through, the count starts over and its end
        // shows the label again.
        assertTrue(TestServer.await(() -> {
            tap(send);
            // 59 or 60, depending on whether a tick has passed when the label is read.
            return send.getText().toString().matches("59|60");
        }, 5000));
        // The second send made the server record a new code.
        assertNotEquals(code, TestServer.get().lastCode("86" + mobile));
        // 61 s outlasts the whole count, so the original label is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(sendLabel, send.getText().toString());

        // Picked from the first code sent, which is no longer the latest; the server's refusal
        // message appears after the prefix in the toast.
        type(R.id.edit_mobile_valide_code, "000000".equals(code) ? "111111" : "000000");
        tap(confirm);
        assertTrue(TestServer.await(() -> "修改密码失败:Incorrect verification code".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The latest recorded code is accepted.
        type(R.id.edit_mobile_valide_code, TestServer.get().lastCode("86" + mobile));
        tap(confirm);
        assertTrue(TestServer.await(() -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        idle();
        // The form's confirm button is gone once the change succeeds.
        assertTrue(activity.findViewById(R.id.modify_password_confirm) == null);
        // Logging in with the new password confirms the change at the server.
        TestServer.login("86", mobile, "Next2024");
    }

    @Test
    public void logoutEndsTheSessionEverywhere() throws Exception {
        List<LogoutEvent> events = new ArrayList<>();
        // Subscribed before the tap so the event posted during logout is caught.
        Disposable subscription = RxBus.getDefault().toFlowable(LogoutEvent.class).subscribe(events::add);
        tap(activity.findViewById(R.id.btn_logout));
        assertTrue(TestServer.await(activity::isFinishing, 5000));
        // Disposed so the subscription does not outlive this test.
        subscription.dispose();
        assertFalse(AppContext.getInstance().isLogin());
        assertEquals("logout", events.get(0).getType());
        // A GET of the user with the old token; a non-zero code shows the server no longer takes
        // it.
        JSONObject answer = post("user", null);
        assertNotEquals(0, answer.getIntValue("code"));
    }

    /** Scrolled by a row, the list still has its tall gap after the fifth row, and draws it there. */
    @Test
    @Config(qualifiers = "w360dp-h400dp")
    public void groupGapStaysAfterTheFifthRowWhenScrolled() {
        // Scrolls past the first row's height so it leaves the top and the decoration must find
        // the fifth row without it.
        rows.scrollBy(0, shown(rows, 0).getHeight() + 1);
        idle();
        View fifth = rows.findViewHolderForAdapterPosition(4).itemView;
        int dp = Math.round(activity.getResources().getDisplayMetrics().density);
        // At the default density dp is 1, so the gap under the fifth row is 10 px.
        assertEquals(10 * dp, rows.getLayoutManager().getBottomDecorationHeight(fifth));
        Set<Float> tallTops = new HashSet<>();
        // The Canvas records the top of each rectangle taller than one dp, so only tall group gaps
        // are collected.
        rows.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (bottom - top > dp) {
                    tallTops.add(top);
                }
            }
        }, rows, new RecyclerView.State());
        // Exactly one tall gap is drawn, starting at the fifth row's bottom edge.
        assertEquals(Collections.singleton((float) fifth.getBottom()), tallTops);
    }

    /** A header built in code, as a layout with a style would build it, takes and shows its title. */
    @Test
    public void headerBuiltInCodeShowsItsTitle() {
        // No attribute set and no default style, so the title comes only from setTitlte.
        HeaderView header = new HeaderView(activity, null, 0);
        header.setTitlte("个人中心");
        assertEquals("个人中心", header.getTitlte());
    }

    /**
     * The badge colour is the default colour of the row's GradientDrawable background.
     */
    private static int badge(View row) {
        return ((GradientDrawable) row.findViewById(R.id.textview_auth).getBackground()).getColor().getDefaultColor();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Goes through call, which fails the test unless the server answers code 0.
     */
    private JSONObject user() throws Exception {
        return call(token, "user", null).getJSONObject("data");
    }

    /** A POST (or a GET when form is null) with this test's token, whatever the server answers. */
    private JSONObject post(String path, FormBody form) throws Exception {
        // Unlike call, the answer's code is not checked, and the token header is sent only once
        // open() has logged in, so the registration requests go without it.
        Request.Builder request = new Request.Builder().url(TestServer.get().url() + path);
        if (token != null) {
            request.header("token", token);
        }
        // The response is closed by try-with-resources after its body is read.
        try (Response response = new OkHttpClient().newCall(form == null ? request.build() : request.post(form).build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }
}
