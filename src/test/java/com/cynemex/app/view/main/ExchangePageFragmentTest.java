/*
 * Checks the exchange tab's per-market pages inside MainActivity. It covers which pairs each
 * market lists, that prices move with live ticks, that columns sort both ways, and that the pages
 * come back after the tab's view is rebuilt. Pages are looked up by their market argument with
 * page, which returns null until that page is laid out. For that reason every read is wrapped in a
 * poll. Reading the list rows and turning them into numbers for order checks is done by
 * MainActivityTest's static helpers.
 */
package com.cynemex.app.view.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.main.fragment.ExchangeFragment;
import com.cynemex.app.view.main.fragment.ExchangePageFragment;
import com.cynemex.app.widget.bottombar.BottomBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static com.cynemex.app.view.main.MainActivityTest.column;
import static com.cynemex.app.view.main.MainActivityTest.numbers;
import static com.cynemex.app.view.main.MainActivityTest.ordered;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ExchangePageFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** The view of the market's page (whichever manager holds the pages); null until laid out. */
    private static View page(MainActivity activity, String market) {
        // The page fragments may sit in the activity's manager or in ExchangeFragment's child
        // manager, so both are searched.
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        fragments.addAll(activity.findFragment(ExchangeFragment.class).getChildFragmentManager().getFragments());
        for (Fragment fragment : fragments) {
            // A width of zero means the page has not been laid out yet, so its rows would be empty
            // or stale.
            if (fragment instanceof ExchangePageFragment && fragment.getView() != null && fragment.getView().getWidth() > 0
                    && market.equals(fragment.getArguments().getString(ExchangePageFragment.MARKET_KEY))) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static RecyclerView list(MainActivity activity, String market) {
        return page(activity, market).findViewById(R.id.recyclerview_ticker);
    }

    private static List<String> sorted(List<String> texts, boolean ascending) {
        List<String> copy = new ArrayList<>(texts);
        // A null comparator sorts by natural order. The reverse comparator sorts falling.
        copy.sort(ascending ? null : java.util.Collections.reverseOrder());
        return copy;
    }

    private static boolean await(Callable<Boolean> condition) throws Exception {
        return TestServer.await(condition, 6000);
    }

    /** The exchange tab's view made again (detached and attached): the new pager shows the pages. */
    @Test
    public void pagesComeBackWhenTheViewIsMadeAgain() throws Exception {
        MainActivity activity = MainActivityTest.launch().get();
        ((BottomBar) activity.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        assertTrue(await(() -> page(activity, "BTC") != null));
        ExchangeFragment exchange = activity.findFragment(ExchangeFragment.class);
        // commitNow applies each transaction at once. Detaching destroys the tab's view and
        // attaching makes a new one, so the pager read next belongs to the rebuilt view.
        activity.getSupportFragmentManager().beginTransaction().detach(exchange).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(exchange).commitNow();
        ViewPager pager = exchange.getView().findViewById(R.id.viewpager_container);
        // The new pager must get pages back, and the first page's list must have rows.
        assertTrue(await(() -> pager.getChildCount() > 0
                && ((RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerview_ticker)).getChildCount() > 0));
    }

    @Test
    public void marketListsShowEachMarketMoveAndSortBothWays() throws Exception {
        MainActivity activity = MainActivityTest.launch().get();
        ((BottomBar) activity.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        ViewPager pager = activity.findViewById(R.id.viewpager_container);
        TabLayout tabs = activity.findViewById(R.id.tablayout_market);
        assertEquals(0, pager.getCurrentItem());

        // Each tab lists the server's pairs of its market, sorted by change, falling, at first.
        String[] markets = {"BTC", "ETH", "USDT"};
        String[][] pairs = {{"ETH/BTC", "NEAL/BTC", "EOS/BTC", "LTC/BTC"}, {"NEAL/ETH", "EOS/ETH"},
                {"BTC/USDT", "ETH/USDT", "NEAL/USDT", "EOS/USDT", "LTC/USDT"}};
        // The tabs are visited from last to first. Each selection is then a real change from the
        // current tab, and BTC ends up selected for the checks after the loop.
        for (int i = 2; i >= 0; i--) {
            tabs.getTabAt(i).select();
            final String market = markets[i];
            // The rows are ordered by change, not by symbol. Sorting both lists compares which
            // pairs are shown while ignoring their order.
            final List<String> expected = sorted(Arrays.asList(pairs[i]), true);
            assertTrue(TestServer.await(() -> page(activity, market) != null
                    && sorted(column(list(activity, market), R.id.textview_symbol), true).equals(expected)
                    && numbers(column(list(activity, market), R.id.textview_lastprice)).get(0).signum() > 0, 10000));
            RecyclerView list = list(activity, market);
            assertEquals(i, pager.getCurrentItem());
            // Each market list starts sorted by change, falling.
            assertTrue(ordered(numbers(column(list, R.id.textview_rose)), false));
        }

        View page = page(activity, "BTC");
        RecyclerView btc = page.findViewById(R.id.recyclerview_ticker);
        List<String> prices = column(btc, R.id.textview_lastprice);
        List<String> changes = column(btc, R.id.textview_rose);
        // The values are snapshotted and the test waits for either column to change. Live ticks
        // must move at least one price or change.
        assertTrue(await(() -> !column(btc, R.id.textview_lastprice).equals(prices)
                || !column(btc, R.id.textview_rose).equals(changes)));

        // A new column sorts rising; the same column again, by its title or its indicator, falling.
        page.findViewById(R.id.textview_sort_symbol).performClick();
        assertTrue(await(() -> column(btc, R.id.textview_symbol).equals(sorted(column(btc, R.id.textview_symbol), true))));
        page.findViewById(R.id.image_sort_indicator_symbol).performClick();
        assertTrue(await(() -> column(btc, R.id.textview_symbol).equals(sorted(column(btc, R.id.textview_symbol), false))));
        page.findViewById(R.id.textview_sort_lastprice).performClick();
        assertTrue(await(() -> ordered(numbers(column(btc, R.id.textview_lastprice)), true)));
        page.findViewById(R.id.textview_sort_lastprice).performClick();
        assertTrue(await(() -> ordered(numbers(column(btc, R.id.textview_lastprice)), false)));
        // The change column was not the active sort column after the price taps, so its first tap
        // sorts it rising, even though the list opened sorted by change falling.
        page.findViewById(R.id.textview_sort_rose).performClick();
        assertTrue(await(() -> ordered(numbers(column(btc, R.id.textview_rose)), true)));
        page.findViewById(R.id.image_sort_indicator_rose).performClick();
        assertTrue(await(() -> ordered(numbers(column(btc, R.id.textview_rose)), false)));
    }
}
