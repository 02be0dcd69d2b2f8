/*
 * Launches SplashActivity the way a launcher does, then checks where it leads and what happens to
 * the stored session. Each test first sets the session in AppContext: a token from a TestServer
 * login, a token the server doesn't know, or no session. It then waits for the first started
 * intent that names a component, which must be AgentWebActivity. With no session, the main
 * looper's clock is moved by hand to show that the splash stays up for 600 ms.
 */
package com.cynemex.app.view.splash.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import com.cynemex.app.TestServer;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.view1.AgentWebActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash's clock is System.currentTimeMillis(): its package is instrumented so that the clock
 * is the looper's, which the tests move, and the machine's speed doesn't count.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cynemex.app.view.splash")
public class SplashActivityTest {

    @BeforeClass
    public static void server() {
        // Called before any launch so that the server exists when the splash calls it; the
        // returned value is not used.
        TestServer.get();
    }

    private static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.cynemex.app", SplashActivity.class.getName());
        // setup() takes the activity through create, start and resume, so whatever the splash
        // schedules there has already begun when this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The next screen of the app that the splash starts (a permission request is skipped), or null. */
    private static Intent nextScreen(Activity splash) {
        Intent next;
        // getNextStartedActivity removes each intent it returns, so the loop throws away every
        // intent without a component that comes before the first screen. A null result means the
        // queue ran dry.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null && next.getComponent() == null) {
        }
        return next;
    }

    private static Intent awaitWebShell(Activity splash) throws Exception {
        // The one-element array lets the lambda hand back the intent it found, since a lambda
        // can't assign a local variable.
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = nextScreen(splash)) != null, 10000);
        return next[0];
    }

    @Test
    public void acceptedSessionIsKeptWithTheServersUserThenTheWebShellOpens() throws Exception {
        String token = TestServer.login("86", "13800000001", "Alice2024").getToken();
        UserData saved = new UserData();
        saved.setToken(token);
        AppContext.getInstance().saveUserInfo(saved);

        Activity splash = launch();
        Intent next = awaitWebShell(splash);

        assertEquals(AgentWebActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        UserData kept = AppContext.getInstance().getUserData();
        assertEquals(token, kept.getToken());
        // The saved data held only the token, so an e-mail here shows that the splash replaced it
        // with the user the server returned.
        assertEquals("alice@example.com", kept.getUser().getEmail());
    }

    @Test
    public void rejectedSessionIsCleared() throws Exception {
        UserData stale = new UserData();
        stale.setToken("no-such-session");
        AppContext.getInstance().saveUserInfo(stale);

        Intent next = awaitWebShell(launch());

        assertEquals(AgentWebActivity.class.getName(), next.getComponent().getClassName());
        assertNull(AppContext.getInstance().getUserData());
        assertFalse(AppContext.getInstance().isLogin());
    }

    @Test
    public void withoutSessionTheSplashStaysAtLeast600Milliseconds() {
        AppContext.getInstance().cleanLoginInfo();
        long opened = SystemClock.uptimeMillis();
        Activity splash = launch();

        // Idles until 590 ms after the launch, whatever time setup() already used: if setup moved
        // the clock 100 ms, this idles 490 ms more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 590 - SystemClock.uptimeMillis()));
        assertNull(nextScreen(splash));
        // 20 ms more reaches 610 ms, past the 600 ms minimum, so the next screen must now be
        // there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Intent next = nextScreen(splash);
        assertEquals(AgentWebActivity.class.getName(), next.getComponent().getClassName());
    }
}
