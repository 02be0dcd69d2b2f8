/*
 * Drives the Mine tab of MainActivity through a login, a second account's login and a logout,
 * checking the header's name and account line, where an avatar click leads, and the spacing and
 * clicks of the menu rows. Logging in is done as the app does it: TestServer.login saves the
 * session, then a LoginEvent goes out on RxBus; logging out calls AppContext.onLogout before
 * posting a LogoutEvent. header reads the two header texts, and opened reports the one screen a
 * click starts.
 */
package com.cynemex.app.view.main;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.base.RxBus;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.entity.User;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.model.event.LogoutEvent;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.mine.activity.AccountActivity;
import com.cynemex.app.view.mine.activity.AssetsActivity;
import com.cynemex.app.widget.bottombar.BottomBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.cynemex.app.view.main.MainActivityTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineFragmentTest {

    @BeforeClass
    public static void server() {
        // Called only to start the shared server before any test runs; the returned instance is
        // not kept.
        TestServer.get();
    }

    /**
     * Joins the name and account texts with " | ", so a logged-out header with an empty account
     * line reads as the name, the bar and nothing after it.
     */
    private static String header(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.textview_user_name)).getText() + " | "
                + ((TextView) activity.findViewById(R.id.textview_user_account)).getText();
    }

    /** The screen a click starts, or null; the permission request of the app's first HTTP calls aside. */
    private static String opened(MainActivity activity, View view) {
        idle(0); // ButterKnife takes one click per turn of the main looper
        // Clearing first makes the next read return only what this click starts, not a screen
        // started by an earlier step.
        shadowOf(activity).clearNextStartedActivities();
        view.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Assumes the started intent names its component explicitly, as every screen compared here
        // is named by class.
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void headerFollowsLoginAndLogoutAndTheLinksOpenTheirScreens() throws Exception {
        MainActivity activity = MainActivityTest.launch().get();
        ((BottomBar) activity.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        idle(100);
        // Before any login the header shows only the logged-out name and an empty account part.
        assertEquals("未登录 | ", header(activity));
        assertEquals(AuthActivity.class.getName(), opened(activity, activity.findViewById(R.id.imageview_userhead)));

        // Logged in as the app does it: the session saved, then LoginEvent("login") on the bus.
        User alice = TestServer.login("86", "13800000001", "Alice2024").getUser();
        // The session is saved first, so the fragment finds the logged-in user when the "login"
        // event reaches it.
        RxBus.getDefault().post(new LoginEvent("login"));
        assertEquals(alice.getShowNickName() + " | 13800000001", header(activity));
        assertEquals(AccountActivity.class.getName(), opened(activity, activity.findViewById(R.id.imageview_userhead)));

        // An account without a mobile number shows its e-mail; an event of another type is ignored.
        User bob = TestServer.login("", "bob@example.com", "Bob12345").getUser();
        RxBus.getDefault().post(new LoginEvent("other"));
        // The header still shows the first account although the server session is now the second
        // one's, so the fragment reloads only on a "login" event.
        assertEquals(alice.getShowNickName() + " | 13800000001", header(activity));
        RxBus.getDefault().post(new LoginEvent("login"));
        assertEquals(bob.getShowNickName() + " | bob@example.com", header(activity));

        RecyclerView menu = activity.findViewById(R.id.recyclerview_menu);
        idle(100);
        // Rows in groups of three: a tall gap after the third row, none after the last.
        int dp = Math.round(activity.getResources().getDisplayMetrics().density);
        // The config asks for xhdpi, density 2.0, so dp is 2: the third row (index 2) gets a 20 px
        // gap and the sixth (index 5) a 2 px one.
        assertEquals(10 * dp, menu.getLayoutManager().getBottomDecorationHeight(menu.getChildAt(2)));
        assertEquals(dp, menu.getLayoutManager().getBottomDecorationHeight(menu.getChildAt(5)));
        assertEquals(AssetsActivity.class.getName(), opened(activity, menu.getChildAt(0)));
        // The second menu row starts no screen, so opened returns null.
        assertNull(opened(activity, menu.getChildAt(1)));

        // onLogout clears the session before the event, so the fragment sees a logged-out state
        // when it redraws.
        AppContext.getInstance().onLogout();
        RxBus.getDefault().post(new LogoutEvent("logout"));
        assertEquals("未登录 | ", header(activity));
        assertFalse(AppContext.getInstance().isLogin());
        // With the session gone the avatar leads to the login screen again.
        assertEquals(AuthActivity.class.getName(), opened(activity, activity.findViewById(R.id.imageview_userhead)));
    }
}
