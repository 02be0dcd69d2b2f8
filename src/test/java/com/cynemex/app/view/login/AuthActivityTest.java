/*
 * Drives AuthActivity's login flows through its real views, with replies from the test server.
 * Each test opens the screen with the intent the web shell builds, fills fields, and taps buttons
 * through the shared helpers. It then checks the toasts, the saved session, and whether the screen
 * finishes. The helpers are package-visible statics so RegisterFragmentTest can reuse them.
 * Tapping goes through click, which clears ClickUtil's static tap record first, so tests never
 * wait out its two-second gap. Server replies arrive asynchronously, so the results they cause are
 * polled with TestServer.await rather than read at once.
 */
package com.cynemex.app.view.login;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.base.RxBus;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.DataManager;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.model.http.HttpHelper;
import com.cynemex.app.utils.JumpUtils;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.view.login.fragment.ConfirmFragment;
import com.cynemex.app.widget.CEditView;
import com.cynemex.app.widget.ClickUtil;
import com.cynemex.app.widget.LoadingDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login and the confirm step in AuthActivity, opened from the web shell's login link, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {

    /**
     * Holds the screen under test; each test opens a new one with open.
     */
    private AuthActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Opens the screen with the intent the web shell's login (or register) link builds. */
    static AuthActivity open(boolean register) {
        // A bare Activity serves only as the caller. JumpUtils starts AuthActivity from it, and
        // the shadow keeps that intent instead of launching it, so the real intent can be built
        // here.
        Activity web = Robolectric.buildActivity(Activity.class).setup().get();
        if (register) {
            JumpUtils.jumpRegister(web);
        } else {
            JumpUtils.jumpLogin(web);
        }
        Intent intent = shadowOf(web).getNextStartedActivity();
        return Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
    }

    /**
     * A tap more than two seconds after the last one, so ClickUtil lets it through: its record of
     * the last taps (real time) is cleared instead of waiting.
     */
    static void click(AuthActivity activity, int id) throws Exception {
        Field times = ClickUtil.class.getDeclaredField("lastClickTimes");
        times.setAccessible(true);
        ((Map<?, ?>) times.get(null)).clear();
        // Once the record is cleared, this tap counts as the first tap, so ClickUtil lets it
        // through.
        activity.findViewById(id).performClick();
        // Idling runs what the tap posted to the main looper. Local form checks therefore have
        // shown their toast by the time click returns, which is why the callers read those toasts
        // without waiting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each form field id names a compound view. The EditText the user types into is its inner
     * edit_text child.
     */
    static void type(AuthActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id).findViewById(R.id.edit_text)).setText(text);
    }

    static String text(AuthActivity activity, int id) {
        View view = activity.findViewById(id);
        // The id may name either a plain TextView, such as a label, or a compound field. For a
        // field, the text is read from its inner edit_text.
        return view instanceof TextView ? ((TextView) view).getText().toString()
                : ((EditText) view.findViewById(R.id.edit_text)).getText().toString();
    }

    static boolean toast(String text) throws Exception {
        // Polls for up to 5 s until the latest toast equals the text. Server refusals reach the
        // toast only after the reply arrives, so a single read could see an older toast.
        return TestServer.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
    }

    @Test
    public void mobileLoginSavesSessionPostsEventAndCloses() throws Exception {
        List<LoginEvent> events = new ArrayList<>();
        // The subscription is made before the screen opens, so the LoginEvent posted on success
        // cannot be missed. It is disposed once the screen finishes.
        Disposable d = RxBus.getDefault().toFlowable(LoginEvent.class).subscribe(events::add);
        activity = open(false);
        click(activity, R.id.btn_login);
        // With both fields empty, the local check toasts at once and no request is sent.
        assertEquals("手机号密码不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.editview_user_mobile, "13800000001");
        type(activity, R.id.editview_user_password, "Alice2024");
        click(activity, R.id.btn_login);
        // A successful login finishes the activity, so isFinishing is the signal that the whole
        // login path completed.
        assertTrue(TestServer.await(activity::isFinishing, 5000));
        d.dispose();
        assertEquals("login", events.get(0).getType());
        UserData saved = AppContext.getInstance().getUserData();
        assertEquals("13800000001", saved.getUser().getMobileNumber());

        // A restart: a new AppContext on the same storage reads the session back.
        AppContext restarted = new AppContext();
        // attachBaseContext is protected on ContextWrapper, so it is called by reflection. The new
        // AppContext gets the same base context and therefore the same stored data, which lets it
        // read back the saved session.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, restarted, "attachBaseContext",
                ClassParameter.from(Context.class, AppContext.getInstance().getBaseContext()));
        assertTrue(restarted.isLogin());
        assertEquals(saved.getToken(), restarted.getUserToken());
    }

    @Test
    public void emailLoginShowsServerRefusalThenLogsIn() throws Exception {
        activity = open(false);
        click(activity, R.id.textview_emaillogin);
        // Switching to email login hides the mobile layout, which includes the country code and
        // the mobile number.
        assertEquals(View.GONE, activity.findViewById(R.id.layout_login_mobile).getVisibility());
        EditText email = activity.findViewById(R.id.editview_user_email).findViewById(R.id.edit_text);
        // Masking with TYPE_MASK_CLASS keeps only the input class. It must be plain text, not
        // phone, so an address can be typed.
        assertEquals(InputType.TYPE_CLASS_TEXT, email.getInputType() & InputType.TYPE_MASK_CLASS);
        type(activity, R.id.editview_user_email, "bob@example.com");
        click(activity, R.id.btn_login);
        assertEquals("邮箱密码不能为空", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.editview_user_password, "wrong-pass1");
        click(activity, R.id.btn_login);
        // A wrong password gets the server's refusal as a toast. The spinner must be hidden again
        // afterwards, or the form would stay blocked.
        assertTrue(toast("Incorrect account or password"));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator).getVisibility());

        type(activity, R.id.editview_user_password, "Bob12345");
        click(activity, R.id.btn_login);
        assertTrue(TestServer.await(activity::isFinishing, 5000));
        assertEquals("bob@example.com", AppContext.getInstance().getUserData().getUser().getEmail());
    }

    @Test
    public void smsConfirmStepSendsCodeAndFinishesLogin() throws Exception {
        activity = open(false);
        type(activity, R.id.editview_user_mobile, "13900000002");
        type(activity, R.id.editview_user_password, "Carol2024");
        click(activity, R.id.btn_login);
        // This account needs a confirm step. Login stops at ConfirmFragment, and the test waits
        // until that fragment and its confirm button both exist.
        assertTrue(TestServer.await(() -> activity.findFragment(ConfirmFragment.class) != null
                && activity.findViewById(R.id.btn_confirm) != null, 5000));
        assertEquals("手机验证", text(activity, R.id.textview_confirm_label));
        // No session is saved until the code is confirmed.
        assertFalse(AppContext.getInstance().isLogin());

        click(activity, R.id.btn_confirm);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.textview_send_code);
        // After a code is sent, the send button's label turns into a countdown of digits. This
        // shows the send request succeeded.
        assertTrue(TestServer.await(() -> text(activity, R.id.textview_send_code).matches("\\d+"), 5000));
        // Codes are stored under the country code joined with the number, so 86 and 13900000002
        // give the key 8613900000002.
        String code = TestServer.get().lastCode("8613900000002");
        assertNotNull(code);

        // The wrong code is picked so that it can never match: "111111" if the real code is
        // "000000", and "000000" otherwise.
        type(activity, R.id.edit_confirm_verify_code, code.equals("000000") ? "111111" : "000000");
        click(activity, R.id.btn_confirm);
        assertTrue(toast("Incorrect verification code"));

        type(activity, R.id.edit_confirm_verify_code, code);
        click(activity, R.id.btn_confirm);
        assertTrue(TestServer.await(activity::isFinishing, 5000));
        assertEquals("13900000002", AppContext.getInstance().getUserData().getUser().getMobileNumber());
    }

    @Test
    public void chosenCountryCodeIsShownAndSent() throws Exception {
        activity = open(false);
        click(activity, R.id.layout_select_country_code);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_country_code);
        // The country codes load from the server into the list in the latest dialog, so the test
        // waits until the adapter has items.
        assertTrue(TestServer.await(() -> list.getAdapter().getItemCount() > 0, 5000));
        // The list is measured and laid out 4000 px tall so it creates a child view for as many
        // rows as that height holds, and the +852 row can be searched for among the children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View item = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView label = child.findViewById(R.id.textview_country_code_label);
            // The label starts with the code followed by a space, so "+ 852 " matches 852 only and
            // not a longer code that begins with the same digits.
            if (label.getText().toString().startsWith("+ 852 ")) {
                item = child;
            }
        }
        item.performClick();
        // Picking a row closes the dialog and writes just the code, without the name, into the
        // form's label.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("+ 852", text(activity, R.id.textview_country_code));

        // Alice's number is registered under 86, so with 852 the server refuses it.
        type(activity, R.id.editview_user_mobile, "13800000001");
        type(activity, R.id.editview_user_password, "Alice2024");
        click(activity, R.id.btn_login);
        assertTrue(toast("Incorrect account or password"));
        // The screen stays open after the refusal, so the user can correct the code or the number.
        assertFalse(activity.isFinishing());
    }

    /** The four-argument login sends the client type it is given, in place of the default. */
    @Test
    public void loginWithAClientTypeSendsIt() {
        List<Object> sent = new ArrayList<>();
        // A dynamic proxy stands in for HttpHelper. It records the arguments of whatever method
        // DataManager calls and returns a Flowable that never emits, so nothing runs after the
        // call. The other two DataManager arguments are null because this call does not use them.
        HttpHelper http = (HttpHelper) Proxy.newProxyInstance(HttpHelper.class.getClassLoader(),
                new Class<?>[]{HttpHelper.class}, (proxy, method, args) -> {
                    sent.addAll(Arrays.asList(args));
                    return Flowable.never();
                });
        new DataManager(http, null, null).postLogin("86", "13800000001", "IOS", "Alice2024");
        // The arguments must reach HttpHelper in this order, with the given client type in third
        // place.
        assertEquals(Arrays.asList("86", "13800000001", "IOS", "Alice2024"), sent);
    }

    /** The form's widgets built in code: a field with no colours set, and a themed loading dialog. */
    @Test
    public void formWidgetsBuiltInCodeWork() {
        activity = open(false);
        // A CEditView built in code has no attribute set, so it is the path where no colours are
        // given.
        EditText field = new CEditView(activity).findViewById(R.id.edit_text);
        // An alpha of 0xff means the text and hint colours are fully opaque, so both stay visible
        // when no colour is set.
        assertEquals(0xff, Color.alpha(field.getCurrentTextColor()));
        assertEquals(0xff, Color.alpha(field.getCurrentHintTextColor()));
        LoadingDialog dialog = new LoadingDialog(activity, android.R.style.Theme_Dialog);
        // The dialog is shown and then hidden to check that hide closes a dialog built with an
        // explicit theme.
        dialog.show();
        dialog.hide();
        assertFalse(dialog.isShowing());
    }
}
