/*
 * Tests the device id the HTTP layer sends. A client built by HttpModule.provideClient must put a
 * non-empty client-device-no header on a call to a local MockWebServer, and
 * PhoneCodeUtils.getDeviceId must return the same id before and after READ_PHONE_STATE is granted.
 */
package com.cynemex.app.di.module;

import android.Manifest;
import android.app.Activity;
import android.telephony.TelephonyManager;

import com.cynemex.app.TestServer;
import com.cynemex.app.utils.PhoneCodeUtils;
import com.cynemex.app.view.splash.activity.SplashActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HttpModuleTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Every call carries the device id, found through the running activity. */
    @Test
    public void callsCarryTheDeviceId() throws Exception {
        // SplashActivity is set up before the call, so a running activity exists when the header
        // is built.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A fresh builder is passed rather than the graph's client, so only what provideClient
        // adds is checked.
        OkHttpClient client = new HttpModule().provideClient(new OkHttpClient.Builder());
        MockWebServer server = new MockWebServer();
        try {
            server.start();
            // The body only gives the call an answer; the test checks the recorded request, not
            // the response.
            server.enqueue(new MockResponse().setBody("{}"));
            client.newCall(new Request.Builder().url(server.url("/user")).build()).execute().close();
            // takeRequest returns the single request made; a missing header gives null and fails
            // the test with a NullPointerException.
            assertFalse(server.takeRequest().getHeader("client-device-no").isEmpty());
        } finally {
            server.shutdown();
        }
    }

    /** The id of the first launch, before the phone permission is granted, stays once it is. */
    @Test
    public void deviceIdStaysOnceThePhonePermissionIsGranted() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        // A fixed id on the shadow telephony manager, so a read allowed by the permission would
        // return a known value.
        phone.setDeviceId("356938035643809");
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        // Both the app's permission and the shadow's own check are switched off, so reading the
        // telephony id is refused either way.
        phone.setReadPhoneStatePermission(false);
        String first = PhoneCodeUtils.getDeviceId(activity);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        phone.setReadPhoneStatePermission(true);
        // Even though the telephony id is now readable, the second call must return the id from
        // the first.
        assertEquals(first, PhoneCodeUtils.getDeviceId(activity));
    }
}
