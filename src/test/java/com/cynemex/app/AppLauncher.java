/*
 * Runs the app under Robolectric as a launcher would. Before the test it starts the ExchangeServer
 * on the server.port value (0 by default) and sets the cynemex.api.url and cynemex.ws.url
 * properties to its addresses. launch builds the launcher intent for the chosen entry and sets
 * that activity up, then advances the main looper in 100ms slices for launch.seconds; whenever the
 * shown activity starts another activity of the app, it saves a PNG of the current screen, stops
 * or destroys the old activity and sets up the new one. At the end it prints the URL of each
 * WebView on the last screen and saves that screen as well.
 */
package com.cynemex.app;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cynemex.stub.server.ExchangeServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the exchange server's stand-in on this machine, points the app's URL settings
 * at it and launches the app from a launcher entry as the launcher and activity manager would,
 * following each activity that the shown one starts, and writes a PNG of each screen shown.
 * <p>
 * mvn -q test -Dtest=AppLauncher [-Dlaunch=main] [-Dlaunch.seconds=10] [-Dserver.port=8080]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    private static ExchangeServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ExchangeServer.start(Integer.getInteger("server.port", 0));
        // Set in @BeforeClass, so the addresses are in place before launch builds the first
        // activity.
        System.setProperty("cynemex.api.url", server.url());
        System.setProperty("cynemex.ws.url", server.wsUrl());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Test
    public void launch() throws Exception {
        // Only the value "main" picks MainActivity; the default "splash" and any other value start
        // SplashActivity.
        String entry = System.getProperty("launch", "splash");
        String launcher = "main".equals(entry) ? "com.cynemex.app.view.main.activity.MainActivity"
                : "com.cynemex.app.view.splash.activity.SplashActivity";
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(new ComponentName("com.cynemex.app", launcher));
        ActivityController<? extends Activity> shown = start(intent);
        // With the default of 8 seconds this gives 80 steps of 100ms each.
        long steps = Integer.getInteger("launch.seconds", 8) * 10L;
        int screens = 0;
        for (long i = 0; i < steps; i++) {
            // idleFor moves the paused main looper's clock 100ms ahead and runs what falls due;
            // the sleep gives the app's background threads the same real time, so server replies
            // can arrive and post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // getNextStartedActivity removes the intent it returns, so each start is handled once.
            Intent next = shadowOf(shown.get()).getNextStartedActivity();
            // An intent without a component would leave the app, for example an implicit VIEW; it
            // is only printed and the current activity stays shown.
            if (next != null && next.getComponent() == null) {
                System.out.println("to another app: " + next);
            } else if (next != null) {
                // The PNG is taken before switching, so it shows the screen that led to the start.
                save(shown.get(), entry, ++screens);
                System.out.println("started " + next.getComponent().getClassName());
                // An activity that has called finish() is destroyed; others are only stopped, as
                // they would stay in the back stack.
                if (shown.get().isFinishing()) {
                    shown.pause().stop().destroy();
                } else {
                    shown.pause().stop();
                }
                shown = start(next);
            }
        }
        printPages(shown.get().getWindow().getDecorView());
        save(shown.get(), entry, ++screens);
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
        // The component's class must be an Activity on the test classpath; otherwise
        // ClassNotFoundException or ClassCastException fails the test. setup() runs create, start,
        // resume and makes the activity visible.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** A WebView draws no page here, so its URL is printed. */
    private static void printPages(View view) {
        // Walks the whole view tree depth first; views that are neither WebView nor ViewGroup are
        // skipped.
        if (view instanceof WebView) {
            System.out.println("web page: " + ((WebView) view).getUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Writes the activity's screen to target/launch-ENTRY-N-ACTIVITY.png. */
    private static void save(Activity activity, String entry, int screen) throws Exception {
        View view = activity.getWindow().getDecorView();
        // The counter keeps files in order, e.g. launch-splash-1-SplashActivity.png, then
        // launch-splash-2-MainActivity.png.
        File png = new File("target", "launch-" + entry + "-" + screen + "-" + activity.getClass().getSimpleName() + ".png");
        // The bitmap has the decor view's laid-out size; with the configured 360x640dp at xhdpi
        // (2x) that is 720x1280 px.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Creates the target directory when it does not exist yet.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen of " + activity.getClass().getSimpleName() + ": " + png.getAbsolutePath());
    }
}
