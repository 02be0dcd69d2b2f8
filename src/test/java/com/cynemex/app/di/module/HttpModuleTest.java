package com.cynemex.app.di.module;

import com.cynemex.app.TestServer;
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

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class HttpModuleTest {

    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    /** Every call carries the device id, found through the running activity. */
    @Test
    public void callsCarryTheDeviceId() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        OkHttpClient client = new HttpModule().provideClient(new OkHttpClient.Builder());
        MockWebServer server = new MockWebServer();
        try {
            server.start();
            server.enqueue(new MockResponse().setBody("{}"));
            client.newCall(new Request.Builder().url(server.url("/user")).build()).execute().close();
            assertFalse(server.takeRequest().getHeader("client-device-no").isEmpty());
        } finally {
            server.shutdown();
        }
    }
}
