/*
 * Checks MainActivity's bottom-bar tabs and its home screen against the test server. It also
 * provides the static helpers that ExchangePageFragmentTest reuses: launch, a clock advance, a row
 * reader, a number parser and an order check. The row reader sorts rows by screen position. Number
 * parsing strips "%" and "+" so that ticker texts can be compared. Timed behaviour, such as pagers
 * turning every five seconds, is checked by advancing the main looper's clock with idle, while
 * server and websocket data is polled with TestServer.await.
 */
package com.cynemex.app.view.main;

import android.content.ComponentName;
import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.model.entity.Ticker;
import com.cynemex.app.view.main.adapter.HotSymbolViewAdapter;
import com.cynemex.app.view.main.activity.MainActivity;
import com.cynemex.app.view.main.fragment.ExchangeFragment;
import com.cynemex.app.view.main.fragment.HomeFragment;
import com.cynemex.app.view.main.fragment.MineFragment;
import com.cynemex.app.widget.bottombar.BottomBar;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** MainActivity as its launcher entry starts it. */
    static ActivityController<MainActivity> launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName("com.cynemex.app", MainActivity.class.getName()));
        // setup runs the activity through create, start and resume, and the controller is returned
        // so tests can also call recreate.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static void idle(long millis) {
        // Advancing the main looper's clock by this many milliseconds runs the delayed posts that
        // fall within it, such as the pagers' timed turns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the given view in each row of the list, top to bottom. */
    static List<String> column(RecyclerView list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Child index order need not match screen order, so sorting by top edge gives the rows
        // from top to bottom.
        rows.sort(Comparator.comparingInt(View::getTop));
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** "+1.23%", "-0.5%", "64250.1" as numbers. */
    static List<BigDecimal> numbers(List<String> texts) {
        List<BigDecimal> numbers = new ArrayList<>();
        for (String text : texts) {
            // For example, "+1.23%" becomes 1.23 and "-0.5%" becomes -0.5. A text with any other
            // non-numeric character throws NumberFormatException.
            numbers.add(new BigDecimal(text.replace("%", "").replace("+", "")));
        }
        return numbers;
    }

    static boolean ordered(List<? extends Comparable> values, boolean ascending) {
        for (int i = 1; i < values.size(); i++) {
            @SuppressWarnings("unchecked")
            int c = values.get(i - 1).compareTo(values.get(i));
            // Equal neighbours are allowed either way. Only a strictly wrong step fails, for
            // example 3 then 2 when the order should be ascending.
            if (ascending ? c > 0 : c < 0) {
                return false;
            }
        }
        // An empty list counts as not ordered, so a list that never filled fails the assertion
        // instead of passing.
        return !values.isEmpty();
    }

    /** The pages of a pager, left to right. */
    static List<View> pages(ViewGroup pager) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        // Child order is not page order, so sorting by left edge gives the pages from left to
        // right.
        pages.sort(Comparator.comparingInt(View::getLeft));
        return pages;
    }

    /**
     * The home tab counts as shown only when exactly that one of the three tab fragments is
     * visible.
     */
    private static boolean homeShown(MainActivity activity) {
        return activity.findFragment(HomeFragment.class).getView().isShown()
                && !activity.findFragment(ExchangeFragment.class).getView().isShown()
                && !activity.findFragment(MineFragment.class).getView().isShown();
    }

    /** Hot pair pages already shown take the new prices when the pairs are set again. */
    @Test
    public void hotPairPagesShowNewPrices() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // The pager starts with one ticker at 1.5. The test then swaps in 2.5, and the page
        // already on screen must show the new price.
        HotSymbolViewAdapter adapter = new HotSymbolViewAdapter(Arrays.asList(ticker("1.5")));
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        // The short idle lets the pager create and lay out its first page before the data changes.
        idle(100);
        adapter.setData(Arrays.asList(ticker("2.5")));
        adapter.notifyDataSetChanged();
        idle(100);
        assertEquals("2.5", ((TextView) pager.findViewById(R.id.textview_lastprice)).getText().toString());
    }

    private static Ticker ticker(String close) {
        Ticker ticker = new Ticker();
        ticker.setClose(new BigDecimal(close));
        ticker.setRose(BigDecimal.ZERO);
        ticker.setTradeCoin("ETH");
        ticker.setBaseCoin("BTC");
        return ticker;
    }

    @Test
    public void tabsSwitchAndStayInStepWhenRecreated() {
        ActivityController<MainActivity> controller = launch();
        MainActivity activity = controller.get();
        BottomBar bar = activity.findViewById(R.id.bottom_bar);
        assertTrue(homeShown(activity));
        assertTrue(bar.getChildAt(0).isSelected());

        bar.getChildAt(1).performClick();
        idle(100);
        assertTrue(activity.findFragment(ExchangeFragment.class).getView().isShown());
        assertFalse(activity.findFragment(HomeFragment.class).getView().isShown());
        assertTrue(bar.getChildAt(1).isSelected() && !bar.getChildAt(0).isSelected());

        bar.getChildAt(2).performClick();
        // A second tap on the already selected tab must leave the Mine tab shown.
        bar.getChildAt(2).performClick();
        idle(100);
        assertTrue(activity.findFragment(MineFragment.class).getView().isShown());
        assertFalse(activity.findFragment(ExchangeFragment.class).getView().isShown());

        // A re-created activity gets its fragments back from the fragment manager; the bar must
        // select the tab they show, so a tap on the home tab brings the home tab back.
        controller.recreate();
        activity = controller.get();
        bar = activity.findViewById(R.id.bottom_bar);
        assertTrue(activity.findFragment(MineFragment.class).getView().isShown());
        assertTrue(bar.getChildAt(2).isSelected() && !bar.getChildAt(0).isSelected());
        bar.getChildAt(0).performClick();
        idle(100);
        // The home tab must come back after the recreate, which shows the bar's selection matched
        // the restored fragments.
        assertTrue(homeShown(activity));
    }

    @Test
    public void homeShowsAdvertsNoticesHotPairsAndRankingsThatMove() throws Exception {
        MainActivity activity = launch().get();
        UltraViewPager adverts = activity.findViewById(R.id.ultra_viewpager_cms_advert);
        UltraViewPager notices = activity.findViewById(R.id.ultra_viewpager_notice);
        RecyclerView hot = activity.findViewById(R.id.recyclerview_hotsymbol);
        UltraViewPager ranks = activity.findViewById(R.id.ultra_viewpager_ranklist);
        // The test waits up to 10 s for two adverts, four notices and three hot pairs. The third
        // price must also be above zero, which shows ticker data has filled the list.
        assertTrue(TestServer.await(() -> adverts.getAdapter().getCount() == 2 && notices.getAdapter().getCount() == 4
                && column(hot, R.id.textview_lastprice).size() == 3
                && numbers(column(hot, R.id.textview_lastprice)).get(2).signum() > 0, 10000));

        // The adverts (zh) and the notices (zh, newest first) of the server; both turn every 5 s.
        List<String> titles = new ArrayList<>();
        for (View page : pages(notices.getViewPager())) { // the looping pager holds the last page too
            titles.add(((TextView) page.findViewById(R.id.notice_title)).getText() + " "
                    + ((TextView) page.findViewById(R.id.notice_ctime)).getText());
        }
        assertTrue(titles.toString(), titles.contains("LTC 暂停提现公告 06/05"));
        // Both pagers turn every five seconds. Idling 5100 ms moves each of them one page forward,
        // wrapping around at the end. For example, advert 1 of 2 becomes 0.
        int advert = adverts.getCurrentItem();
        int notice = notices.getCurrentItem();
        idle(5100);
        assertEquals((advert + 1) % 2, adverts.getCurrentItem());
        assertEquals((notice + 1) % 4, notices.getCurrentItem());

        // The hot pairs are fixed; their prices follow the websocket's ticks.
        assertEquals(Arrays.asList("BTC/USDT", "ETH/USDT", "NEAL/USDT"), column(hot, R.id.textview_symbol));
        List<String> hotPrices = column(hot, R.id.textview_lastprice);

        // The rise ranking: the top ten pairs by change, falls marked as the adapter intends.
        List<View> rankPages = pages(ranks.getViewPager());
        RecyclerView rise = (RecyclerView) rankPages.get(0);
        RecyclerView volume = (RecyclerView) rankPages.get(1);
        List<String> rises = column(rise, R.id.textview_rose);
        assertEquals(10, rises.size());
        assertTrue(rises.toString(), ordered(numbers(rises), false));
        for (int i = 0; i < rise.getChildCount(); i++) {
            View row = rise.getChildAt(i);
            String change = ((TextView) row.findViewById(R.id.textview_rose)).getText().toString();
            // A row's change layout is selected exactly when its text lacks a leading "+". For
            // example, "-0.5%" is selected and "+1.23%" is not.
            assertEquals(change, !change.startsWith("+"), row.findViewById(R.id.layout_rose).isSelected());
        }
        // The websocket's ticks must move both a hot pair's price and the rise ranking's changes
        // from the values read above.
        assertTrue(TestServer.await(() -> !column(hot, R.id.textview_lastprice).equals(hotPrices)
                && !column(rise, R.id.textview_rose).equals(rises), 10000));

        // The volume ranking, its label lit instead of the rise label's.
        activity.findViewById(R.id.textview_exchange_rank).performClick();
        idle(100);
        // Tapping the volume label moves the ranking pager to page 1 and swaps which label has the
        // lit colour.
        assertEquals(1, ranks.getCurrentItem());
        int white = ContextCompat.getColor(activity, R.color.textWihte);
        assertEquals(white, ((TextView) activity.findViewById(R.id.textview_exchange_rank)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(activity, R.color.textDark),
                ((TextView) activity.findViewById(R.id.textview_rose_rank)).getCurrentTextColor());
        List<String> volumes = column(volume, R.id.textview_volume);
        assertEquals(10, volumes.size());
        // The volume ranking also holds ten rows, sorted by volume, falling.
        assertTrue(volumes.toString(), ordered(numbers(volumes), false));
        activity.findViewById(R.id.textview_rose_rank).performClick();
        idle(100);
        // Tapping the rise label lights it again.
        assertEquals(white, ((TextView) activity.findViewById(R.id.textview_rose_rank)).getCurrentTextColor());
    }
}
