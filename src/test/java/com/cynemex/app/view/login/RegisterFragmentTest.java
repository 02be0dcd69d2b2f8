/*
 * Drives the registration form of AuthActivity, opened through the register link, by reusing
 * AuthActivityTest's static helpers for opening, tapping, typing and waiting for toasts. Each
 * successful test asks the server for a code, reads that code back from the server by its receiver
 * key, and completes the form through register. It then checks that the screen has returned to the
 * login form in the matching mode with the new account filled in, and that logging in works. The
 * last test walks through the local checks and the server refusals in order.
 */
package com.cynemex.app.view.login;

import android.view.View;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.view.login.activity.AuthActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.cynemex.app.view.login.AuthActivityTest.click;
import static com.cynemex.app.view.login.AuthActivityTest.open;
import static com.cynemex.app.view.login.AuthActivityTest.text;
import static com.cynemex.app.view.login.AuthActivityTest.toast;
import static com.cynemex.app.view.login.AuthActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Registration in AuthActivity, opened from the web shell's register link, against the server
 * stand-in; each test registers receivers of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterFragmentTest {

    /**
     * Holds the screen under test; each test opens its own.
     */
    private AuthActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    private static String unique() {
        // Microseconds from the clock, kept to their last eight digits and zero-padded to eight
        // characters. For example, 123456789012345 ns becomes 123456789012 µs, which gives
        // "56789012". The value changes between runs, so repeated runs register new receivers.
        return String.format("%08d", (System.nanoTime() / 1000) % 100_000_000L);
    }

    /**
     * Waits for the code sent to the receiver and for the spinner to hide, fills in the code and
     * the passwords, taps register and waits for the login form.
     */
    private void register(String receiver) throws Exception {
        // The code exists only once the server has handled the send request. The spinner must also
        // be gone, because the form is still busy while it shows.
        assertTrue(TestServer.await(() -> TestServer.get().lastCode(receiver) != null
                && activity.findViewById(R.id.loading_indicator).getVisibility() == View.GONE, 5000));
        type(activity, R.id.edit_confirm_verify_code, TestServer.get().lastCode(receiver));
        // The password has letters, a digit and a symbol, and is nine characters long, so it
        // passes the form's password rule.
        type(activity, R.id.editview_user_password, "Passw0rd!");
        type(activity, R.id.editview_user_password_confirm, "Passw0rd!");
        click(activity, R.id.btn_register);
        // The test waits for the login button to appear, which shows the form has switched back to
        // login. The success toast is read after that.
        assertTrue(TestServer.await(() -> activity.findViewById(R.id.btn_login) != null, 5000));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mobileRegistrationReturnsToMobileLogin() throws Exception {
        activity = open(true);
        // "137" plus the eight digits from unique gives an eleven-digit mobile number.
        String mobile = "137" + unique();
        type(activity, R.id.editview_user_mobile, mobile);
        click(activity, R.id.textview_send_code);
        // Mobile codes are stored under the country code and the number, so the key is "86" in
        // front of the mobile number.
        register("86" + mobile);

        // Back on login in mobile mode, filled in with the new account.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_login_mobile).getVisibility());
        assertEquals(mobile, text(activity, R.id.editview_user_mobile));
        assertEquals("+ 86", text(activity, R.id.textview_country_code));
        // No password is typed at this point. The login succeeds using what the register step left
        // in the form.
        click(activity, R.id.btn_login);
        assertTrue(TestServer.await(activity::isFinishing, 5000));
        assertEquals(mobile, AppContext.getInstance().getUserData().getUser().getMobileNumber());
    }

    @Test
    public void emailRegistrationReturnsToEmailLogin() throws Exception {
        activity = open(true);
        click(activity, R.id.textview_emailregister);
        // Email receivers carry no country code, so the address itself is the key that register
        // waits on.
        String email = "reg" + unique() + "@example.com";
        type(activity, R.id.editview_user_email, email);
        click(activity, R.id.textview_send_code);
        // The spinner hides once the code is sent, as for mobile.
        register(email);

        // Returning in email mode means the email field is the visible one.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.editview_user_email).getVisibility());
        assertEquals(email, text(activity, R.id.editview_user_email));
        click(activity, R.id.btn_login);
        assertTrue(TestServer.await(activity::isFinishing, 5000));
        assertEquals(email, AppContext.getInstance().getUserData().getUser().getEmail());
    }

    @Test
    public void formChecksAndServerRefusalsShowAsToasts() throws Exception {
        activity = open(true);
        click(activity, R.id.btn_register);
        // Each tap or send below fixes the problem from the previous step, so the form reaches its
        // next check. Local checks toast at once, and server refusals are awaited.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editview_user_mobile, "12345");
        click(activity, R.id.textview_send_code);
        // "12345" fails the local format check, so the send request never reaches the server.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editview_user_mobile, "13800000001");
        click(activity, R.id.textview_send_code);
        // An already registered number is refused by the server when the code is sent, and the
        // spinner must be cleared afterwards.
        assertTrue(toast("This mobile number is already registered"));
        assertEquals(View.GONE, activity.findViewById(R.id.loading_indicator).getVisibility());

        type(activity, R.id.editview_user_mobile, "136" + unique());
        type(activity, R.id.editview_user_password, "abc12345");
        type(activity, R.id.editview_user_password_confirm, "abc12346");
        click(activity, R.id.btn_register);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editview_user_password, "abcdefgh");
        type(activity, R.id.editview_user_password_confirm, "abcdefgh");
        click(activity, R.id.btn_register);
        // "abcdefgh" is letters only, one kind of character, so it fails the password rule even
        // though its length fits.
        assertEquals("密码8-20位，且为字母数字、符号等2钟以上组合", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editview_user_password, "abc12345");
        type(activity, R.id.editview_user_password_confirm, "abc12345");
        click(activity, R.id.btn_register);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.edit_confirm_verify_code, "123456");
        click(activity, R.id.btn_register);
        // A code typed before any code was requested for this number passes the local checks but
        // is refused by the server.
        assertTrue(toast("Please request a verification code first"));

        // Switching to email registration brings its own empty-field check and format check.
        click(activity, R.id.textview_emailregister);
        click(activity, R.id.btn_register);
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        type(activity, R.id.editview_user_email, "bob@example");
        click(activity, R.id.textview_send_code);
        assertEquals("邮箱格式不正确", ShadowToast.getTextOfLatestToast());
    }
}
