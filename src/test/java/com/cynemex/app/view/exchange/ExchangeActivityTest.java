/*
 * Checks that tapping a row in the exchange tab's market list opens ExchangeActivity for that
 * row's pair, and that the activity loads the trading page with the session token. A session is
 * logged in first so that a token exists. The launcher intent starts MainActivity, and the second
 * bottom-bar child opens the list. The intent MainActivity starts is captured from its shadow and
 * then used to build ExchangeActivity, so the test checks the exact extras the row sends.
 */
package com.cynemex.app.view.exchange;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.model.entity.UserData;
import com.cynemex.app.view.exchange.activity.ExchangeActivity;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.widget.bottombar.BottomBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExchangeActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Test
    public void marketRowOpensThePairsTradingPage() throws Exception {
        UserData session = TestServer.login("86", "13800000001", "Alice2024");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName("com.cynemex.app", MainActivity.class.getName()));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        // The test waits up to 10 s for the server's tickers to fill the list, and waits for four
        // rows, before any row is read, so child 0 exists.
        assertTrue(TestServer.await(() -> main.findViewById(R.id.recyclerview_ticker) != null
                && ((RecyclerView) main.findViewById(R.id.recyclerview_ticker)).getChildCount() == 4, 10000));
        RecyclerView btc = main.findViewById(R.id.recyclerview_ticker);

        View row = btc.getChildAt(0);
        // The symbol text has the form TRADE/BASE. For example, "ETH/BTC" splits into ["ETH",
        // "BTC"], and both the intent extras and the page address must carry these two parts.
        String[] pair = ((TextView) row.findViewById(R.id.textview_symbol)).getText().toString().split("/");
        row.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ExchangeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(pair[0], started.getStringExtra(ExchangeActivity.KEY_TRADE_COIN));
        assertEquals(pair[1], started.getStringExtra(ExchangeActivity.KEY_BASE_COIN));

        ExchangeActivity exchange = Robolectric.buildActivity(ExchangeActivity.class, started).setup().get();
        // Idling the main looper runs the work the activity posted, so the WebView has been given
        // its address before the shadow reads it.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = exchange.findViewById(R.id.webview);
        // The expected address joins the token with the pair written as TRADE-BASE. For the
        // example row above, the pair part is s=ETH-BTC.
        assertEquals("https://api.exchange.example/auth/switch?token=" + session.getToken()
                        + "&returnUrl=https://h5.exchange.example/business.html?s=" + pair[0] + "-" + pair[1],
                shadowOf(page).getLastLoadedUrl());
    }
}
