/*
 * Drives AgentWebActivity under Robolectric without the real H5 site. Each test opens a fresh
 * activity with open() and then acts through the WebView's shadow: it reads the last loaded URL,
 * passes links to the WebViewClient through click(), or calls the DownloadListener directly.
 * Results are checked as started intents (popped by started()), dialogs, toasts and files on
 * external storage, and as the login state in AppContext and at TestServer. A class-wide
 * MockWebServer serves the downloadable files; it is started before the first test and shut down
 * after the last.
 */
package com.cynemex.app.view1;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import com.cynemex.app.R;
import com.cynemex.app.TestServer;
import com.cynemex.app.base.RxBus;
import com.cynemex.app.core.AppContext;
import com.cynemex.app.model.event.LoginEvent;
import com.cynemex.app.view.login.activity.AuthActivity;
import com.cynemex.app.widget.dialog.UpgradeDialog;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web shell as the splash opens it, against the server stand-in. The H5 site can't be had: its
 * links are driven through the WebView's client, its downloads through the WebView's listener.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentWebActivityTest {

    /**
     * The page the shell shows with no session; with a session it becomes the returnUrl of the
     * auth/switch address.
     */
    static final String BUSINESS = "https://h5.exchange.example/business.html";

    /** Stands in for the site's files: a picture at treasure/qr-code.html and a document. */
    private static MockWebServer files;

    /**
     * Both are set by open(), so each test must call it before using them.
     */
    private AgentWebActivity activity;
    private WebView webView;

    @BeforeClass
    public static void servers() throws Exception {
        TestServer.get();
        files = new MockWebServer();
        files.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getPath includes the query, so the QR route is a prefix match (one test adds
                // ?uid=10001) while the PDF needs its exact path. Any other path, such as one
                // under /gone, gets the 404.
                if (request.getPath().startsWith("/treasure/qr-code.html")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png()));
                }
                if (request.getPath().equals("/files/rules.pdf")) {
                    // The body "%PDF rules" is 10 bytes, the size the download test waits for.
                    return new MockResponse().setHeader("Content-Type", "application/pdf").setBody("%PDF rules");
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        files.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        files.shutdown();
    }

    /** A small PNG. */
    static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // Encodes a blank 8x8 RGB image. ImageIO.write declares IOException, which is rethrown
            // unchecked so that callers such as the dispatcher need no throws clause.
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Before
    public void permissions() {
        // The device id that every request carries asks for this otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private void open() {
        Application app = RuntimeEnvironment.getApplication();
        // setup() takes the activity to resumed, so work it starts in its lifecycle, such as the
        // first page load, has already begun.
        activity = Robolectric.buildActivity(AgentWebActivity.class, new Intent(app, AgentWebActivity.class)).setup().get();
        webView = (WebView) activity.findViewById(R.id.webView);
    }

    private String page() {
        // The URL last handed to the WebView to load, so a link the activity handles without
        // loading leaves it unchanged.
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** The page follows a link. */
    private boolean click(final String url) {
        // Builds a top-level GET request with a user gesture, no redirect and no headers. Returns
        // the client's answer, which is true when the shell handled the link itself instead of
        // letting the WebView follow it.
        return shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
    }

    private Intent started() {
        // Pops the next intent the activity started; null when none is left, which the tests use
        // to prove that nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void loadsTheBusinessPageThroughTheAuthSwitchWhenLoggedIn() throws Exception {
        AppContext.getInstance().cleanLoginInfo();
        open();
        assertEquals(BUSINESS, page());

        String token = TestServer.login("86", "13800000001", "Alice2024").getToken();
        // This open() must find the session that TestServer.login made, since the expected URL
        // carries that token.
        open();
        // The returnUrl is the business address as it stands, without URL-encoding.
        assertEquals("https://plus-api.exchange.example/auth/switch?token=" + token + "&returnUrl=" + BUSINESS, page());
    }

    @Test
    public void loginAndRegisterLinksOpenAuthAndALoginReloadsWithTheToken() throws Exception {
        AppContext.getInstance().cleanLoginInfo();
        open();

        assertTrue(click("https://h5.exchange.example/login.html?from=business"));
        Intent login = started();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("login", login.getStringExtra("mode"));
        assertTrue(click("https://h5.exchange.example/register_phone.html"));
        assertEquals("register", started().getStringExtra("mode"));
        // Both links returned true and started AuthActivity, so the WebView never left the
        // business page.
        assertEquals(BUSINESS, page());

        String token = TestServer.login("86", "13800000001", "Alice2024").getToken();
        // The open shell reloads on this event. The "&" after the token in the check makes sure
        // the whole token, not just a prefix of it, is in the URL.
        RxBus.getDefault().post(new LoginEvent("login"));
        assertTrue(page().contains("auth/switch?token=" + token + "&"));
    }

    @Test
    public void logoutLinkEndsTheSessionAtTheServerAndReloadsThePlainPage() throws Exception {
        String token = TestServer.login("86", "13800000001", "Alice2024").getToken();
        open();
        assertTrue(page().contains(token));

        assertTrue(click("https://h5.exchange.example/login_out.html"));
        // Logging out involves the server, so the test waits for the reload to the plain business
        // page.
        assertTrue(TestServer.await(() -> BUSINESS.equals(page()), 5000));
        assertFalse(AppContext.getInstance().isLogin());
        // Asks the server directly whether the old token still works; a success envelope would
        // start with {"code":0.
        Request user = new Request.Builder().url(TestServer.get().url() + "user").header("token", token).build();
        try (Response response = new OkHttpClient().newCall(user).execute()) {
            assertFalse(response.body().string().startsWith("{\"code\":0"));
        }
    }

    @Test
    public void appLinksGoToOtherAppsOtherLinksStayInTheShell() {
        open();
        // Each of these, the https t.me link included, must leave the shell as an ACTION_VIEW
        // intent carrying the URL unchanged. The URL is the assertion message, so a failure names
        // the link.
        for (String url : Arrays.asList("tel:4008001234", "sms:4008001234", "mailto:service@exchange.example",
                "geo:0,0?q=Singapore", "https://t.me/example_channel")) {
            assertTrue(click(url));
            Intent intent = started();
            assertEquals(url, Intent.ACTION_VIEW, intent.getAction());
            assertEquals(url, intent.getDataString());
        }

        assertTrue(click("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        assertNull(started());
        ComponentName scanner = new ComponentName("com.example.scanner", "com.example.scanner.ScanActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(scanner);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("zxing");
        // Registers a scanner activity whose filter matches VIEW, DEFAULT, BROWSABLE and the zxing
        // scheme, so the same link now resolves.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(scanner, filter);
        assertTrue(click("intent://scan/#Intent;scheme=zxing;package=com.example.scanner;end"));
        Intent scan = started();
        assertEquals("zxing://scan/", scan.getDataString());
        assertTrue(scan.hasCategory(Intent.CATEGORY_BROWSABLE));
        assertNull(scan.getComponent());

        // An ordinary H5 page is also consumed by the client, but it is loaded in the WebView and
        // starts no other app.
        assertTrue(click("https://h5.exchange.example/market.html"));
        assertNull(started());
        assertEquals("https://h5.exchange.example/market.html", page());
    }

    @Test
    public void newerVersionShowsTheUpgradeDialogThatOpensTheDownload() throws Exception {
        open();
        // The version check runs asynchronously, so the test polls for the dialog. Its title and
        // message come from the server's version answer for 1.1.0.
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog, 5000));
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getTitle().toString().contains("1.1.0"));
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Market list refreshes faster"));
        assertTrue(shadowOf(dialog).isCancelable());

        // The positive button opens the APK address in another app and dismisses this cancelable
        // dialog.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/app/android/1.1.0.apk", download.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void upgradeBelowTheMinimumVersionCannotBeDismissed() throws Exception {
        // Sets the installed versionName to 0.9.0 before open(), so the version check compares the
        // server's answer against it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.cynemex.app").versionName = "0.9.0";
        open();
        assertTrue(TestServer.await(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog, 5000));
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();

        assertFalse(shadowOf(dialog).isCancelable());
        // A forced upgrade hides the negative button and can't be cancelled. The positive button
        // still starts the download, but the dialog stays up.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://download.example/app/android/1.1.0.apk", started().getDataString());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void qrCodeDownloadIsSavedToTheAlbumOtherDownloadsToTheShellsFolder() throws Exception {
        open();
        String qr = files.url("/treasure/qr-code.html?uid=10001").toString();
        // A URL under /treasure/qr-code.html, with type image/png and length 0, must end up in the
        // album.
        shadowOf(webView).getDownloadListener().onDownloadStart(qr, "test", null, "image/png", 0);
        assertTrue(TestServer.await(() -> "已保存到相册中".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The album is the Cynemex folder in external storage. Its file count is kept to show
        // later that the PDF did not land there.
        File[] album = new File(Environment.getExternalStorageDirectory(), "Cynemex").listFiles();
        assertTrue(album.length > 0);
        Intent scan = null;
        // The last media-scanner broadcast names the saved picture, whose file must not be empty.
        for (Intent broadcast : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(broadcast.getAction())) {
                scan = broadcast;
            }
        }
        assertTrue(new File(scan.getData().getPath()).length() > 0);

        String pdf = files.url("/files/rules.pdf").toString();
        // The PDF download, declared as 10 bytes long, goes to the activity's external Downloads
        // folder under the URL's file name.
        shadowOf(webView).getDownloadListener().onDownloadStart(pdf, "test", null, "application/pdf", 10);
        File saved = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "rules.pdf");
        assertTrue(TestServer.await(() -> saved.length() == 10, 10000));
        assertEquals(album.length, new File(Environment.getExternalStorageDirectory(), "Cynemex").listFiles().length);
    }

    @Test
    public void qrCodeThatCannotBeFetchedToastsTheFailure() throws Exception {
        open();
        // The /gone prefix makes the files server answer 404, so fetching the picture fails.
        String qr = files.url("/gone/treasure/qr-code.html").toString();
        shadowOf(webView).getDownloadListener().onDownloadStart(qr, "test", null, "image/png", 0);
        assertTrue(TestServer.await(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }
}
